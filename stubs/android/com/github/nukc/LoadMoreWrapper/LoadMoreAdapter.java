package com.github.nukc.LoadMoreWrapper;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for LoadMoreWrapper (com.github.nukc, not served by the registry): the adapter that
 * shows the wrapped adapter's items followed by one footer row.
 * <ul>
 * <li>The footer is the loading view while loading more is enabled, while a load is under way, and
 * once after {@link #attach} (so that binding it asks for the first page even when loading more was
 * disabled beforehand). Otherwise it is the "没有更多了" view if show-no-more is enabled, or absent.</li>
 * <li>Binding the loading footer calls the listener's onLoadMore, unless a load is already under
 * way. A load ends with the next change the wrapped adapter notifies; if the footer is still in view
 * then, it is bound again and asks for the next page.</li>
 * </ul>
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the footer row; the wrapped adapter's own types are passed through. */
    private static final int TYPE_FOOTER = -404;

    private final RecyclerView.Adapter inner;
    private RecyclerView recyclerView;
    private OnLoadMoreListener listener;
    private final Enabled enabled = new Enabled();
    private int footerResId;
    private boolean loadMoreEnabled = true;
    private boolean showNoMore;
    /** Set by attach: the footer shows once whatever loadMoreEnabled says. */
    private boolean firstLoadPending;
    private boolean loading;

    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                innerChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                innerChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                innerChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                innerChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                innerChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                innerChanged();
            }
        });
    }

    /**
     * Asked for more items each time the loading footer is bound.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /**
     * Handed to {@link OnLoadMoreListener#onLoadMore} as in the library; the app's listeners use
     * none of its methods, so it has none here.
     */
    public class Enabled {
        Enabled() {
        }
    }

    void setFooterView(int resId) {
        footerResId = resId;
        refresh();
    }

    void setLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        refresh();
    }

    void setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        refresh();
    }

    void attach(RecyclerView view) {
        recyclerView = view;
        firstLoadPending = true;
        view.setAdapter(this);
    }

    private boolean showsLoading() {
        return loadMoreEnabled || loading || firstLoadPending;
    }

    private boolean hasFooter() {
        return showsLoading() || showNoMore;
    }

    private void innerChanged() {
        loading = false;
        notifyDataSetChanged();
    }

    private void refresh() {
        if (recyclerView != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == inner.getItemCount()) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position == inner.getItemCount() ? RecyclerView.NO_ID : inner.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(parent);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            boolean asks = showsLoading();
            ((FooterHolder) holder).show(asks);
            if (asks && !loading && listener != null) {
                loading = true;
                firstLoadPending = false;
                // Asked after the layout pass, so the listener may change the list at once.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMore(enabled);
                    }
                });
            }
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            onBindViewHolder(holder, position);
            return;
        }
        inner.onBindViewHolder(holder, position, payloads);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewRecycled(holder);
        }
    }

    /**
     * Holds the loading view and the no-more view; binding shows one of them, and builds the
     * loading view again when another footer layout was set since.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        private final LinearLayout root;
        private final View noMoreView;
        private View loadingView;
        private int loadingResId;

        FooterHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setOrientation(LinearLayout.VERTICAL);
            noMoreView = label(root, "没有更多了");
            root.addView(noMoreView);
            loadingResId = -1;
        }

        void show(boolean loadingShown) {
            if (loadingResId != footerResId) {
                if (loadingView != null) {
                    root.removeView(loadingView);
                }
                loadingView = footerResId != 0
                        ? LayoutInflater.from(root.getContext()).inflate(footerResId, root, false)
                        : defaultLoadingView(root);
                loadingResId = footerResId;
                root.addView(loadingView, 0);
            }
            loadingView.setVisibility(loadingShown ? View.VISIBLE : View.GONE);
            noMoreView.setVisibility(loadingShown ? View.GONE : View.VISIBLE);
        }
    }

    private static View defaultLoadingView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int size = dp(parent, 20);
        row.addView(new ProgressBar(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        row.addView(label(parent, "正在加载..."));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 48)));
        return row;
    }

    private static TextView label(ViewGroup parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        int padding = dp(parent, 12);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static int dp(View view, int value) {
        return (int) (value * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
