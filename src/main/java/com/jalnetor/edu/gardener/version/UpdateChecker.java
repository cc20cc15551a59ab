/*
 * Checks the server for a newer app version, shows an update dialog, downloads the APK over HTTP
 * on a background thread and hands the file to the system installer. checkUpdate acts only in the
 * failure callback: an ApiException with code CODE_3001 or CODE_3002 has its detail parsed into a
 * VersionInfoBean, and an UpdateChecker is built and shown from it. Callers must call
 * setDownloadUrl and setApkFileName before showUpdateDialog, because apkPath is read as soon as
 * the dialog opens. The download thread reports to the handler through messages, which drive the
 * progress dialog and finally installIfExists.
 */
package com.jalnetor.edu.gardener.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ApiCode;
import com.jalnetor.edu.gardener.api.convert.ApiException;
import com.jalnetor.edu.gardener.api.data.resultEntity.VersionInfoBean;
import com.jalnetor.edu.gardener.utils.AppVersionUtil;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通过http下载安装包检查版本更新工具
 */
public class UpdateChecker {

    /**
     * Static, so every instance shares one path, and the last setApkFileName call decides it for
     * all of them.
     */
    private static String apkPath;//apk安装包路径
    private String downloadUrl = "";//下载全路径(包括文件名)
    /**
     * Message codes the download thread sends and the handler switches on; done and failed are
     * negative, progress is 2.
     */
    private static final int MSG_DOWNLOAD_DONE = -1;//下载完成
    private static final int MSG_PROGRESS = 2;//下载进度更新
    private static final int MSG_DOWNLOAD_FAILED = -2;//下载失败
    /**
     * Set by the progress dialog's cancel listener and read by the download loop after each chunk
     * is written.
     */
    private boolean cancelled = false;//是否关闭
    /**
     * May be null; only dialog actions call it, never the download thread.
     */
    UpdateListener listener;
    private Context context;
    private Dialog dialog;
    private AlertDialog updateDialog;
    private DownLoadDialog progressDialog;
    private Thread downloadThread;

    /**
     * The version query is sent asynchronously; showErrorToast decides whether a CODE_3000 reply
     * shows its message.
     */
    public static void checkUpdate(final Activity activity, final boolean showErrorToast) {

        ApiClient.getInstance().service.checkVersion(1200, 3300, AppVersionUtil.getVersionName(activity)).enqueue(new Callback<VersionInfoBean>() {
            @Override
            public void onResponse(Call<VersionInfoBean> call, Response<VersionInfoBean> response) {

            }

            @Override
            public void onFailure(Call<VersionInfoBean> call, Throwable t) {
                // Only ApiException failures are inspected; network errors and other throwables
                // end here with no feedback.
                if (t instanceof ApiException) {
                    ApiException exception = (ApiException) t;
                    int code = exception.getCode();
                    if (code == ApiCode.CODE_3000 || code == ApiCode.CODE_3001 || code == ApiCode.CODE_3002) {
                        // The exception detail is expected to be VersionInfoBean JSON and is
                        // parsed for every handled code, including CODE_3000, which never uses it.
                        final VersionInfoBean bean = new Gson().fromJson(exception.getDetail(), VersionInfoBean.class);
                        if (code == ApiCode.CODE_3000) {
                            if (showErrorToast)
                                ToastUtils.showShort(t.getMessage());
                        } else {
                            // CODE_3002 gives forceUpdate true and CODE_3001 gives false, which
                            // later picks the left button label.
                            bean.forceUpdate = code == ApiCode.CODE_3002;
                            LogUtil.logWarn("给老子弹呀");
                            UpdateChecker uc = new UpdateChecker(activity);
                            uc.setDownloadUrl(bean.downloadUrl);
                            // With currentVersion "2.1.0" the file becomes rhjy_phone_2.1.0.apk in
                            // the directory chosen by setApkFileName.
                            uc.setApkFileName("rhjy_phone_" + bean.currentVersion + ".apk");
                            uc.setUpdateListener(new UpdateChecker.UpdateListener() {
                                @Override
                                public void onSkip() {
                                    if (bean != null && bean.forceUpdate) {
                                    }
                                }

                                @Override
                                public void onDownloadCancel() {
                                    if (bean != null && bean.forceUpdate) {
                                    }
                                }
                            });
                            // Must come after setApkFileName, because showUpdateDialog builds a
                            // File from apkPath at once.
                            uc.showUpdateDialog(bean.versionDescription, bean.forceUpdate, bean.currentVersion);
                        }
                    }
                }
            }
        });
    }

    /**
     * For startDownload to work, the context must be a FragmentActivity, since it is cast to one
     * there.
     */
    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * @param url 下载url地址
     */
    public void setDownloadUrl(String url) {
        downloadUrl = url;
    }

    /**
     * Uses the app-specific external files directory when external storage is mounted, and
     * internal files otherwise.
     */
    public void setApkFileName(String fName) {
        File parent;
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED))
            parent = context.getExternalFilesDir(null);
        else
            parent = context.getFilesDir();

        // The directory is created here so that the FileOutputStream in the download thread can
        // create the file.
        if (!parent.exists())
            parent.mkdirs();

        apkPath = parent.getAbsolutePath() + "/" + fName;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public boolean isDialogShowing() {
        return (updateDialog != null && updateDialog.isShowing());
    }

    public void showUpdateDialog(String content, final boolean forceUpdate, String version) {
        final File apk = new File(apkPath);
        // Checked once when the dialog opens; the result decides whether the buttons offer install
        // or download.
        boolean isFileExist = apk.exists();
        updateDialog = new AlertDialog.Builder(context).create();
        // Not cancelable, so back presses and outside touches do not close it; only the buttons
        // dismiss it.
        updateDialog.setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_update, null);
        updateDialog.setView(view);
        // The window attributes are changed after show(), so the sizing below applies to the
        // visible window.
        updateDialog.show();

        WindowManager.LayoutParams lp = updateDialog.getWindow().getAttributes();
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        updateDialog.getWindow().setAttributes(lp);
        // A fully transparent window background lets the inflated layout's own background and
        // shape show.
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView btnLeft = (TextView) view.findViewById(R.id.btn_update_left);
        TextView btnRight = (TextView) view.findViewById(R.id.btn_update_right);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_update_content);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_update_title);

        tvContent.setText(content);
        // These plain dismiss listeners are replaced in both branches below, which also relabel
        // the buttons.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });

        if (!TextUtils.isEmpty(version)) {
            tvTitle.setText("发现新版本:" + version);
        } else {
            tvTitle.setText("发现新版本");
        }
        // Replaces the plain text set earlier, so the description is rendered as HTML.
        tvContent.setText(Html.fromHtml(content));

        if (isFileExist) {
            btnRight.setText("安装");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    installIfExists();
                }
            });
            btnLeft.setText("重新下载");
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    try {
                        // The old file is removed before downloading again; any failure is only
                        // printed and the download still starts.
                        apk.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startDownload();
                }
            });
        } else {
            btnRight.setText("立即更新");
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    startDownload();
                }
            });
            // Either label leads to the same action: the dialog closes and onSkip is called.
            btnLeft.setText(forceUpdate ? "取消" : "暂不更新");
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    if (listener != null)
                        listener.onSkip();
                }
            });
        }
    }

    /**
     * Shows a progress dialog that can only be closed through its cancel callback, then starts the
     * background download.
     */
    public void startDownload() {
        progressDialog = DownLoadDialog.newInstance((FragmentActivity) context);
        progressDialog.setCancelable(false);
        progressDialog.setCancelListener(new DownLoadDialog.DownloadCancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                // The download loop stops after its current chunk; the partial file is deleted
                // here, not by the thread.
                cancelled = true;
                try {
                    File file = new File(apkPath);
                    if (file.exists())
                        file.delete();
                } catch (Exception e) {

                }
                if (listener != null)
                    listener.onDownloadCancel();
            }
        });
        progressDialog.showDialog();
        startDownloadThread();
    }

    private void startDownloadThread() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * Streams the response into apkPath in 1024-byte chunks and posts a progress message before
     * each write. For example, 512000 bytes received of a 2048000-byte length gives percent 25.
     */
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection urlConn;
            int length;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                urlConn = openConnection(downloadUrl);
                LogUtil.logError("gerURLConn" + 4 + urlConn.getURL());
                is = urlConn.getInputStream();
                length = urlConn.getContentLength();
                LogUtil.logError("length:" + length);
                File file = new File(apkPath);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                int read;
                do {
                    // read returns -1 at the end of the stream, which takes the else branch and
                    // reports completion.
                    read = is.read(buffer);
                    count += read;
                    LogUtil.logError("count:" + count);
                    if (read > 0) {
                        int percent = (int) (((float) count / length) * 100);
                        LogUtil.logError("progress:" + percent);
                        Message message = new Message();
                        message.arg1 = length;
                        message.arg2 = percent;
                        message.what = MSG_PROGRESS;
                        handler.sendMessage(message);

                        fos.write(buffer, 0, read);
                        // On cancel the loop exits without sending MSG_DOWNLOAD_DONE, so the
                        // installer is not launched.
                        if (cancelled)
                            break;
                    } else {
                        handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                        break;
                    }
                } while (true);
            } catch (Exception e) {
                e.printStackTrace();
                // Any I/O or connection error removes the partial file, so a later dialog will not
                // offer to install it.
                new File(apkPath).delete();
                handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
            } finally {
                // Each stream is closed in its own try, so an error closing one does not skip the
                // other.
                try {
                    if (is != null)
                        is.close();
                } catch (Exception e) {

                }
                try {
                    if (fos != null)
                        fos.close();
                } catch (Exception e) {

                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the dialog work below runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Exceptions are swallowed, for example when progressDialog is already gone after a
            // cancel.
            try {
                switch (msg.what) {

                    case MSG_DOWNLOAD_DONE:

                        progressDialog.dismiss();
                        installIfExists();

                        break;
                    case MSG_DOWNLOAD_FAILED:

                        progressDialog.dismiss();
                        ToastUtils.showShort("下载失败，请稍后重试");

                        break;
                    case MSG_PROGRESS:

                        // Max is 100 so that it matches the 0 to 100 percent sent in arg2.
                        progressDialog.setMax(100);
                        progressDialog.setProgress(msg.arg2);

                        break;
                }
            } catch (Exception e) {
            }
            super.handleMessage(msg);
        }

    };

    /**
     * 安装已下载的安装包
     */
    protected void installIfExists() {
        // Returns silently when the file is missing, such as after a failed or cancelled download.
        File file = new File(apkPath);
        if (!file.exists())
            return;

        installApk(context, apkPath);
    }

    /**
     * 下载完毕进行apk安装
     *
     * @param apkPath
     */

    public void installApk(Context con, String apkPath) {
        // A null path does nothing. Android N and later get a FileProvider content URI, earlier
        // versions a file URI.
        if (apkPath != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(apkPath);
                // From Android N on, passing a file URI to another app throws, so the file is
                // shared through FileProvider with a read grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority is the package name plus ".fileProvider" and must match the
                    // provider declared in the manifest.
                    Uri contentUri = FileProvider.getUriForFile(con, con.getPackageName() + ".fileProvider", file);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O on, if the app may not install packages, the settings
                        // screen opens and the install stops; the user must start it again
                        // afterwards.
                        boolean canInstall = con.getPackageManager().canRequestPackageInstalls();
                        if (!canInstall) {
                            openUnknownSourcesSettings();
                            return;
                        }
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // setFlags replaces all flags, so this branch has NEW_TASK while the other has
                    // only the read-grant flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The activity is started only if something can handle the intent; otherwise
                // nothing happens and no error is shown.
                List<ResolveInfo> resInfoList = con.getPackageManager().queryIntentActivities(intent, 0);
                if (resInfoList.size() > 0) {
                    con.startActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("安装新版本失败，您也可以请从应用市场下载，手动安装");
            }

        }
    }

    /**
     * Only called from the Android O branch of installApk, which matches this API requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Callbacks for leaving the flow without installing: skipping from the dialog or cancelling
     * the download.
     */
    public interface UpdateListener {
        void onSkip();

        void onDownloadCancel();
    }

    /**
     * getResponseCode sends the request; on a 301 or 302 the Location header is opened as a new
     * connection, recursively, until another status comes back.
     */
    private HttpURLConnection openConnection(String downloadUrl) throws Exception {
        URL url = new URL(downloadUrl);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        if (urlConn.getResponseCode() == 302 || urlConn.getResponseCode() == 301) {
            return openConnection(urlConn.getHeaderField("location"));
        }
        return urlConn;
    }
}
