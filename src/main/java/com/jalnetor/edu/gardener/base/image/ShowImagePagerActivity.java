/*
 * Builds its view tree in code: a black, full-screen FrameLayout holding a ViewPager whose adapter
 * reads urls. startWithUrls copies the list into the intent, and onCreate reads it back together
 * with a start position. The adapter creates one ImageView per page, loads it through Glide, and
 * clears that load when the page is removed.
 */
package com.jalnetor.edu.gardener.base.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：左右滑动翻页
 */
public class ShowImagePagerActivity extends AppCompatActivity {

    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_POSITION = "position";

    private ArrayList<String> urls;

    /**
     * Opens the pager on urls (http(s) addresses or local file paths) at the given position.
     */
    public static void startWithUrls(Context context, int position, List<String> urls) {
        Intent intent = new Intent(context, ShowImagePagerActivity.class);
        // A null urls list throws NullPointerException here; the copy gives the extra its required
        // ArrayList type.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        // Starting from a non-activity context, such as the application, needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // A missing extra yields an empty pager instead of a crash in getCount.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        // An id lets the pager save and restore its state; there is no layout to supply one.
        pager.setId(View.generateViewId());
        pager.setAdapter(new ImagePagerAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(root);

        // Out-of-range positions are ignored: 5 with three URLs, or any negative value, leaves the
        // first page shown.
        if (position >= 0 && position < urls.size()) {
            pager.setCurrentItem(position, false);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide bound to the activity stops this load when the activity is destroyed.
            Glide.with(ShowImagePagerActivity.this).load(urls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // Clearing cancels a pending load and releases the image before the view is removed.
            Glide.with(ShowImagePagerActivity.this).clear(view);
            container.removeView(view);
        }
    }
}
