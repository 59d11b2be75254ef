/*
 * Adds the distort noise read at (x, y) to x before sampling the source and leaves y unchanged:
 * distort 3.5 at (10, 2) reads the source at (13.5, 2).
 */
package unnamed;

// The source's noise at x shifted by the distort noise.
public class NoiseGeneratorDistort extends cn {
    private final cn source;
    private final cn distort;

    public NoiseGeneratorDistort(cn source, cn distort) {
        this.source = source;
        this.distort = distort;
    }

    @Override
    public double generateNoise2D(double x, double y) {
        return source.generateNoise2D(x + distort.generateNoise2D(x, y), y);
    }
}
