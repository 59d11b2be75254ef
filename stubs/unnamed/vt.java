/*
 * island is one shared, mutable instance.
 */
package unnamed;

// Stand-in for the game's world type (vt), with the mod's theme (0 biome-based, 1 to 3 the classic themes).
public class vt {
    public static final vt island = new vt();

    public int theme;
}
