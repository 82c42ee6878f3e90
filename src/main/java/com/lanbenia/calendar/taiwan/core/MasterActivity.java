package com.lanbenia.calendar.taiwan.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, so the dialogs and fragments they show go
 * through the support fragment manager.
 */
public class MasterActivity extends AppCompatActivity {
}
