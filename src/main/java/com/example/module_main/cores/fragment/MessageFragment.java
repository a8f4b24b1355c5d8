/*
 * Shows a static "消息" label in a plain layout and reports the fragment's visibility to
 * DotFragmentManager. The label is bound by ButterKnife in onCreateView before setupTextView runs,
 * so textView is set before it is used.
 */
package com.example.module_main.cores.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_main.R;
import com.tendcloud.dot.DotFragmentManager;

/**
 * 消息fragment
 */
public class MessageFragment extends Fragment {

    @BindView(R.id.tv)
    TextView textView;

    int state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        ButterKnife.bind(this, view);
        setupTextView();
        return view;
    }

    private void setupTextView() {
        // Runs after ButterKnife.bind, which has already filled textView from R.id.tv.
        textView.setText("消息");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle callbacks report only while the visibility hint is set. The hint setter
        // reports only once the fragment is resumed, so each visibility change is reported once.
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
        // The final flag is true only on this hint path, which tells it apart from the lifecycle
        // calls.
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }
}
