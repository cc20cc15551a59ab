/*
 * Shows one notice. The intent supplies its id and type, and initData fires a mark-as-read request
 * and a detail request together. The detail response fills the header fields and a three-column
 * grid of attachments. Attachments are image URLs from a comma-separated field plus at most one
 * video, held in uploadEntities, which the grid adapter and its click handler share. Tapping an
 * image opens a pager over all images; tapping the video opens VideoPlayActivity.
 */
package com.jalnetor.edu.gardener.activity.message;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.message.adapter.MessagePicAdapter;
import com.jalnetor.edu.gardener.activity.message.entity.UploadEntity;
import com.jalnetor.edu.gardener.activity.video.VideoPlayActivity;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.NoticeReadEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.NoticeEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.binding.ActivityMessageDetailBinding;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.TimeUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//消息详情
public class MessageDetailActivity extends BaseActivity<ActivityMessageDetailBinding> {
    String noticeId;
    int noticeTypeId;
    /**
     * Rebuilt on each bindNotice. The click listener indexes into it with adapter positions, so it
     * must stay the same list the adapter shows.
     */
    List<UploadEntity> uploadEntities = new ArrayList<>();
    MessagePicAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initViews() {
        setTitle("消息详情");
        showBackButton();
        noticeId = getIntent().getStringExtra("noticeId");
        // Defaults to 0 when the extra is missing, and is sent only with the read request, not
        // with the detail request.
        noticeTypeId = getIntent().getIntExtra("noticeTypeId", 0);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", noticeId);
        map.put("noticeTypeId", noticeTypeId);
        // Marking read is per user, so the current user id from UserPreferences is sent along with
        // the notice.
        map.put("userId", UserPreferences.getUserId());
        // Both requests run in parallel and may finish in either order. A NoticeReadEvent is posted
        // only when marking read succeeds, and MessageFragment uses it to show the notice as read.
        // Errors are ignored.
        ApiClient.getInstance().service.readNotice(map).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                EventBus.getDefault().post(new NoticeReadEvent(noticeId));
            }

            @Override
            public void onError(Throwable errorMsg) {

            }
        });
        ApiClient.getInstance().service.getNoticeDetail(noticeId).enqueue(new ResponseCallback<NoticeEntity>() {
            @Override
            public void onSuccess(NoticeEntity data) {
                bindNotice(data);
            }

            @Override
            public void onError(Throwable errorMsg) {

            }
        });
    }

    private void bindNotice(NoticeEntity entity) {
        // Cleared first so that a repeated bind does not stack attachments on top of the old ones.
        uploadEntities.clear();
        binding.tvDate.setText(TimeUtils.formatTimestampString(entity.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        binding.tvAuthor.setText(entity.getSendUserNickName());//发布人
        binding.tvNoticeTitle.setText(entity.getNoticeTitle());//标题
        Glide.with(activity).load(entity.getHeadUrl()).into(binding.imgAvatar);//头像
        binding.tvContent.setText(entity.getNoticeContent());//内容
        // Empty pieces are skipped. For example, "a.jpg,,b.jpg" splits into three strings but
        // yields two image entries of type 0.
        List<String> urls = Arrays.asList(entity.getNoticePicUrl().split(","));
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                uploadEntities.add(new UploadEntity(0, url));
            }
        }
        // The video entry is added only when a cover URL exists, and always after every image. Its
        // path holds the video URL, and it also carries the cover URL.
        if (!TextUtils.isEmpty(entity.getNoticeVideoCoverUrl())) {
            uploadEntities.add(new UploadEntity(3, entity.getNoticeVideoUrl(), entity.getNoticeVideoCoverUrl()));
        }
        LogUtil.logWarn("uploadEntityData========"+ uploadEntities.size());
        // A fresh adapter and listener are attached on each bind, so the grid always reflects the
        // rebuilt list.
        adapter = new MessagePicAdapter(context, uploadEntities);
        adapter.setItemClickListener(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //查看大图或视频
                UploadEntity uploadEntity = uploadEntities.get(position);
                if (uploadEntity != null) {
                    switch (uploadEntity.type) {
                        case 0:
                            // Images always precede the video in uploadEntities, so an image's
                            // grid position equals its index in images and can serve as the
                            // pager's start index. For example, tapping the second image passes 1.
                            ArrayList<String> images = new ArrayList<>();
                            for (UploadEntity item : uploadEntities) {
                                if (item.type == 0) {
                                    images.add(item.path);
                                }
                            }
                            if (images.size() > 0) {
                                ShowImagePagerActivity.startWithUrls(context, position, images);
                            }
                            break;
                        case 3:
                            // Type 3 entries carry the video URL in path; the title extra is left
                            // empty.
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtra("videoUrl", uploadEntities.get(position).path);
                            intent.putExtra("videoTitle", "");
                            startActivity(intent);
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        // Attachments are laid out three per row.
        binding.rvPic.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvPic.setAdapter(adapter);
    }

    private void loadHtml(WebView wv, String html) {
        WebSettings webSettings = wv.getSettings();
        // 设置使用够根据HTML中的viewport标签来进行缩放，默认false
        webSettings.setUseWideViewPort(true);
        // 排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 是否可访问本地文件，默认值false
        webSettings.setAllowFileAccess(true);
        // 使能使用javascript,默认值false
        webSettings.setJavaScriptEnabled(true);
        wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

}
