// Stands in for MultipleStatusView (com.classic.common:multiple-status-view): a layout that shows either
// its own content (the children from the layout file) or one of its status views: loading, empty, error,
// no network. The status views here are plain: a progress spinner, or a centred message that calls the
// retry listener when tapped.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private final List<View> contentViews = new ArrayList<>();
    private ProgressBar loadingView;
    private TextView messageView;
    private OnClickListener onRetryClickListener;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library reads its own layout attributes from attrs to choose custom loading, empty,
     * error and no-network layouts. Here attrs go only to RelativeLayout, so any such attributes
     * have no effect and the built-in spinner and message are used.
     */
    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        collectContent();
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (messageView != null) {
            messageView.setVisibility(GONE);
        }
        for (View view : contentViews) {
            view.setVisibility(VISIBLE);
        }
    }

    public void showLoading() {
        viewStatus = STATUS_LOADING;
        hideContent();
        if (messageView != null) {
            messageView.setVisibility(GONE);
        }
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, centred());
        }
        loadingView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        showMessage(STATUS_EMPTY, "暂无数据");
    }

    public void showError() {
        showMessage(STATUS_ERROR, "加载失败，点击重试");
    }

    public void showNoNetwork() {
        showMessage(STATUS_NO_NETWORK, "网络异常，点击重试");
    }

    private void showMessage(int status, String message) {
        viewStatus = status;
        hideContent();
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (messageView == null) {
            messageView = new TextView(getContext());
            messageView.setGravity(Gravity.CENTER);
            messageView.setTextColor(Color.GRAY);
            messageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onClick(v);
                    }
                }
            });
            addView(messageView, centred());
        }
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    private void hideContent() {
        collectContent();
        for (View view : contentViews) {
            view.setVisibility(GONE);
        }
    }

    /** The content is every child that is not one of the status views. */
    private void collectContent() {
        contentViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != messageView) {
                contentViews.add(child);
            }
        }
    }

    private static LayoutParams centred() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }
}
