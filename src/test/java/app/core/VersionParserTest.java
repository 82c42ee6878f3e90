/*
 * Checks VersionParser and Validators. Versions compare part by part as numbers, a pre-release
 * suffix is dropped, and a two-part version parses to null. A failed Validators check throws
 * IllegalStateException or gives null, depending on the second argument passed to of.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionParserTest {
    @Test
    public void versionsOrderByNumberAndIgnoreThePreRelease() {
        // 1.10.0 ranks above 1.9.3 because 10 > 9 as numbers, although "1.10" sorts before "1.9"
        // as text.
        assertTrue(VersionParser.parse("1.10.0").compareTo(VersionParser.parse("1.9.3")) > 0);
        assertEquals(VersionParser.parse("1.2.3"), VersionParser.parse("1.2.3-beta"));
        assertNull(VersionParser.parse("1.2"));
    }

    @Test
    public void aFailedCheckThrowsWhenStrictAndGivesNullWhenQuiet() {
        assertEquals(3, Validators.of(3, 0).where("positive", v -> (Integer) v > 0).value());
        assertThrows(IllegalStateException.class, () -> Validators.of(3, 0).where("too small", v -> false).value());
        assertNull(Validators.of(3, 2).where("too small", v -> false).value());
    }
}
