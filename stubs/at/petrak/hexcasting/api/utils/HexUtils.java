// Stand-in for Hex Casting's grid helpers; the mod overwrites both.
package at.petrak.hexcasting.api.utils;

import at.petrak.hexcasting.api.casting.math.HexCoord;
import net.minecraft.class_241;

public class HexUtils {
    public static class_241 coordToPx(HexCoord coord, float size, class_241 origin) { return null; }
    public static HexCoord pxToCoord(class_241 point, float size, class_241 origin) { return null; }
}
