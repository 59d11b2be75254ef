/*
 * Picks one biome for each 16-block square from a Random seeded with the world seed and that
 * square.
 */
package unnamed;

import java.util.Random;

// Stand-in for the game's biome source: biomes in square patches picked from the seed; the nether is all hell.
public class BiomeSource {
    private static final abi[] BIOMES = {abi.b, abi.e, abi.h, abi.i, abi.l, abi.m, abi.v, abi.grassland, abi.forest, abi.coldLand};
    private static final int PATCH = 16;

    private final long seed;
    private final boolean nether;

    public BiomeSource(long seed, boolean nether) {
        this.seed = seed;
        this.nether = nether;
    }

    public abi a(int x, int z) {
        if (nether) {
            return abi.j;
        }
        long patch = (long)Math.floorDiv(x, PATCH) * 341873128712L + (long)Math.floorDiv(z, PATCH) * 132897987541L;
        return BIOMES[new Random(seed ^ patch).nextInt(BIOMES.length)];
    }
}
