/*
 * Shows the administrators of one room and lets the user remove them or open the search screen to
 * add more. The room id comes in as the "roomId" intent extra. loadManagers sends it to
 * VoiceRoomAdminPresenter, and the answer arrives in showManagers, which rebuilds the adapter,
 * switches the empty view and wires the item clicks. A removal goes through a confirmation dialog
 * and updateManager, and onRemoveSuccess then reloads the list. Coming back from the search screen
 * with request code 200 also reloads, so admins added there appear.
 */
package com.example.module_voicerooms.voiceactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.VoiceRoomManageBean;
import com.example.module_commonlib.bean.response.VoiceRoomManagerInfoBean;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceadapter.VoiceRoomManageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceRoomManageManagerActivity extends BaseMvpActivity implements VoiceRoomAdminContract.View2 {

    int count;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @BindView(R2.id.iv_search_add)
    ImageView iv_search_add;

    private VoiceRoomManageAdapter adapter;
    private List<VoiceRoomManagerInfoBean> managerInfos;
    /**
     * Holds the activity itself, so the click handlers can cast it back to Activity when they
     * start the search screen for a result.
     */
    private Context context = this;

    private String roomId;

    /**
     * The base class gets its presenter here. The rest of the class casts presenter to
     * VoiceRoomAdminPresenter, so this method and those casts must stay in step.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createManagerPresenter();
    }

    /**
     * The room id rides in the "roomId" extra, which initData reads before the first load; without
     * it roomId is null.
     */
    public static void startActivity(Context context,String roomId){
        Intent intent = new Intent(context,VoiceRoomManageManagerActivity.class);
        intent.putExtra("roomId",roomId);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, String roomId, int requestCode){
        Intent intent = new Intent(activity,VoiceRoomManageManagerActivity.class);
        intent.putExtra("roomId",roomId);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_module_act_room_manage_manager_lay);
        // Binding must come before initViews, which uses tv_title and recyclerView. initData runs
        // last, so an adapter already exists when the first answer arrives.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected VoiceRoomAdminPresenter createManagerPresenter() {
        return new VoiceRoomAdminPresenter(this);
    }

    @OnClick({R2.id.tv_back,R2.id.img_right,R2.id.iv_search_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.img_right) {
            // Opens a dialog of text only, with nothing returned to this screen.
            DialogUtils.showCommonTextDialog(this, "管理员介绍", "1.房间管理员是什么？\n" +
                    "房间管理员可以作为你的好帮手，一个人忙不过来的时候，管理员可以帮你接手主持喔~ \n" +
                    "\n" +
                    "2.房间管理员有什么管理权限？\n" +
                    "房间管理员可以自己上空麦位，无需主持抱麦，还可以上主持位、上传背景音乐、查看和管理在线用户。不过，管理员必须完成了实名认证才拥有这些权限哟。\n" +
                    "\n" +
                    "3.管理员坐上主持位后，会有更多权限吗？\n" +
                    "是的，管理员坐上主持位后，将拥有更多的权限，包含：抱麦、麦位管理、播放背景音乐、关播。");
        } else if (id == R.id.iv_search_add) {
            EventTracker.onEvent(activity,"click_circle_add_admin");
            // Request code 200 is the value onActivityResult checks before it reloads the list.
            VoiceRoomManageSearchActivity.startActivityForResult((Activity) context,200);
        }
    }

    private void initViews() {
        tv_title.setText("我的聊天室");
        // managerInfos has not been loaded yet at this point; showManagers replaces this adapter
        // with one over the loaded list.
        adapter = new VoiceRoomManageAdapter(managerInfos);
        CommonUtils.setVerticalLinearLayout(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // The empty-state text is looked up by hand rather than bound. Tapping it opens the same
        // search screen as iv_search_add, with request code 200.
        TextView tv_empty_view = findViewById(R.id.tv_empty_view);
        tv_empty_view.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.onEvent(activity,"click_none_add_admin");
                VoiceRoomManageSearchActivity.startActivityForResult((Activity) context,200);
            }
        }));
    }

    private void initData() {
        roomId = getIntent().getStringExtra("roomId");
        loadManagers();
    }

    /**
     * Sends only the room id. The result comes back through showManagers, and onError ignores
     * failures.
     */
    private void loadManagers(){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomId);
        ((VoiceRoomAdminPresenter) presenter).getManagers(map);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showManagers(VoiceRoomManageBean bean) {
        // A null bean leaves the current list on screen. An empty list hides the add icon and
        // shows the empty view, whose text offers the same action; a non-empty list does the
        // reverse.
        if(bean != null){
            managerInfos = bean.getManagerInfo();
            if (managerInfos.size() == 0) {
                iv_search_add.setVisibility(View.GONE);
                rl_empty_view.setVisibility(View.VISIBLE);
            } else {
                iv_search_add.setVisibility(View.VISIBLE);
                rl_empty_view.setVisibility(View.GONE);
            }
            // Each load builds a fresh adapter and attaches new listeners rather than updating the
            // old one.
            adapter = new VoiceRoomManageAdapter(managerInfos);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String,Object> map = new HashMap<>();
                    // position indexes managerInfos, the same list the new adapter was built from,
                    // so rows and ids line up.
                    map.put("userId",managerInfos.get(position).getUserId());
                    map.put("last_referrer","我的聊天室");
                    ActToActManager.toActivity("/main/PersonnalInfoActivity",map);
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the tv_compile child of a row starts a removal; other child clicks are
                    // ignored.
                    if (view.getId() == R.id.tv_compile){
                        EventTracker.onEvent(activity,"click_remove_my_admin");
                        removeAdmin(managerInfos.get(position).getUserId());
                    }
                }
            });
        }
    }

    @Override
    public void onRemoveSuccess() {
        // The list is fetched again from the server, not edited locally, so it shows the admin set
        // after the removal.
        loadManagers();
        ToastUtils.showShortToast("移除成功");
    }

    @Override
    public void onRemoveError(Throwable e) {

    }

    /**
     * Nothing is sent unless the user confirms. Both buttons dismiss the dialog first, and only
     * confirm sends updateManager for this userId.
     */
    private void removeAdmin(String userId){
        Dialog dialog = DialogUtils.showTitledConfirmDialog(activity, "提示", "确定移除该用户的管理员身份？",
                "返回", "确定");
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                HashMap<String,Object> map = new HashMap<>();
                // type 2 takes the admin role away
                map.put("type",2);
                map.put("userId",userId);
                ((VoiceRoomAdminPresenter) presenter).updateManager(map);
            }
        }));

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever the search screen returns, whatever the resultCode, since admins may
        // have been added there.
        if(requestCode == 200){
            loadManagers();
        }
    }
}
