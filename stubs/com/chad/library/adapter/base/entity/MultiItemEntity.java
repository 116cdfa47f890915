// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), whose 2.x releases Maven Central does
// not serve: an item that tells which kind of row it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
