package com.example.module_main.cores.im.session;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.module_commonlib.base.BaseFragment;
import com.example.module_commonlib.widget.NestedRecyclerView;
import com.example.module_main.R;
import com.example.module_main.cores.activity.announcement.AnnouncementActivity;
import com.example.module_main.cores.activity.systemmsg.InteractMessageActivity;
import com.example.module_main.cores.activity.systemmsg.SystemMsgActivity;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.tencent.qcloud.uikit.api.session.ISessionProvider;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

/**
 * The conversation list page of the message tab. A signed-in user sees the session panel; a
 * guest sees the empty view that asks to log in. While the app may not post notifications, a bar
 * offers the system notification settings; its close button hides it for this page.
 */
public class CustomSessionFragment extends BaseFragment implements SessionPresenter.SessionCallback {
    CustomSessionPanel sessionPanel;
    NestedRecyclerView mRecyclerView;
    TextView openSettingTv;
    LinearLayout ll_gosetting;

    private Unbinder unbinder;
    private SessionPresenter sessionPresenter;

    public static CustomSessionFragment newInstance() {
        return new CustomSessionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_session, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionPresenter = new SessionPresenter(this);
        sessionPanel.setPresenter(sessionPresenter);
        sessionPanel.setSessionClick(new SessionClickListener() {
            @Override
            public void onSessionClick(SessionInfo session) {
                startChat(session);
            }
        });
        boolean isGuest = "0".equals(PreferenceUtil.getString("isyouke"));
        emptyView.setVisibility(isGuest ? View.VISIBLE : View.GONE);
        sessionPanel.setVisibility(isGuest ? View.GONE : View.VISIBLE);
        if (!isGuest) {
            sessionPanel.initDefault();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ll_gosetting.setVisibility(NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        if (sessionPanel.getVisibility() == View.VISIBLE) {
            sessionPanel.loadSessions();
            // messages read in a chat count no longer on the tab's badge
            ConversationManagerKit.getInstance().updateTotalUnread();
        }
    }

    @Override
    public void onSessionsLoaded(Object data) {
        if (data instanceof ISessionProvider && sessionPanel != null) {
            sessionPanel.setDataProvider(((ISessionProvider) data).getDataSource());
        }
    }

    @Override
    public void onStartChat(SessionInfo sessionInfo) {
        startChat(sessionInfo);
    }

    private void startChat(SessionInfo session) {
        if (session == null || session.getPeer() == null || getActivity() == null) return;
        // the server's fixed senders: system messages, interaction messages, announcements
        if ("0".equals(session.getPeer())) SystemMsgActivity.start(getActivity());
        else if ("-2".equals(session.getPeer())) InteractMessageActivity.start(getActivity());
        else if ("-999".equals(session.getPeer())) AnnouncementActivity.start(getActivity());
        else SingleChatActivity.start(getActivity(), session.getPeer(), session.getNickName(), false, "消息列表页面");
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.open_setting_tv) {
            openNotificationSettings();
        } else if (id == R.id.close_gosetting_iv) {
            ll_gosetting.setVisibility(View.GONE);
        }
    }

    private void openNotificationSettings() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getContext().getPackageName(), null));
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the presenter made in onViewCreated no longer holds this screen in the manager
        SessionManager.getInstance().removeStartChat(sessionPresenter);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
