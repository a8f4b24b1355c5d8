/*
 * A chat input bar whose layout is built in code: a row holding the voice key, the text field, the
 * gift key and the send key, and under it a hidden container that hosts one pad fragment at a
 * time. mPanel records which pad is open, and each panel change goes through showPanel. Opening a
 * pad hides the keyboard, and focusing the text field closes the pad. Recording follows touch
 * gestures: pressing starts a recording; on release a slide to the right drops it, a slide to the
 * left keeps it for review until the pad's send, and a smaller move sends it at once. Messages
 * reach the MessageHandler, and each successful send also posts an EventBus event.
 */
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.custom.customview.ChatGiftFragment;
import com.tencent.qcloud.uikit.custom.customview.ChatRecordFragment;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * A chat's input bar: a text field with a send key, a voice key that opens the recording pad
 * (ChatRecordFragment: hold to record, release to send, slide left to review, slide right to
 * drop) and a gift key that opens the gift pad (ChatGiftFragment, once setGiftParam gave it its
 * gifts). What is to be sent goes to the MessageHandler.
 */
public class ChatBottomInputGroup extends LinearLayout {

    /**
     * Receives each message the user sends.
     */
    public interface MessageHandler {
        /**
         * Called for text and voice messages; when no handler is set, send drops the message.
         */
        void sendMessage(MessageInfo msg);
    }

    /**
     * Which pad is open; only one is open at a time, and PANEL_NONE means the container is hidden.
     */
    private static final int PANEL_NONE = 0;
    private static final int PANEL_RECORD = 1;
    private static final int PANEL_GIFT = 2;
    /**
     * Horizontal travel, in the units the record pad reports. For example, down at 300 and up at
     * 550 gives dx 250, which drops the recording; up at 50 gives -250, which keeps it.
     */
    private static final float SLIDE_DISTANCE = 200;

    /**
     * Built once in the constructor; the gift fragment stays null until setGiftParam supplies its
     * data.
     */
    public ChatRecordFragment chatRecordFragment;
    public ChatGiftFragment chatGiftFragment;

    private final LinearLayout mInputLay;
    private final EditText mTextInput;
    private final TextView mVoiceKey;
    private final TextView mGiftKey;
    private final TextView mSendKey;
    /**
     * Holds the open pad; it needs a generated id because fragment transactions target a container
     * by id.
     */
    private final FrameLayout mMoreGroup;
    private MessageHandler mMessageHandler;
    private int mPanel = PANEL_NONE;
    private float mTouchDownX;
    /**
     * True only after a left-slide recording has completed; cleared by stopRecord, a new touch
     * down and onRecordsend.
     */
    private boolean mRecordKept;

    public ChatBottomInputGroup(Context context) {
        this(context, null);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(8);

        mInputLay = new LinearLayout(context);
        mInputLay.setOrientation(HORIZONTAL);
        mInputLay.setGravity(Gravity.CENTER_VERTICAL);
        mInputLay.setPadding(padding, padding, padding, padding);
        mInputLay.setBackgroundColor(Color.WHITE);
        addView(mInputLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mVoiceKey = key(context, "语音");
        mInputLay.addView(mVoiceKey);
        mTextInput = new EditText(context);
        mTextInput.setMaxLines(4);
        // Zero width with weight 1 lets the field take whatever width the keys leave.
        mInputLay.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mGiftKey = key(context, "礼物");
        mInputLay.addView(mGiftKey);
        mSendKey = key(context, "发送");
        mInputLay.addView(mSendKey);

        mMoreGroup = new FrameLayout(context);
        mMoreGroup.setId(View.generateViewId());
        mMoreGroup.setVisibility(GONE);
        addView(mMoreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        chatRecordFragment = ChatRecordFragment.newInstance();
        chatRecordFragment.setListener(new RecordListener());

        mSendKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        mVoiceKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(PANEL_RECORD);
            }
        });
        mGiftKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(PANEL_GIFT);
            }
        });
        // Focusing the field closes any open pad, so the keyboard and a pad are not shown
        // together.
        mTextInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showPanel(PANEL_NONE);
                }
            }
        });
    }

    private TextView key(Context context, String text) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setTextColor(Color.parseColor("#333333"));
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        key.setGravity(Gravity.CENTER);
        key.setPadding(dp(8), dp(6), dp(8), dp(6));
        return key;
    }

    /**
     * Converts dp to pixels for the current screen; at density 2.0, dp(8) gives 16 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /**
     * Gives the gift pad its gifts, the recharge cards and the balance.
     */
    public void setGiftParam(List<VcGiftInfoBean.GiftListBean.ListBean> giftList, List<GuGuPriceCardResponse> priceCards, double balance) {
        // A fresh fragment carries the new data; if the gift pad is open, it is swapped in now,
        // otherwise it shows on the next open.
        boolean showing = mPanel == PANEL_GIFT;
        chatGiftFragment = ChatGiftFragment.newInstance(giftList, priceCards, balance);
        if (showing) {
            showFragment(chatGiftFragment);
        }
    }

    /** Background of the input row. */
    public void setInputLayBg(int resId) {
        mInputLay.setBackgroundResource(resId);
    }

    public void showSoftInput() {
        // The pad is closed before the keyboard opens, for the same reason as the focus listener.
        showPanel(PANEL_NONE);
        mTextInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mTextInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
        // Dropping focus lets the next tap on the field fire the focus listener again.
        mTextInput.clearFocus();
    }

    /** Stops a recording or playback in progress, dropping the recording. */
    public void stopRecord() {
        // Drops the recording rather than finishing it, and stops any review playback.
        UIKitAudioArmMachine.getInstance().stopRecordOut();
        UIKitAudioArmMachine.getInstance().stopPlayRecord();
        mRecordKept = false;
    }

    private void sendText() {
        String text = mTextInput.getText().toString();
        // Whitespace-only input is ignored, but text that is kept is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // The field is cleared before the handler runs.
        mTextInput.setText("");
        send(MessageInfoUtil.buildTextMessage(text));
        EventBus.getDefault().post(new PubEventBusBean("Sersors_SendMsg"));
    }

    private void send(MessageInfo info) {
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(info);
        }
    }

    private void togglePanel(int panel) {
        // Pressing the key of the open pad closes it.
        showPanel(mPanel == panel ? PANEL_NONE : panel);
    }

    private void showPanel(int panel) {
        // The keyboard is hidden only when a pad opens; closing a pad leaves it alone.
        if (panel != PANEL_NONE) {
            hideSoftInput();
        }
        mPanel = panel;
        if (panel == PANEL_RECORD) {
            showFragment(chatRecordFragment);
        } else if (panel == PANEL_GIFT && chatGiftFragment != null) {
            showFragment(chatGiftFragment);
        } else {
            mMoreGroup.setVisibility(GONE);
            // Resetting here keeps mPanel in step with the hidden container, so the next toggle
            // opens a pad.
            mPanel = PANEL_NONE;
        }
    }

    private void showFragment(android.support.v4.app.Fragment fragment) {
        // Pads are shown only when the view's context is a FragmentActivity, since that provides
        // the fragment manager.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        mMoreGroup.setVisibility(VISIBLE);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .replace(mMoreGroup.getId(), fragment).commitAllowingStateLoss();
    }

    private void sendRecord() {
        UIKitAudioArmMachine machine = UIKitAudioArmMachine.getInstance();
        // Nothing is sent without a positive length and a file path.
        if (machine.getDuration() <= 0 || machine.getRecordAudioPath() == null) {
            return;
        }
        // The path and duration are read from the shared audio machine at send time.
        send(MessageInfoUtil.buildAudioMessage(machine.getRecordAudioPath(), machine.getDuration()));
        EventBus.getDefault().post(new PubEventBusBean("Sersors_SendYuyin"));
    }

    private class RecordListener implements ChatRecordFragment.OnRecordClickListener {

        @Override
        public void onRecordPlay() {
        }

        @Override
        public void onRecordDelete() {
            // Deleting a recording under review and cancelling it both end in stopRecord, which
            // clears the kept flag.
            stopRecord();
        }

        @Override
        public void onRecordCancel() {
            stopRecord();
        }

        @Override
        public void onRecordsend() {
            // Only a recording kept by a left slide is sent here; any other recording was already
            // sent or dropped on release.
            if (mRecordKept) {
                mRecordKept = false;
                // Playback is stopped before sending so the review does not keep playing.
                UIKitAudioArmMachine.getInstance().stopPlayRecord();
                sendRecord();
            }
        }

        @Override
        public void onChatPlay(boolean isPlay) {
            UIKitAudioArmMachine machine = UIKitAudioArmMachine.getInstance();
            // Playback needs a recorded path; the progress display runs for the recording's length
            // and is cleared when playback completes or is stopped.
            if (isPlay && machine.getRecordAudioPath() != null) {
                chatRecordFragment.progressDurationShow(true, machine.getDuration());
                machine.playRecord(machine.getRecordAudioPath(), new UIKitAudioArmMachine.AudioPlayCallback() {
                    @Override
                    public void playComplete() {
                        chatRecordFragment.progressDurationShow(false, 0);
                    }
                });
            } else {
                machine.stopPlayRecord();
                chatRecordFragment.progressDurationShow(false, 0);
            }
        }

        @Override
        public void onTouchDown(float x) {
            mTouchDownX = x;
            // A new press discards any earlier kept recording before recording starts.
            mRecordKept = false;
            UIKitAudioArmMachine.getInstance().startRecord(null);
        }

        @Override
        public void onTouchMove(float x) {
        }

        @Override
        public void onTouchUp(float x) {
            // dx is final so the completion callback can read it after this method returns.
            final float dx = x - mTouchDownX;
            // A right slide drops the recording at once, without the completion callback.
            if (dx > SLIDE_DISTANCE) {
                UIKitAudioArmMachine.getInstance().stopRecordOut();
                return;
            }
            // The keep-or-send choice is made only once the recorder reports completion, so
            // sendRecord reads a finished recording.
            UIKitAudioArmMachine.getInstance().stopRecord(new UIKitAudioArmMachine.AudioRecordCallback() {
                @Override
                public void recordComplete(long duration) {
                    if (dx < -SLIDE_DISTANCE) {
                        mRecordKept = true;
                    } else {
                        sendRecord();
                    }
                }
            });
        }
    }
}
