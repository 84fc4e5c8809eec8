package com.xm.mission.videodownloader.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of a multi-type list; its type picks the row layout. */
public class BaseMutilInfo implements MultiItemEntity {
    public int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
