// Stands in for NewbieGuide 2.x: core.Controller, which shows and removes a guide: it shows a guide's
// pages one after another over the activity's content, once per label (the label's showing is
// remembered in SharedPreferences).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";
    private static final int BACKGROUND = 0xB2000000;

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private FrameLayout overlay;
    private int current;

    Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        // Here a label is shown only once. NewbieGuide compares the stored count with
        // setShowCounts (default 1) and skips that check under alwaysShow.
        if (label != null && prefs.getInt(label, 0) > 0) {
            return;
        }
        if (label != null) {
            prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
        }
        // The overlay goes into the content view in this stub, while NewbieGuide adds it to the
        // window's decor view by default.
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(BACKGROUND);
        overlay.setClickable(true);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        current = 0;
        showPage();
    }

    private void showPage() {
        final GuidePage page = pages.get(current);
        overlay.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), overlay, false);
        overlay.addView(view);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextOrRemove();
            }
        };
        overlay.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        for (int id : page.getClickToDismissIds()) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(next);
            }
        }
        OnLayoutInflatedListener listener = page.getOnLayoutInflatedListener();
        if (listener != null) {
            listener.onLayoutInflated(view, this);
        }
    }

    /** Shows the next page, or removes the guide after the last one. */
    public void showNextOrRemove() {
        if (current < pages.size() - 1) {
            current++;
            showPage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
