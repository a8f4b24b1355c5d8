package com.example.module_commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字: 收起时最多显示 4 行, 超出时显示"全文"/"收起"切换, 切换时回调监听。
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#333333"));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setTextColor(Color.parseColor("#4DA5FF"));
        toggleView.setVisibility(GONE);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
                if (listener != null) {
                    listener.onExpandStateChanged(expanded);
                }
            }
        });
    }

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置文字与展开状态
     */
    public void setText(CharSequence text, boolean expanded) {
        this.expanded = expanded;
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                applyState();
            }
        });
        applyState();
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    private void applyState() {
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        boolean overflow = contentView.getLineCount() > COLLAPSED_LINES;
        toggleView.setVisibility(overflow ? VISIBLE : GONE);
        toggleView.setText(expanded ? "收起" : "全文");
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpand);
    }
}
