package app.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.c_2;

/**
 * Passes the result code and Intent through as given, without checking for RESULT_OK.
 */
public final class ActivityResultWrapper extends c_2 {
    @Override
    public final Object R(Intent intent, int resultCode) {
        return new ActivityResult(intent, resultCode);
    }
}
