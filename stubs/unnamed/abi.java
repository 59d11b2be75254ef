/*
 * Twelve fixed biomes; the top and filler ids go to A and B, and min and max go to D and E.
 */
package unnamed;

import java.util.Random;

// Stand-in for the game's biome (abi): top and filler blocks, height range, temperature and trees.
public class abi {
    public static final abi b = new abi(ox.u, ox.v, -1.0F, 0.4F, 0.5F, 0);
    public static final abi e = new abi(ox.u, ox.v, 0.2F, 1.3F, 0.2F, 0);
    public static final abi h = new abi(ox.u, ox.v, -0.2F, 0.1F, 0.8F, 2);
    public static final abi i = new abi(ox.u, ox.v, -0.5F, 0.1F, 0.5F, 0);
    public static final abi j = new abi(ox.u, ox.v, 0.1F, 0.3F, 2.0F, 0);
    public static final abi l = new abi(ox.u, ox.v, -1.0F, 0.4F, 0.0F, 0);
    public static final abi m = new abi(ox.u, ox.v, -0.5F, 0.1F, 0.0F, 0);
    public static final abi r = new abi(ox.E, ox.E, 0.0F, 0.1F, 0.8F, 0);
    public static final abi v = new abi(ox.u, ox.v, 0.2F, 0.8F, 0.2F, 0);
    public static final abi grassland = new abi(ox.u, ox.v, 0.1F, 0.3F, 0.8F, 0);
    public static final abi forest = new abi(ox.u, ox.v, 0.1F, 0.3F, 0.7F, 10);
    public static final abi coldLand = new abi(ox.u, ox.v, 0.1F, 0.4F, 0.05F, 1);

    public final int A;
    public final int B;
    public final float D;
    public final float E;
    public final BiomeDecorator I = new BiomeDecorator();
    private final float temperature;

    public abi(ox top, ox filler, float min, float max, float temperature, int trees) {
        A = top.bO;
        B = filler.bO;
        D = min;
        E = max;
        this.temperature = temperature;
        I.z = trees;
    }

    public float i() {
        return temperature;
    }

    /**
     * Always a plain rx here; the game's biomes can return other kinds of tree.
     */
    public lf a(Random random) {
        return new rx(false);
    }
}
