/*
 * Android calls filter for each edit, with the inserted text as source from start to end.
 */
package com.lanbenia.calendar.taiwan.core;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that rejects the '|' character.
 */
final class PipeCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '|') {
                // Returning empty drops the whole inserted span, so pasting a|b inserts nothing,
                // while null keeps the input unchanged.
                return "";
            }
        }
        return null;
    }
}
