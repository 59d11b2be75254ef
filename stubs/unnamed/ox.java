/*
 * Each constant holds only a numeric id in bO; g reads just the block below, the same for
 * whichever ox it is called on, as rx does with ox.u.
 */
package unnamed;

// Stand-in for the game's block class (ox): a block's id, and whether a plant can stay at a spot.
public class ox {
    public static final ox t = new ox(1);
    public static final ox u = new ox(2);
    public static final ox v = new ox(3);
    public static final ox z = new ox(7);
    public static final ox A = new ox(8);
    public static final ox B = new ox(9);
    public static final ox D = new ox(11);
    public static final ox E = new ox(12);
    public static final ox F = new ox(13);
    public static final ox G = new ox(14);
    public static final ox H = new ox(15);
    public static final ox I = new ox(16);
    public static final ox log = new ox(17);
    public static final ox leaves = new ox(18);
    public static final ox N = new ox(21);
    public static final ox Q = new ox(24);
    public static final ox X = new ox(31);
    public static final ox ad = new ox(37);
    public static final ox ae = new ox(38);
    public static final ox af = new ox(39);
    public static final ox ag = new ox(40);
    public static final ox goldBlock = new ox(41);
    public static final ox aw = new ox(56);
    public static final ox aN = new ox(73);
    public static final ox aS = new ox(78);
    public static final ox aT = new ox(79);
    public static final ox bb = new ox(87);

    public final int bO;

    public ox(int id) {
        bO = id;
    }

    // A plant can stay on grass or dirt
    public boolean g(wz world, int x, int y, int z) {
        int below = world.a(x, y - 1, z);
        return below == u.bO || below == v.bO;
    }
}
