/*
 * Binds GiftComFragment's four view fields by id when constructed and sets them back to null in
 * unbind. Each lookup is required and type-checked, so the inflated layout must contain all four
 * ids with matching view types. A second unbind throws IllegalStateException, because the first
 * one clears the target reference.
 */
package com.example.module_voicerooms.voicefragment.voiceGiftFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.vcpagerindicator.CirclePageIndicator;
import com.example.module_voicerooms.R;

public class GiftComFragment_ViewBinding implements Unbinder {
    private GiftComFragment target;

    @UiThread
    public GiftComFragment_ViewBinding(GiftComFragment target, View source) {
        this.target = target;

        // source is the inflated root, and each id is searched for within it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vc_gift_vpager, "field 'viewPager'", ViewPager.class);
        target.indicatorVc = Utils.findRequiredViewAsType(source, R.id.vc_gift_indicator, "field 'indicatorVc'", CirclePageIndicator.class);
        target.llGiftNotify = Utils.findRequiredViewAsType(source, R.id.ll_gift_notify, "field 'llGiftNotify'", LinearLayout.class);
        target.tvGiftNotifyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_notify_gift_name, "field 'tvGiftNotifyGiftName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftComFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.viewPager = null;
        target.indicatorVc = null;
        target.llGiftNotify = null;
        target.tvGiftNotifyGiftName = null;
    }
}
