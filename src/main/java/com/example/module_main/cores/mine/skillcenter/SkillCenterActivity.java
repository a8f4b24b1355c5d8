/*
 * Shows the skill center screen: on creation it asks the presenter for the skill center data, and
 * showSkillCenter fills two lists, the user's audited skills and the game list, from that
 * response. Tapping a skill's switch asks the presenter to open or close that skill card;
 * onUpDownSucceeded then updates the row and loads the whole screen again, which rebuilds both
 * adapters. Tapping a skill row picks a destination from the real-name flag and the audit status,
 * and posts the row as a sticky EventBus event. clickedPosition and pendingStatus carry a toggle
 * from the click to its success callback.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.UpDownSkillCardRequest;
import com.example.module_commonlib.bean.response.CompanionInfoResponse;
import com.example.module_commonlib.bean.response.SkillCenterResponse;
import com.example.module_main.R;
import com.example.module_main.cores.activity.commidity.CommidityInfoNewAct;
import com.example.module_main.cores.adapter.AuthSkillOneAdapter;
import com.example.module_main.cores.adapter.SkillCenterskillAdapter;
import com.example.module_main.cores.mine.auth.AuthGrActivity;
import com.example.module_main.cores.mine.auth.AuthSkillTwoActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 技能中心 页面
 */
@Route(path = "/main/SkillCenterActivity")
public class SkillCenterActivity extends BaseMvpActivity implements SkillCenterContract.SkillCenterViewContract {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list_game)
    RecyclerView rvListGame;


    private List<SkillCenterResponse.AuditGameBean> auditGameList;

    private SkillCenterskillAdapter skillAdapter;
    private AuthSkillOneAdapter gameAdapter;
    /**
     * Row index of the last switch tap, read back in onUpDownSucceeded; a second tap before the
     * first succeeds overwrites it.
     */
    private int clickedPosition;
    private String pendingStatus;
    private CompanionInfoResponse.DataBean companionInfo;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SkillCenterActivity.class);
    }

    @Override
    protected MvpPresenter createPresenter() {

        return createSkillCenterPresenter();
    }

    /**
     * presenter is cast to SkillCenterPresenter throughout this class, so any override must keep
     * returning that type.
     */
    protected SkillCenterPresenter createSkillCenterPresenter() {
        return new SkillCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in the
        // content view.
        setContentView(R.layout.activity_skill_center2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("技能中心");
        CommonUtils.setVerticalLinearLayout(activity, rvList);
        CommonUtils.setVerticalLinearLayout(activity, rvListGame);

        ((SkillCenterPresenter) presenter).loadSkillCenter();
    }


    @Override
    public void showCompanions(List<CompanionInfoResponse.DataBean> companions) {
    }

    @Override
    public void showSkillCenter(SkillCenterResponse response) {

        // A new adapter is built for every response, including the reload after each toggle, so
        // the listeners below are attached again each time.
        skillAdapter = new SkillCenterskillAdapter(response.getAuditGame());

        rvList.setAdapter(skillAdapter);

        // The same list object the adapter shows, so onUpDownSucceeded can change a row in place
        // and refresh just that row.
        auditGameList = response.getAuditGame();


        skillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_switch) {
                clickedPosition = position;
                // Only the string "0" counts as closed; any other commodity status sends a close
                // request.
                if (response.getAuditGame().get(position).getCommodityStatus().equals("0")) {
                    //由关闭切换到开启
                    EventTracker.onEvent(activity, "click_open_skill");
                    // The status string stored here matches the int sent in the request (1 to
                    // open, 0 to close), so onUpDownSucceeded can copy it before the list is fetched again.
                    pendingStatus = "1";
                    ((SkillCenterPresenter) presenter).upDownSkillCard(new UpDownSkillCardRequest(response.getAuditGame().get(position).getApplyId(), 1));
                } else {
                    //由开启切换到关闭
                    EventTracker.onEvent(activity, "click_close_skill");
                    pendingStatus = "0";
                    ((SkillCenterPresenter) presenter).upDownSkillCard(new UpDownSkillCardRequest(response.getAuditGame().get(position).getApplyId(), 0));
                }
            }
        });

        skillAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows read here come from the response captured when this listener was set, which
            // matches the adapter because both are replaced together.
            if (PreferenceUtil.getString("isRealName").equals("0")) {
                //去做帐号填写
                startActivity(AuthGrActivity.newIntentWithGameId(activity, response.getAuditGame().get(position).getGameId()));
            } else {
                //判断状态
                if (response.getAuditGame().get(position).getAuditStatus() == 3) {
                    //去做技能认证
                    startActivity(AuthSkillTwoActivity.getStartIntent(activity, response.getAuditGame().get(position).getGameId()));
                } else {
                    // Audit status 3 was handled above; 0 and 1 open nothing, and any other value,
                    // for example 2, opens the commodity page and marks the row as edited.
                    int status = response.getAuditGame().get(position).getAuditStatus();
                    switch (status) {
                        case 0:
                        case 1:
                            break;
                        default:
                            EventTracker.onEvent(activity, "click_view_myskill");
                            startActivity(CommidityInfoNewAct.createIntent(activity, "1", response.getAuditGame().get(position).getApplyId(), response.getAuditGame().get(position).getGameId(), "技能认证页面"));
                            response.getAuditGame().get(position).setIsEdit("1");
                            break;
                    }
                }
            }
            // Posted on every row click, whichever branch ran; being sticky, the latest row stays
            // available to a subscriber that registers later, such as the screen just started.
            EventBus.getDefault().postSticky(response.getAuditGame().get(position));
        });

        // canAudit is passed in its string form.
        gameAdapter = new AuthSkillOneAdapter(activity, response.getGameJson(), PreferenceUtil.getString("isRealName"), response.getCanAudit() + "");
        rvListGame.setAdapter(gameAdapter);

    }

    @Override
    public void onUpDownSucceeded() {
        // Copies the status sent in the request into the tapped row so the switch shows the new
        // state at once.
        auditGameList.get(clickedPosition).setCommodityStatus(pendingStatus);
        skillAdapter.notifyItemChanged(clickedPosition);
        // Several toggles may be pending, so the list is fetched again to match the server.
        ((SkillCenterPresenter) presenter).loadSkillCenter();
    }

    @Override
    public void showCompanionsError() {

    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        OkFinish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OkFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only the skill rows posted here.
        EventBus.getDefault().removeAllStickyEvents();

    }

}
