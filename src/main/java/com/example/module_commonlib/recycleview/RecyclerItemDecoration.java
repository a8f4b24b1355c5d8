package com.example.module_commonlib.recycleview;

import android.support.v7.widget.RecyclerView;

/**
 * 列表条目装饰(不加间距与分隔线)
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
}
