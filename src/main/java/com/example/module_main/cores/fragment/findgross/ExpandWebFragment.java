/*
 * Shows a single web page in a CustomWebView. newInstance stores the URL in the arguments, and
 * onCreateView inflates the layout, binds the view and loads that URL. The lifecycle overrides
 * report visibility changes to DotFragmentManager, combining the resumed state with the
 * user-visible hint.
 */
package com.example.module_main.cores.fragment.findgross;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tendcloud.dot.DotFragmentManager;

public class ExpandWebFragment extends Fragment {
    @BindView(R.id.webview)
    CustomWebView webview;

    int urlIndex;
    /**
     * The same key is used by newInstance to write the URL and by loadWebUrl to read it back.
     */
    private static final String EXPAND_WEB_URL_KEY = "expandWebUrl";

    public static ExpandWebFragment newInstance(String url) {
        Bundle args = new Bundle();

        ExpandWebFragment fragment = new ExpandWebFragment();
        args.putString(EXPAND_WEB_URL_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_lay, container, false);
        // Binding must come before loadWebUrl, because webview stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, view);
        loadWebUrl();
        return view;
    }

    private void loadWebUrl() {

        // A fragment created without arguments inflates normally but loads no page.
        if (null != getArguments()) {
            String expandWebUrl = getArguments().getString(EXPAND_WEB_URL_KEY);
            webview.loadUrl(expandWebUrl);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported only while the hint says visible, so pager pages that are
        // off screen are not counted.
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint change is reported only once the fragment is resumed. It passes true as the last
        // argument, while onPause and onResume pass false.
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }
}
