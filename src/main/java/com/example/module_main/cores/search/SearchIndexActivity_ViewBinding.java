/*
 * Binds SearchIndexActivity. It finds the search box, delete icon, cancel text, tab strip, pager
 * and tab container by id and stores them on the activity. It also gives img_del, tv_cancel and
 * img_return debounced listeners that all call onViewClicked(View). The three clickable views are
 * kept so unbind can replace their listeners after clearing the activity's fields.
 */
package com.example.module_main.cores.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SearchIndexActivity_ViewBinding implements Unbinder {
    private SearchIndexActivity target;

    private View viewDel;
    private View viewCancel;
    private View viewReturn;

    @UiThread
    public SearchIndexActivity_ViewBinding(SearchIndexActivity target) {
        // The decor view is the search root when an activity is bound directly.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchIndexActivity_ViewBinding(final SearchIndexActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // img_del is both a field and a click source, so the same found view is cast, stored and
        // given a listener; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cancel is handled the same way; its click triggers the search broadcast in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_search, "field 'mTabLayout'");
        target.mTabLayout = Utils.castView(view, R.id.tb_search, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.vp_search, "field 'mViewPager'");
        target.mViewPager = Utils.castView(view, R.id.vp_search, "field 'mViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_search_tab, "field 'll_search_tab'");
        target.ll_search_tab = Utils.castView(view, R.id.ll_search_tab, "field 'll_search_tab'", LinearLayout.class);
        // img_return has no activity field; it is looked up only to attach the listener, so it
        // must still exist in the layout.
        view = Utils.findRequiredView(source, R.id.img_return, "method 'onViewClicked'");
        viewReturn = view;
        // The debouncing listener drops extra clicks until its posted re-enable runs on the main
        // thread, so a double tap on cancel posts one SearchTextEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchIndexActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.imgDel = null;
        target.tvCancel = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ll_search_tab = null;

        // Listeners are swapped before the references are dropped, because once these fields are
        // null the views can no longer be reached.
        viewDel.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewDel = null;
        viewCancel.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewCancel = null;
        viewReturn.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewReturn = null;
    }
}
