/*
 * Android screen that composes and publishes a notice with a title, content and optional images
 * plus one video. In principal mode the audience is one of three range types; otherwise it is one
 * or more classes loaded from the server. The grid adapter shares the uploadEntities list, whose
 * type codes mean 0 image, 1 add-image button, 2 choose-video button and 3 chosen video. The image
 * selector result, the video picker callback and the tile clicks edit that list in place and then
 * refresh the adapter. publishNotice checks the inputs and builds the request map. It uploads any
 * attachments first, with the video path last, and only then calls the publish API, posts
 * NoticePublishedEvent and closes.
 */
package com.jalnetor.edu.gardener.activity.message;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.ActivitySendMessageBinding;
import com.jalnetor.edu.gardener.activity.message.adapter.ChooseClassAdapter;
import com.jalnetor.edu.gardener.activity.message.adapter.RangAdapter;
import com.jalnetor.edu.gardener.activity.message.adapter.SendNoticePicAdapter;
import com.jalnetor.edu.gardener.activity.message.entity.UploadEntity;
import com.jalnetor.edu.gardener.activity.video.VideoPlayActivity;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.FileUploader;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.NoticePublishedEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonTypeEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布消息
 */
public class SendMessageActivity extends BaseActivity<ActivitySendMessageBinding> {

    /**
     * Passed to ImageSelector.start and matched in onActivityResult to recognise the selector's
     * result.
     */
    static final int REQUEST_CODE_IMAGE = 126;

    SendNoticePicAdapter sendPicAdapter;

    RangAdapter rangAdapter;
    ChooseClassAdapter classAdapter;

    /**
     * Backs the picture grid. Every path keeps image tiles (type 0) at the front, followed by the
     * video tile, the add button and the choose-video button where present.
     */
    List<UploadEntity> uploadEntities = new ArrayList<>();
    /**
     * Refilled from the type-0 tiles before each selector launch, so the selector opens with the
     * current images already ticked.
     */
    ArrayList<String> selectedImagePaths = new ArrayList<>();

    /**
     * Set by chooseVideo. publishNotice appends it after the images for upload, and
     * onActivityResult checks it to decide between re-adding the video tile and the choose-video
     * button.
     */
    public String videoUrl = "";//是否是视频 空不是,有值就是,且就是路径

    List<CommonTypeEntity> rangTypes = new ArrayList<>();
    /**
     * Filled only by loadClasses. publishNotice reads each entry's selected flag to build the
     * class id list.
     */
    List<ClassEntity> classEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_message;
    }

    @Override
    public void initViews() {
        // The ids are sent as noticeRangeTypeId. Only the first entry starts selected, so an
        // untouched screen sends 1901.
        rangTypes.add(new CommonTypeEntity(1901, "全员", true));
        rangTypes.add(new CommonTypeEntity(1902, "全教师", false));
        rangTypes.add(new CommonTypeEntity(1903, "全家长", false));
        // isPrincipal picks the mode for the whole screen. True shows the range grid, and false
        // shows the class grid and loads classes in initData.
        setTitle(isPrincipal() ? "发布消息" : "发布公告");
        showBackButton();

        if (isPrincipal()) {
            binding.classLayout.setVisibility(View.GONE);
            binding.rangeLayout.setVisibility(View.VISIBLE);

            binding.rangeRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            rangAdapter = new RangAdapter(context, rangTypes);
            binding.rangeRecyclerView.setAdapter(rangAdapter);
        } else {
            binding.classLayout.setVisibility(View.VISIBLE);
            binding.rangeLayout.setVisibility(View.GONE);

            binding.classRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            classAdapter = new ChooseClassAdapter(context, classEntities);
            binding.classRecyclerView.setAdapter(classAdapter);
        }

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rewrites the counter as current length over 200; typing 12 characters
                // shows 12/200.
                binding.countText.setText(s.toString().length() + "/200");
            }
        });

        // Four tiles per row for pictures, against three for the range and class grids.
        binding.picRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // 1: 添加图片按钮, 2: 选择视频按钮
        uploadEntities.add(new UploadEntity(1, ""));
        uploadEntities.add(new UploadEntity(2, ""));

        // The adapter is given the same list instance, so later in-place edits only need
        // notifyDataSetChanged.
        sendPicAdapter = new SendNoticePicAdapter(context, uploadEntities);

        sendPicAdapter.setItemClickListener(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The grid position indexes uploadEntities directly.
                UploadEntity entity = uploadEntities.get(position);
                if (null == entity) {
                    return;
                }
                switch (entity.type) {
                    case 1://添加图片
                        selectedImagePaths.clear();
                        for (UploadEntity item : uploadEntities) {
                            if (item.type == 0) {
                                selectedImagePaths.add(item.path);
                            }
                        }

                        ImageSelector.builder().useCamera(true)
                                .setSingle(false)
                                .setMaxSelectCount(9)
                                .canPreview(true)
                                .setSelected(selectedImagePaths)
                                .start(activity, REQUEST_CODE_IMAGE);
                        break;
                    case 0://查看图片
                        // Image tiles sit at the front of uploadEntities, so the tapped position
                        // is also that image's index in showPics.
                        ArrayList<String> showPics = new ArrayList<>();
                        for (UploadEntity item : uploadEntities) {
                            if (item.type == 0) {
                                showPics.add(item.path);
                            }
                        }
                        if (showPics.size() > 0) {
                            ShowImagePagerActivity.startWithUrls(context, position, showPics);
                        }
                        break;
                    case 2://选择视频
                        chooseVideo();
                        break;
                    case 3://播放视频
                        // Plays the local file at videoUrl, since the tile is only added after a
                        // video is picked.
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("videoUrl", videoUrl);
                        intent.putExtra("videoTitle", "");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        binding.picRecyclerView.setAdapter(sendPicAdapter);

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishNotice();
            }
        });
    }

    /**
     * 上传附件并发布公告
     */
    private void publishNotice() {
        // Filled step by step and captured by the upload callback, which adds the attachment URLs
        // before publishing.
        Map params = new HashMap<>();

        // Title, then content, then classes are checked; each failure shows a toast and returns
        // before the loading dialog appears.
        String title = binding.titleEdit.getText().toString();//标题
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请填写公告标题");
            return;
        }

        String content = binding.contentEdit.getText().toString();//内容
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写公告内容");
            return;
        }

        // Comma-joins the ids of selected classes, e.g. selected ids 3 and 7 give "3,7".
        String classIds = "";
        if (!isPrincipal()) {//必须选择班级
            for (ClassEntity classEntity : classEntities) {
                if (classEntity.isSelected()) {
                    if (TextUtils.isEmpty(classIds)) {
                        classIds = classEntity.getClassId();
                    } else {
                        classIds = classIds + "," + classEntity.getClassId();
                    }
                }
            }
            if (TextUtils.isEmpty(classIds)) {
                ToastUtils.showShort("请先选择班级");
                return;
            }
        }

        if (isPrincipal()) {
            // Only the first selected range is sent. If none is selected, noticeRangeTypeId is
            // left out of the map.
            for (CommonTypeEntity typeEntity : rangTypes) {
                if (typeEntity.isSelect()) {
                    params.put("noticeRangeTypeId", typeEntity.getId());//通知范围:1901全员 1902全教师 1903全家长
                    break;
                }
            }
        } else {
            params.put("classId", classIds);//也可以多个值
            params.put("noticeRangeTypeId", 1904);//范围:1904班级
        }
        params.put("kindergartenId", UserPreferences.getKindergartenId());
        params.put("noticeTitle", title);//公告标题
        params.put("noticeContent", content);//公告内容

        params.put("sendUserId", UserPreferences.getUserId());//发送用户Id
        params.put("noticeTypeId", 1800);//消息类型 1800公告

        // Image paths are collected in grid order, so uploaded picture URLs keep that order.
        List<String> files = new ArrayList<>();
        for (UploadEntity item : uploadEntities) {
            if (item.type == 0) {
                files.add(item.path);
            }
        }
        // The video path, when present, must go last: the uploader holds the last path back from
        // compression, and onSuccess treats the last result as the video and joins the rest as
        // picture URLs.
        if (!TextUtils.isEmpty(videoUrl)) {
            files.add(videoUrl);
        }
        // Shown before both branches; every success and error callback below dismisses it.
        showLoadingDialog("上传中...");
        // With no attachments the notice is published at once, and the map has no noticePicUrl or
        // noticeVideoUrl keys.
        if (files.size() > 0) {
            // The flag is true exactly when files ends with the video path.
            FileUploader.uploadCompressedWithLast(files, !TextUtils.isEmpty(videoUrl), "notice", new ResponseCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    String pics = "";
                    // For example, two images and a video return [p1, p2, v], giving
                    // noticeVideoUrl v and noticePicUrl "p1,p2". A video alone leaves noticePicUrl
                    // empty.
                    for (int i = 0; i < data.size(); i++) {
                        // The last result counts as the video only when videoUrl was set;
                        // otherwise every result joins the picture list.
                        if (!TextUtils.isEmpty(videoUrl) && i == data.size() - 1) {
                            params.put("noticeVideoUrl", data.get(i));
                        } else {
                            if (TextUtils.isEmpty(pics)) {
                                pics = data.get(i);
                            } else {
                                pics = pics + "," + data.get(i);
                            }
                        }
                    }
                    // In the upload branch noticePicUrl is always sent, as an empty string when
                    // only a video was uploaded.
                    params.put("noticePicUrl", pics);
                    // Publishing waits for the upload to succeed. An upload error only closes the
                    // dialog, leaving the form intact for another tap on send.
                    ApiClient.getInstance().service.publishNotice(params).enqueue(new ResponseCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.showShort("发布成功");
                            dismissLoadingDialog();
                            // NoticePublishedEvent is posted on the default bus before the screen
                            // closes.
                            EventBus.getDefault().post(new NoticePublishedEvent());
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A publish failure only closes the dialog; the screen stays open with
                            // its inputs.
                            dismissLoadingDialog();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                }
            });
        } else {
            ApiClient.getInstance().service.publishNotice(params).enqueue(new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtils.showShort("发布成功");
                    // This branch posts the event before dismissing the dialog, the reverse of the
                    // upload branch; both do so before finish.
                    EventBus.getDefault().post(new NoticePublishedEvent());
                    dismissLoadingDialog();
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 选择视频
     */
    private void chooseVideo() {
        // Opens a single-choice video picker; onEvent runs once a video is chosen.
        RxGalleryFinal.with(activity)
                .video()
                .radio()
                .imageLoader(cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent event) throws Exception {
                        LogUtil.logWarn("视频本地地址" + event.getResult().getOriginalPath());
                        // The local original path is stored, and the upload in publishNotice sends
                        // this file.
                        videoUrl = event.getResult().getOriginalPath();

                        // Drops the choose-video button. onActivityResult re-adds it only while
                        // videoUrl is empty, so after this the button stays gone.
                        Iterator<UploadEntity> iterator = uploadEntities.iterator();
                        while (iterator.hasNext()) {
                            UploadEntity cur = iterator.next();
                            if (cur.type == 2) {
                                iterator.remove();
                            }
                        }
                        // 视频放在所有图片之后
                        int pos = 0;
                        // Counting image tiles gives the index right after the last image, e.g.
                        // [img, img, add] gives 2 and becomes [img, img, video, add].
                        for (int i = 0; i < uploadEntities.size(); i++) {
                            if (uploadEntities.get(i).type == 0) {
                                pos++;
                            }
                        }
                        uploadEntities.add(pos, new UploadEntity(3, videoUrl));

                        sendPicAdapter.notifyDataSetChanged();


                    }
                }).openGallery();
    }

    @Override
    public void initData() {
        // Classes are only needed in the non-principal mode, the same mode in which initViews
        // creates classAdapter.
        if (!isPrincipal()) {
            loadClasses();
        }

    }

    /**
     * 班级列表
     */
    private void loadClasses() {
        // Requests the classes for the current user and kindergarten.
        ApiClient.getInstance().service.getClassList(UserPreferences.getUserId(), UserPreferences.getKindergartenId())
                .enqueue(new ResponseCallback<List<ClassEntity>>() {
                    @Override
                    public void onSuccess(List<ClassEntity> data) {
                        // A null or empty reply leaves the list as it was. Otherwise the first
                        // class is preselected, so send works without tapping a class.
                        if (null != data && data.size() > 0) {
                            classEntities.clear();
                            data.get(0).setSelected(true);
                            classEntities.addAll(data);
                            classAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return carrying data is processed.
        if (requestCode == REQUEST_CODE_IMAGE && null != data) {

            // A camera shot adds one photo to the images already in the list rather than replacing
            // them.
            if (data.getBooleanExtra("is_camera_image", false)) {
                //如果是照相
                //先删除选择按钮
                Iterator<UploadEntity> iterator = uploadEntities.iterator();
                while (iterator.hasNext()) {
                    UploadEntity cur = iterator.next();
                    if (cur.type != 0) {
                        iterator.remove();
                    }
                }

                ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                // Only the first entry of select_result is taken as the new photo.
                uploadEntities.add(new UploadEntity(0, selectResult.get(0)));
                // At this point the list holds images only, so 9 photos leave out both the video
                // tile and the add button.
                if (uploadEntities.size() < 9) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        uploadEntities.add(new UploadEntity(3, videoUrl));
                    }
                    uploadEntities.add(new UploadEntity(1, ""));
                }

            } else {
                // The selector was opened with the current images ticked, so its result replaces
                // the whole list.
                uploadEntities.clear();
                ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                for (String cur : selectResult) {
                    uploadEntities.add(new UploadEntity(0, cur));
                }
                // For example, 3 images with a video give [i, i, i, video, add]; 9 images give
                // only the images, plus the choose-video button if no video exists.
                if (selectResult.size() < 9) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        uploadEntities.add(new UploadEntity(3, videoUrl));
                    }
                    uploadEntities.add(new UploadEntity(1, ""));
                }
            }
            //添加视频选择框
            if (TextUtils.isEmpty(videoUrl)) {
                uploadEntities.add(new UploadEntity(2, ""));
            }

            // Guards against a result arriving while sendPicAdapter is still null.
            if (null != sendPicAdapter) {
                sendPicAdapter.notifyDataSetChanged();
            }
        }
    }
}
