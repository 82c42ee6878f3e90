/*
 * Clears the badge, registers the broadcast listener, then forwards to MainCategory.
 */
package com.lanbenia.calendar.taiwan.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the main screen with the extras it was started with (the notification's
 * event date among them), then finishes.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening the app clears the badge and today's notification when the setting says so.
        General.clearBadgeAfterOpen(this);
        // Registered with the application context rather than this activity, which finishes right
        // away.
        General.registerBroadcastListener(getApplicationContext());
        Intent intent = new Intent(this, MainCategory.class);
        // Extras are copied only when present; a plain launch opens MainCategory with none.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // finish takes Splash off the back stack, so Back from the main screen does not return
        // here.
        finish();
    }
}
