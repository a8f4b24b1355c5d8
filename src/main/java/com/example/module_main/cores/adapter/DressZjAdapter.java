/*
 * Binds a single ride category row with a fixed title and a nested DressZj2Adapter over the
 * category's ride list. Tapping a ride the user does not own shows a toast and changes nothing.
 * Tapping an owned ride makes it the only selected ride, in both the bound bean and dataList.
 * Refreshing the inner list then rebinds the selected tile, whose binding calls the listener's
 * onSelect.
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
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_main.R;
import com.example.module_main.cores.mine.dressup.DressUpActivity;

import java.util.List;

public class DressZjAdapter extends BaseQuickAdapter<DressUpResponse.JsonListBean, BaseViewHolder> {



    /**
     * It is replaced on every bind, so it holds only the most recently created inner adapter.
     */
    private DressZj2Adapter innerAdapter;
    private List<DressUpResponse.JsonListBean> dataList;
    private DressUpActivity.ZjActionListener listener;

    public DressZjAdapter(@Nullable List<DressUpResponse.JsonListBean> data, DressUpActivity.ZjActionListener listener) {
        super(R.layout.item_dressup_one, data);
        this.dataList=data;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DressUpResponse.JsonListBean data) {
        bindCategory(helper, data);
    }

    protected void bindCategory(final BaseViewHolder holder, final DressUpResponse.JsonListBean bean) {
        // The title is a fixed string, and the category's own description is not used.
        holder.setText(R.id.tv_name, "坐骑");
        final RecyclerView rl_list = holder.getView(R.id.rl_list);

        CommonUtils.initRecyclerView(GApplication.getAppContext(), rl_list);
        // The ride listener goes to the inner adapter, which calls it for preview, buy and
        // selection.
        final DressZj2Adapter adapter = new DressZj2Adapter(bean.getZuoQiList(), listener);
        rl_list.setAdapter(adapter);
        innerAdapter = adapter;
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                        // A lastDays value of zero or below counts as not owned, so the tap ends
                        // here with no flag change or refresh.
                        if (bean.getZuoQiList().get(position).getLastDays()<=0){
                            ToastUtils.showShortToast("您尚未拥有该座坐骑！");

                            return;
                        }

                        // Only a ride not already selected triggers the reset, which sets selected
                        // to 0 across the list and to 1 on the tapped index, in both copies.
                        if (bean.getZuoQiList().get(position).getSelected()!=1) {
                            for (int x = 0; x < bean.getZuoQiList().size(); x++) {
                                bean.getZuoQiList().get(x).setSelected(0);
                                dataList.get(holder.getLayoutPosition()).getZuoQiList().get(x).setSelected(0);
                            }
                            bean.getZuoQiList().get(position).setSelected(1);
                            dataList.get(holder.getLayoutPosition()).getZuoQiList().get(position).setSelected(1);
                        }
                        ((SimpleItemAnimator) rl_list.getItemAnimator()).setSupportsChangeAnimations(false);
                        // This refresh rebinds every tile, so the newly selected one reports
                        // itself through onSelect in DressZj2Adapter.
                        adapter.notifyItemRangeChanged(0, bean.getZuoQiList().size());
                }
            }
        });


        ImageView img_dressup_bg = (ImageView) holder.getView(R.id.img_dressup_bg);
        // The decorative background appears only when this row is at layout position 0.
        if (holder.getLayoutPosition() == 0)
            img_dressup_bg.setVisibility(View.VISIBLE);
        else
            img_dressup_bg.setVisibility(View.GONE);

    }
}
