/*
 * Lets the user pick one local video, shortens and compresses it, then uploads the result and
 * publishes it to the classes ticked in a grid. The videoPath field carries the current file
 * through the whole flow. It is empty when nothing is chosen, then holds the picked path, then the
 * trimmed path, and finally the compressed path. submitVideo uploads whatever it holds at that
 * moment. The duration field is filled as a side effect of formatDuration and sent with the
 * publish request, while the class choices come from a server list loaded in initData.
 */
package com.jalnetor.edu.gardener.activity.video;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.ActivitySendVideoBinding;
import com.jalnetor.edu.gardener.activity.message.adapter.ChooseClassAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.FileUploader;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.VideoPublishedEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.utils.FileUtils;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.TimeUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.VideoCompressor;
import com.jalnetor.edu.gardener.utils.VideoTrimmer;
import com.jalnetor.edu.gardener.utils.callback.CompressCallback;
import com.jalnetor.edu.gardener.utils.callback.TrimCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendVideoActivity extends BaseActivity<ActivitySendVideoBinding> {


    /**
     * Empty string is the no-video state that submitVideo rejects and the delete button restores;
     * otherwise a local file path that trimming and then compression each replace with their own
     * output.
     */
    public String videoPath = "";
    ChooseClassAdapter classAdapter;
    /**
     * Filled by loadClasses and read by submitVideo, which keeps only the entries whose
     * isSelected() returns true.
     */
    List<ClassEntity> classList = new ArrayList<>();
    /**
     * Length in whole seconds, written only inside formatDuration, so it reflects the last file
     * measured; after trimming that is the trimmed copy, not the compressed one.
     */
    int duration;

    @Override
    public void initViews() {
        setTitle("发布录像");
        showBackButton();
        // Three columns, so class entries fill the grid three per row.
        binding.classRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        classAdapter = new ChooseClassAdapter(context, classList);
        binding.classRecyclerView.setAdapter(classAdapter);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVideo();
            }
        });
        binding.selectVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickVideo();
            }
        });
        // Start in the no-video state with only the select button visible; these three buttons are
        // switched together here, in the delete handler and in onVideoSelected.
        binding.selectVideoButton.setVisibility(View.VISIBLE);
        binding.deleteVideoButton.setVisibility(View.GONE);
        binding.playVideoButton.setVisibility(View.GONE);
        binding.deleteVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing videoPath is what makes submitVideo refuse to send; the empty
                // BitmapDrawable blanks the cover, and the file on disk is left untouched.
                videoPath = "";
                binding.videoCoverImage.setImageDrawable(new BitmapDrawable());
                binding.selectVideoButton.setVisibility(View.VISIBLE);
                binding.deleteVideoButton.setVisibility(View.GONE);
                binding.playVideoButton.setVisibility(View.GONE);
                binding.durationText.setText("");
            }
        });
        binding.playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                // The player receives the local file path under the videoUrl key, so the picked or
                // processed file can be previewed before it is uploaded.
                intent.putExtra("videoUrl", videoPath);
                intent.putExtra("videoTitle", "");
                startActivity(intent);
            }
        });
    }

    private void pickVideo() {
        // Single-choice video gallery; the chosen item arrives as an ImageRadioResultEvent and is
        // passed straight to onVideoSelected.
        RxGalleryFinal.with(activity)
                .video()
                .radio()
                .imageLoader(cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent data) throws Exception {
                        onVideoSelected(data);
                    }
                })
                .openGallery();
    }

    /**
     * Shows the chosen video at once, then runs trim followed by compression, each step swapping
     * videoPath to its own output so later steps and submitVideo use the newest file.
     */
    private void onVideoSelected(ImageRadioResultEvent data) {
        LogUtil.logWarn("视频本地地址" + data.getResult().toString());
        videoPath = data.getResult().getOriginalPath();
        // Glide draws a centre-cropped frame of the local video as the cover image.
        Glide.with(activity).load(videoPath).apply(new RequestOptions().centerCrop()).into(binding.videoCoverImage);
        binding.playVideoButton.setVisibility(View.VISIBLE);
        binding.selectVideoButton.setVisibility(View.GONE);
        binding.deleteVideoButton.setVisibility(View.VISIBLE);
        // The label is set inside runOnUiThread because durationText is a view; the same
        // formatDuration call also stores the duration field.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.durationText.setText(formatDuration(videoPath));
            }
        });


        try {
            // Trim to the first 59 seconds, then compress the trimmed file
            VideoTrimmer.trimVideo(context, videoPath, FileUtils.getVideoDir(), 0L, 59000L, new TrimCallback() {
                @Override
                public void onStartTrim() {
                    showCancelableLoadingDialog("视频处理中", false);
                    LogUtil.logWarn("onStartTrim=====");
                }

                @Override
                public void onTrimFinished(String outputPath) {

                    // From here on videoPath points at the trimmed copy, and both the label and
                    // duration are measured again from it.
                    videoPath = outputPath;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.durationText.setText(formatDuration(videoPath));
                        }
                    });
                    LogUtil.logWarn("截取路径=====" + outputPath);
                    //压缩
                    SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_HH_mm_ss", Locale.getDefault());
                    final String ts = sdf.format(new Date());
                    // The compressed file sits beside the trimmed one: lastIndexOf("/") + 1 keeps
                    // the directory with its trailing slash, so /dir/trim.mp4 becomes
                    // /dir/compressVideo_<ts>.mp4, ts being month, day, hour, minute and second.
                    // With no slash the index is 0 and the name gets no directory.
                    final String compressedFilePath = videoPath.substring(0, videoPath.lastIndexOf("/") + 1) + "compressVideo_" + ts + ".mp4";
                    VideoCompressor.compressVideo(context,videoPath, compressedFilePath,  new CompressCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Success and failure only close the dialog and log; videoPath is
                            // switched to the compressed file only in onFinish.
                            dismissLoadingDialog();
                            LogUtil.logWarn("压缩成功" + result);
                        }

                        @Override
                        public void onFailure(String result) {
                            dismissLoadingDialog();
                            LogUtil.logWarn("压缩失败" + result);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoadingDialog();
                            LogUtil.logWarn("压缩完成");
                            //删除源文件
                            File file = new File(videoPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            videoPath = compressedFilePath;
                        }
                    });


                }

                @Override
                public void onTrimCancel() {
                    // Cancelling the trim leaves videoPath at the picked original, so that file is
                    // what submitVideo would upload.
                    dismissLoadingDialog();
                    LogUtil.logWarn("onCancel=====");
                }
            });
        } catch (Exception exception) {
            // An exception thrown while starting the trim closes the dialog and leaves videoPath
            // at the original file.
            dismissLoadingDialog();
            exception.printStackTrace();
            LogUtil.logWarn("333333" + exception.toString());
        }

    }

    /**
     * Checks video, title and at least one class in that order, stopping at the first missing one
     * with a toast; then uploads the file and sends the publish request only from the upload's
     * success callback.
     */
    private void submitVideo() {
        // Final because both network callbacks below add to it after this method returns.
        final Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showShort("请选择视频");
            return;
        }
        String videoTitle = binding.videoTitleEdit.getText().toString();
        if (TextUtils.isEmpty(videoTitle)) {
            ToastUtils.showShort("请填写录像名字");
            return;
        }

        List<String> classIds = new ArrayList<>();//所选班级ID
        for (ClassEntity classEntity : classList) {
            if (classEntity.isSelected()) {
                classIds.add(classEntity.getClassId());
            }
        }
        if (classIds.size() == 0) {
            ToastUtils.showShort("请先选择班级");
            return;
        }
        // classIds goes out as a list; duration is whatever formatDuration last stored, in
        // seconds.
        params.put("classIds", classIds);
        params.put("createUserId", UserPreferences.getUserId());
        params.put("kindergartenId", UserPreferences.getKindergartenId());
        params.put("videoTitle", videoTitle);
        params.put("duration", duration);

        List<String> files = new ArrayList<>();
        files.add(videoPath);

        showLoadingDialog("上传中...");

        // A one-element list under the "video" type; the callback gets back the list of stored
        // file URLs.
        FileUploader.uploadFiles(files, "video", new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> response) {
                dismissLoadingDialog();
                // The first returned URL becomes videoUrl; with an empty list the publish request
                // still goes out, just without that key.
                if (response.size() > 0) {
                    params.put("videoUrl", response.get(0));
                }
                ApiClient.getInstance().service.publishVideo(params).enqueue(new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        dismissLoadingDialog();
                        // VideoListActivity subscribes to this event and reloads its list from
                        // page one before this screen closes.
                        EventBus.getDefault().post(new VideoPublishedEvent());
                        ToastUtils.showShort("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
            }
        });


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_video;
    }

    @Override
    public void initData() {
        loadClasses();
    }

    /**
     * A null or empty response keeps the current entries; otherwise classList is cleared and
     * refilled in place instead of being reassigned, then the grid is told to redraw.
     */
    private void loadClasses() {
        ApiClient.getInstance().service.getClassList(UserPreferences.getUserId(), UserPreferences.getKindergartenId()).enqueue(new ResponseCallback<List<ClassEntity>>() {
            @Override
            public void onSuccess(List<ClassEntity> response) {
                if (response != null && response.size() > 0) {
                    classList.clear();
                    classList.addAll(response);
                    classAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Opens the file with MediaPlayer only to read its length in milliseconds. Integer division
     * stores whole seconds in duration, so 59800 ms gives 59, while the label is built from the
     * full millisecond value. An IOException returns a zero-minutes-zero-seconds label and leaves
     * duration unchanged.
     */
    private String formatDuration(String selectedPath) {
        String label = "";
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(selectedPath);
            mediaPlayer.prepare();
            LogUtil.logWarn(mediaPlayer.getDuration() + "");
            this.duration = mediaPlayer.getDuration() / 1000;

            label = TimeUtils.formatDurationChinese(mediaPlayer.getDuration());
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
            label = "00分00秒";
        }
        return label;
    }

}
