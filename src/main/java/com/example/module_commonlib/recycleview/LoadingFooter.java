package com.example.module_commonlib.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的加载状态条: 正常(不显示) / 加载中 / 没有更多 / 网络错误(可点重试)。
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        /** 正常, 不显示 */
        Normal,
        /** 没有更多了 */
        TheEnd,
        /** 加载中 */
        Loading,
        /** 网络错误 */
        NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state == null ? State.Normal : state;
        switch (this.state) {
            case Loading:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("加载中...");
                break;
            case TheEnd:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("网络不给力，点击重试");
                break;
            case Normal:
            default:
                setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                textView.setText("");
                break;
        }
    }
}
