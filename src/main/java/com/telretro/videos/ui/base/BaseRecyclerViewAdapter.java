package com.telretro.videos.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list of items. Subclasses create and bind holders; the list is changed only
 * through the *AndNotify methods, which tell the RecyclerView what changed.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder<T>>
        extends RecyclerView.Adapter<VH> {

    private final List<T> mData = new ArrayList<>();

    public List<T> getData() {
        return mData;
    }

    /**
     * Returns null when position is outside the list.
     */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public int getDataPosition(T item) {
        return mData.indexOf(item);
    }

    /**
     * isRefresh replaces the whole list; otherwise the items are appended at the end.
     */
    public void updateDataAndNotify(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            mData.clear();
            if (list != null) mData.addAll(list);
            notifyDataSetChanged();
        } else if (list != null && !list.isEmpty()) {
            int start = mData.size();
            mData.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * position is kept within 0..size, so an empty list takes the items at 0.
     */
    public void insertDataAndNotify(int position, List<T> list) {
        if (list == null || list.isEmpty()) return;
        int pos = Math.max(0, Math.min(position, mData.size()));
        mData.addAll(pos, list);
        notifyItemRangeInserted(pos, list.size());
    }

    public void insertDataAndNotify(int position, T item) {
        int pos = Math.max(0, Math.min(position, mData.size()));
        mData.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * A position outside the list (such as -1 from getDataPosition) changes nothing.
     */
    public void removeDataAndNotify(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Records the bound position on the holder, then binds as usual.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        holder.mPosition = position;
        super.onBindViewHolder(holder, position, payloads);
    }
}
