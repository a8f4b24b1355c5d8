// Stands in for NewbieGuide 2.x: NewbieGuide under its obfuscated name "b_2"; a(activity) = with(activity).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class b_2 {

    public static Builder a(Activity activity) {
        return NewbieGuide.with(activity);
    }
}
