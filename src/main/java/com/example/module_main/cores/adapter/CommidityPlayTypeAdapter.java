/*
 * Adapter for a list of competitive-model entries whose row layout the caller chooses. convert
 * forwards each row to the protected bindPlayType, which subclasses can override. The constructor
 * also stores an int type beside the data.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;

import java.util.List;

public class CommidityPlayTypeAdapter extends BaseQuickAdapter<CommiditeDataResponse.CommodityListBean.CompetitiveModels, BaseViewHolder> {
    private int playType;
    /**
     * layoutResId is passed straight to BaseQuickAdapter, so one adapter class can drive different
     * row layouts.
     */
    public CommidityPlayTypeAdapter(int layoutResId , @Nullable List<CommiditeDataResponse.CommodityListBean.CompetitiveModels> data , int type) {
        super(layoutResId, data);
        playType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommiditeDataResponse.CommodityListBean.CompetitiveModels item) {
        bindPlayType(helper, item);
    }

    // binds nothing
    protected void bindPlayType(BaseViewHolder helper, CommiditeDataResponse.CommodityListBean.CompetitiveModels data) {
    }
}
