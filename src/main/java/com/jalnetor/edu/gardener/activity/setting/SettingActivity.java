/*
 * Settings screen. initViews wires each row to its action: opening the password and feedback
 * screens, rating the app in a market, checking for updates, clearing the cache and logging out.
 * It also fills in the version, the masked phone number and the cache size. Logout and cache
 * clearing go through centered confirmation dialogs that are built on first use and reused on
 * later taps. Logout wipes the stored login and restarts the task at the identity-choice screen.
 */
package com.jalnetor.edu.gardener.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.login.ChooseIdentityActivity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivitySettingBinding;
import com.jalnetor.edu.gardener.utils.AppVersionUtil;
import com.jalnetor.edu.gardener.utils.CacheUtils;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.version.UpdateChecker;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        setTitle("设置");
        showBackButton();

        binding.changePwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChangePwdActivity.class));
            }
        });

        binding.feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FeedBackActivity.class));
            }
        });


        binding.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market: URI needs an installed app that handles it; startActivity throws
                // ActivityNotFoundException when none exists, and the catch turns that into a
                // toast.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    ToastUtils.showShort("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
            }
        });

        // The version name from AppVersionUtil is shown after a literal "v" prefix.
        binding.versionText.setText("版本号：v" + AppVersionUtil.getVersionName(context));

        // 11 位手机号隐藏中间四位
        String phone = UserPreferences.getPhone();
        // Masking keeps digits 0-2 and 7-10, so 12345678901 becomes 123****8901. Any other length,
        // including empty, is shown unmasked.
        if(phone.length() == 11){
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            binding.phoneText.setText(phone);
        }else {
            binding.phoneText.setText(phone);
        }

        binding.checkUpdateLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateChecker.checkUpdate(activity, true);
            }
        });

        binding.clearCacheLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });

        binding.logoutLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });

        binding.clearCacheLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });

        // The size lookup can throw; on failure the text keeps its layout default.
        try {
            binding.cacheSizeText.setText(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first logout tap and kept for reuse.
     */
    Dialog logoutDialog;
    private void showLogoutDialog() {
        if(logoutDialog == null) {
            logoutDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
            logoutDialog.setContentView(view);
            // Inflated with a null parent, the view has no layout params until setContentView
            // attaches it, which is why the cast comes after that call. The width is then set to
            // 80% of the screen, e.g. 864 px on a 1080 px wide display.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = (int) (0.8 * width);
            view.setLayoutParams(layoutParams);
            logoutDialog.setCanceledOnTouchOutside(true);
            logoutDialog.setCancelable(true);
        }

        // Listeners are set again on every show and replace the earlier ones, so repeated taps do
        // not stack handlers.
        View left = logoutDialog.findViewById(R.id.tv_left);
        View right = logoutDialog.findViewById(R.id.tv_right);

        left.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });

        right.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();

                // Login info is cleared before the identity-choice screen starts, and the cleared
                // task leaves no screen from the old session behind.
                UserPreferences.clearLoginInfo();
                Intent intent = new Intent(context, ChooseIdentityActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SettingActivity.this.startActivity(intent);
                SettingActivity.this.finish();
            }
        });

        logoutDialog.show();
    }

    /**
     * Built once in the same way as logoutDialog and reused on later taps.
     */
    Dialog clearCacheDialog;
    private void showClearCacheDialog() {
        if (clearCacheDialog == null) {
            clearCacheDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache, null);
            clearCacheDialog.setContentView(view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = (int) (0.8 * width);
            view.setLayoutParams(layoutParams);
            clearCacheDialog.setCanceledOnTouchOutside(true);
            clearCacheDialog.setCancelable(true);
        }

        View left = clearCacheDialog.findViewById(R.id.tv_left);
        View right = clearCacheDialog.findViewById(R.id.tv_right);

        left.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });

        right.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs on a worker thread to keep it off the main thread. The cache size
                // is then read again and shown through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CacheUtils.clearCache(context);
                        // 界面只能在主线程更新
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    binding.cacheSizeText.setText(CacheUtils.getCacheSize(context));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        clearCacheDialog.dismiss();
                    }
                }).start();
            }
        });

        // show() runs on every tap, whether the dialog was just built or is being reused.
        clearCacheDialog.show();

    }


    @Override
    public void initData() {

    }
}
