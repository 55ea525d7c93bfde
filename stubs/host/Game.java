// Stand-in for the game: opens the screen, moves the mouse along the "x,y" arguments.
package host;

import at.petrak.hexcasting.client.gui.GuiSpellcasting;
import net.minecraft.class_241;
import org.joml.Matrix4f;

public class Game {
    public static void main(String[] args) {
        var screen = new GuiSpellcasting();
        for (int i = 0; i < args.length; i++) {
            System.out.println("mouse " + args[i]);
            var xy = args[i].split(",");
            var mouse = new class_241(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            screen.render(new Matrix4f(), mouse);
            if (i == 0) screen.mouseClicked(mouse);
            else screen.mouseDragged(mouse);
        }
    }
}
