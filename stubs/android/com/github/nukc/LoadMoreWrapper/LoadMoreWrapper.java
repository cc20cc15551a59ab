package com.github.nukc.LoadMoreWrapper;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for LoadMoreWrapper (com.github.nukc, not served by the registry): the builder that
 * wraps a RecyclerView adapter in a {@link LoadMoreAdapter}, which adds a footer row and asks the
 * listener for more items when that row is bound. Settings made before {@link #into} are kept and
 * take effect there; settings made after it apply to the list at once.
 */
public class LoadMoreWrapper {

    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter adapter) {
        return new LoadMoreWrapper(adapter);
    }

    /**
     * The layout inflated as the loading footer (by default a spinner with 正在加载...).
     */
    public LoadMoreWrapper setFooterView(@LayoutRes int resId) {
        adapter.setFooterView(resId);
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.setLoadMoreListener(listener);
        return this;
    }

    /**
     * Whether more items can be loaded: while enabled the footer stays at the end of the list and
     * each time it is bound the listener is asked for more. Disabled before {@link #into}, the
     * footer is still bound once, which asks for the first page.
     */
    public LoadMoreWrapper setLoadMoreEnabled(boolean enabled) {
        adapter.setLoadMoreEnabled(enabled);
        return this;
    }

    /**
     * Whether a "没有更多了" row ends the list while loading more is disabled.
     */
    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.setShowNoMoreEnabled(enabled);
        return this;
    }

    /**
     * Sets the wrapping adapter on the RecyclerView and returns it.
     */
    public LoadMoreAdapter into(RecyclerView recyclerView) {
        adapter.attach(recyclerView);
        return adapter;
    }
}
