/*
 * Every screen subclass gets the shared title bar, binding and loading dialog from here. onCreate
 * must keep its order: set the base layout, look up the title and back views, inflate the subclass
 * layout into the container, and only then run initViews and initData. Those two may use binding
 * and the title bar. The loading-dialog methods post to the UI thread, so callbacks on any thread
 * may call them.
 */
package com.jalnetor.edu.gardener.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.utils.UserPreferences;

/**
 * Base screen: a title bar (id include_title_root) above a container into which the layout of
 * {@link #getLayoutId()} is inflated and bound. Then Butter Knife binds the screen, and
 * {@link #initViews()} and {@link #initData()} run in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /** 园长 identity type; any other stored type is a teacher. */
    private static final int IDENTIFY_TYPE_PRINCIPAL = 2300;

    /**
     * Set in onCreate before initViews runs; it is null until then, so subclasses must not use it
     * earlier.
     */
    protected B binding;
    /** The activity itself. */
    protected Context context;
    /** The activity itself. */
    protected Activity activity;

    private TextView titleText;
    private View backButton;
    /**
     * Created on the first show and then reused, so later calls only change its text and
     * cancelable flag.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Must come before the findViewById calls, or titleText and backButton would be null.
        setContentView(R.layout.activity_base);
        titleText = findViewById(R.id.tv_base_title);
        backButton = findViewById(R.id.tv_base_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes the screen directly and bypasses onBackPressed, so overrides such
                // as VideoPlayActivity's do not run for this button.
                finish();
            }
        });
        ViewGroup container = findViewById(R.id.fl_base_container);
        // attachToRoot true adds the layout to the container immediately, so the views are in
        // place before Butter Knife binds.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), container, true);
        // Binds against the whole content view, so bound fields can target both the title bar and
        // the subclass layout.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    /**
     * Sets the text of the title bar.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Shows the title bar's back button; it closes the screen.
     */
    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * True when the stored identity is 园长 (2300, also the default).
     */
    public boolean isPrincipal() {
        return UserPreferences.getIdentifyType() == IDENTIFY_TYPE_PRINCIPAL;
    }

    /**
     * Shows a loading dialog that the back key can close. Callable from any thread.
     */
    public void showLoadingDialog(String msg) {
        showCancelableLoadingDialog(msg, true);
    }

    /**
     * Shows the loading dialog with the given text, replacing the text of one already shown.
     * Callable from any thread.
     */
    public void showCancelableLoadingDialog(final String msg, final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog on a finishing activity risks a window error, so the request is
                // dropped.
                if (isFinishing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new Dialog(BaseActivity.this, R.style.CenterDialog);
                    loadingDialog.setContentView(R.layout.dialog_loading);
                    // Touching outside never closes it; only the back key can, and only when the
                    // dialog is cancelable.
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                ((TextView) loadingDialog.findViewById(R.id.tv_loading_msg)).setText(msg);
                loadingDialog.setCancelable(cancelable);
                // Avoids a second show call when only the text changes.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the loading dialog if one shows. Callable from any thread.
     */
    public void dismissLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
