package com.example.module_main;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start under Robolectric: starts the server stand-in, launches the manifest's launcher
 * activity as Android's launcher does, lets the app run, then prints the activity shown and its
 * visible texts and saves a PNG of the screen under target/screenshots (where native graphics
 * loads). Not matched by Surefire's default includes, so a plain `mvn test` does not run it:
 *   mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launcher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void launch() throws Exception {
        AppDriver app = new AppDriver();
        Activity shown = app.launch();
        print(app, "after start", shown);
        // the first launch explains the permissions in a dialog: its "next" asks for them
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown = app.tap(dialog.findViewById(R.id.permiss_next_tv));
            print(app, "after tapping next on the permission dialog", shown);
        }
        shown = app.advance(10_000);
        print(app, "after 10 s", shown);
        System.out.println("server calls: " + AppDriver.server().calls());
        try {
            File png = Screenshots.save(shown.getWindow().getDecorView(), new File("target/screenshots/launch.png"));
            System.out.println("screen:      " + png.getPath());
        } catch (Throwable t) {
            System.out.println("screen:      (no PNG: " + t + ")");
        }
    }

    private static void print(AppDriver app, String when, Activity shown) {
        System.out.println("== " + when);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("activity:    " + (shown == null ? "none" : shown.getClass().getName()));
        System.out.println("texts:       " + AppDriver.texts(shown));
    }
}
