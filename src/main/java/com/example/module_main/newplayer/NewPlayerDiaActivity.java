/*
 * Shows a full-screen, centered card that introduces a player and their voice room, built only
 * from Intent extras that start() copies out of a NewPlayerSubBean. onCreate reads those extras
 * into fields, binds the views, wires the two click handlers and then fills the texts and images.
 * Tapping the room area runs a guest check and a room-entry check before it routes to the voice
 * room with roomId and closes the card. Tapping close logs an event and closes.
 */
package com.example.module_main.newplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.NewPlayerSubBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.Map;

public class NewPlayerDiaActivity extends BaseMvpActivity {

    @BindView(R2.id.roomname)
    TextView tvroomname;
    @BindView(R2.id.room_cover_iv)
    ImageView roomCoverIv;
    @BindView(R2.id.tv_voice_room_tag)
    TextView tvVoiceRoomTag;
    int retryCount;
    @BindView(R2.id.player_icon)
    ImageView playerIcon;
    @BindView(R2.id.playername)
    TextView playername;
    @BindView(R2.id.dianjilayout)
    ViewGroup enterroom;
    @BindView(R2.id.ivclose)
    ImageView ivclose;

    /**
     * Filled from the Intent in onCreate. When start() got a null bean there are no extras, so the
     * numbers fall back to 0 and the strings to null.
     */
    private long userId;
    private String userName;
    private String iconUrl;
    private int sex;
    private Integer roomId;
    private String roomName, tagName, coverUrl;

    /**
     * Each bean getter is stored under its own key, and onCreate must read the same keys with
     * matching types. A null bean still launches the screen, only with empty content.
     */
    public static void start(Context ctx, NewPlayerSubBean subBean) {
        Intent intent = new Intent(ctx, NewPlayerDiaActivity.class);
        if (subBean != null) {
            intent.putExtra("userId", subBean.getUserId());
            intent.putExtra("userName", subBean.getUserName());
            intent.putExtra("icon", subBean.getIcon());
            intent.putExtra("sex", subBean.getSex());
            intent.putExtra("roomId", subBean.getRoomId());
            intent.putExtra("roomName", subBean.getRoomName());
            intent.putExtra("tagName", subBean.getTagName());
            intent.putExtra("coverUrl", subBean.getCoverUrl());

        }
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window across the whole screen and centers it, so the card layout set next
        // fills the display.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.hellow_newplayerlayout);

        Intent intent = getIntent();
        userId = intent.getLongExtra("userId", 0);
        userName = intent.getStringExtra("userName");
        iconUrl = intent.getStringExtra("icon");
        sex = intent.getIntExtra("sex", 0);
        // A missing extra leaves roomId at 0, and the enter-room click would then pass that on as
        // "0".
        roomId = intent.getIntExtra("roomId", 0);
        roomName = intent.getStringExtra("roomName");
        tagName = intent.getStringExtra("tagName");
        coverUrl = intent.getStringExtra("coverUrl");

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // It must also come before setListeners and the setText calls, which would otherwise hit
        // null fields.
        ButterKnife.bind(this);
        setListeners();


        // A null name, room name or tag shows as empty text.
        playername.setText(userName);
        tvroomname.setText(roomName);
        tvVoiceRoomTag.setText(tagName);


        // A null or empty cover URL skips loading and shows the default room image at once.
        // Otherwise that same image is the placeholder while the URL loads, stretched to fit.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoadHelper.loadFitXy(TUIKit.getAppContext().getApplicationContext(), coverUrl, R.mipmap.iconzhijiao, roomCoverIv);
        } else {
            roomCoverIv.setImageResource(R.mipmap.iconzhijiao);
        }

        // Same fallback for the avatar, using the default head image and a cropped load.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoadHelper.loadCropped(TUIKit.getAppContext().getApplicationContext(), iconUrl, R.mipmap.img_head_mindle, playerIcon);
        } else {
            playerIcon.setImageResource(R.mipmap.img_head_mindle);
        }

    }

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter is created, because this screen makes no requests of its own and only reads
        // its Intent.
        return null;
    }


    public void setListeners() {
        enterroom.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            // Left empty, so quick repeated taps do nothing and only onSingleClick acts.
            @Override
            protected void onFastClick(View view) {

            }

            @Override
            protected void onSingleClick(View v) {
                // Logged before the checks, so every single tap is counted even when it stops
                // early.
                EventTracker2.trackEvent(activity, "YDTC-DJJR", "YDTC-DJJR");
                // When the "isyouke" preference equals "0" or no token is stored, the tap is
                // handed to IMLoginHelper.redirectIfGuest and the card stays open.
                if (PreferenceUtil.getString("isyouke").equals("0") || TextUtils.isEmpty(PreferenceUtil.getString("token"))) {
                    IMLoginHelper.redirectIfGuest(NewPlayerDiaActivity.this);
                    return;
                }
                // When this check returns true, the click ends here and nothing is opened.
                if (CommonUtils.checkRoomEntryForActivity(activity, String.valueOf(roomId))) {
                    return;
                }

                // The room id travels as a string, and voiceRoomIdtype is always "1" from this
                // screen.
                Map maps = new HashMap<>();
                maps.put("voiceRoomId", String.valueOf(roomId));
                maps.put("voiceRoomIdtype", "1");
                ActToActManager.toActivity("/voice/VoiceRoomActivity", maps);
                // Closing after routing keeps the card from staying behind the room screen.
                finish();
            }
        }));

        ivclose.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            // Empty as well, so only a single tap closes the card.
            @Override
            protected void onFastClick(View view) {

            }

            @Override
            protected void onSingleClick(View v) {
                EventTracker2.trackEvent(activity, "YDTC-DJGB", "YDTC-DJGB");
                finish();
            }
        }));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
