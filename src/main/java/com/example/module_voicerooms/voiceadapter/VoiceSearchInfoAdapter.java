/*
 * Shows search results as titled sections, each holding a nested list of members bound by
 * VoiceSearchInfo2Adapter. Taps on a member's kick-out button open a confirm dialog that calls
 * manager.kickoff. Taps on the avatar call manager.getPersonalInfo. The adapter registers on
 * EventBus in its constructor and unregisters when detached from its RecyclerView. Main-thread
 * VoiceSearchEvents then refresh the nested lists: type 1 inserts a row, and type 2 removes the
 * kicked row. That removal depends on a confirmed kick having stored the list, adapter and
 * position first.
 */
package com.example.module_voicerooms.voiceadapter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.voicebean.VoiceSearchEvent;
import com.example.module_voicerooms.voicebean.VoiceSerarchInfoBean;
import com.example.module_voicerooms.voicemanage.IVoiceSearchInfoManage;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceSearchInfoAdapter extends BaseQuickAdapter {
    /**
     * The same list that is passed to super, so indices 0 and 1 are the first two sections on
     * screen.
     */
    private List<VoiceSerarchInfoBean> sectionList;
    public VoiceSearchInfo2Adapter infoAdapter;
    /**
     * kickAdapter, clickedPosition and mcList are written together by the kick confirm handler and
     * read together by a type 2 event.
     */
    private BaseQuickAdapter kickAdapter;
    private IVoiceSearchInfoManage manager;
    private int clickedPosition;
    private List<VoiceRoomMcInfoBean> mcList;
    private Context context;
    private String searchType;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindSection(baseViewHolder,(VoiceSerarchInfoBean) o);
    }

    /**
     * Registration happens here, so each new instance receives events until it is detached from a
     * RecyclerView.
     */
    public VoiceSearchInfoAdapter(Context context,@Nullable List<VoiceSerarchInfoBean> data, IVoiceSearchInfoManage manager, String searchType) {
        super(R.layout.item_voice_search_index, data);
        this.sectionList = data;
        this.manager = manager;
        this.context = context;
        this.searchType = searchType;
        EventBus.getDefault().register(this);
    }

    /**
     * Each section bind builds a fresh nested adapter over the section's own member list and wires
     * its child clicks.
     */
    protected void bindSection(final BaseViewHolder helper, final VoiceSerarchInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView rl_list = helper.getView(R.id.rl_list);
        CommonUtils.setVerticalLinearLayout(GApplication.getAppContext(), rl_list);
        // Reassigned on every section bind, so infoAdapter is the last section bound, and that is
        // the one onEvent notifies for type 1.
        infoAdapter = new VoiceSearchInfo2Adapter(item.getList(),searchType);
        rl_list.setAdapter(infoAdapter);
        infoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            int position;

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                if (id == R.id.tv_kikout) {
                        final Dialog dialog = DialogUtils.showTitledConfirmDialogSized(context,"提示","确定将该用户移出房间吗？", "取消", "确认",162,269);
                        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                clickedPosition = position;
                                kickAdapter = adapter;
                                // listId 1 uses section 0 and kick code 2; any other listId uses
                                // section 1 and code 1. The list, adapter and position are saved
                                // for the type 2 event.
                                if (item.getListId() == 1) {
                                    mcList = sectionList.get(0).getList();
                                    // The user id comes from the tapped section's list at the
                                    // tapped position.
                                    manager.kickoff(item.getList().get(position).getUserId(),2);
                                } else {
                                    mcList = sectionList.get(1).getList();
                                    manager.kickoff(item.getList().get(position).getUserId(),1);
                                }
                            }
                        }));
                } else if (id == R.id.img_head) {
                        // An avatar tap asks the manager for that member's profile, without a
                        // confirm dialog.
                        manager.getPersonalInfo(item.getList().get(position).getUserId());
                }
            }
        });
    }


    /**
     * Unregistering here ends event delivery. A type 2 event arriving after detach no longer
     * touches the lists.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter notifications below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoiceSearchEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1:
                infoAdapter.notifyItemInserted(messageEvent.getPosition());
                break;
            case 2:
                mcList.remove(clickedPosition);
                kickAdapter.notifyItemRemoved(clickedPosition);
                // After removal, rows from clickedPosition to the end are rebound. For example, 5
                // rows with position 2 kicked leave a size of 4, so 2 rows starting at 2 are
                // refreshed.
                kickAdapter.notifyItemRangeChanged(clickedPosition, mcList.size() - clickedPosition);
                break;
        }
    }

}
