/*
 * Shows the stored user's interaction skills in a list, lets each item either submit the skill or
 * open a make screen, and offers a template list for making a new one. onCreate binds the views,
 * registers with EventBus and calls initViews, which builds the adapters and ends with loadSkills.
 * SkillListPresenter answers through showSkills, showModuleList and onMakeSuccess. A successful
 * make and a "makeskillsucc" bus event both reload the list. The registration in onCreate is
 * undone in onDestroy.
 */
package com.example.module_main.cores.interact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.SkillModuleListResponse;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_commonlib.recycleview.LRecyclerViewAdapter;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.bean.SkillNewInfoResponse;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Router path under which other code can open this screen, the same way this class opens the make
 * screen by its path.
 */
@Route(path = "/main/InteractActivity")
public class InteractActivity extends BaseMvpActivity implements InteractContract.View2 {
    @BindView(R2.id.emotytv)
    TextView emotytv;
    @BindView(R2.id.img_right)
    ImageView imgRight;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R2.id.tv_back)
    ImageView tvBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    private InteractListAdapter skillAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Holds the last list given to showSkills; after a non-null result it is that same list
     * object, and it is only read for the empty check.
     */
    private List<SkillNewInfoResponse.skillModel> skillList = new ArrayList<>();
    @BindView(R2.id.makebtn)
    TextView makebtn;

    int mode;

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to newPresenter so the presenter is a SkillListPresenter, which every cast of
        // presenter below relies on.
        return newPresenter();
    }


    /**
     * A subclass may override this, but it must still return a SkillListPresenter because of those
     * casts.
     */
    protected SkillListPresenter newPresenter() {
        return new SkillListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_layout);
        // Must follow setContentView so the annotated views exist before initViews uses them.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering to,
        // and holding, a finished activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(getResources().getText(R.string.interacttitle));
        CommonUtils.setVerticalLinearLayout(activity, recyclerView);
        skillAdapter = new InteractListAdapter(activity);
        // The recycler view gets the wrapping adapter, while item data goes to skillAdapter.
        lRecyclerAdapter = new LRecyclerViewAdapter(activity, skillAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        // No paging and no pull-to-refresh, so the list only changes through loadSkills.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        skillAdapter.setListener(new SkillItemClickListener() {
            @Override
            public void onItemClick(SkillNewInfoResponse.skillModel mmModel, int position) {
                // 1 submits the skill directly; anything else opens the make screen
                if (position == 1) {
                    // The skill id with type 1 goes to makeSkill; on success onMakeSuccess reloads
                    // the list.
                    Map<String, Object> dataMap = new HashMap<String, Object>();
                    dataMap.put("id", mmModel.getId());
                    dataMap.put("type", 1);
                    ((SkillListPresenter) presenter).makeSkill(dataMap);
                } else {
                    // Carries the skill's template, id, text, URLs, durations and gift id to the
                    // make screen under these keys.
                    Map<String, Object> dataMap = new HashMap<String, Object>();
                    dataMap.put("moduleId", mmModel.getTemplateId());
                    dataMap.put("skillId", mmModel.getId());
                    dataMap.put("explanin", mmModel.getExplain());
                    dataMap.put("uploadUrl", mmModel.getUploadUrl());
                    dataMap.put("talkUrl", mmModel.getTalkUrl());
                    dataMap.put("mDuration", mmModel.getTalkTime());
                    dataMap.put("timeLength", mmModel.getTimeLength());
                    dataMap.put("giftId", mmModel.getGiftId());
                    ActToActManager.toActivity("/main/InteractMakeActivity", dataMap);
                }

            }
        });
        tvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        // Only onSingleClick acts, so rapid repeat taps routed to onFastClick send no extra
        // request.
        makebtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ((SkillListPresenter) presenter).loadModuleList(new HashMap<>());
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
        loadSkills();
    }

    /**
     * Asks for the skills of the user id saved in preferences; the reply arrives in showSkills.
     */
    public void loadSkills() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("targetUserId", PreferenceUtil.getString("userId"));
        ((SkillListPresenter) presenter).loadSkills(dataMap);
    }

    @Override
    public void showSkills(List<SkillNewInfoResponse.skillModel> list) {
        skillList.clear();
        if (list != null) {
            skillList = list;
        }
        // If the adapter is not built yet, the views are left as they are.
        if (skillAdapter == null) {
            return;
        }
        skillAdapter.setSkills(list);
        // The empty-state text shows when there is nothing to list, e.g. a null or empty result
        // leaves size 0 and makes it VISIBLE.
        emotytv.setVisibility(skillList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.refreshComplete();
    }


    @Override
    public void showModuleList(List<SkillModuleListResponse.skillListModel> list) {
        // A null or empty template list gives a toast and no dialog.
        if (ListUtils.isEmpty(list)) {
            ToastUtils.showShortToast(activity.getString(R.string.skillModulenull));
            return;
        }
        InteractSkillModuleListDialog dialog = new InteractSkillModuleListDialog(activity, R.style.DialogTheme);
        // The dialog receives the templates through its own loadSkills, not the activity's.
        dialog.loadSkills(list);
    }

    @Override
    public void onMakeSuccess() {
        loadSkills();
    }

    /**
     * Runs on the main thread; only an event whose param string is "makeskillsucc" triggers a
     * reload, and any other is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PubEventBusBean event) {

        if (event == null) {
            return;
        }
        final String eventCode = event.getParamStr();
        if (eventCode.equals("makeskillsucc")) {
            loadSkills();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the adapter on an item tap; the second argument is compared with 1 above to pick
     * between submitting and opening the make screen.
     */
    public interface SkillItemClickListener {
        void onItemClick(SkillNewInfoResponse.skillModel mmModel,
                         final int position);
    }
}
