// Stands in for BaseRecyclerViewAdapterHelper 2.9.x: entity.MultiItemEntity, the item interface that
// tells BaseMultiItemQuickAdapter which row layout (item type) an item uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
