/*
 * A RecyclerView adapter that inflates one layout for every row and hands each bound row to four
 * overridable hooks in a fixed order. The list is held by reference, so later changes to it show
 * up in getItemCount and binding.
 */
package com.jalnetor.edu.gardener.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a list with one item layout. Subclasses fill a row in one of the bind hooks
 * (convert, bindItem, bindData or bindViewHolder); all four are called for every row.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private final Context context;
    protected List<T> items;
    private final int layoutId;

    public CommonRecycleAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent still
        // supplies the layout params.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Set before the hooks run so they can read the position from the holder.
        holder.boundPosition = position;
        T item = items.get(position);
        // Hooks run in this order, so when a subclass overrides several, a later one overwrites
        // views set by an earlier one.
        convert(holder, item, position);
        bindItem(holder, item, position);
        bindData(holder, item, position);
        bindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void convert(CommonViewHolder holder, T item, int position) {
    }

    protected void bindItem(CommonViewHolder holder, T item, int position) {
    }

    protected void bindData(CommonViewHolder holder, T item, int position) {
    }

    protected void bindViewHolder(CommonViewHolder holder, T item, int position) {
    }
}
