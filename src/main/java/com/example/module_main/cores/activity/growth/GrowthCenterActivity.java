/*
 * Runs the growth center screen: a gallery of levels, a four-column privileges grid and a daily
 * task list, all filled from data the presenter returns. onCreate binds views, initViews builds
 * the adapters and listeners with no data, and loadGrowthData asks the presenter for the center.
 * showGrowthCenter then stores the levels, tasks and privileges and pushes them into the adapters.
 * Choosing a level by click, gallery selection or a swipe on the grid asks for that level's
 * privileges, which arrive in showPrivileges. Task buttons either jump elsewhere or claim a
 * reward; a successful claim or check-in reloads the whole center.
 */
package com.example.module_main.cores.activity.growth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.OnSwipeListener;
import com.example.module_commonlib.Utils.SwipeDetector;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_commonlib.bean.response.SignInBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.widget.GalleryLayout.GalleryLayoutManager;
import com.example.module_commonlib.widget.GalleryLayout.ScaleTransformer;
import com.example.module_commonlib.widget.GalleryLayout.SpacesItemDecoration;
import com.example.module_main.R;
import com.example.module_main.cores.adapter.GrowthDailyTasksAdapter;
import com.example.module_main.cores.adapter.GrowthGradeAdapter;
import com.example.module_main.cores.adapter.GrowthPrivilegesAdapter;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * * * @描述    :成长中心
 */
@Route(path = "/main/GrowthCenterActivity")
public class GrowthCenterActivity extends BaseMvpActivity implements GrowthContract.GrowthView {
    /**
     * Alias for the activity, used inside anonymous listeners where this would mean the listener.
     */
    private Context context = this;
    @BindView(R.id.recyclerView_grade)
    RecyclerView mGradeRecycle;
    @BindView(R.id.recyclerView_privileges)
    RecyclerView mPrivilegRecycle;
    @BindView(R.id.recyclerView_dailyTasks)
    RecyclerView mDailyTasksRecycle;
    @BindView(R.id.tv_growth_exp)
    TextView mTvGrowthExp;
    @BindView(R.id.tv_growth_level)
    TextView mTvGrowthLevel;
    @BindView(R.id.pgb_growth_exp)
    ProgressBar mPgbGrowthExp;
    @BindView(R.id.iv_growth_user)
    ImageView mIvGrowthUser;
    @BindView(R.id.iv_growth_user_level)
    ImageView mIvGrowthUserLevel;
    private GrowthGradeAdapter gradeAdapter;
    private GrowthPrivilegesAdapter privilegesAdapter;
    private GrowthDailyTasksAdapter dailyTasksAdapter;
    /**
     * dailyTasks, privileges and levels stay null until showGrowthCenter. The handlers that index
     * them must not run before the first load.
     */
    private List<GrouwingCenterBean.DailyTasksBean> dailyTasks;
    private List<GrouwingCenterBean.PrivilegesBean> privileges;
    private List<GrouwingCenterBean.LevelDtoBean> levels;
    /**
     * Index into levels of the level on display. showGrowthCenter sets it from the item flagged
     * isSelect, and the click and gallery selection listeners set it to the chosen item.
     */
    private int selectedLevelPosition = 0;
    /**
     * The three check-in fields are filled by showDiscoverInit and read by showSignInDialog and
     * showCheckIn.
     */
    private List<SignInBean> signInRewards;
    private int signInIndex;
    private int cumulativeSignIns;

    @Override
    protected MvpPresenter createPresenter() {
        // presenter is cast to GrowthPresenterImpl throughout, so an override of newPresenter has
        // to return that type.
        return newPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, GrowthCenterActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_growth_center_lay);
        ButterKnife.bind(this);
        // initViews must create the adapters before loadGrowthData, because the load's result is
        // written into them.
        initViews();
        loadGrowthData();
    }

    @OnClick({R.id.tv_title_back, R.id.iv_title_right, R.id.iv_growth_user})
    public void onViewClicked(View view) {
        // A second tap on the same view id within the guard's interval is ignored.
        if (FastClickGuard.isFastClick(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_title_back) {
            // System back posts the same "mineBackStatusTag" event in onBackPressed, so both exits
            // send it.
            finish();
            EventBus.getDefault().post(new PubEventBusBean("mineBackStatusTag"));
        } else if (id == R.id.iv_title_right) {
            DialogUtils.showRankNoticeDialog(activity, getResources().getString(R.string.grade_name_introduce),
                    getResources().getString(R.string.grade_name_introduce_content));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Writes the same fixed value under this preference key each time the screen is built.
        PreferenceUtil.setString("newStatus_wdhy", "newStatusHY");
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        layoutManager.attach(mGradeRecycle, 0);
        layoutManager.setItemTransformer(new ScaleTransformer());
        // levels is still null here; the real list arrives through setNewData in showGrowthCenter.
        gradeAdapter = new GrowthGradeAdapter(levels, 0);
        mGradeRecycle.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_12)));
        mGradeRecycle.setAdapter(gradeAdapter);
        // Clicking a level card and the gallery selecting a level run the same steps. Both record
        // the position, scroll to it and request privileges for that level's number.
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventTracker.onEvent(context, "click_other_level");
                selectedLevelPosition = position;
                mGradeRecycle.smoothScrollToPosition(position);
                int level = levels.get(position).getLevel();
                Map<String, Object> map = new HashMap<>();
                map.put("level", level);
                ((GrowthPresenterImpl) presenter).loadPrivileges(map);
            }
        });
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                EventTracker.onEvent(context, "click_other_level");
                selectedLevelPosition = position;
                mGradeRecycle.smoothScrollToPosition(position);
                int level = levels.get(position).getLevel();
                Map<String, Object> map = new HashMap<>();
                map.put("level", level);
                ((GrowthPresenterImpl) presenter).loadPrivileges(map);
            }
        });
        privilegesAdapter = new GrowthPrivilegesAdapter(privileges);
        CommonUtils.setVerticalFourColumnGrid(context, mPrivilegRecycle);
        mPrivilegRecycle.setAdapter(privilegesAdapter);
        dailyTasksAdapter = new GrowthDailyTasksAdapter(dailyTasks);
        CommonUtils.setVerticalLinearLayout(context, mDailyTasksRecycle);
        mDailyTasksRecycle.setAdapter(dailyTasksAdapter);
        // Only the task button reacts. taskStatus 1 on an ordinary task jumps to it, and
        // taskStatus 2 claims its reward; the check-in task (code "0101") is handled separately.
        dailyTasksAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_dailytaks_task) {
                    int type = dailyTasks.get(position).getTaskStatus();
                    if ("0101".equals(dailyTasks.get(position).getCode())) {
                        //0101--（签到独有字段）
                        if (1 == type) {
                            ((GrowthPresenterImpl) presenter).clearDisposables();
                        }
                    } else {
                        if (1 == type) {//任务跳转
                            EventTracker.onEvent(context, "click_to_complete");
                            GrouwingCenterBean.DailyTasksBean.JumpDtoBean jumpDto = dailyTasks.get(position).getJumpDto();
                            // The task's jump type and parameter are passed unchanged to
                            // JumpCommonManager, which chooses the destination.
                            JumpCommonManager.nativeJump(context, jumpDto.getType(), jumpDto.getTypeParam());
                        }
                        if (2 == type) {//领取奖励
                            EventTracker.onEvent(context, "click_receive_level");
                            Map<String, Object> map = new HashMap<>();
                            // The task code names the reward to claim. Success lands in
                            // showSaveSuccess, which reloads the center, and failure in
                            // showSaveError.
                            map.put("taskCode", dailyTasks.get(position).getCode());
                            ((GrowthPresenterImpl) presenter).saveProfile(map);
                        }
                    }
                }
            }
        });
        new SwipeDetector().setSwipeListener(mPrivilegRecycle, new OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
                EventTracker.onEvent(context, "click_other_level");
                // Steps forward with wrap-around: with 5 levels, 1 goes to 2 and 4 goes to 0.
                // selectedLevelPosition itself is not changed here. An empty levels list makes the
                // modulo throw ArithmeticException.
                int position = (selectedLevelPosition + 1) % levels.size();
                mGradeRecycle.smoothScrollToPosition(position);
                int level = levels.get(position).getLevel();
                Map<String, Object> map = new HashMap<>();
                map.put("level", level);
                ((GrowthPresenterImpl) presenter).loadPrivileges(map);
            }

            @Override
            public void onSwipeRight() {
                EventTracker.onEvent(context, "click_other_level");
                // Steps back. With 5 levels, 3 goes to 2. From 0 it wraps to the last level, 4.
                int position = (selectedLevelPosition - 1 + levels.size()) % levels.size();
                mGradeRecycle.smoothScrollToPosition(position);
                int level = levels.get(position).getLevel();
                Map<String, Object> map = new HashMap<>();
                map.put("level", level);
                ((GrowthPresenterImpl) presenter).loadPrivileges(map);
            }

            @Override
            public void onSwipeUp() {

            }

            @Override
            public void onSwipeDown() {

            }
        });
    }

    /**
     * 加载成长中心
     */
    private void loadGrowthData() {
        ((GrowthPresenterImpl) presenter).loadGrowthCenter();
    }

    /**
     * 单独刷新成长中心数据
     */
    private void refreshGrowthData() {
        ((GrowthPresenterImpl) presenter).loadGrowthCenter();
    }

    /**
     * Builds the presenter that createPresenter returns, with this activity as its view.
     */
    protected GrowthPresenterImpl newPresenter() {
        return new GrowthPresenterImpl(this);
    }


    /**
     * Fills the header, progress bar and the three lists from one response. For example, exp 30
     * and lockExp 70 give the text with 30 and 70, a bar maximum of 100 and progress 30.
     */
    @Override
    public void showGrowthCenter(GrouwingCenterBean.DataBean growthCenterBean) {
        mTvGrowthLevel.setText(String.format("LV.%s", growthCenterBean.getLevel()));
        mTvGrowthExp.setText(String.format("当前经验值%s，还需%s升级", growthCenterBean.getExp(), growthCenterBean.getLockExp()));
        ImageLoadHelper.loadFitXy(activity, growthCenterBean.getIcon(), R.mipmap.img_head_mindle, mIvGrowthUser);
        this.dailyTasks = growthCenterBean.getDailyTasks();
        this.levels = growthCenterBean.getLevels();
        this.privileges = growthCenterBean.getAllPrivilege();
        CommonUtils.setNobilityLevelNameIcon(growthCenterBean.getLevel(), mIvGrowthUserLevel);
        // If several levels are flagged isSelect, the last one wins; if none is flagged, the
        // previous position is kept.
        for (int i = 0; i < levels.size(); ++i) {
            if (levels.get(i).isSelect()) {
                selectedLevelPosition = i;
            }
        }
        mGradeRecycle.smoothScrollToPosition(selectedLevelPosition);
        gradeAdapter.setCurrentLevel(selectedLevelPosition);
        //当前级别的经验值
        mPgbGrowthExp.setMax(growthCenterBean.getExp() + growthCenterBean.getLockExp());
        //当前经验值
        mPgbGrowthExp.setProgress(growthCenterBean.getExp());
        // setNewData swaps in the freshly stored lists, so the adapters no longer hold the lists
        // they were built with.
        gradeAdapter.setNewData(levels);
        dailyTasksAdapter.setNewData(dailyTasks);
        privilegesAdapter.setNewData(privileges);
        privilegesAdapter.notifyDataSetChanged();
        dailyTasksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGrowthCenterError(Throwable throwable) {

    }

    @Override
    public void showPrivileges(List<GrouwingCenterBean.PrivilegesBean> privileges) {
        // Only the privileges grid changes; the level gallery and the task list are left as they
        // are.
        this.privileges = privileges;
        privilegesAdapter.setNewData(this.privileges);
    }

    @Override
    public void showPrivilegesError(Throwable throwable) {

    }

    @Override
    public void showCheckIn(CheckInBean.DataBean data) {
        // Needs signInRewards and signInIndex from showDiscoverInit; the reward shown is the entry
        // for the current streak day.
        DialogUtils.showSignInSuccessDialog(activity, signInRewards.get(signInIndex), data);
        //签到成功
        refreshGrowthData();
    }

    @Override
    public void showCheckInError(Throwable throwable) {
        ToastUtils.showShortToast("签到失败");
    }

    @Override
    public void showDiscoverInit(DiscoverInitBean.DataBean data) {
        // Only a non-null payload is used. A count of 3 means the third day in a row, so
        // signInIndex is 2 and the third reward is picked. The sign-in dialog is shown and the
        // center is reloaded.
        if (data != null) {
            signInIndex = data.getCount() - 1;//count表示连续签到的【第】天数 下标等于这个数据减1【第n天】
            cumulativeSignIns = data.getCumulativeCheckIn();
            signInRewards = data.getRewardList();
            showSignInDialog();
            refreshGrowthData();
        }
    }

    @Override
    public void showDiscoverInitError(Throwable throwable) {

    }

    @Override
    public void showSaveSuccess() {
        refreshGrowthData();
        ToastUtils.showShortToast("领取成功");
    }

    @Override
    public void showSaveError(Throwable throwable) {
        ToastUtils.showShortToast("领取失败");
    }

    //签到
    private void showSignInDialog() {
        // The dialog is built from the stored rewards, day index and total check-ins; its confirm
        // button gets a new listener here.
        Dialog dialog = DialogUtils.showSignInDialog(activity, signInRewards, signInIndex, cumulativeSignIns);
        dialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the check-in request is sent. The result comes back
                // through showCheckIn or showCheckInError.
                dialog.dismiss();
                EventTracker.onEvent(context, "click_sign_done");
                ((GrowthPresenterImpl) presenter).loadCheckIn();
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 200 reloads the center; all other results are ignored.
        if (requestCode == 200) {
            refreshGrowthData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after super.onBackPressed, matching the title back button's path.
        EventBus.getDefault().post(new PubEventBusBean("mineBackStatusTag"));
    }
}
