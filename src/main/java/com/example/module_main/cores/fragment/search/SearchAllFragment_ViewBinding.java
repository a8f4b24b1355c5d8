/*
 * Connects SearchAllFragment to its inflated layout. The constructor looks up the two
 * RecyclerViews and two section containers by id and writes them into the fragment's fields. It
 * also attaches debounced click listeners on the two "more" headers that forward to onViewClicked.
 * unbind reverses this once by nulling the target and its fields and swapping both header
 * listeners for the one DotOnclickListener.getDotOnclickListener(null) returns.
 */
package com.example.module_main.cores.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SearchAllFragment_ViewBinding implements Unbinder {

    int count;

    private SearchAllFragment target;

    /**
     * Kept only so unbind can replace the header listeners; the fragment receives these views only
     * as the onViewClicked argument.
     */
    private View viewVoiceMore;
    private View viewUserMore;

    @UiThread
    public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // type, so the layout must contain all four views.
        target.rlvVoice = Utils.findRequiredViewAsType(source, R.id.rlv_search_voice, "field 'rlvVoice'", RecyclerView.class);
        target.rlvUser = Utils.findRequiredViewAsType(source, R.id.rlv_search_user, "field 'rlvUser'", RecyclerView.class);
        target.llSearchVoice = Utils.findRequiredViewAsType(source, R.id.ll_search_voice, "field 'llSearchVoice'", LinearLayout.class);
        target.llSearchUser = Utils.findRequiredViewAsType(source, R.id.ll_search_user, "field 'llSearchUser'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search_voice_more, "method 'onViewClicked'");
        viewVoiceMore = view;
        // The debouncing listener drops clicks that follow too closely, so one tap leads to one
        // tab switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_user_more, "method 'onViewClicked'");
        viewUserMore = view;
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
        SearchAllFragment target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvVoice = null;
        target.rlvUser = null;
        target.llSearchVoice = null;
        target.llSearchUser = null;

        viewVoiceMore.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewVoiceMore = null;
        viewUserMore.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewUserMore = null;
    }
}
