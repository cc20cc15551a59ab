/*
 * Lists classes and opens ChildListActivity for a tapped class that has an id. The classes list is
 * shared with ClassAdapter. For a principal, initData wraps the adapter in a LoadMoreWrapper with
 * load-more initially off and registers loadMore as its listener; each successful page is appended
 * and advances pageIndex, and isLastPage switches load-more on or off. For other users, a single
 * request replaces the list, or shows the empty layout when nothing comes back.
 */
package com.jalnetor.edu.gardener.activity.classes;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.classes.adapter.ClassAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassListResult;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ClassListBinding;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Two modes: when isPrincipal() it pages through the kindergarten's classes; otherwise it makes one
 * request for the user's classes.
 */
public class ClassListActivity extends BaseActivity<ClassListBinding>{
    ClassAdapter adapter;
    /**
     * pageIndex is 1-based and names the next page to request; pageSize is sent as the page
     * length.
     */
    private int pageSize = 20;//--------------------------每页多少条
    private int pageIndex = 1;//--------------------------页码
    LoadMoreWrapper loadMoreWrapper;
    List<ClassEntity> classes = new ArrayList<>();

    @Override
    public void initViews() {
        setTitle("班级");
        showBackButton();
        adapter = new ClassAdapter(context, classes, new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Rows without a class id are ignored, so ChildListActivity never opens with an
                // empty id.
                if (!TextUtils.isEmpty(classes.get(i).getClassId())){
                    Intent intent = new Intent(context,ChildListActivity.class);
                    intent.putExtra("classId",classes.get(i).getClassId());
                    intent.putExtra("className",classes.get(i).getClassName());
                    startActivity(intent);
                }
            }

            @Override public void onItemLongClick(int i) { }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (isPrincipal()){
            loadMoreWrapper = LoadMoreWrapper.with(adapter);
            loadMoreWrapper.setLoadMoreEnabled(false).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                    loadMore();
                }
            }).into(binding.recyclerView);
        }else {
            ApiClient.getInstance().service.getClassList(UserPreferences.getUserId(), UserPreferences.getKindergartenId())
                    .enqueue(new ResponseCallback<List<ClassEntity>>() {
                        @Override
                        public void onSuccess(List<ClassEntity> list) {
                            // An empty result leaves any earlier list as it was and only shows the
                            // empty layout with its tip.
                            if (list.size() > 0) { //-------------------有数据
                                binding.noDataLayout.setVisibility(View.GONE);
                                classes.clear();
                                classes.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else { //-----------------------------------------------------------------无数据
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                                binding.tipsText.setText("如已存在任教班级，请联系园长进行添加");
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
        }
    }

    private void loadMore(){
        Log.w("loadMore","loadMore");
        ApiClient.getInstance().service.getClassPage(UserPreferences.getKindergartenId(), pageIndex, pageSize)
                .enqueue(new ResponseCallback<ClassListResult>() {
                    @Override
                    public void onSuccess(ClassListResult result) {
                        // Load-more stays on only while more pages exist; on the last page the
                        // no-more footer is shown instead.
                        loadMoreWrapper.setLoadMoreEnabled(!result.isIsLastPage());
                        loadMoreWrapper.setShowNoMoreEnabled(result.isIsLastPage());
                        if (result.getList() != null && result.getList().size() > 0) { //-------------------有数据
                            binding.noDataLayout.setVisibility(View.GONE);
                            // Pages are appended and never cleared, so after two full pages of 20
                            // the list holds 40.
                            classes.addAll(result.getList());
                        }
                        // Only an empty first page counts as no data; an empty later page just
                        // ends paging. The no-more footer is hidden so that only the empty layout
                        // shows.
                        if (pageIndex == 1 && (null == result.getList() || result.getList().size() == 0)) { //--------无数据
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                            loadMoreWrapper.setShowNoMoreEnabled(false);
                            binding.tipsText.setText("如已存在任教班级，请联系客服进行添加");
                        }
                        adapter.notifyDataSetChanged();
                        // Advanced only on success: after pages 1 and 2 load, the next call asks
                        // for page 3.
                        pageIndex += 1;
                    }

                    // On error pageIndex stays the same, so the next call asks for the same page
                    // again; the footer is taken away rather than left loading.
                    @Override
                    public void onError(Throwable error) {
                        loadMoreWrapper.setLoadMoreEnabled(false);
                        loadMoreWrapper.setShowNoMoreEnabled(false);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }
}
