/*
 * Runs the overworld generator into its own Blocks grid, copies every block of that grid into the
 * world, then calls populate, so populate runs only once the world holds the generated terrain.
 * Both stages report to the same listener.
 */
package unnamed;

// What the game calls when it creates a finite world.
public class FiniteWorldCreator {
    public static void create(wz world, rs progressListener) {
        TerrainGenerator generator = new TerrainGeneratorOverworld(world);
        generator.generate(progressListener);
        for (int x = 0; x < world.width; ++x) {
            for (int y = 0; y < world.height; ++y) {
                for (int z = 0; z < world.length; ++z) {
                    world.d(x, y, z, generator.blocks.get(x, y, z));
                }
            }
        }
        generator.populate(progressListener);
    }
}
