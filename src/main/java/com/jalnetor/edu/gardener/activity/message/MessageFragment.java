/*
 * Paged notice list for one tab. The type argument, read in onCreateView, is passed to
 * getNoticeList together with the identity type, kindergarten id and user id from UserPreferences.
 * Pull-to-refresh reloads from page 1, and a LoadMoreWrapper around the adapter fetches later
 * pages. Both share the page counter and the notices list that the adapter displays. A tap opens
 * MessageDetailActivity for the tapped notice.
 */
package com.jalnetor.edu.gardener.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.message.adapter.NoticeAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.NoticePublishedEvent;
import com.jalnetor.edu.gardener.api.data.bean.NoticeReadEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.NoticeEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.NoticeListData;
import com.jalnetor.edu.gardener.base.BaseFragment;
import com.jalnetor.edu.gardener.binding.FragmentMessageBinding;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the message list. Its type comes from the arguments and selects which notice list is
 * requested. It listens for NoticeReadEvent to mark a notice read and for NoticePublishedEvent to
 * reload.
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding> {
    /**
     * 0 for the received tab and 1 for the sent tab, as created by MessageActivity; it stays 0
     * when there are no arguments.
     */
    int type;
    private NoticeAdapter adapter;
    private int pageSize = 20;
    /**
     * Next page to request, starting at 1. Each successful response increments it, so it is 2 once
     * page 1 has arrived.
     */
    private int page = 1;
    /**
     * Handed to NoticeAdapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NoticeEntity> notices = new ArrayList<>();
    /**
     * Wraps adapter and calls loadMore through its listener. Its enabled flag decides whether
     * further pages are requested.
     */
    LoadMoreWrapper loadMoreHelper;

    public static MessageFragment newInstance (int type) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy. Between the two, onNoticeRead and onRefreshEvent
        // receive events on the main thread.
        EventBus.getDefault().register(this);
        binding.rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NoticeAdapter(getContext(), notices, type);
        adapter.setItemClickListener(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // The position indexes notices directly, which matches the adapter because both
                // use the same list.
                intent.putExtra("noticeId", notices.get(position).getNoticeId());
                intent.putExtra("noticeTypeId", notices.get(position).getNoticeTypeId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        binding.rvNotice.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Reloads page 1 in place of the list and moves page to 2, so the next loadMore asks for page
     * 2. Uses loadMoreHelper, which exists only after initData.
     */
    private void refreshData() {
        Log.w("refreshData", "refreshData");
        page = 1;
        //设置底部加载布局
        loadMoreHelper.setFooterView(R.layout.base_footer);
        ApiClient.getInstance().service.getNoticeList(type, UserPreferences.getIdentifyType(),
                UserPreferences.getKindergartenId(), UserPreferences.getUserId(),
                page, pageSize).enqueue(new ResponseCallback<NoticeListData>() {
            @Override
            public void onSuccess(NoticeListData data) {
                // On the last page, load-more stops and the no-more footer shows; otherwise
                // load-more stays on and that footer is hidden. An empty first page also hides the
                // no-more footer, so an empty list shows neither.
                loadMoreHelper.setLoadMoreEnabled(!data.isIsLastPage());//设置是否有下一页，
                loadMoreHelper.setShowNoMoreEnabled(data.isIsLastPage());// isLastPage
                if (page == 1 && (data.getList() == null || data.getList().size() == 0)) {
                    loadMoreHelper.setShowNoMoreEnabled(false);//不显示加载更多view；
                }

                binding.refreshLayout.setRefreshing(false);
                // Clearing happens only on success, so a failed refresh keeps the old list on
                // screen. The page++ then moves page from 1 to 2.
                notices.clear();
                page++;
                if (data.getList() != null) {
                    notices.addAll(data.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable errorMsg) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        loadMoreHelper = LoadMoreWrapper.with(adapter);
        // Starts disabled; only a list response with isLastPage false turns it on.
        loadMoreHelper.setLoadMoreEnabled(false).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled state) {
                loadMore();
            }
        }).into(binding.rvNotice);
    }

    private void loadMore() {
        Log.w("loadMore", "loadMore");
        ApiClient.getInstance().service.getNoticeList(type, UserPreferences.getIdentifyType(),
                UserPreferences.getKindergartenId(), UserPreferences.getUserId(),
                page, pageSize).enqueue(new ResponseCallback<NoticeListData>() {
            @Override
            public void onSuccess(NoticeListData data) {
                loadMoreHelper.setLoadMoreEnabled(!data.isIsLastPage());//设置是否有下一页，
                loadMoreHelper.setShowNoMoreEnabled(data.isIsLastPage());// isLastPage
                // page still holds the number just requested, so page 1 means this response is the
                // first page.
                if (page == 1 && (data.getList() == null || data.getList().size() == 0)) {
                    loadMoreHelper.setShowNoMoreEnabled(false);//不显示加载更多view；
                }
                // When load-more fetched page 1, the response replaces the list like a refresh;
                // any later page is appended.
                if (page == 1) {
                    notices.clear();
                }
                page++;

                binding.refreshLayout.setRefreshing(false);
                if (data.getList() != null) {
                    notices.addAll(data.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable errorMsg) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeRead(NoticeReadEvent event) {
        // Every notice with a matching id is marked read (isRead 1) and the list redrawn. An id
        // not in this tab changes nothing.
        for (NoticeEntity entity : notices) {
            if (entity.getNoticeId().equals(event.noticeId)) {
                entity.setIsRead(1);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(NoticePublishedEvent event) {
        // A NoticePublishedEvent from anywhere reloads from page 1.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
