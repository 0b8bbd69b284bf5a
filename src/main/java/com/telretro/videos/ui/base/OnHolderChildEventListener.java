package com.telretro.videos.ui.base;

/**
 * Events a row holder reports to its adapter's owner. eventType is a code the holder chooses.
 */
public interface OnHolderChildEventListener<T> {

    void onHolderChildViewEvent(BaseRecyclerViewHolder<T> holder, int eventType);

    void onHolderChildItemEvent(BaseRecyclerViewHolder<T> holder, int childPos, Object childData, int eventType);
}
