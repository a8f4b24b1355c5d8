/*
 * Shows a group conversation. onCreateView inflates the group chat layout and takes the chat id
 * from the arguments under INTENT_DATA. initViews then binds the panel to that id and makes the
 * title bar's left button close the host activity.
 */
package com.example.module_main.cores.im.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.module_main.R;
import com.tencent.qcloud.uikit.business.chat.group.view.GroupChatPanel;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

public class GroupChatFragment extends BaseFragment {
    private View rootView;
    private GroupChatPanel chatPanel;
    private PageTitleBar titleBar;
    private String chatId;

    public GroupChatFragment() {
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.chat_fragment_group, container, false);
        // The arguments must be set before the fragment is shown; with none, getArguments returns
        // null and this line throws.
        this.chatId = this.getArguments().getString("INTENT_DATA");
        this.initViews();
        return this.rootView;
    }

    private void initViews() {
        this.chatPanel = this.rootView.findViewById(R.id.chat_panel);
        // initDefault runs before the chat id is set; initViews also needs rootView, which
        // onCreateView assigns first.
        this.chatPanel.initDefault();
        this.chatPanel.setBaseChatId(this.chatId);
        this.titleBar = this.chatPanel.getTitleBar();
        this.titleBar.setLeftClick(new View.OnClickListener() {
            public void onClick(View v) {
                GroupChatFragment.this.getActivity().finish();
            }
        });
    }
}
