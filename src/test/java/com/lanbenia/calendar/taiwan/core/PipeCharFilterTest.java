/*
 * Checks that PipeCharFilter removes a whole typed chunk when it contains '|', the character that
 * separates fields in the stored event records, and returns null to keep a chunk that has none.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipeCharFilterTest {

    @Test
    public void titleInputDropsAChunkHoldingAPipe() {
        PipeCharFilter filter = new PipeCharFilter();
        // The arguments are source, start, end, dest, dstart and dend: all of "a|b" is replaced by
        // an empty text, not just the pipe.
        assertEquals("", filter.filter("a|b", 0, 3, new SpannableString(""), 0, 0).toString());
        assertNull(filter.filter("ab", 0, 2, new SpannableString(""), 0, 0));
    }
}
