/*
 * Fixed at construction; nothing is loaded or saved.
 */
package unnamed;

// Stand-in for the game's world info: the world's name, type and seed.
public class WorldInfo {
    private final String name;
    private final vt type;
    private final long seed;

    public WorldInfo(String name, vt type, long seed) {
        this.name = name;
        this.type = type;
        this.seed = seed;
    }

    public String j() {
        return name;
    }

    public vt t() {
        return type;
    }

    public long getSeed() {
        return seed;
    }
}
