/*
 * Starts the app's launcher activity in Robolectric and chains through every activity that each
 * start launches. It can tap one view given by id name, then waits for background answers, prints
 * the visible texts and draws the final window to a PNG. The server from AdServerStandIn is
 * started first, INTERNET is granted, and only then is the SDK pointed at it. follow, the tap step
 * and the final wait all idle the main looper, since Robolectric keeps posted work there until it
 * is idled.
 */
package com.lanbenia.calendar.taiwan.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.AdServerStandIn;

/**
 * The README's start: launches the launcher activity the way Android does, follows the activities it
 * starts, lets the main looper run, prints the texts on the screen and writes target/screenshot.png.
 * Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The ad server stand-in on 127.0.0.1, answering with src/test/resources/adserver.properties;
        // the ad SDK reaches it through its own server settings.
        Properties given = new Properties();
        given.load(AppStart.class.getResourceAsStream("/adserver.properties"));
        AdServerStandIn adServer = AdServerStandIn.start(given);
        // Android grants normal permissions such as INTERNET at install; Robolectric leaves it to us.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.INTERNET);
        adServer.pointSdkAt(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Finds the launcher entry the way a home screen does, with MAIN plus LAUNCHER limited to
        // this package, and takes the first match.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        // follow loads the class named by the component, so the intent is made explicit.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = follow(intent);
        // -Dtap=<view id name> taps that view, as a finger would, and follows what it starts.
        String tap = System.getProperty("tap");
        if (tap != null) {
            // Resolves the id by its resource name. A group with children is tapped on its first
            // child, and any other view on itself.
            View target = activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
            View touched = target instanceof ViewGroup && ((ViewGroup) target).getChildCount() > 0
                    ? ((ViewGroup) target).getChildAt(0) : target;
            System.out.println("== tapping " + tap);
            // At its centre, through the activity's window.
            int[] at = new int[2];
            touched.getLocationInWindow(at);
            // The centre is the window position plus half the size, so a view at (100, 200) sized
            // 80 × 40 is tapped at (140, 220).
            float x = at[0] + touched.getWidth() / 2f;
            float y = at[1] + touched.getHeight() / 2f;
            // A down and an up at one point make a click, and idling the main looper for a second
            // then runs the delayed and posted work it causes.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // Only the first activity the tap started is taken, and follow chains any further
            // ones.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = follow(next);
            }
        }
        // Background answers (the ad server's) reach the screen through the main looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== ad server stand-in received: " + new java.util.ArrayList<>(adServer.received).stream()
                .map(received -> received.action).collect(java.util.stream.Collectors.toList()));
        View root = activity.getWindow().getDecorView();
        System.out.println("== on the screen of " + activity.getClass().getSimpleName() + ":");
        printTexts(root);
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gets a 1 × 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. PNG ignores the quality value, and
        // try-with-resources closes the file.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    /**
     * Builds each started activity in turn and returns the last one, which started nothing. setup
     * takes each through create, start and resume and makes it visible. A class that is not an
     * Activity makes asSubclass throw.
     */
    private static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            System.out.println("== starting " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Android gives the resumed window focus; MainCategory sizes the calendar cells then.
            activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
            shadowOf(Looper.getMainLooper()).idle();
            // The next started intent, or null, decides whether the loop goes on.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE hides its whole subtree, and any
     * TextView, buttons included, prints when its text is not empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
