// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), written from this app's calls.
package com.chad.library.adapter.base.entity;

/** A list item that names its view type. */
public interface MultiItemEntity {
    int getItemType();
}
