package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Stand-in for ImageSelector (com.donkingliang.imageselector, not served by the registry): the
 * entry of the image picker. {@code ImageSelector.builder()...start(activity, requestCode)} opens
 * {@link ImageSelectorActivity}, which lists the images of the device's pictures folder and
 * returns the chosen paths to the activity's onActivityResult as the String list extra
 * {@link #SELECT_RESULT}, with the boolean extra {@link #IS_CAMERA_IMAGE} telling whether the one
 * path is a photo just taken.
 */
public class ImageSelector {

    /** Result extra: ArrayList&lt;String&gt; of the chosen image paths. */
    public static final String SELECT_RESULT = "select_result";
    /** Result extra: true when the result is a photo taken from the picker's camera tile. */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean crop;
        private boolean useCamera = true;
        private boolean single;
        private boolean canPreview = true;
        private int maxSelectCount;
        private ArrayList<String> selected;

        private ImageSelectorBuilder() {
        }

        /** Single choice only: the chosen image (or photo) comes back cut to its centre square. */
        public ImageSelectorBuilder setCrop(boolean isCrop) {
            crop = isCrop;
            return this;
        }

        /** Whether the first tile takes a photo with the camera app. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** One image only; otherwise up to the maximum count. */
        public ImageSelectorBuilder setSingle(boolean isSingle) {
            single = isSingle;
            return this;
        }

        /** Whether tapping an image shows it large (choosing is then done on its check mark). */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /** Most images one can choose when not single; 0 or less: no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxCount) {
            maxSelectCount = maxCount;
            return this;
        }

        /** Paths shown as already chosen when the picker opens. */
        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
            intent.putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.EXTRA_PREVIEW, canPreview);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX, maxSelectCount);
            intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
