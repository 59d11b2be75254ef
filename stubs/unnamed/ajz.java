/*
 * Only sets g to -1.
 */
package unnamed;

// Stand-in for the game's nether world provider (ajz).
public class ajz extends WorldProvider {
    public ajz() {
        g = -1;
    }
}
