/*
 * Launches the app's launcher intent through Robolectric and follows at most one started screen.
 * launch turns an intent into a fully set-up activity by loading the class named by its component.
 * shown walks the view tree depth-first and collects what a user would see.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start, not a test: Robolectric launches the manifest's launcher activity with the app, lets the
// splash's 2 s pass and prints the screen that it reaches. Run: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and launch would then throw on getComponent.
        Activity screen = launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only the first intent started after the delay is followed; further screens that it opens
        // are not.
        if (next != null) screen = launch(next);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + shown(screen.getWindow().getDecorView()));
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component named in the intent is not an
        // Activity; the intent itself is passed to the builder, so its extras reach the activity.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    // Visible texts (or hints), and the ids of visible images.
    private static String shown(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) return "";
        // Buttons and EditTexts are TextViews, so they print as text and are not descended into; a
        // field with empty text and a hint prints as a blank followed by the bracketed hint.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return "\n  " + text.getText() + (text.getHint() != null ? " [" + text.getHint() + "]" : "");
        }
        // A leaf without an id, or with a non-positive one, prints nothing; one with an id prints
        // its resource entry name in brackets.
        if (!(view instanceof ViewGroup)) return view.getId() > 0 ? "\n  [" + view.getResources().getResourceEntryName(view.getId()) + "]" : "";
        String texts = "";
        // The strings of the children are joined in child-index order, which gives the printed
        // list its top-down order.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts += shown(((ViewGroup) view).getChildAt(i));
        return texts;
    }
}
