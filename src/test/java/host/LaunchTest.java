/*
 * Replays six mouse positions through one launch before the tests and captures all printed output,
 * which each test then matches as text.
 */
package host;

import java.io.*;
import org.junit.*;

public class LaunchTest {
    static String out;

    @BeforeClass
    public static void play() throws Exception {
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Launch.main("100,100 100,100 97,117 110,130 130,138 140,125".split(" "));
        out = printed.toString();
    }

    @Test
    public void squareGridRoundsHalfUp() {
        Assert.assertTrue(out.contains("80,120 alpha 1.00\nspot 100,80") && out.contains("110,130\nspot 100,120"));
    }

    @Test
    public void dimsDiagonalDotsOnceStarted() {
        // Removing every full-alpha spot line and each mouse prefix leaves only the positions and
        // the dimmed 0.25 spots.
        Assert.assertTrue(out.replaceAll(".*1.00\n|mouse ", "").startsWith("100,100\n100,100\nspot 80,80 alpha 0.25\nspot 120,120 alpha 0.25\n97,117\nspot 120,120"));
    }

    @Test
    public void snapsPreviewAngles() {
        // The output must contain a line ending in 60, and must end with a 240-degree move that
        // comes after two 0-degree moves.
        Assert.assertTrue(out.matches("(?s).* 60\n.*angle 0\n.*angle 0\n.*angle 240\n"));
    }
}
