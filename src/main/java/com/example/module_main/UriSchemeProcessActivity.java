/*
 * Entry activity for deep links. On create it starts the app's own launcher intent with the flags
 * of the incoming intent, so the usual startup path handles the link. On resume it sets the
 * LinkedME instance to immediate mode when the task was brought to the front, then closes itself.
 * Each lifecycle step is also passed to the DotActivityLifeCycleManager.
 */
package com.example.module_main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.microquation.linkedme.android.LinkedME;
import com.tendcloud.dot.DotActivityLifeCycleManager;

public class UriSchemeProcessActivity extends AppCompatActivity {
    int launchFlags;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is first built.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);

        setContentView(R.layout.module_splash_lay);

        PackageManager packageManager = getPackageManager();
        // getLaunchIntentForPackage returns the MAIN/LAUNCHER entry of this same package, so the
        // link is passed on to the normal start screen.
        Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
        assert intent != null;
        // Copying the caller's flags keeps the task behaviour of the original link launch, for
        // example new-task or brought-to-front.
        intent.setFlags(getIntent().getFlags());
        startActivity(intent);
    }

    @Override protected void onResume() {
        super.onResume();
        DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
        Intent intentA = getIntent();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task was reused, meaning the app
        // was already running behind this link.
        if (((intentA.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            LinkedME.getInstance().setImmediate(true);
        }
        // Finishing in onResume keeps this activity on screen only for the moment the splash
        // layout is visible.
        finish();
    }

    @Override protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets the next onResume check the flags of the latest link
        // instead of the first one.
        setIntent(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
    }

    @Override protected void onPause() {
        super.onPause();
        DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
    }

    @Override protected void onStart() {
        super.onStart();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
    }

    @Override protected void onStop() {
        super.onStop();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
    }
}
