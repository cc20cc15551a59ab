package com.jalnetor.edu.gardener.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder for {@link CommonRecycleAdapter}: caches looked-up child views and reports clicks and
 * long clicks on the item view to its listener, with the position the adapter last bound.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private OnItemClickListener listener;
    /** Position in the owning adapter (not counting a wrapper's headers), set on every bind. */
    int boundPosition = RecyclerView.NO_POSITION;

    public CommonViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && boundPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(boundPosition);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener == null || boundPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                listener.onItemLongClick(boundPosition);
                return true;
            }
        });
    }

    /**
     * The child view with the given id, looked up once.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Same as {@link #setOnItemClickListener(OnItemClickListener)}. */
    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        default void onItemLongClick(int position) {
        }

        default void onDeleteClick(int position) {
        }
    }
}
