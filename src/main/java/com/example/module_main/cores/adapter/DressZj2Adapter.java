/*
 * Binds one ride into a tile one third of the usable width, showing its name, its price per days
 * bought and how long is left. A non-empty limit URL switches the tile to a limited-item mode: it
 * shows the limit image and the second preview button and hides the price. Binding a selected ride
 * also reports it to the listener through onSelect. Preview and buy buttons route to the
 * ZjActionListener, while tile taps go to the parent as child clicks.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;
import com.example.module_main.cores.mine.dressup.DressUpActivity;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class DressZj2Adapter extends BaseQuickAdapter<DressUpResponse.zjBean, BaseViewHolder> {

    int mode;
    private DressUpActivity.ZjActionListener listener;


    public DressZj2Adapter(@Nullable List<DressUpResponse.zjBean> data, DressUpActivity.ZjActionListener listener) {
        super(R.layout.item_zuoji_two, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DressUpResponse.zjBean data) {
        bindRide(helper, data);
    }

    protected void bindRide(BaseViewHolder holder, final DressUpResponse.zjBean bean) {
        ImageView dress = holder.getView(R.id.img_dress);
        ImageView tv_xian = holder.getView(R.id.tv_xian);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
        // Same sizing as the other dress tiles: the screen width minus 55 dp, divided by 3.
        int w = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(GApplication.getAppContext(), 55.0F)) / 3;
        layoutParams.width = w;
        ll_item.setLayoutParams(layoutParams);
        holder.setText(R.id.tv_name, bean.getName());
        // The price is divided by 100 with integer division, so 1999 shows as "19", and it is
        // paired with the number of days bought.
        holder.setText(R.id.tvprice, String.format(mContext.getString(R.string.zuantian), String.valueOf(bean.getPrice() / 100L),
                String.valueOf(bean.getBuyDays())));

        // A lastDays value of zero or below shows the not-owned text; otherwise the remaining time
        // is formatted as days and hours.
        holder.setText(R.id.lastdays, bean.getLastDays() <= 0L ? mContext.getString(R.string.noget) :
                String.format(mContext.getString(R.string.lastdat), DateTimeUtils.formatDaysHours(bean.getLastDays())));
        // A limited item swaps in the limit image and the second preview button and hides the
        // price; the else branch reverses all four settings for recycled tiles.
        if (!TextUtils.isEmpty(bean.getLimitUrl())) {
            Glide.with(GApplication.getAppContext()).load(bean.getLimitUrl()).into(tv_xian);
            tv_xian.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.group1, false);
            holder.setVisible(R.id.tvshow2, true);
            holder.setVisible(R.id.tvprice, false);
        } else {
            tv_xian.setVisibility(View.GONE);
            holder.setVisible(R.id.group1, true);
            holder.setVisible(R.id.tvshow2, false);
            holder.setVisible(R.id.tvprice, true);

        }

        Glide.with(GApplication.getAppContext()).load(bean.getIconUrl()).into(dress);
        // onSelect fires during binding, so it repeats each time a selected tile is bound again,
        // for example after the parent's range refresh or on scrolling.
        if (bean.getSelected() == 1) {
            ll_item.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner12_strock_ffcc07));
            if (listener != null)
                listener.onSelect(bean);
        } else {
            ll_item.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.drawable.ll_conner12_strock_f9f9f9));
        }

        // Tile taps are handled by the OnItemChildClickListener that DressZjAdapter registers.
        holder.addOnClickListener(R.id.ll_item);

        // Both preview buttons call onPreview with this bean, and only taps routed to
        // onSingleClick act, because onFastClick is empty.
        holder.getView(R.id.tvshow).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (listener != null) {
                    listener.onPreview(bean);
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
        holder.getView(R.id.tvshow2).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (listener != null) {
                    listener.onPreview(bean);
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));
        // The buy button follows the same pattern and calls onBuy with the bound ride.
        holder.getView(R.id.tvbug).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (listener != null) {
                    listener.onBuy(bean);
                }
            }

            @Override
            protected void onFastClick(View v) {

            }
        }));

    }
}
