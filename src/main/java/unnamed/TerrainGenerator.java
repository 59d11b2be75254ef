/*
 * The constructor seeds one Random from the world seed and sizes a Blocks grid to the world;
 * FiniteWorldCreator calls generate, copies that grid into the world, then calls populate.
 */
package unnamed;

import java.util.Random;

public abstract class TerrainGenerator {
    protected final wz world;
    protected final Random random;
    protected final Blocks blocks;

    public TerrainGenerator(wz world) {
        this.world = world;
        random = new Random(world.B().getSeed());
        blocks = new Blocks(world);
    }

    public abstract void generate(rs progressListener);

    public abstract void populate(rs progressListener);
}
