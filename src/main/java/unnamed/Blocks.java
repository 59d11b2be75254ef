/*
 * Keeps one byte per block in a flat array indexed (y * length + z) * width + x, so x varies
 * fastest: in a 64 by 64 world, (1, 2, 3) sits at (2 × 64 + 3) × 64 + 1 = 8385.
 */
package unnamed;

// The generated world's block ids, sized from the world; y is up.
public class Blocks {
    public final int width;
    public final int length;
    public final int height;
    public final int volume;
    private final byte[] ids;

    public Blocks(wz world) {
        width = world.width;
        length = world.length;
        height = world.height;
        volume = width * length * height;
        ids = new byte[volume];
    }

    private boolean inside(int x, int y, int z) {
        return x >= 0 && y >= 0 && z >= 0 && x < width && y < height && z < length;
    }

    // 0 outside the world
    public int get(int x, int y, int z) {
        return inside(x, y, z) ? ids[(y * length + z) * width + x] & 0xff : 0;
    }

    // Does nothing outside the world
    public void set(int x, int y, int z, int id) {
        if (inside(x, y, z)) {
            // The byte cast keeps only the low 8 bits, so 256 is stored as 0, while get's & 0xff
            // reads 200 back as 200 rather than -56.
            ids[(y * length + z) * width + x] = (byte)id;
        }
    }
}
