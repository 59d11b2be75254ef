/*
 * Subclasses supply the noise.
 */
package unnamed;

// Stand-in for the game's 2D noise generator (cn).
public abstract class cn {
    public abstract double generateNoise2D(double x, double y);
}
