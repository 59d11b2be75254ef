/*
 * Example and the test implement it.
 */
package unnamed;

// Stand-in for the game's progress screen (rs): a stage's name, then its percent done.
public interface rs {
    void d(String stage);

    void a(int percent);
}
