/*
 * BaseActivity fixes the order: initViews sets the title bar, then initData hands the two intent
 * extras to the Jzvd player in the layout and starts playback at once.
 */
package com.jalnetor.edu.gardener.activity.video;

import cn.jzvd.Jzvd;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.VideoPlayBinding;

/**
 * Plays the video of the "videoUrl" extra, titled with the "videoTitle" extra. Leaving the screen
 * releases the player; back first leaves the player's full screen.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initViews() {
        setTitle("视频播放");
        showBackButton();
    }

    @Override
    public void initData() {
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String videoTitle = getIntent().getStringExtra("videoTitle");
        // SCREEN_NORMAL plays the video embedded in the layout; a null URL or title is passed on
        // unchanged.
        binding.videoPlayer.setUp(videoUrl, videoTitle, Jzvd.SCREEN_NORMAL);
        binding.videoPlayer.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key, for example to leave full screen;
        // only otherwise does the screen close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
