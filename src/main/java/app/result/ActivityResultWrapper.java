/*
 * Passes a caller-built Intent through unchanged to launch, and wraps the reply's result code and
 * its data Intent, which may be null, in an ActivityResult.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultWrapper extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object intent) {
        return (Intent) intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
