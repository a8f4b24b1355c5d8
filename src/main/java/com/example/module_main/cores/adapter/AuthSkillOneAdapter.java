/*
 * Binds skill categories, each row holding a three-column grid of its games in a nested
 * AuthSkillStepTwoAdapter. Tapping a game is allowed only when firstSkillStatus is "1". The tap
 * then logs a click event for four known game ids and opens AuthSkillTwoActivity when authType is
 * "1", or AuthGrActivity otherwise, passing the game id. With any other status a toast is shown
 * and nothing opens.
 */
package com.example.module_main.cores.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.bean.response.SkillCenterTypeResponse;
import com.example.module_main.R;
import com.example.module_main.cores.mine.auth.AuthGrActivity;
import com.example.module_main.cores.mine.auth.AuthSkillTwoActivity;

import java.util.List;

public class AuthSkillOneAdapter extends BaseQuickAdapter {

    int unusedCount;
    private Context context;
    /**
     * Replaced on every bind, so it holds only the nested adapter of the row bound last; each
     * row's grid keeps its own adapter through setAdapter.
     */
    private AuthSkillStepTwoAdapter stepTwoAdapter;
    private String authType;
    private String firstSkillStatus;//首个技能认证状态

    public AuthSkillOneAdapter(Context context, @Nullable List<SkillCenterTypeResponse.GameJsonBean> data, String authType, String firstSkillStatus) {
        super(R.layout.item_skill_select_one, data);
        this.context = context;
        this.authType = authType;
        this.firstSkillStatus = firstSkillStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SkillCenterTypeResponse.GameJsonBean) item);
    }

    protected void bindItem(BaseViewHolder helper, final SkillCenterTypeResponse.GameJsonBean item) {
        RecyclerView rvList = helper.getView(R.id.rv_list);
        CommonUtils.setVerticalThreeColumnGrid(mContext, rvList);

        // The category name is set only when the game list has entries.
        if (!CollectionUtils.isEmpty(item.getGameList())) {
            helper.setText(R.id.tv_name, item.getTagName());
        }
        // A new nested adapter per bind lets the grid show this category's games; its click
        // listener captures this item, so position indexes into this row's game list.
        stepTwoAdapter = new AuthSkillStepTwoAdapter(item.getGameList());
        rvList.setAdapter(stepTwoAdapter);
        stepTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The status check runs at tap time against the value given to the constructor.
                if ("1".equals(firstSkillStatus)) {//第一个技能审核通过才可认证其他技能
                    trackSkillClick(item.getGameList().get(position).getGameId());
                    if ("1".equals(authType)) {
                        context.startActivity(AuthSkillTwoActivity.getStartIntent(context, item.getGameList().get(position).getGameId()));
                    } else {
                        context.startActivity(AuthGrActivity.newIntentWithGameId(context, item.getGameList().get(position).getGameId()));
                    }
                } else {
                    ToastUtils.showShortToast("首个技能审核中不可认证其他技能");
                }
            }
        });
    }

    /**
     * 事件埋点
     *
     * @param gameid
     */
    private void trackSkillClick(String gameid) {
        // Switching on a String throws NullPointerException when gameid is null, so game ids must
        // be non-null; ids outside the four cases log no event.
        switch (gameid) {
            case "WZRY0":
                EventTracker.onEvent(mContext, "click_kingglory_skill");
                break;
            case "YXLM0":
                EventTracker.onEvent(mContext, "click_lol_skill");
                break;
            case "CJZC0":
                EventTracker.onEvent(mContext, "click_pubgmobile_skill");
                break;
            case "JDQS0":
                EventTracker.onEvent(mContext, "click_pubg_skill");
                break;
            default:
                break;
        }
    }
}
