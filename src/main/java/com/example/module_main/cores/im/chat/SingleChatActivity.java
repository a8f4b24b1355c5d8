/*
 * Hosts a one-to-one chat reached by route path or by the static start methods. onCreate paints a
 * white status bar and records itself in the static instance. It then passes the whole launch
 * extras bundle to a new SingleChatFragment placed in the empty_view container. Leaving goes back
 * press, fragment session refresh, then finish, which tears down the C2C chat before closing.
 */
package com.example.module_main.cores.im.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_main.R;
import com.example.module_main.cores.im.chat.chatsingle.SingleChatFragment;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;

@Route(
        path = "/main/SingleChatActivity"
)
public class SingleChatActivity extends BaseMvpActivity {
    SingleChatFragment chatFragment = null;

    private String chatData;
    /**
     * Points at the most recently created activity; onDestroy sets it to null whichever instance
     * is being destroyed.
     */
    public static SingleChatActivity instance = null;
    private String chatName;
    private String referrer; // 记录上一个页面的信息
    /**
     * Key under which the start methods store the referrer; any reader of the extras must use this
     * same constant.
     */
    private static final String LAST_REFERRER_KEY = "lastRefrerrer";


    public SingleChatActivity() {
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds when the base class's onCreate
        // runs.
        this.setIsImmersionBarEnabled(false);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chat);
        setupWindow();
        SingleChatActivity.instance = this;
        if (getIntent() != null) {
            chatData = getIntent().getStringExtra("INTENT_DATA");
            chatName = getIntent().getStringExtra("INTENT_CHAT_NAME");
            referrer = getIntent().getStringExtra(LAST_REFERRER_KEY);
        }
        Bundle intent = this.getIntent().getExtras();
        // The fragment's arguments are the activity's whole extras bundle. It therefore sees every
        // key the start methods put, including the send-card flag and, from the second overload,
        // the commodity id.
        chatFragment = new SingleChatFragment();
        // 传递数据给实体
        chatFragment.setArguments(intent);
        //将实例填充界面
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commit();
    }

    protected MvpPresenter createPresenter() {
        return null;
    }

    public static void start(Context context, String data, String chatName, boolean isSendCard, String referrer) {
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("INTENT_DATA", data);
        intent.putExtra("INTENT_CHAT_NAME", chatName);
        intent.putExtra("INTENT_CHAT_SEND_CARD", isSendCard);
        intent.putExtra(LAST_REFERRER_KEY, referrer);
        context.startActivity(intent);
    }

    /**
     * Adds INTENT_CHAT_COMMODITY_ID as a long; launches through the other overload leave that key
     * absent.
     */
    public static void start(Context context, String data, String chatName, boolean isSendCard, long skillId, String referrer) {
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("INTENT_DATA", data);
        intent.putExtra("INTENT_CHAT_NAME", chatName);
        intent.putExtra("INTENT_CHAT_SEND_CARD", isSendCard);
        intent.putExtra("INTENT_CHAT_COMMODITY_ID", skillId);
        intent.putExtra(LAST_REFERRER_KEY, referrer);
        context.startActivity(intent);
    }


    public void finish() {
        C2CChatManager.getInstance().destroyC2CChat();
        super.finish();
    }


    private void setupWindow() {

        // Light status bar icons need API 23, so older versions keep the default window.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and the translucent flag off for
        // setStatusBarColor to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 白底黑字
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }


    @Override
    public void onBackPressed() {
        if (chatFragment != null) {
            // Refreshes the session before super.onBackPressed. With no back stack entry added
            // here, that call ends in finish, which destroys the C2C chat.
            chatFragment.notifySessionRefresh();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
