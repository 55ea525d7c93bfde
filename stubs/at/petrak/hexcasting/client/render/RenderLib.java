// Stand-in for Hex Casting's renderer: prints each spot.
package at.petrak.hexcasting.client.render;

import net.minecraft.class_241;
import org.joml.Matrix4f;

public class RenderLib {
    public static void drawSpot(Matrix4f mat, class_241 point, float radius, float r, float g, float b, float a) {
        System.out.printf("spot %.0f,%.0f alpha %.2f%n", point.field_1343, point.field_1342, a);
    }
}
