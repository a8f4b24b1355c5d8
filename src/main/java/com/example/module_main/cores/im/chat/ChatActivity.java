/*
 * Opens a chat screen for either one person or a group. The two static starters build an intent
 * with a group flag and a chat identifier under INTENT_DATA. onCreate inflates the chat layout and
 * reads the flag back.
 */
package com.example.module_main.cores.im.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.BaseFragment;

public class ChatActivity extends BaseMvpActivity {
    BaseFragment baseFragment = null;

    public ChatActivity() {
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chat);
        // getExtras returns non-null only when the intent carries extras, which both starters
        // ensure; a launch without extras throws here.
        boolean isGroup = this.getIntent().getExtras().getBoolean("IS_GROUP");
    }

    public static void startPersonalChat(Context context, String data) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("IS_GROUP", false);
        intent.putExtra("INTENT_DATA", data);
        context.startActivity(intent);
    }

    public static void startGroupChat(Context context, String chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("IS_GROUP", true);
        intent.putExtra("INTENT_DATA", chatInfo);
        context.startActivity(intent);
    }

    public void finish() {
        super.finish();
    }

    /**
     * Returns null, so this activity runs without a presenter.
     */
    protected MvpPresenter createPresenter() {
        return null;
    }
}
