/*
 * Draws one int from random; the game's octaves draw many.
 */
package unnamed;

import com.flowpowered.noise.module.source.Perlin;
import java.util.Random;

// Stand-in for the game's octave noise (ol), handed on to flow-noise's Perlin:
// octave k has frequency 1/2^k and amplitude 2^k, so 8 octaves reach about +-255.
public class ol extends cn {
    private final Perlin perlin = new Perlin();

    public ol(Random random, int octaves) {
        perlin.setSeed(random.nextInt());
        perlin.setOctaveCount(octaves);
        perlin.setFrequency(1.0);
        perlin.setLacunarity(0.5);
        perlin.setPersistence(2.0);
    }

    @Override
    public double generateNoise2D(double x, double y) {
        return perlin.getValue(x, y, 0.0);
    }
}
