/*
 * A compound view that steps an integer count up and down by a fixed step. It inflates its own
 * layout, binds a minus button, a text and a plus button, and routes their clicks to onClick.
 * onClick logs a tracking event, changes the count, then calls updateNumber, which formats the
 * text and notifies the listener. setNumber sets the step and the starting value together, so it
 * is the intended way to initialise the view.
 */
package com.example.module_commonlib.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.R;
import com.example.module_commonlib.R2;
import com.example.module_commonlib.Utils.EventTracker2;

public class AddSubCountView extends FrameLayout {


    /**
     * Called from updateNumber with the current count whenever the display is refreshed.
     */
    private UpdateNumberListener mUpdateNumberListener;

    public interface UpdateNumberListener{
        void updateNumber(int number);
    }


    @BindView(R2.id.count_sub)
    ImageView countSub;
    @BindView(R2.id.count_content)
    TextView countContent;
    /**
     * The count stays 0 until setNumber is called. defaultNumber is both the step size and the
     * lowest value subtraction can reach.
     */
    int mNumber = 0;
    int defaultNumber = 5;
    @BindView(R2.id.count_add)
    ImageView countAdd;


    public AddSubCountView(@NonNull Context context) {
        this(context, null);
    }

    public AddSubCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AddSubCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The layout is inflated without attaching it, bound against the inflated root, and only
        // then added as a child.
        View view = layoutInflater.inflate(R.layout.add_sub_count_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }


    public void updateNumber() {
        countContent.setText(String.format(getResources().getString(R.string.order_invite_skill_time_select), mNumber));
        if (mUpdateNumberListener != null) {
            mUpdateNumberListener.updateNumber(mNumber);
        }
    }

    /**
     * Neither addNumber nor subNumber refreshes the text or notifies the listener. Callers must
     * follow them with updateNumber, as onClick does.
     */
    public void addNumber() {
        mNumber += defaultNumber;
    }

    public void subNumber() {
        // With step 5, a count of 15 becomes 10, and 8 becomes 5 because 3 would fall below the
        // step. A count of 0 also becomes 5.
        mNumber = mNumber - defaultNumber < defaultNumber ? defaultNumber : mNumber - defaultNumber;
    }

    public int getNumber() {
        return mNumber;
    }

    /**
     * The argument becomes the new step and the new value. For example, setNumber(3) shows 3, then
     * plus gives 6 and 9, and minus from 6 goes back to 3.
     */
    public void setNumber(int number) {
        this.defaultNumber = number;
        mNumber = defaultNumber;
        updateNumber();
    }

    public void setUpdateNumberListener(UpdateNumberListener updateNumberListener) {
        mUpdateNumberListener = updateNumberListener;
    }


    @OnClick({R2.id.count_sub, R2.id.count_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.count_sub) {
            EventTracker2.trackEvent(getContext(), "YD-DJSC-", "约单-点击订单时长减");
            subNumber();
        } else if (id == R.id.count_add) {
            EventTracker2.trackEvent(getContext(), "YD-DJSC+", "约单-点击订单时长加");
            addNumber();
        }
        // Runs after either branch, so every click refreshes the text and notifies the listener.
        updateNumber();
    }




}
