/*
 * Binds each dress-up category as a titled row holding a horizontal list of items driven by a
 * nested DressUp2Adapter. Tapping an item tile makes it the only selected item in that category,
 * refreshes the inner list and reports both the chosen item and the whole category list to the
 * DressItemListener. The category list passed in is kept as dataList, and its selection flags are
 * updated alongside the bound bean's flags.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_main.R;
import com.example.module_main.cores.mine.dressup.DressItemListener;

import java.util.List;

public class DressUpAdapter extends BaseQuickAdapter<DressUpResponse.JsonListBean, BaseViewHolder> {

    DressItemListener callback;
    /**
     * It is overwritten on every bind, so it refers only to the inner adapter created most
     * recently.
     */
    DressUp2Adapter innerAdapter;
    /**
     * This is the same list handed to the base adapter, kept so the callback can be given the
     * whole updated data.
     */
    List<DressUpResponse.JsonListBean> dataList;


    public DressUpAdapter(@Nullable List<DressUpResponse.JsonListBean> data, DressItemListener callback) {
        super(R.layout.item_dressup_one, data);
        this.callback = callback;
        this.dataList=data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DressUpResponse.JsonListBean data) {
        bindCategory(helper, data);
    }

    protected void bindCategory(final BaseViewHolder holder, final DressUpResponse.JsonListBean bean) {
        holder.setText(R.id.tv_name, bean.getDressDesc());
        final RecyclerView rl_list = holder.getView(R.id.rl_list);

        CommonUtils.initRecyclerView(GApplication.getAppContext(), rl_list);
        // Each bind creates a fresh inner adapter over the category's own item list, so scroll
        // position inside the row is not kept across rebinds.
        final DressUp2Adapter adapter = new DressUp2Adapter(bean.getList(), callback);
        rl_list.setAdapter(adapter);
        innerAdapter=adapter;
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                        // An analytics event is sent for every tile tap, labelled with the
                        // category's dress type.
                        EventTracker.onEventWithLabel(GApplication.getAppContext(), "click_decoration_center", bean.getDressType());

                        // Tapping the already selected tile skips the reset, but the refresh and
                        // both callbacks still run.
                        if (!bean.getList().get(position).isSelect()) {
                            // Flags are cleared both on the bound bean and on dataList at this
                            // row's current layout position, then the tapped index is set in both.
                            for (int x = 0; x < bean.getList().size(); x++) {
                                bean.getList().get(x).setSelect(false);
                                dataList.get(holder.getLayoutPosition()).getList().get(x).setSelect(false);
                            }
                            bean.getList().get(position).setSelect(true);
                            dataList.get(holder.getLayoutPosition()).getList().get(position).setSelect(true);
                        }
                        ((SimpleItemAnimator) rl_list.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyItemRangeChanged(0, bean.getList().size());
                        // The selected item is reported first and the full category list second,
                        // so the listener sees the selection before the updated data.
                        callback.onItemSelected(bean.getList().get(position));
                        callback.onJsonListUpdated(dataList);
                }
            }
        });


        ImageView img_dressup_bg = (ImageView) holder.getView(R.id.img_dressup_bg);
        // Only the first category row shows the decorative background.
        if (holder.getLayoutPosition() == 0)
            img_dressup_bg.setVisibility(View.VISIBLE);
        else
            img_dressup_bg.setVisibility(View.GONE);
    }
}
