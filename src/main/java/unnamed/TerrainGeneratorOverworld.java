/*
 * Builds a three-dimensional block grid for a world from noise, then decorates the world in place.
 * generate fills the shared blocks array column by column up to a noise-derived height, keeping
 * each column's height in a local array that a later beach pass reads. It then carves random-walk
 * tunnels, grows ore veins through populateOre, and pours fluids with floodFill. populate runs
 * later on the world object itself, reshaping island coasts and placing trees, flowers and a cover
 * block. Both phases draw from the one inherited random source in a fixed order and branch on the
 * world type's theme and world.t.g, so reordering steps changes the output.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class TerrainGeneratorOverworld extends TerrainGenerator {
    /**
     * One digest instance is shared by every checkSha256 call. digest(byte[]) resets it after each
     * use, so calls carry no state into each other.
     */
    private static final MessageDigest SHA256;

    /**
     * Resolves the SHA-256 implementation once, when the class loads.
     */
    static
    {
        MessageDigest sha256 = null;
        try
        {
            sha256 = MessageDigest.getInstance("SHA-256");
        }
        catch (Exception unused)
        {
        }
        SHA256 = sha256;
    }

    /**
     * Hashes the UTF-8 bytes of source and compares the padded standard Base64 text of the 32-byte
     * hash with target as an exact, case-sensitive string.
     */
    public static boolean checkSha256(String source, String target)
    {
        byte[] sha = SHA256.digest(source.getBytes(StandardCharsets.UTF_8));

        return Base64.getEncoder().encodeToString(sha).equals(target);
    }

    /**
     * Adds two world conditions to the string check: the type's theme must be nonzero and
     * world.t.g must be zero.
     */
    public static boolean checkWoods(wz worldInfo)
    {
        String seed = worldInfo.B().j().toLowerCase();
        return worldInfo.B().t().theme != 0 && worldInfo.t.g == 0 && checkWoods(seed);
    }

    /**
     * Lowercases its input itself, so callers may pass mixed case.
     */
    public static boolean checkWoods(String seedString)
    {
        String seed = seedString.toLowerCase();
        return checkSha256(seed, "") || checkSha256(seed, "");
    }

    /**
     * Noise tuning constants. The scales multiply column coordinates before sampling, and the
     * damps divide samples. minBoost and maxBoost are multiplied by the biome's E value and added
     * as a height offset.
     */
    private final double noiseScale = 1.3;
    private final double selectorScale = 1.0;
    private final double minDamp = 6.0;
    private final double minBoost = 0;
    private final double maxDamp = 6.0;
    private final double maxBoost = 10;
    private final double underDamp = 1.25;
    private final double erosionScale = 1.0;
    private final double erosionDamp = 24.0;
    /**
     * Being negative, this raises the surface layer depth. With an erosion sample of 50, (int)(50
     * / 24.0) = 2 and surfaceHeight = -2 + 4 = 2.
     */
    private final int erosionOffset = -4;
    private final double floatingIslandScale = 2.3;
    private final double floatingIslandDamp = 24.0;

    /**
     * Field initializers run after super(world), so the inherited random must already be set by
     * then. Every generator is seeded from it in declaration order, and reordering these fields
     * changes every noise map.
     */
    private final cn noiseMin = new NoiseGeneratorDistort(new ol(random, 8), new ol(random, 8));
    private final cn noiseMax = new NoiseGeneratorDistort(new ol(random, 8), new ol(random, 8));
    private final cn noiseSelection = new ol(random, 6);
    private final cn noiseStepSelection = new NoiseGeneratorDistort(new ol(random, 8), new ol(random, 8));
    private final cn noiseStepErosion = new NoiseGeneratorDistort(new ol(random, 8), new ol(random, 8));
    private final cn noiseErosion = new ol(random, 8);
    private final cn noiseIsland = new ol(random, 2);
    private final cn noiseFloatingIsland = new ol(random, 8);
    private final cn noiseSandBeach = new ol(random, 8);
    private final cn noiseGravelBeach = new ol(random, 8);
    private final boolean placeGoldenStatues;
    private final boolean woodsTheme;
    
    public TerrainGeneratorOverworld(wz world) {
        super(world);

        // The hash input is the lowercased text from world.B().j(), and the result is fixed for
        // the generator's lifetime. It also swaps ore types and tree generators in populate and
        // populateOre.
        placeGoldenStatues = checkSha256(world.B().j().toLowerCase(), "");
        woodsTheme = checkWoods(world);
    }

    @Override
    public void generate(rs progressListener) {
        final vt worldType = world.B().t();

        // Acts as the sea level for the whole pass. For a height of 64 it is 64 / 2 - 1 = 31, so
        // the fluid surface sits at z = 30.
        int levelSize = blocks.height / 2 - 1;
        // Picks the fluid used for seas, border rings and watering: ox.B.bO normally, or ox.D.bO
        // when world.t is an ajz or the theme is 2.
        int waterBlock = !(world.t instanceof ajz) && worldType.theme != 2 ? ox.B.bO : ox.D.bO;
        // Indexed x + y * width, where y is the second horizontal axis. In blocks.get and set the
        // vertical coordinate is the middle argument, z here. Border columns keep height 0.
        int[] heights = new int[blocks.width * blocks.length];
        
        progressListener.d("Raising..");
        for (int x = 0; x < blocks.width; ++x) {
            progressListener.a(x * 100 / blocks.width);
            // Normalised distance from the centre line, 0 in the middle and 1 at either edge. For
            // width 256, x = 0 and x = 255 both give 1.
            double xd = Math.abs((x / (blocks.width - 1.0) - 0.5) * 2.0);
            for (int y = 0; y < blocks.length; ++y) {
                double yd = Math.abs((y / (blocks.length - 1.0) - 0.5) * 2.0);
                // The outermost ring of columns skips the noise terrain and takes the flat fill in
                // the else branch.
                if (x != 0 && y != 0 && x != blocks.width - 1 && y != blocks.length - 1)
                {
                    abi biomebase = world.i().a(x, y);
                    boolean ocean = biomebase.D < 0.0F && !world.floating;
                    // A larger biome E shrinks the dampers and so amplifies the noise. E = 2 gives
                    // a damper of 3, while E = 0.5 gives 12. D * 10 shifts both height curves up
                    // or down.
                    double minDamperC = minDamp / biomebase.E;
                    double maxDamperC = maxDamp / biomebase.E;
                    double minBoostC = minBoost * biomebase.E + biomebase.D * 10.0D;
                    double maxBoostC = maxBoost * biomebase.E + biomebase.D * 10.0D;
                    
                    double minNoise = noiseMin.generateNoise2D(x * noiseScale, y * noiseScale) / minDamperC + minBoostC;
                    double maxNoise = noiseMax.generateNoise2D(x * noiseScale, y * noiseScale) / maxDamperC + maxBoostC;
                    // The higher curve is used only where the selector noise is positive.
                    // Everywhere else the lower curve wins.
                    double noiseOut = noiseSelection.generateNoise2D(x * selectorScale, y * selectorScale) > 0 && maxNoise > minNoise ? maxNoise : minNoise;
                    
                    if (worldType == vt.island) {
                        // The radial distance is shrunk by 1.2 so that corners are not much
                        // further out than edge midpoints. Taking the larger of the capped radial
                        // distance and the square distance max(xd, yd) makes every edge read as at
                        // least depth 1 before clamping.
                        double distance = Math.sqrt(xd * xd + yd * yd);
                        distance /= 1.2;
                        
                        double islandMultiplier = noiseIsland.generateNoise2D(x * 0.05, y * 0.05) / 4.0 + 1.0;
        
                        double islandDepth = Math.max(Math.min(distance, islandMultiplier), Math.max(xd, yd));
        
                        if (islandDepth > 1.0) {
                            islandDepth = 1.0;
                        }
        
                        if (islandDepth < 0.0) {
                            islandDepth = 0.0;
                        }

                        // After clamping, depth is rescaled by the island noise. With multiplier
                        // 1, the centre keeps noiseOut + 5 and the rim becomes -10 + 5 = -5.
                        islandDepth *= islandMultiplier;
        
                        double elevation = noiseOut;
                        noiseOut = noiseOut * (1.0 - islandDepth) - islandDepth * 10.0 + 5.0;
                        // Negative heights deepen quadratically. For example, -5 becomes -5 - 25 *
                        // 0.2 = -10, which makes the seabed fall away steeply.
                        if (noiseOut < 0) {
                            noiseOut -= noiseOut * noiseOut * 0.2;
                        }
                                    
                        // Ocean biomes keep whichever is lower, the raw noise or the island-shaped
                        // height, so the island shaping never raises them.
                        if (ocean) {
                            noiseOut = Math.min(elevation, noiseOut);
                        }
                    }
                    else if (noiseOut < 0.0) {
                        // Outside island worlds, terrain below sea level is compressed. For
                        // example, -10 becomes -8.
                        noiseOut /= underDamp;
                    }
                            
                    int targetY = levelSize + (int)(noiseOut);

                    if (noiseStepSelection.generateNoise2D(x * 2.0, y * 2.0) > 16.0)
                    {
                        int stepOffset = noiseStepErosion.generateNoise2D(x * 2.0, y * 2.0) > 0.0 ? 1 : 0;

                        // Where step noise is high, heights snap to the parity that stepOffset
                        // selects, which forms terraces. 37 becomes 36 with offset 0. 36 becomes
                        // 35 with offset 1.
                        targetY = (targetY - stepOffset) / 2 * 2 + stepOffset;
                    }

                    //Floating island noise, used for the height of the island bottom
                    double floatingIslandNoise = !world.floating ? 0.0 : noiseFloatingIsland.generateNoise2D(x * floatingIslandScale, y * floatingIslandScale) / floatingIslandDamp;

                    //Floating island bottom: no blocks are placed below this height
                    int islandBottom = !world.floating ? 0 : (int)(Math.sqrt(Math.abs(floatingIslandNoise)) * Math.signum(floatingIslandNoise) * 20.0D) + levelSize;
                    // A positive island noise puts the bottom above sea level. Setting it to the
                    // full height then skips every cell, so that column stays empty. For example,
                    // noise -0.25 gives a bottom of levelSize - 10.
                    if (islandBottom > levelSize)
                    {
                        islandBottom = blocks.height;
                    }

                    double erosionOut = noiseErosion.generateNoise2D(x * erosionScale, y * erosionScale);
                    // Gives the depth of the biome's B layer under the top block. Cells deeper
                    // than this get ox.t.bO.
                    int surfaceHeight = -(int)(erosionOut / erosionDamp) - erosionOffset;
                    // The loop runs to the larger of the ground height and the sea level, so low
                    // columns also get their sea cells. It is clipped to the grid height.
                    for (int z = 0; z < Math.min(Math.max(targetY, levelSize), blocks.height); ++z) {
                        if (world.floating && z < islandBottom) //If floating island generation is enabled, don't place blocks below the island bottom
                            continue;
                        // The bottom layer is always ox.z.bO, except in floating worlds where the
                        // island bottom skips it.
                        if (z == 0)
                        {
                            blocks.set(x, z, y, ox.z.bO);
                        } else if (world.t.g == -1) {
                            if (z < targetY) {
                                blocks.set(x, z, y, ox.bb.bO);
                            }
                        } else if (z < targetY - surfaceHeight) {
                            blocks.set(x, z, y, ox.t.bO);
                        } else if (z >= targetY - 1 && (z != targetY - 1 || (z >= levelSize - 1 || !ocean) && worldType.theme != 2)) {
                            if (z < targetY) {
                                blocks.set(x, z, y, biomebase.A);
                            } else if (ocean) {
                                if (z == levelSize - 1 && biomebase.i() <= 0.15f) {
                                    blocks.set(x, z, y, ox.aT.bO);
                                } else {
                                    blocks.set(x, z, y, waterBlock);
                                }
                            }
                        } else {
                            blocks.set(x, z, y, biomebase.B);
                        }
                    }

                    // Stored height is one above the top solid cell and is read back by the beach
                    // pass.
                    heights[x + y * blocks.width] = targetY;
                } else if (!world.floating) {
                    for (int z = 0; z < levelSize; ++z) {
                        if (world.inland) {
                            if (z == levelSize - 1) {
                                blocks.set(x, z, y, ox.u.bO);
                            } else {
                                blocks.set(x, z, y, ox.z.bO);
                            }
                        } else if (z < levelSize - 9) {
                            blocks.set(x, z, y, ox.z.bO);
                        } else {
                            blocks.set(x, z, y, waterBlock);
                        }
                    }
                }
            }
        }
        if (worldType.theme != 0 && world.t.g == 0) {
            // A negative threshold makes sand beaches far more common on island worlds and theme 2
            // than the threshold of 8 elsewhere.
            double sandAmount = worldType != vt.island && worldType.theme != 2 ? 8.0 : (-8.0);
            double gravelAmount = 12.0;
            progressListener.d("Growing..");
            for (int x = 0; x < blocks.width; ++x) {
                progressListener.a(x * 100 / blocks.width);
                for (int y = 0; y < blocks.length; ++y) {
                    boolean sand = noiseSandBeach.generateNoise2D(x, y) > sandAmount;
                    boolean gravel = noiseGravelBeach.generateNoise2D(x, y) > gravelAmount;
                    int targetY = heights[x + y * blocks.width] - 1;
                    int aboveTarget = blocks.get(x, targetY + 1, y);
                    // Only tops at or below the sea's top layer are resurfaced. Gravel is placed
                    // first and needs ox.A.bO, ox.B.bO or air above. Sand then overwrites it
                    // wherever the cell above is air.
                    if (targetY <= levelSize - 1 && blocks.get(x, targetY, y) != 0) {
                        if (gravel && (aboveTarget == ox.A.bO || aboveTarget == ox.B.bO || aboveTarget == 0)) {
                            blocks.set(x, targetY, y, ox.F.bO);
                        }
                        if (sand && aboveTarget == 0) {
                            blocks.set(x, targetY, y, worldType.theme == 2 ? ox.u.bO : ox.E.bO);
                        }
                    }
                }
            }
        }
        progressListener.d("Carving..");
        // One tunnel per 48 × 256 cells. A 256 × 64 × 256 grid gives 4,194,304 / 256 / 48 = 341
        // tunnels.
        int caves = blocks.volume / 256 / 48;
        for (int index = 0; index < caves; ++index) {
            progressListener.a(index * 100 / caves);
            float x = random.nextFloat() * blocks.width;
            float y = random.nextFloat() * blocks.height;
            float z = random.nextFloat() * blocks.length;
            // The sum of two uniform draws gives tunnel lengths from 0 to 500 steps, clustered
            // around 250.
            int length = (int)((random.nextFloat() + random.nextFloat()) * 250.0f);
            float yaw = random.nextFloat() * 3.1415927f * 2.0f;
            float yawChange = 0.0f;
            float pitch = random.nextFloat() * 3.1415927f * 2.0f;
            float pitchChange = 0.0f;
            float radiusScale = random.nextFloat() * (random.nextFloat() * 0.65f + 0.35f);
            for (int step = 0; step < length; ++step) {
                x += gh.a(yaw) * gh.b(pitch);
                z += gh.b(yaw) * gh.b(pitch);
                y += gh.a(pitch);
                yaw += yawChange * 0.2f;
                yawChange = yawChange * 0.9f + (random.nextFloat() - random.nextFloat());
                // Each step halves pitch after adding half the pitch drift. Yaw instead keeps
                // accumulating its drift.
                pitch = (pitch + pitchChange * 0.5f) * 0.5f;
                pitchChange = pitchChange * 0.75f + (random.nextFloat() - random.nextFloat());
                // About a quarter of steps advance the walker without carving, which breaks
                // tunnels into chained pockets.
                if (random.nextFloat() < 0.25f) {
                    continue;
                }
                float centerX = x + (random.nextFloat() * 4.0f - 2.0f) * 0.2f;
                float centerY = y + (random.nextFloat() * 4.0f - 2.0f) * 0.2f;
                float centerZ = z + (random.nextFloat() * 4.0f - 2.0f) * 0.2f;

                // Tunnels widen with depth. At centerY 0 the radius is 1.5 + 4.5 × radiusScale,
                // and at the top it is 1.5 + 1.0 × radiusScale.
                float currentRadius = 1.5f + ((blocks.height - centerY) / blocks.height * 3.5f + 1.0f) * radiusScale;

                float sizeXZ = gh.a(step * 3.1415927f / length) * currentRadius;
                for (int xN = (int)(centerX - sizeXZ); xN <= (int)(centerX + sizeXZ); ++xN) {
                    for (int yN = (int)(centerY - sizeXZ); yN <= (int)(centerY + sizeXZ); ++yN) {
                        for (int zN = (int)(centerZ - sizeXZ); zN <= (int)(centerZ + sizeXZ); ++zN) {
                            float xo = xN - centerX;
                            float yo = yN - centerY;
                            float zo = zN - centerZ;
                            // The vertical offset is doubled, so carved volumes are squashed
                            // ellipsoids. Cells on the grid's outer shell are never carved.
                            if (xo * xo + yo * yo * 2.0f + zo * zo >= sizeXZ * sizeXZ || xN <= 0 || yN <= 0 || zN <= 0 || xN >= blocks.width - 1 || yN >= blocks.height - 1 || zN >= blocks.length - 1) {
                                continue;
                            }
                            int block = blocks.get(xN, yN, zN);
                            // Only ox.t.bO and ox.bb.bO are removed. Biome layers, fluids and the
                            // bottom layer survive a tunnel passing through them.
                            if (block != ox.t.bO && block != ox.bb.bO) {
                                continue;
                            }
                            blocks.set(xN, yN, zN, 0);
                        }
                    }
                }
            }
        }
                
        // ox.F.bO veins run only when the beach pass was skipped. That pass uses the same block id
        // for its gravel.
        if (worldType.theme == 0 || world.t.g != 0) {
            populateOre(ox.F.bO, 500, 10, blocks.height, progressListener);
        }
        // The arguments are vein count as a percent of the base rate, vein size, and the highest
        // start height. Higher-ranked ids are confined to lower fractions of the grid height.
        populateOre(ox.I.bO, 1000, 10, blocks.height * 4 / 5, progressListener);
        populateOre(ox.H.bO, 800, 8, blocks.height * 3 / 5, progressListener);
        populateOre(ox.G.bO, 800, 6, blocks.height * 2 / 5, progressListener);
        populateOre(ox.aN.bO, 1000, 4, blocks.height / 5, progressListener);
        populateOre(ox.aw.bO, 800, 2, blocks.height / 5, progressListener);
        populateOre(ox.N.bO, 800, 2, blocks.height * 2 / 5, progressListener);
        progressListener.d("Melting..");
        // Progress is reported only every 100 iterations to limit listener calls.
        int springs = blocks.volume / 2000;
        for (int index = 0; index < springs; ++index) {
            if (index % 100 == 0) {
                progressListener.a(index * 100 / springs);
            }
            int x = random.nextInt(blocks.width);
            int y = random.nextInt(blocks.length);
            // The minimum of four draws skews spring heights strongly toward the bottom of the
            // range below sea level.
            int z = Math.min(Math.min(random.nextInt(levelSize), random.nextInt(levelSize)), Math.min(random.nextInt(levelSize), random.nextInt(levelSize)));
            if (blocks.get(x, z, y) != 0) {
                continue;
            }
            // Spring and watering fills are bounded at 640 cells, and only air cells start one.
            floodFill(x, z, y, ox.D.bO, 640);
        }
        progressListener.d("Watering..");
        int waterSources = blocks.volume / 1000;
        for (int index = 0; index < waterSources; ++index) {
            if (index % 100 == 0) {
                progressListener.a(index * 100 / waterSources);
            }
            int x = random.nextInt(blocks.width);
            int y = random.nextInt(blocks.length);
            // Draws a height from height / 2 - 8 up to height - 1.
            int z = random.nextInt(blocks.height / 2 + 8) + blocks.height / 2 - 8;
            if (blocks.get(x, z, y) != 0) {
                continue;
            }
            floodFill(x, z, y, waterBlock, 640);
        }
        if (!world.floating) {
            progressListener.d("Flooding..");
            for (int x = 0; x < world.width; ++x) {
                progressListener.a(x * 100 / world.width);
                for (int y = 0; y < world.length; ++y) {
                    // Scans every column from just under sea level downward. Each cell already
                    // holding the fluid or ox.aT.bO seeds an unbounded fill, which spreads the sea
                    // into connected air at or below that level.
                    for (int z = levelSize - 1; z > 0; --z) {
                        int type = blocks.get(x, z, y);
                        if (type != waterBlock && type != ox.aT.bO) continue;
                        floodFill(x, z, y, waterBlock, 0);
                    }
                }
            }
        }
    }

    @Override
    public void populate(rs progressListener) {
        final vt worldType = world.B().t();
        if (worldType == vt.island && worldType.theme == 0 && world.t.g == 0) {
            progressListener.d("Coasting..");
            for (int x = 0; x < world.width; ++x) {
                progressListener.a(x * 100 / world.width);
                for (int y = 0; y < world.length; ++y) {
                    int targetY = world.height;
                    // Walks down from the top until the cell below satisfies world.h, leaving
                    // targetY one above that cell, or 0 if none.
                    while (targetY > 0 && !world.h(x, targetY - 1, y)) {
                        --targetY;
                    }
                    abi biomebase = world.a(x, y);
                    if (biomebase == abi.i || biomebase == abi.m || biomebase == abi.l || biomebase == abi.j) {
                        continue;
                    }
                    // A column whose top cell is ox.B.bO well below world.I() becomes abi.b, or
                    // abi.l when the biome's i() is at most 0.15, and gets no block changes.
                    if (targetY < world.I() - 2 && world.a(x, targetY, y) == ox.B.bO) {
                        abi newSandy = abi.b;
                        if (biomebase.i() <= 0.15f) {
                            newSandy = abi.l;
                        }
                        world.setBiome(x, y, newSandy);
                        continue;
                    }
                    if (targetY > world.I() || biomebase == abi.h || biomebase == abi.e || biomebase == abi.v) {
                        continue;
                    }
                    // The remaining low coastal columns become abi.r. Their contiguous run of
                    // biome A and B blocks is replaced downward with ox.Q.bO where the cell
                    // beneath satisfies world.i, or ox.E.bO where it does not.
                    world.setBiome(x, y, abi.r);
                    --targetY;
                    int blockID;
                    while (targetY > 0 && ((blockID = world.a(x, targetY, y)) == biomebase.A || blockID == biomebase.B)) {
                        world.d(x, targetY, y, world.i(x, targetY - 1, y) ? ox.Q.bO : ox.E.bO);
                        --targetY;
                    }
                }
            }
        }

        // The stage label differs when the statue flag is set.
        progressListener.d(placeGoldenStatues ? "its very easy" : "Planting..");
        if (worldType.theme == 0 && world.t.g == 0) {
            int chunkSize = 16;
            for (int x = 0; x < world.width; x += chunkSize) {
                progressListener.a(x * 100 / world.width);
                for (int z = 0; z < world.length; z += chunkSize) {
                    int x1 = x + random.nextInt(chunkSize);
                    int z1 = z + random.nextInt(chunkSize);
                    // Each 16 × 16 cell gets one random anchor and four clusters. Each cluster is
                    // a four-step walk from the anchor with jumps of up to 11 per axis, and trees
                    // are tried only at interior columns.
                    for (int bushTimes = 0; bushTimes < 4; ++bushTimes) {
                        int bx = x1;
                        int bz = z1;
                        for (int bi = 0; bi < 4; ++bi) {
                            bx += random.nextInt(12) - random.nextInt(12);
                            bz += random.nextInt(12) - random.nextInt(12);
                            if (bx <= 0 || bz <= 0 || bx >= world.width - 1 || bz >= world.length - 1)
                            {
                                continue;
                            }
                            abi biomeBase = world.i().a(bx, bz);
                            int trees = biomeBase.I.z;
                            // Trees are placed when a 0-9 draw is below the biome's I.z count, or
                            // with a one-in-100 chance when that count is 0, or always when
                            // woodsTheme is set. Because of short-circuiting, the number of random
                            // draws varies.
                            if (random.nextInt(10) >= trees && (trees != 0 || random.nextInt(100) != 0) && !woodsTheme)
                            {
                                continue;
                            }
                            lf treeGenerator = biomeBase.a(random);
                            if (placeGoldenStatues && random.nextInt(25) == 0)
                            {
                                treeGenerator = WorldGenItsVeryEasy.INSTANCE;
                            }
                            // world.e(bx, bz) supplies the base height of the tree.
                            treeGenerator.a(world, random, bx, world.e(bx, bz), bz);
                        }
                    }
                }
            }
        }
        else {
            // One tree sample per 80,000 cells, repeated over 11 rounds instead of 1 when
            // woodsTheme is set.
            int trees = world.width * world.length * world.height / 80000;
            for (int szenarios = !woodsTheme ? 1 : 11, szCount = 0; szCount < szenarios; ++szCount) {
                for (int index = 0; index < trees; ++index) {
                    if (index % 100 == 0) {
                        progressListener.a(index * 100 / trees);
                    }
                    int x = random.nextInt(world.width);
                    int y = random.nextInt(world.height);
                    int z = random.nextInt(world.length);
                    for (int attempt = 0; attempt < 25; ++attempt) {
                        int bx = x;
                        int by = y;
                        int bz = z;
                        for (int si = 0; si < 20; ++si) {
                            bx += random.nextInt(12) - random.nextInt(12);
                            by += random.nextInt(3) - random.nextInt(6);
                            bz += random.nextInt(12) - random.nextInt(12);
                            // A tree needs an in-bounds cell where world.i holds, with world.h
                            // holding for the cell below.
                            if (bx <= 0 || by <= 0 || bz <= 0 || bx >= world.width || by >= world.height || bz >= world.length || !world.i(bx, by, bz) || !world.h(bx, by - 1, bz)) {
                                continue;
                            }
                            lf treeGenerator = new rx(false);
                            if (placeGoldenStatues && random.nextInt(25) == 0)
                            {
                                treeGenerator = WorldGenItsVeryEasy.INSTANCE;
                            }
                            treeGenerator.a(world, random, bx, by, bz);
                        }
                    }        
                }
            }
        }
        if (worldType.theme != 3) {
            progressListener.d("Flowering..");
            populateFlowers(ox.ad, 100, progressListener);
            populateFlowers(ox.ae, 100, progressListener);
            populateFlowers(ox.af, 50, progressListener);
            populateFlowers(ox.ag, 50, progressListener);
            populateFlowers(ox.X, 1000, progressListener);
        }
        if ((worldType.theme == 0 || worldType.theme == 3) && world.t.g == 0) 
        {
            progressListener.d("Snowing..");
            for (int x = 0; x < world.width; ++x)
            {
                progressListener.a(x * 100 / world.width);
                for (int y = 0; y < world.length; ++y)
                {
                    // world.f(x, y) gives the candidate cell for each column. Columns where it
                    // reaches the grid height are skipped, and world.t decides whether ox.aS.bO
                    // goes there.
                    int z = world.f(x, y);
                    if (z >= world.height)
                    {
                        continue;
                    }
                    if (world.t(x, z, y))
                    {
                        world.d(x, z, y, ox.aS.bO);
                    }
                }
            }
        }
    }

    private void populateOre(int type, int amount, int size, int maxHeight, rs progressListener) {
        if (placeGoldenStatues)
        {
            type = ox.G.bO;
        }
        // With the example grid and amount 1000, 4,194,304 / 256 / 64 = 256 and 256 × 1000 / 100 =
        // 2560 veins are tried.
        int ores = blocks.volume / 256 / 64 * amount / 100;
        for (int index = 0; index < ores; ++index) {
            progressListener.a(index * 100 / ores);
            float x = random.nextFloat() * blocks.width;
            float y = random.nextFloat() * blocks.height;
            float z = random.nextFloat() * blocks.length;
            // A vein whose start lies above maxHeight is discarded, but its three coordinate draws
            // are still consumed.
            if (y > maxHeight) {
                continue;
            }
            // Veins are short. For size 10, lengths run from 0 to 15 steps.
            int length = (int)((random.nextFloat() + random.nextFloat()) * 75.0f * size / 100.0f);
            float yaw = random.nextFloat() * 3.1415927f * 2.0f;
            float yawChange = 0.0f;
            float pitch = random.nextFloat() * 3.1415927f * 2.0f;
            float pitchChange = 0.0f;
            for (int step = 0; step < length; ++step) {
                x += gh.a(yaw) * gh.b(pitch);
                z += gh.b(yaw) * gh.b(pitch);
                y += gh.a(pitch);
                yaw += yawChange * 0.2f;
                yawChange = yawChange * 0.9f + (random.nextFloat() - random.nextFloat());
                pitch = (pitch + pitchChange * 0.5f) * 0.5f;
                pitchChange = pitchChange * 0.9f + (random.nextFloat() - random.nextFloat());
                // The radius stays near 1, adding at most size / 100 multiplied by gh.a of the
                // walk fraction times pi.
                float sizeModifier = gh.a(step * 3.1415927f / length) * size / 100.0f + 1.0f;
                for (int xN = (int)(x - sizeModifier); xN <= (int)(x + sizeModifier); ++xN) {
                    for (int yN = (int)(y - sizeModifier); yN <= (int)(y + sizeModifier); ++yN) {
                        for (int zN = (int)(z - sizeModifier); zN <= (int)(z + sizeModifier); ++zN) {
                            float xOd = xN - x;
                            float yOd = yN - y;
                            float zOd = zN - z;
                            // Only ox.t.bO cells take ore, so veins never cut into tunnels, fluids
                            // or surface layers.
                            if (xOd * xOd + yOd * yOd * 2.0f + zOd * zOd >= sizeModifier * sizeModifier || xN <= 0 || yN <= 0 || zN <= 0 || xN >= blocks.width - 1 || yN >= blocks.height - 1 || zN >= blocks.length - 1 || blocks.get(xN, yN, zN) != ox.t.bO) {
                                continue;
                            }
                            blocks.set(xN, yN, zN, type);
                        }
                    }
                }
            }
        }
    }

    private void populateFlowers(ox flowerBlock, int flowers, rs progressListener) {
        // The product is widened to long before multiplying by flowers to avoid int overflow. The
        // example grid with flowers = 100 yields 4,194,304 × 100 / 1,600,000 = 262 samples.
        int amount = (int)((long)world.width * world.length * world.height * flowers / 1600000L);
        for (int index = 0; index < amount; ++index) {
            if (index % 100 == 0) {
                progressListener.a(index * 100 / amount);
            }
            int x = random.nextInt(world.width);
            int y = random.nextInt(world.height);
            int z = random.nextInt(world.length);
            for (int attempt = 0; attempt < 10; ++attempt) {
                int bx = x;
                int by = y;
                int bz = z;
                for (int si = 0; si < 10; ++si) {
                    bx += random.nextInt(4) - random.nextInt(4);
                    by += random.nextInt(2) - random.nextInt(2);
                    bz += random.nextInt(4) - random.nextInt(4);
                    // A flower needs an empty in-bounds cell above the bottom layer that
                    // flowerBlock.g accepts. The walk moves at most 3 cells horizontally and 1
                    // cell vertically per step.
                    if (bx < 0 || bz < 0 || by <= 0 || bx >= world.width || bz >= world.length || by >= world.height || world.a(bx, by, bz) != 0 || !flowerBlock.g(world, bx, by, bz)) {
                        continue;
                    }
                    world.d(bx, by, bz, flowerBlock.bO);
                    // Only ox.X gets the extra world.c value of 1 after placement.
                    if (flowerBlock.bO != ox.X.bO) {
                        continue;
                    }
                    world.c(bx, by, bz, 1);
                }
            }
        }
    }

    // Packs block coordinates into a single key for the flood fill
    private long ffEncode(int x, int y, int z)
    {
        // Layout is y-major, then x, then z. For width 4 and length 3, (x 1, y 2, z 0) packs to (2
        // × 4 + 1) × 3 + 0 = 27. Decoding gives z = 27 mod 3 = 0, x = 9 mod 4 = 1 and y = 9 / 4 =
        // 2.
        return (y * (long)blocks.width + x) * blocks.length + z;
    }

    private int ffDecodeZ(long v)
    {
        return Math.floorMod(v, blocks.length);
    }

    private int ffDecodeX(long v)
    {
        return Math.floorMod(Long.divideUnsigned(v, blocks.length), blocks.width);
    }

    private int ffDecodeY(long v)
    {
        return (int)Long.divideUnsigned(Long.divideUnsigned(v, blocks.length), blocks.width);
    }

    private void floodFill(int x, int y, int z, int fillBlock, int max)
    {
        Deque<Long> open = new ArrayDeque<>();
        // An unbounded fill (max <= 0) keeps no visited set. It writes each accepted cell at once,
        // so later pops of that cell fail the air test. A bounded fill instead records cells and
        // writes them after the search.
        Set<Long> closed = max <= 0 ? null : new HashSet<>();
        open.push(ffEncode(x, y, z));
        while (!open.isEmpty())
        {
            long compact = open.pop();
            if (max > 0 && closed.contains(compact))
            {
                continue;
            }
            int cx = ffDecodeX(compact);
            int cy = ffDecodeY(compact);
            int cz = ffDecodeZ(compact);
            // The fill never rises above the seed's level. It accepts air cells, plus the seed
            // cell itself when it already holds fillBlock, which lets the flooding pass start from
            // existing fluid.
            if (cx < 0 || cy < 0 || cz < 0 || cx >= blocks.width || cy > y
                    || cz >= blocks.length
                    || blocks.get(cx, cy, cz) != 0 && (cx != x || cy != y || cz != z
                    || blocks.get(cx, cy, cz) != fillBlock))
            {
                continue;
            }
            if (max <= 0)
            {
                int block = fillBlock;
                // When filling with ox.B.bO, a cell at the seed level with air above and biome i()
                // at most 0.15 gets ox.aT.bO instead.
                if (block == ox.B.bO && cy == y && cy < blocks.height - 1
                        && blocks.get(cx, cy + 1, cz) == 0
                        && world.i().a(cx, cz).i() <= 0.15F)
                {
                    block = ox.aT.bO;
                }
                blocks.set(cx, cy, cz, block);
                // An ox.u.bO block directly under a filled cell becomes ox.v.bO.
                if (cy > 0 && blocks.get(cx, cy - 1, cz) == ox.u.bO)
                {
                    blocks.set(cx, cy - 1, cz, ox.v.bO);
                }
            }
            else
            {
                closed.add(ffEncode(cx, cy, cz));
                // Reaching max returns before the write loop, so a bounded fill places blocks only
                // when the connected region holds fewer than max cells.
                if (closed.size() >= max)
                    return;
            }
            // Neighbours are pushed in four horizontal directions and downward only. Bounds are
            // checked here, so no negative coordinate is ever packed.
            if (cx > 0 && (max <= 0 || !closed.contains(ffEncode(cx - 1, cy, cz))))
            {
                open.push(ffEncode(cx - 1, cy, cz));
            }
            if (cx < blocks.width - 1 && (max <= 0 || !closed.contains(ffEncode(cx + 1, cy, cz))))
            {
                open.push(ffEncode(cx + 1, cy, cz));
            }
            if (cz > 0 && (max <= 0 || !closed.contains(ffEncode(cx, cy, cz - 1))))
            {
                open.push(ffEncode(cx, cy, cz - 1));
            }
            if (cz < blocks.length - 1 && (max <= 0 || !closed.contains(ffEncode(cx, cy, cz + 1))))
            {
                open.push(ffEncode(cx, cy, cz + 1));
            }
            if (cy <= 0)
            {
                continue;
            }
            if (max <= 0 || !closed.contains(ffEncode(cx, cy - 1, cz)))
            {
                open.push(ffEncode(cx, cy - 1, cz));
            }
        }
        // Writes the whole recorded region using the same substitution rules as the unbounded
        // path.
        if (max > 0)
        {
            for (long compact : closed)
            {
                int cx = ffDecodeX(compact);
                int cy = ffDecodeY(compact);
                int cz = ffDecodeZ(compact);
                int block = fillBlock;
                if (block == ox.B.bO && cy == y && cy < blocks.height - 1
                        && blocks.get(cx, cy + 1, cz) == 0
                        && world.i().a(cx, cz).i() <= 0.15F)
                {
                    block = ox.aT.bO;
                }
                blocks.set(cx, cy, cz, block);
                if (cy > 0 && blocks.get(cx, cy - 1, cz) == ox.u.bO)
                {
                    blocks.set(cx, cy - 1, cz, ox.v.bO);
                }
            }
        }
    }
}
