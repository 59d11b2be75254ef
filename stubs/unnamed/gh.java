/*
 * Exact values here, not the game's lookup table.
 */
package unnamed;

// Stand-in for the game's math helper (gh): sine and cosine.
public class gh {
    public static float a(float angle) {
        return (float)Math.sin(angle);
    }

    public static float b(float angle) {
        return (float)Math.cos(angle);
    }
}
