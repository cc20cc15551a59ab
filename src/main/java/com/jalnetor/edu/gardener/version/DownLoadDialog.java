package com.jalnetor.edu.gardener.version;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 安装包下载进度弹窗：标题、进度条、百分比和取消按钮
 */
public class DownLoadDialog extends DialogFragment {

    private static final String TAG = "DownLoadDialog";

    private FragmentActivity activity;
    private DownloadCancelListener cancelListener;
    private ProgressBar progressBar;
    private TextView percentText;
    private int max = 100;
    private int progress = 0;

    /**
     * Called by the cancel button with the dialog it sits in.
     */
    public interface DownloadCancelListener {
        void onCancel(Dialog dialog);
    }

    public static DownLoadDialog newInstance(FragmentActivity activity) {
        DownLoadDialog dialog = new DownLoadDialog();
        dialog.activity = activity;
        return dialog;
    }

    public void setCancelListener(DownloadCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Shows the dialog on the activity passed to newInstance.
     */
    public void showDialog() {
        show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * May be called before the dialog is on screen; the value is kept and applied when it shows.
     */
    public void setMax(int max) {
        this.max = max;
        refresh();
    }

    /**
     * May be called before the dialog is on screen; the value is kept and applied when it shows.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getActivity());
        title.setText("正在下载");
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        root.addView(title);

        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = padding;
        root.addView(progressBar, barParams);

        percentText = new TextView(getActivity());
        percentText.setTextColor(Color.DKGRAY);
        percentText.setGravity(Gravity.END);
        root.addView(percentText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(getActivity());
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setTextColor(0xFF2F80ED);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding / 2, padding, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        refresh();
        return dialog;
    }

    private void refresh() {
        if (progressBar == null) {
            return;
        }
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        int percent = max > 0 ? (int) (100L * progress / max) : 0;
        percentText.setText(percent + "%");
    }
}
