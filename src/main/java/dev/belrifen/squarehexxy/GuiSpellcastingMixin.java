/*
 * Changes how the spellcasting screen draws its grid and pattern preview. Each drawSpot call made
 * by render is routed through dimInvalidDots, which reads the screen's private drawState by
 * reflection. If that state is named JustStarted, the anchor is its start coordinate. If it is
 * named Drawing, the anchor is its current coordinate. Dots diagonal to the anchor are then drawn
 * at a quarter of their alpha. remapAngle snaps each stored angle in drawMove to a fixed table of
 * output angles.
 */
package dev.belrifen.squarehexxy;

import at.petrak.hexcasting.api.casting.math.HexCoord;
import at.petrak.hexcasting.client.gui.GuiSpellcasting;
import at.petrak.hexcasting.client.render.RenderLib;

import java.lang.reflect.Field;

import net.minecraft.class_241;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(GuiSpellcasting.class)
public abstract class GuiSpellcastingMixin {

    /**
     * If the lookup fails, this stays null, and the get call below throws into the catch, so dots
     * are drawn undimmed.
     */
    private static Field drawStateField;

    static {
        try {
            drawStateField = GuiSpellcasting.class.getDeclaredField("drawState");
            drawStateField.setAccessible(true);
        } catch (Exception ignored) {}
    }

    // Grid dot visibility using draw state
    @Redirect(method = "render", at = @At(
        value = "INVOKE",
        target = "Lat/petrak/hexcasting/client/render/RenderLib;drawSpot(Lorg/joml/Matrix4f;Lnet/minecraft/class_241;FFFFF)V"))
    private void dimInvalidDots(Matrix4f mat, class_241 point, float radius, float r, float g, float b, float a) {
        GuiSpellcasting self = (GuiSpellcasting)(Object)this;
        HexCoord anchor = null;
        try {
            Object state = drawStateField.get(self);
            if (state != null) {
                // State kinds are matched by simple class name only, so a differently named state
                // leaves anchor null.
                String name = state.getClass().getSimpleName();
                if (name.equals("JustStarted")) {
                    Field startField = state.getClass().getDeclaredField("start");
                    startField.setAccessible(true);
                    anchor = (HexCoord) startField.get(state);
                } else if (name.equals("Drawing")) {
                    Field curField = state.getClass().getDeclaredField("current");
                    curField.setAccessible(true);
                    anchor = (HexCoord) curField.get(state);
                }
            }
        } catch (Exception ignored) {}

        // Dim the dots at (anchor.q+1, anchor.r+1) and (anchor.q-1, anchor.r-1)
        if (anchor != null) {
            HexCoord coord = self.pxToCoord(point);
            int dq = coord.getQ() - anchor.getQ();
            int dr = coord.getR() - anchor.getR();
            // For example, with anchor (2,3), dots (3,4) and (1,2) are dimmed, but (3,3) is not,
            // because there dq=1 and dr=0.
            if (dq == dr && Math.abs(dr) == 1) {
                a *= 0.25f; // dim only these dots
            }
        }
        // Every dot is still drawn; only its alpha may change.
        RenderLib.drawSpot(mat, point, radius, r, g, b, a);
    }

    // Pattern preview angle remapping
    @ModifyVariable(remap = false, method = "drawMove", at = @At("STORE"), name = "angle")
    private float remapAngle(float angle) {
        // The modulo keeps the sign, so a value like -90 becomes 270 after the correction.
        float degrees = (float)java.lang.Math.toDegrees(angle) % 360f;
        if (degrees < 0) degrees += 360f;
        // Each row pairs an input angle with an output angle, both in degrees. For example, 100 is
        // 10 from 90, so it maps to 60. 350 is nearest 360, so it maps to 0.
        float[][] offsets = {
            {0, 0}, {90, 60}, {135, 120}, {180, 180}, {270, 240}, {315, 300}, {360, 0}
        };
        int bestIdx = 0;
        float bestDist = java.lang.Math.abs(degrees - offsets[0][0]);
        for (int i = 1; i < offsets.length; i++) {
            float dist = java.lang.Math.abs(degrees - offsets[i][0]);
            // Strict comparison keeps the earlier row on ties, so 45 maps to 0 rather than 60.
            if (dist < bestDist) {
                bestDist = dist;
                bestIdx = i;
            }
        }
        return (float)java.lang.Math.toRadians(offsets[bestIdx][1]);
    }
}
