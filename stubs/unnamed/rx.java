/*
 * All checks come before any block is set, so a failed call changes nothing.
 */
package unnamed;

import java.util.Random;

// Stand-in for the game's tree generator (rx): a trunk of logs and a crown of leaves on grass or dirt.
public class rx extends lf {
    /**
     * notify is ignored, unlike in the game's generators.
     */
    public rx(boolean notify) {
    }

    @Override
    public boolean a(wz world, Random random, int x, int y, int z) {
        int height = 4 + random.nextInt(3);
        if (!ox.u.g(world, x, y, z) || y + height >= world.height) {
            return false;
        }
        for (int i = 0; i <= height; ++i) {
            if (!world.i(x, y + i, z)) {
                return false;
            }
        }
        world.d(x, y - 1, z, ox.v.bO);
        for (int yN = y + height - 3; yN <= y + height; ++yN) {
            int radius = yN < y + height - 1 ? 2 : 1;
            for (int xN = x - radius; xN <= x + radius; ++xN) {
                for (int zN = z - radius; zN <= z + radius; ++zN) {
                    if (world.i(xN, yN, zN)) {
                        world.d(xN, yN, zN, ox.leaves.bO);
                    }
                }
            }
        }
        for (int i = 0; i < height; ++i) {
            world.d(x, y + i, z, ox.log.bO);
        }
        return true;
    }
}
