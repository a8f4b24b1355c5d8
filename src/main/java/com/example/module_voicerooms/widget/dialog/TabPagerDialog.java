/*
 * Base for bottom sheets. The layout is built in code: a TabLayout above a ViewPager.
 * onViewCreated then asks the subclass for its pages and titles and wires them through
 * CommonfragmentAdapter. The window is styled later, in onActivityCreated: no title, pinned to the
 * bottom, full width and 420dp tall, with a transparent background behind the white content.
 */
package com.example.module_voicerooms.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.commonadapter.CommonfragmentAdapter;

import java.util.List;

/**
 * Bottom sheet of the voice room with a tab strip over a pager of fragments; the subclasses give
 * the pages and their titles.
 */
public abstract class TabPagerDialog extends DialogFragment {
    /**
     * Created in onCreateView, so subclasses can only use them from onViewCreated on.
     */
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Called once per view creation; the number of pages it returns also sets how many pages are
     * kept alive.
     */
    protected abstract List<Fragment> createPages();

    protected abstract String[] pageTitles();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated sets the content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);
        // A tap outside the sheet dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        // The transparent window background leaves only the white root visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and 420dp high; dp2px scales for screen density, so at density 3 this is 1260
        // px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 420.0F));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabLayout = new TabLayout(getActivity());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(getActivity());
        // FragmentPagerAdapter tags its pages by the pager's id, so the pager needs one.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height left below the tabs.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> pages = createPages();
        // The child fragment manager ties the pages to this dialog rather than to the activity.
        viewPager.setAdapter(new CommonfragmentAdapter(getChildFragmentManager(), pages, pageTitles()));
        // Keeps every page alive, so switching tabs never rebuilds a page; with two pages the
        // limit is 2.
        viewPager.setOffscreenPageLimit(pages.size());
        // Creates one tab per adapter page, titled from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
