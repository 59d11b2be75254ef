/*
 * Generates small worlds (64 by 64, 32 high, seed 11) through FiniteWorldCreator with a listener
 * that records only the stage names, then scans the finished world to check each mode's stage
 * list, layers, edges, block counts and biome rules. count, top and fromEdge are the shared scans,
 * and world sets the theme on whichever vt it is given.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.jupiter.api.Test;

class TerrainGeneratorOverworldTest {
    /**
     * JUnit Jupiter creates a fresh instance for each test method by default, so every test starts
     * with an empty list.
     */
    private final List<String> stages = new ArrayList<>();

    private static wz world(vt type, int theme, WorldProvider provider) {
        // This changes the vt passed in; vt.island is one shared object, so its theme stays set
        // after islandWorld runs.
        type.theme = theme;
        // A height of 32 puts I() at 32 / 2 - 1 = 15.
        return new wz(new WorldInfo("Test", type, 11L), provider, 64, 64, 32);
    }

    private wz create(wz world) {
        FiniteWorldCreator.create(world, new rs() {
            public void d(String stage) {
                stages.add(stage);
            }

            public void a(int percent) {
            }
        });
        return world;
    }

    /**
     * Adds one for each matching id at each block, so with distinct ids the result is their
     * combined total.
     */
    private static int count(wz world, ox... blocks) {
        int count = 0;
        for (int x = 0; x < world.width; ++x) {
            for (int y = 0; y < world.height; ++y) {
                for (int z = 0; z < world.length; ++z) {
                    for (ox block : blocks) {
                        count += world.a(x, y, z) == block.bO ? 1 : 0;
                    }
                }
            }
        }
        return count;
    }

    /**
     * The highest non-air block; for an all-air column e gives 0, and the read at y = -1 returns
     * 0.
     */
    private static int top(wz world, int x, int z) {
        return world.a(x, world.e(x, z) - 1, z);
    }

    /**
     * The number of columns to the nearest border, 0 on the border itself: at (3, 60) in a 64 by
     * 64 world this is min(3, 60, 60, 3) = 3.
     */
    private static int fromEdge(wz world, int x, int z) {
        return Math.min(Math.min(x, z), Math.min(world.width - 1 - x, world.length - 1 - z));
    }

    @Test
    void defaultWorld() {
        wz world = create(world(new vt(), 0, new WorldProvider()));
        // The exact list: theme 0 without island mode runs neither Coasting nor Growing, which the
        // island and classic tests look for.
        assertEquals(List.of("Raising..", "Carving..", "Melting..", "Watering..", "Flooding..", "Planting..", "Flowering..", "Snowing.."), stages);
        // The top layer of water, one below I(): y = 14 here.
        int sea = world.I() - 1;
        boolean stoneBelowGrass = false;
        boolean dirtBelowGrass = false;
        boolean cave = false;
        for (int x = 0; x < world.width; ++x) {
            for (int z = 0; z < world.length; ++z) {
                assertEquals(ox.z.bO, world.a(x, 0, z));
                if (fromEdge(world, x, z) == 0) {
                    // the sea at the edges, frozen where the biome is cold
                    assertEquals(world.i().a(x, z).i() <= 0.15F ? ox.aT.bO : ox.B.bO, world.a(x, sea, z));
                    assertEquals(0, world.a(x, sea + 1, z));
                }
                int top = top(world, x, z);
                // Runs from y = 1 to just under the top block, so it leaves out layer 0 and the
                // top block itself.
                for (int y = 1; y < world.e(x, z) - 1; ++y) {
                    stoneBelowGrass |= (top == ox.u.bO || top == ox.E.bO) && world.a(x, y, z) == ox.t.bO;
                    dirtBelowGrass |= top == ox.u.bO && world.a(x, y, z) == ox.v.bO;
                    // the sea turns the grass under it to dirt
                    assertFalse(world.a(x, y, z) == ox.u.bO && world.a(x, y + 1, z) == ox.B.bO);
                    // A cave here is air directly under ox.t.
                    cave |= world.a(x, y, z) == 0 && world.a(x, y + 1, z) == ox.t.bO;
                }
            }
        }
        assertTrue(stoneBelowGrass);
        assertTrue(dirtBelowGrass);
        assertTrue(cave);
        assertTrue(count(world, ox.I, ox.H, ox.aN) > 0);
        assertTrue(count(world, ox.D) > 0);
        assertTrue(count(world, ox.log) > 0);
        assertTrue(count(world, ox.X, ox.ad, ox.ae) > 0);
    }

    @Test
    void islandWorld() {
        wz world = create(world(vt.island, 0, new WorldProvider()));
        assertTrue(stages.contains("Coasting.."));
        int middle = 0;
        int rim = 0;
        int beaches = 0;
        for (int x = 0; x < world.width; ++x) {
            for (int z = 0; z < world.length; ++z) {
                int top = top(world, x, z);
                // An all-air column (top 0) also counts as land.
                boolean land = top != ox.B.bO && top != ox.aT.bO;
                int fromEdge = fromEdge(world, x, z);
                if (fromEdge == 0) {
                    assertFalse(land);
                    // Coasting gives the open sea an ocean biome
                    assertTrue(top != ox.B.bO || world.a(x, z).D < 0.0F);
                }
                // At width 64, middle is the central 32 by 32 square (1024 columns) and rim is the
                // outer band 8 columns wide (4096 - 48 × 48 = 1792 columns).
                middle += land && fromEdge >= world.width / 4 ? 1 : 0;
                rim += land && fromEdge < world.width / 8 ? 1 : 0;
                beaches += world.a(x, z) == abi.r && top == ox.E.bO ? 1 : 0;
            }
        }
        // the land thins out toward the sea: the middle quarter has more of it than the rim, which is almost half the area
        assertTrue(middle > rim);
        assertTrue(beaches > 0);
    }

    @Test
    void classicTheme() {
        wz world = create(world(new vt(), 1, new WorldProvider()));
        assertTrue(stages.contains("Growing.."));
        // sand and gravel come only from the Growing stage in a classic theme
        assertTrue(count(world, ox.E) > 0);
        assertTrue(count(world, ox.F) > 0);
        assertTrue(count(world, ox.log) > 0);
    }

    @Test
    void lavaTheme() {
        wz world = create(world(new vt(), 2, new WorldProvider()));
        // There is not a single ox.A or ox.B block; even the corner (0, 14, 0) at the water line
        // holds ox.D.
        assertEquals(0, count(world, ox.A, ox.B));
        assertEquals(ox.D.bO, world.a(0, world.I() - 1, 0));
    }

    @Test
    void snowTheme() {
        wz world = create(world(new vt(), 3, new WorldProvider()));
        // The five ids that wz.h treats as plants; none may appear anywhere in theme 3.
        assertEquals(0, count(world, ox.X, ox.ad, ox.ae, ox.af, ox.ag));
        int snow = 0;
        for (int x = 0; x < world.width; ++x) {
            for (int z = 0; z < world.length; ++z) {
                // This is checked against the world's biome, unlike the source biome that
                // defaultWorld reads.
                if (top(world, x, z) == ox.aS.bO) {
                    assertTrue(world.a(x, z).i() <= 0.15F);
                    ++snow;
                }
            }
        }
        assertTrue(snow > 0);
    }

    @Test
    void floatingWorld() {
        wz world = world(new vt(), 1, new WorldProvider());
        world.floating = true;
        create(world);
        assertFalse(stages.contains("Flooding.."));
        // with no sea, water comes only from the Watering stage's pools
        assertTrue(count(world, ox.B) > 0);
        int floor = 0;
        int hanging = 0;
        for (int x = 0; x < world.width; ++x) {
            for (int z = 0; z < world.length; ++z) {
                floor += world.a(x, 0, z) != 0 ? 1 : 0;
                for (int y = 1; y < world.height; ++y) {
                    int id = world.a(x, y, z);
                    // Starts at y = 1 so that y - 1 stays inside the world; it counts sand or
                    // gravel with air directly under it.
                    hanging += (id == ox.E.bO || id == ox.F.bO) && world.a(x, y - 1, z) == 0 ? 1 : 0;
                }
                // The loop condition tests the edge at every step, so for inner columns the body
                // never runs.
                for (int y = 0; fromEdge(world, x, z) == 0 && y < world.height; ++y) {
                    // nothing at the edges but the crowns of trees that stand beside them
                    int id = world.a(x, y, z);
                    assertTrue(id == 0 || id == ox.leaves.bO || id == ox.aS.bO);
                }
            }
        }
        // Fewer than 2048 of the 4096 columns may have a block at y = 0.
        assertTrue(floor < world.width * world.length / 2);
        // Growing puts sand and gravel only on the islands, not on columns that have none:
        // few have air under them, where an island is one block thick
        assertTrue(hanging * 10 < count(world, ox.E, ox.F));
    }

    @Test
    void inlandWorld() {
        wz world = world(new vt(), 0, new WorldProvider());
        world.inland = true;
        create(world);
        for (int z = 0; z < world.length; ++z) {
            // Only the x = 0 edge is checked: grass at y = 14 and ox.z at y = 13, where
            // defaultWorld finds water or ice at the edge.
            assertEquals(ox.u.bO, world.a(0, world.I() - 1, z));
            assertEquals(ox.z.bO, world.a(0, world.I() - 2, z));
        }
    }

    @Test
    void netherWorld() {
        wz world = create(world(new vt(), 0, new ajz()));
        assertTrue(count(world, ox.bb) > 0);
        assertTrue(count(world, ox.D) > 0);
        // No stone, and neither ox.A nor ox.B, anywhere in the world.
        assertEquals(0, count(world, ox.t, ox.A, ox.B));
    }

    @Test
    void checkSha256() throws Exception {
        // The expected value comes from the standard SHA-256 and Base64 encoders, so the test
        // passes only if checkSha256 agrees with them on "world" and rejects "other".
        byte[] sha = MessageDigest.getInstance("SHA-256").digest("world".getBytes(StandardCharsets.UTF_8));
        String target = Base64.getEncoder().encodeToString(sha);
        assertTrue(TerrainGeneratorOverworld.checkSha256("world", target));
        assertFalse(TerrainGeneratorOverworld.checkSha256("other", target));
    }
}
