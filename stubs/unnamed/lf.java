package unnamed;

import java.util.Random;

// Stand-in for the game's feature generator (lf): places a feature at a spot, true when it did.
public abstract class lf {
    public abstract boolean a(wz world, Random random, int x, int y, int z);
}
