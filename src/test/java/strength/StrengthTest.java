/*
 * Runs the plug-in inside the stub server on scripted console lines and checks the exact text it
 * prints. Each test gets a fresh temporary folder, so configs and join markers carry over only
 * between the run calls of one test.
 */
package strength;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StrengthTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Feeds the lines in as console input and captures standard out; restoring the stream in
     * finally keeps a failing run from swallowing later output. The input has no stop line, and
     * the stub still calls onDisable at end of input.
     */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Bukkit.run(folder.getRoot(), new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void actionBarShowsEachTierEverySecond() throws Exception {
        String out = run("join A", "join B", "join C", "join D", "join E", "kill A B", "kill A B", "kill D B",
                "kill A C", "tick 21");
        // Kill lines name the victim first and the killer second: A died three times (-3), B
        // killed three times (+3), C killed once (+1), D died once (-1) and E stays at 0.
        String bars = "A [ACTION_BAR]: -3 Strength - Pretty bad\nB [ACTION_BAR]: +3 Strength - Great\n"
                + "C [ACTION_BAR]: +1 Strength - Good\nD [ACTION_BAR]: -1 Strength - It's alright\n"
                + "E [ACTION_BAR]: +0 Strength - Average\n";
        // The kills print chat lines first, so the output is cut at A's first bar; 21 ticks give
        // two bar passes, hence the doubled text.
        assertEquals(bars + bars, out.substring(out.indexOf("A [")));
    }

    @Test
    public void killMovesStrengthWithinLimitsAndDeathWithoutKillerDoesNot() throws Exception {
        String out = run("join A", "join B", "join C", "kill C", "kill A B", "kill A B", "kill A B", "kill A B",
                "kill A B", "kill A B", "kill C B");
        // Six kills by B bring both A and B to their limits, so the last one gives nothing. C is
        // at -1 after one kill by B, which shows the death without a killer changed nothing.
        assertTrue(out.endsWith("B: You gained nothing from this experience\n"
                + "A: You lost nothing from this experience.\nB: You gained nothing from this experience\n"
                + "C: You have lose strength from this encounter! You are now at -1 strength!\n"));
    }

    @Test
    public void hitByPlayerIsScaledAndMobHitIsNot() throws Exception {
        String out = run("join A", "join B", "kill B A", "hit A B 10", "hit Zombie A 10");
        // After killing B, A at +1 hits for 11.0, while the Zombie is no online player, so its 10
        // is left as it is.
        assertTrue(out.endsWith("A hits B for 11.0\nZombie hits A for 10.0\n"));
    }

    @Test
    public void joinSeedsFirstJoinOnlyAndUnstoredValueIsSavedForTheNextSecond() throws Exception {
        run("join A", "join B", "kill A B", "join D");
        // The second run reuses the folder, so A keeps -1, and D counts as returning because of
        // its marker from the first run; D shows only on the second bar pass.
        assertEquals("A [ACTION_BAR]: -1 Strength - It's alright\nC [ACTION_BAR]: +0 Strength - Average\n"
                + "A [ACTION_BAR]: -1 Strength - It's alright\nC [ACTION_BAR]: +0 Strength - Average\n"
                + "D [ACTION_BAR]: +0 Strength - Average\n", run("join A", "join C", "join D", "tick 21"));
        // D's bar now comes on the first pass, so the value stored in the second run carried over
        // through the config file.
        assertTrue(run("join D", "tick").startsWith("D [ACTION_BAR]"));
    }
}
