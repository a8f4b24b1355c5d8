// Stands in for NewbieGuide 2.x: core.Controller, which shows and removes a guide (the work is in b_2,
// the obfuscated name the code also uses for it).
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller extends b_2 {

    Controller(Activity activity, String label, List<GuidePage> pages) {
        super(activity, label, pages);
    }
}
