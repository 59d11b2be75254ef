/*
 * Holds only the tree count.
 */
package unnamed;

// Stand-in for the game's biome decorator; z is the trees per chunk.
public class BiomeDecorator {
    public int z;
}
