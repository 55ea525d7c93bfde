/*
 * Replaces HexUtils' two conversions between grid coordinates and pixels with a square layout. q
 * and r are used directly as the two components.
 */
package dev.belrifen.squarehexxy;

import at.petrak.hexcasting.api.casting.math.HexCoord;
import at.petrak.hexcasting.api.utils.HexUtils;

import net.minecraft.class_241;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(HexUtils.class)
public class HexUtilsMixin {
    @Overwrite
    public static class_241 coordToPx(HexCoord coord, float size, class_241 origin) {
        return new class_241(coord.getQ(), coord.getR())
            .method_35582(size)
            .method_35586(origin);
    }

    @Overwrite
    public static HexCoord pxToCoord(class_241 point, float size, class_241 origin) {
        var p = point
            .method_35586(origin.method_35588())
            .method_35582(1f / size);
        // The first component is rounded to q and the second to r. Math.round on a float gives an
        // int, with halves rounding up.
        return new HexCoord(Math.round(p.field_1343), Math.round(p.field_1342));
    }
}
