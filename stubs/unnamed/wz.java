/*
 * Ids and metadata live in two Blocks grids, and biomes in a width by length array whose null
 * entries fall back to the seeded BiomeSource.
 */
package unnamed;

// Stand-in for the game's world (wz), with the mod's fields for finite worlds.
// It holds its blocks, metadata and biomes in memory; nothing is saved or sent.
public class wz {
    public final int width, length, height;
    public boolean floating, inland;
    public final WorldProvider t;
    private final WorldInfo info;
    private final BiomeSource biomeSource;
    private final Blocks ids, metadata;
    private final abi[] biomes;

    public wz(WorldInfo info, WorldProvider provider, int width, int length, int height) {
        this.info = info;
        this.t = provider;
        this.width = width;
        this.length = length;
        this.height = height;
        biomeSource = new BiomeSource(info.getSeed(), provider.g == -1);
        ids = new Blocks(this);
        metadata = new Blocks(this);
        biomes = new abi[width * length];
    }

    public WorldInfo B() {
        return info;
    }

    public BiomeSource i() {
        return biomeSource;
    }

    // The world's own biome of a column: the source's until it is changed
    public abi a(int x, int z) {
        abi biome = biomes[x + z * width];
        return biome != null ? biome : biomeSource.a(x, z);
    }

    public void setBiome(int x, int z, abi biome) {
        biomes[x + z * width] = biome;
    }

    public int a(int x, int y, int z) {
        return ids.get(x, y, z);
    }

    public void d(int x, int y, int z, int id) {
        ids.set(x, y, z, id);
    }

    public void c(int x, int y, int z, int meta) {
        metadata.set(x, y, z, meta);
    }

    // The first air above the column's highest block
    public int e(int x, int z) {
        // Scans the column on every call instead of reading a stored height map, as the game's
        // world does.
        int y = height;
        while (y > 0 && i(x, y - 1, z)) {
            --y;
        }
        return y;
    }

    // The first air above the column's highest solid or liquid block
    public int f(int x, int z) {
        int y = height;
        while (y > 0 && !h(x, y - 1, z) && !liquid(a(x, y - 1, z))) {
            --y;
        }
        return y;
    }

    private static boolean liquid(int id) {
        return id >= ox.A.bO && id <= ox.D.bO;
    }

    // Solid: not air, liquid, plant or snow layer
    public boolean h(int x, int y, int z) {
        int id = a(x, y, z);
        return id != 0 && !liquid(id) && id != ox.X.bO && (id < ox.ad.bO || id > ox.ag.bO) && id != ox.aS.bO;
    }

    public boolean i(int x, int y, int z) {
        return a(x, y, z) == 0;
    }

    // Whether snow can lie here
    public boolean t(int x, int y, int z) {
        return a(x, z).i() <= 0.15F && i(x, y, z) && h(x, y - 1, z) && a(x, y - 1, z) != ox.aT.bO;
    }

    // Sea level: where the generator's water surface lies
    public int I() {
        return height / 2 - 1;
    }
}
