/*
 * Requires only air at the spot and a solid block below it; the other four cells, a row of three
 * along x at y + 1 and one at y + 2, are set whatever they hold.
 */
package unnamed;

import java.util.Random;

// A small golden statue: legs, a body with arms, and a head of gold blocks.
public class WorldGenItsVeryEasy extends lf {
    public static final WorldGenItsVeryEasy INSTANCE = new WorldGenItsVeryEasy();

    @Override
    public boolean a(wz world, Random random, int x, int y, int z) {
        if (!world.i(x, y, z) || !world.h(x, y - 1, z)) {
            return false;
        }
        int gold = ox.goldBlock.bO;
        world.d(x, y, z, gold);
        world.d(x, y + 1, z, gold);
        world.d(x - 1, y + 1, z, gold);
        world.d(x + 1, y + 1, z, gold);
        world.d(x, y + 2, z, gold);
        return true;
    }
}
