/*
 * The filter lives in selectedYear, selectedMonth and selectedDay, with a one-based month. pageNum
 * holds the next page to request, and videoList is the list the adapter draws. Each date change or
 * refresh resets pageNum to 1 and empties videoList before loadVideos appends pages. Each reply
 * switches the LoadMoreWrapper footer between loading more and showing its end marker.
 */
package com.jalnetor.edu.gardener.activity.video;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.VideoListBinding;
import com.jalnetor.edu.gardener.activity.video.adapter.VideoAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.VideoPublishedEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.VideoListEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;
import com.jalnetor.edu.gardener.view.picker.DatePickerBuilder;
import com.jalnetor.edu.gardener.view.picker.DatePickerView;
import com.jalnetor.edu.gardener.view.picker.OnDateSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of class videos filtered by year, month and day. Supports deleting a video and
 * reloads when a VideoPublishedEvent arrives.
 */
public class VideoListActivity extends BaseActivity<VideoListBinding> {

    private VideoAdapter videoAdapter;
    /**
     * Rows requested in each getVideoList call.
     */
    private int pageSize = 20;
    /**
     * One-based number of the next page to request; loadVideos raises it after every successful
     * reply, including empty ones.
     */
    private int pageNum = 1;


    LoadMoreWrapper loadMoreWrapper;
    Dialog deleteDialog;

    /**
     * selectedMonth runs 1 to 12, unlike Calendar and the picker; selectedDay 0 means no day
     * filter, sent to the server as null and shown with a separate label.
     */
    Integer selectedYear = null;
    Integer selectedMonth = null;
    Integer selectedDay = null;//0为月
    DatePickerView datePicker;

    private List<VideoListEntity.VideoEntity> videoList = new ArrayList<>();


    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onVideoListRefresh receives the
        // VideoPublishedEvent posted after a publish.
        EventBus.getDefault().register(this);

        setTitle("班级录像");
        showBackButton();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A long press and the delete control both open the same delete dialog; a plain tap plays
        // that row's remote URL.
        videoAdapter = new VideoAdapter(context, videoList, new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
                intent.putExtra("videoTitle", "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position) {
                onDeleteClick(position);
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(videoList.get(position));
            }
        });
        binding.recyclerView.setAdapter(videoAdapter);
        binding.selectDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SendVideoActivity.class));
            }
        });
    }

    private void showDeleteDialog(final VideoListEntity.VideoEntity video) {
        // Built once and reused on later calls; its width is the screen width less 24dp converted
        // to pixels.
        if (deleteDialog == null) {
            deleteDialog = new Dialog(context, R.style.CenterDialog);
            View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_delete_video, null);
            deleteDialog.setContentView(dialogLayout);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(context, 24.0F);
            dialogLayout.setLayoutParams(layoutParams);
            deleteDialog.setCanceledOnTouchOutside(true);
            deleteDialog.setCancelable(true);
        }
        // The listener is set again on every call so it captures the video passed this time, not
        // the one from the first call.
        deleteDialog.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().service.deleteVideo(video.getVideoId()).enqueue(new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        // The row is removed only after the server confirms, while the dialog
                        // closes at once without waiting; on error the list stays as it was.
                        videoList.remove(video);
                        videoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }

    private void showDatePicker() {

        // The range runs from a fixed start to today; endDate is set to its own year, month and
        // day, so it stays at the current date.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2015, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // setDate is given selectedMonth - 1 because the picker uses Calendar's zero-based months.
        datePicker = new DatePickerBuilder(this, new OnDateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day, View v) {
                // Both turned off before the list is cleared and reloaded for the new date, so that
                // the emptied list's footer asks for no page of its own.
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.setShowNoMoreEnabled(false);

                LogUtil.logWarn("选中的y:" + year + "m:" + month + "d:" + day);
                selectedYear = year;
                // Back to one-based: a picked month index of 2 is stored as 3.
                selectedMonth = month + 1;
                selectedDay = day;
                binding.selectDateText.setText(formatSelectedDate());
                videoList.clear();
                videoAdapter.notifyDataSetChanged();

                // Paging restarts at page one, and since videoList was emptied above, loadVideos
                // appends to an empty list.
                pageNum = 1;
                loadVideos();
            }
        })
                .setDate(selectedYear, selectedMonth - 1, selectedDay)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCyclic(false)
                .setTitleText("日期选择").build();

        datePicker.show();

    }

    /**
     * Builds the same label initData writes: selectedMonth 3 and selectedDay 7 become 03 and 07,
     * while selectedDay 0 replaces the day part with a fixed label instead of a number.
     */
    private String formatSelectedDate() {
        String yearStr = selectedYear + "年";//yyyy
        String monthStr = String.format(Locale.getDefault(), "%02d", selectedMonth) + "月";//MM
        String dayStr = selectedDay == 0 ? "全月" : String.format(Locale.getDefault(), "%02d", selectedDay) + "日";//dd

        return yearStr + monthStr + dayStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initData() {
        // Defaults the filter to today, shifting Calendar's zero-based month to one-based.
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;//月份真实基数加1
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtil.logWarn("y:" + selectedYear + "m:" + selectedMonth + "d:" + selectedDay);
        binding.selectDateText.setText(selectedYear + "年" + String.format(Locale.getDefault(), "%02d", selectedMonth) + "月" + String.format(Locale.getDefault(), "%02d", selectedDay) + "日");

        // A new LoadMoreWrapper wraps videoAdapter each time this runs, with loading more switched
        // off until a reply turns it on; onLoadMore fetches the page in pageNum.
        loadMoreWrapper = LoadMoreWrapper.with(videoAdapter);
        loadMoreWrapper.setLoadMoreEnabled(false)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        loadVideos();
                    }
                })
                // 配置LoadMoreWrapper
                .into(binding.recyclerView);
    }


    /**
     * Requests page pageNum for the current filter and appends its rows to videoList.
     */
    private void loadVideos() {
        Log.w("loadMore", "loadMore");
        // selectedDay 0 is passed as null so the request carries only year and month.
        ApiClient.getInstance().service
                .getVideoList(
                        UserPreferences.getUserId(),
                        selectedYear, selectedMonth, selectedDay != 0 ? selectedDay : null,
                        pageNum, pageSize)
                .enqueue(new ResponseCallback<VideoListEntity>() {
                    @Override
                    public void onSuccess(VideoListEntity result) {
                        // Footer follows isLastPage: more pages keep loading on, the last page
                        // shows the end marker, and an empty first page turns both off. Example:
                        // page 1 with 20 rows and isLastPage false enables loading and leaves
                        // pageNum at 2.
                        loadMoreWrapper.setLoadMoreEnabled(!result.isIsLastPage());
                        loadMoreWrapper.setShowNoMoreEnabled(result.isIsLastPage());
                        if (pageNum == 1 && (result.getList() == null || result.getList().size() == 0)) {
                            //首页就没有数据也停止加载更多
                            loadMoreWrapper.setLoadMoreEnabled(false);
                            loadMoreWrapper.setShowNoMoreEnabled(false);
                        }
                        pageNum++;

                        if (result.getList() != null && result.getList().size() > 0) {
                            videoList.addAll(result.getList());
                        }
                        videoAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both footer modes go off and pageNum is not advanced.
                        loadMoreWrapper.setLoadMoreEnabled(false);
                        loadMoreWrapper.setShowNoMoreEnabled(false);
                        videoAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs on the main thread because it changes the list and views; calling initData resets the
     * filter to today and rebuilds the wrapper, so a date chosen earlier is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoListRefresh(VideoPublishedEvent event) {
        pageNum = 1;
        videoList.clear();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViews so the bus no longer delivers events to this
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
