/*
 * Builds a world from the command line, generates it through FiniteWorldCreator while printing
 * each stage name and the percent whenever a new quarter begins, then prints a top-down character
 * map and the count of every block id. Arguments 0 to 2 are width, length and height, 3 is the
 * mode, 4 is the theme, and the optional flags follow in any order. A missing argument, an unknown
 * mode or flag, a theme outside 0 to 3, or a number that does not parse prints the usage and exits
 * with status 2.
 */
import java.util.Arrays;
import unnamed.FiniteWorldCreator;
import unnamed.WorldInfo;
import unnamed.WorldProvider;
import unnamed.ajz;
import unnamed.ox;
import unnamed.rs;
import unnamed.vt;
import unnamed.wz;

// Plays the game's part: makes a world, shows the progress, creates the finite world, then prints it from above.
public class Example {
    private static final String USAGE = "usage: WIDTH LENGTH HEIGHT default|island THEME(0-3) [floating] [inland] [nether] [seed=N]";

    public static void main(String[] args) {
        wz world;
        try {
            world = createWorld(args);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.err.println(USAGE);
            System.exit(2);
            // Never reached after exit, but it lets the compiler see that world is assigned past
            // the catch.
            return;
        }
        FiniteWorldCreator.create(world, new rs() {
            // The quarter (percent / 25) printed last; -1 means none has been printed yet in this
            // stage, so the stage's first percent always prints.
            private int shown;

            public void d(String stage) {
                System.out.print("\n" + stage);
                shown = -1;
            }

            public void a(int percent) {
                // For example, 0, 10, 27 and 60 print 0% 27% 60%: 10 shares quarter 0 with 0,
                // while 27 and 60 open quarters 1 and 2, so a stage prints at most five figures.
                if (percent / 25 != shown) {
                    shown = percent / 25;
                    System.out.print(" " + percent + "%");
                }
            }
        });
        System.out.println();
        printMap(world);
    }

    private static wz createWorld(String[] args) {
        if (!args[3].equals("island") && !args[3].equals("default")) {
            throw new IllegalArgumentException(args[3]);
        }
        // island is the shared vt.island object, so the theme set below changes that one object
        // for the whole run.
        vt type = args[3].equals("island") ? vt.island : new vt();
        type.theme = Integer.parseInt(args[4]);
        if (type.theme < 0 || type.theme > 3) {
            throw new IllegalArgumentException();
        }
        boolean floating = false, inland = false, nether = false;
        long seed = 0;
        // Everything after the theme is a flag; a repeated seed= keeps its last value, and with
        // exactly five arguments every flag stays off and the seed stays 0.
        for (String arg : Arrays.copyOfRange(args, 5, args.length)) {
            if (arg.equals("floating")) {
                floating = true;
            } else if (arg.equals("inland")) {
                inland = true;
            } else if (arg.equals("nether")) {
                nether = true;
            } else if (arg.startsWith("seed=")) {
                seed = Long.parseLong(arg.substring(5));
            } else {
                throw new IllegalArgumentException(arg);
            }
        }
        wz world = new wz(new WorldInfo("New World", type, seed), nether ? new ajz() : new WorldProvider(),
                Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        world.floating = floating;
        world.inland = inland;
        return world;
    }

    // One character a column for its top block, then the count of every block id
    private static void printMap(wz world) {
        // The 256 slots cover every id that get can return, since it masks to 0..255; ids not
        // listed print '?'.
        char[] symbols = new char[256];
        Arrays.fill(symbols, '?');
        // Air; an all-air column also lands here, because e gives 0 and the read at y = -1 returns
        // 0.
        symbols[0] = ' ';
        symbols[ox.A.bO] = symbols[ox.B.bO] = '~';
        symbols[ox.D.bO] = '=';
        symbols[ox.aT.bO] = '_';
        symbols[ox.aS.bO] = '*';
        symbols[ox.E.bO] = symbols[ox.Q.bO] = '.';
        symbols[ox.F.bO] = ':';
        symbols[ox.u.bO] = ',';
        symbols[ox.v.bO] = ';';
        symbols[ox.t.bO] = '#';
        symbols[ox.bb.bO] = '%';
        symbols[ox.log.bO] = symbols[ox.leaves.bO] = 'T';
        symbols[ox.X.bO] = symbols[ox.ad.bO] = symbols[ox.ae.bO] = symbols[ox.af.bO] = symbols[ox.ag.bO] = '"';
        for (int z = 0; z < world.length; ++z) {
            StringBuilder line = new StringBuilder();
            for (int x = 0; x < world.width; ++x) {
                line.append(symbols[world.a(x, world.e(x, z) - 1, z)]);
            }
            System.out.println(line);
        }
        int[] counts = new int[256];
        for (int x = 0; x < world.width; ++x) {
            for (int y = 0; y < world.height; ++y) {
                for (int z = 0; z < world.length; ++z) {
                    ++counts[world.a(x, y, z)];
                }
            }
        }
        for (int id = 0; id < counts.length; ++id) {
            if (counts[id] > 0) {
                System.out.println("block " + id + ": " + counts[id]);
            }
        }
    }
}
