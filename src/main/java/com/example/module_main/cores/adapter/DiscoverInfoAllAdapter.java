/*
 * Builds the discover page's per-game sections. Each game row shows its name and hosts a nested
 * three-column grid, whose own adapter is given that game's commodity list. A tap on a grid cell
 * only logs a click_skill event. A tap on the section title is passed, with the game and its row
 * position, to the listener set through setOnGameClickListener.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_main.R;

import java.util.List;

public class DiscoverInfoAllAdapter extends BaseQuickAdapter<DiscoverListBean.DataBean.GameCommodityBean, BaseViewHolder> {
    /**
     * games holds the same list that is passed to the super constructor.
     */
    private List<DiscoverListBean.DataBean.GameCommodityBean> games;
    public DiscoverInfoAllAdapter(int layoutResId, @Nullable List<DiscoverListBean.DataBean.GameCommodityBean> data) {
        super(layoutResId, data);
        games = data;

    }
    int itemCount;

    @Override
    protected void convert(BaseViewHolder helper, DiscoverListBean.DataBean.GameCommodityBean item) {
        bindGame(helper, item);
    }

    protected void bindGame(final BaseViewHolder helper, final DiscoverListBean.DataBean.GameCommodityBean data) {
        helper.setText(R.id.discover_game_name_tv, ClipboardUtils.emptyIfNull(data.getGameName()));
        List<DiscoverListBean.DataBean.GameCommodityBean.CommodityListBean> items = data.getCommodityList();
        RecyclerView recyclerView = helper.getView(R.id.discover_item_recyclerview);
        // A new GridLayoutManager and a new DiscoverInfoItemAdapter are created on every bind, so
        // a recycled row drops its old grid and starts from this game's data.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The inner adapter starts with null data and gets the list through setNewData only after
        // its click listener is set.
        DiscoverInfoItemAdapter interestinfoAdapter = new DiscoverInfoItemAdapter(R.layout.module_discover_info_item_lay, null);
        recyclerView.setAdapter(interestinfoAdapter);

        interestinfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid cell clicks only report the click_skill event, and the clicked position is
                // not used here.
                EventTracker.onEvent(GApplication.getAppContext(), "click_skill");
            }
        });
        interestinfoAdapter.setNewData(items);

        helper.setOnClickListener(R.id.discover_title_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: with none set, title taps do nothing.
                // getLayoutPosition is read when the tap happens, not at bind time, so it gives
                // the row's current place.
                if(listener != null) {
                    listener.onGameClick(data , helper.getLayoutPosition());
                }
            }
        });



    }



    /**
     * Only one listener is held; it is public as well as settable, and a second call to the setter
     * replaces the first.
     */
    public DiscoverInfoAllAdapter.OnGameClickListener listener;
    public void setOnGameClickListener(DiscoverInfoAllAdapter.OnGameClickListener listener) {
        this.listener = listener;
    }

    public interface OnGameClickListener {
        void onGameClick(DiscoverListBean.DataBean.GameCommodityBean item, int position);
    }
}
