/*
 * Starts the app the way a launcher would and reports what ends up on screen. It resolves the
 * MAIN/LAUNCHER activity from the package manager, builds it, and clicks agree on a consent dialog
 * if one is showing. It waits for that first activity to finish, then builds the activity it
 * started. It drains every further intent that activity started, prints the visible fragments and
 * the visible view tree, and renders the decor view to a PNG. The AppServer starts first so the
 * launch screen's network calls have something to answer them, and it is shut down only after the
 * picture is written.
 */
package com.ixverex.wifi_fast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: Android's part in starting the app under Robolectric. It launches the manifest's
 * MAIN/LAUNCHER activity against the app's servers on loopback, agrees to the consent dialog, lets the looper run
 * through the remote switch and the splash, then prints the activities started and the screen's views and texts,
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server's `server` field is the handle that gets shut down at the end, so it must
        // outlive every activity built below.
        AppServer server = new AppServer().start();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Only the first match is used. If the package has no MAIN/LAUNCHER activity, get(0) on
        // the empty list throws IndexOutOfBoundsException.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // Setting the class name makes the implicit intent explicit. That gives getComponent() on
        // the next line a value, and the built activity receives the same intent a launcher would
        // send.
        main.setClassName(app, launcher.activityInfo.name);
        System.out.println("start: " + main.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so by the next
        // line any dialog it shows at start is already up.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // getLatestDialog may return null or a dialog that was already dismissed, hence both
        // checks before clicking agree.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("consent dialog: " + consent.getClass().getName() + ", agree");
            consent.findViewById(R.id.agree).performClick();
        }
        Activity launch = activity;
        // The launch activity finishes itself when its work is done. Waiting on isFinishing makes
        // sure the activity it hands off to has been started before it is read.
        AppServer.await(launch::isFinishing);
        // getNextStartedActivity pops the oldest started intent. If the launch screen started
        // nothing, tabs is null and the next line throws.
        Intent tabs = shadowOf(launch).getNextStartedActivity();
        System.out.println("started: " + tabs.getComponent().getClassName());
        // The next screen is built from the very intent that was started, so it receives the same
        // extras.
        activity = Robolectric.buildActivity(Class.forName(tabs.getComponent().getClassName()).asSubclass(Activity.class), tabs).setup().get();
        AppServer.settle();
        // This drains every intent the tab screen started. Implicit intents have no component, so
        // their action is printed instead.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction()));
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        // The cast assumes the final screen is a FragmentActivity. Hidden tabs are skipped, so
        // only the tab actually on screen is listed.
        for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) System.out.println("tab: " + tab.getClass().getName());
        }
        print(screen, "  ");
        // createBitmap rejects a width or height of zero. Math.max(1, …) keeps a never-laid-out
        // decor view from throwing here.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.server.shutdown();
    }

    /**
     * Prints one line per visible view with its class, id name and text, then recurses into its
     * children. A view that is INVISIBLE or GONE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids of zero or less, such as View.NO_ID, have no resource entry, and
        // getResourceEntryName would throw for them, so they print without an id.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces, so the indentation mirrors the view hierarchy.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
