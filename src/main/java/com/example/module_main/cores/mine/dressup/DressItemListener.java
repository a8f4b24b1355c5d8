/*
 * Callbacks the activity hands to the dress list adapter, reporting a chosen item and a replaced
 * group list.
 */
package com.example.module_main.cores.mine.dressup;

import com.example.module_commonlib.bean.response.DressUpResponse;

import java.util.List;

public interface DressItemListener {
    void onItemSelected(DressUpResponse.JsonListBean.ListBean item);

    void onJsonListUpdated(List<DressUpResponse.JsonListBean> updatedList);
}
