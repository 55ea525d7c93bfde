// Stand-in for Hex Casting's spellcasting screen.
package at.petrak.hexcasting.client.gui;

import at.petrak.hexcasting.api.casting.math.HexCoord;
import at.petrak.hexcasting.api.utils.HexUtils;
import at.petrak.hexcasting.client.render.RenderLib;
import net.minecraft.class_241;
import org.joml.Matrix4f;

/**
 * Click and drag store the hex coordinate under the mouse; render marks the nine cells around the
 * cursor and, while dragging, only prints the move angle.
 */
public class GuiSpellcasting {
    record JustStarted(HexCoord start) {}
    record Drawing(HexCoord current) {}

    static final class_241 ORIGIN = new class_241(100, 100);
    Object drawState;

    public HexCoord pxToCoord(class_241 px) { return HexUtils.pxToCoord(px, 20, ORIGIN); }
    public class_241 coordToPx(HexCoord coord) { return HexUtils.coordToPx(coord, 20, ORIGIN); }
    public void mouseClicked(class_241 mouse) { drawState = new JustStarted(pxToCoord(mouse)); }
    public void mouseDragged(class_241 mouse) { drawState = new Drawing(pxToCoord(mouse)); }

    public void render(Matrix4f mat, class_241 mouse) {
        var at = pxToCoord(mouse);
        for (int q = at.getQ() - 1; q <= at.getQ() + 1; q++)
            for (int r = at.getR() - 1; r <= at.getR() + 1; r++)
                RenderLib.drawSpot(mat, coordToPx(new HexCoord(q, r)), 2, 1, 1, 1, 1);
        if (drawState instanceof Drawing drawing) drawMove(coordToPx(drawing.current), mouse);
    }

    void drawMove(class_241 from, class_241 to) {
        float angle = (float) Math.atan2(to.field_1342 - from.field_1342, to.field_1343 - from.field_1343);
        System.out.println("move angle " + Math.round(Math.toDegrees(angle)));
    }
}
