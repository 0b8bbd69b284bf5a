package com.telretro.videos.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

/**
 * Holder for one row of a BaseRecyclerViewAdapter. Subclasses bind in onBindViewHolder(T) and
 * report taps through onHolderItemClickListener, which the adapter sets.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Adapter position of the last bind, set by BaseRecyclerViewAdapter just before binding.
     */
    protected int mPosition = RecyclerView.NO_POSITION;
    protected T mItemData;
    protected RequestManager mRequestManager;
    private OnHolderChildEventListener<T> onHolderItemClickListener;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates layoutId into a row view; parent only supplies the layout params.
     */
    public BaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public BaseRecyclerViewHolder(ViewGroup parent, View itemView, RequestManager requestManager) {
        this(itemView);
        mRequestManager = requestManager;
    }

    public void onBindViewHolder(T itemData) {
        mItemData = itemData;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public OnHolderChildEventListener<T> getOnHolderItemClickListener() {
        return onHolderItemClickListener;
    }

    public void setOnHolderItemClickListener(OnHolderChildEventListener<T> listener) {
        onHolderItemClickListener = listener;
    }
}
