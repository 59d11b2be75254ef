/*
 * g starts at 0.
 */
package unnamed;

// Stand-in for the game's world provider; g is the dimension (0 the overworld, -1 the nether).
public class WorldProvider {
    public int g;
}
