package com.example.module_commonlib.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 读写 LRecyclerView 底部加载条的状态
 */
public class LoadingFooterUtils {

    private LoadingFooterUtils() {
    }

    /**
     * 设置底部加载条状态。内层条目少于一页(pageSize)时只会是正常(不显示);
     * 网络错误状态下点击加载条调用 errorListener; 加载中会滚到加载条。
     */
    public static void setFooterViewState(Context context, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof LRecyclerViewAdapter)) {
            return;
        }
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        LoadingFooter footer = adapter.getFooterView();
        if (adapter.getInnerItemCount() < pageSize) {
            footer.setState(LoadingFooter.State.Normal);
            footer.setOnClickListener(null);
            return;
        }
        footer.setState(state);
        if (state == LoadingFooter.State.NetWorkError) {
            footer.setOnClickListener(errorListener);
        } else {
            footer.setOnClickListener(null);
        }
        if (state == LoadingFooter.State.Loading) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 底部加载条当前状态; 没有加载条时为正常
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getAdapter() instanceof LRecyclerViewAdapter) {
            return ((LRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView().getState();
        }
        return LoadingFooter.State.Normal;
    }
}
