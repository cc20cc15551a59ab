/*
 * Shows a camera QR-code scanner and acts on the decoded text. Text starting with "binding_" opens
 * DeviceManageActivity to bind the device whose MAC follows the first underscore. Text starting
 * with "unbind_" first looks that device up on the server and then opens DeviceManageActivity to
 * unbind it. Any other text resumes scanning after a pause. initViews places a CaptureFragment
 * using the custom camera layout and gives it analyzeCallback; every path in that callback either
 * finishes this activity or calls restartPreview, which needs the fragment's handler.
 */
package com.jalnetor.edu.gardener.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.device.DeviceManageActivity;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.DeviceEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityScanBinding;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity<ActivityScanBinding>{
    private CaptureFragment captureFragment;

    @BindView(R.id.include_title_root)
    View title;
    /**
     * Being static, the value is kept across instances of this activity within the process, so a
     * new scan screen starts its toggle from the last value set.
     */
    public static boolean flashlightOn = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initViews() {
        setTitle("扫一扫");
        showBackButton();
        // A colour of 0 is fully transparent, so the camera preview shows through the title bar.
        title.setBackgroundColor(0);

        captureFragment = new CaptureFragment();
        // Sets the layout the capture fragment inflates; this has to happen before the fragment is
        // committed, because arguments cannot be set once it is added.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        binding.btnFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flashlightOn){
                    CodeUtils.isLightEnable(true);
                    flashlightOn = true;
                }else {
                    CodeUtils.isLightEnable(false);
                    flashlightOn = false;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtil.logWarn("解析结果："+result);
            // Example: "binding_AA_BB" gives deviceMac "AA_BB", because the substring starts after
            // the first underscore only, so later underscores stay in the MAC.
            if (result.startsWith("binding_")){
                Intent intent = new Intent(context, DeviceManageActivity.class);
                intent.putExtra("action","bind");
                intent.putExtra("deviceMac",result.substring(result.indexOf("_")+1));
                startActivity(intent);
                // Finishing removes the scanner, so going back from the device screen does not
                // return here.
                finish();
            }else if (result.startsWith("unbind_")){
                // The MAC is cut the same way, but the intent is only built once the server
                // returns the device, so the name and kindergarten id come from that response.
                ApiClient.getInstance().service.getDeviceByMac(result.substring(result.indexOf("_")+1))
                        .enqueue(new ResponseCallback<DeviceEntity>() {
                            @Override
                            public void onSuccess(DeviceEntity entity) {
                                Intent intent = new Intent(context, DeviceManageActivity.class);
                                intent.putExtra("action","unbind");
                                intent.putExtra("deviceMac",entity.getDeviceMac());
                                intent.putExtra("deviceName",entity.getDeviceName());
                                intent.putExtra("kindergartenId",entity.getKindergartenId());
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable error) {
                                // A failed lookup resumes scanning instead of leaving the preview
                                // stopped after the decode.
                                restartPreview();
                            }
                        });
            }else {
                restartPreview();
            }
        }

        @Override
        public void onAnalyzeFailed() {
        }
    };

    /**
     * Posts restart_preview to the capture fragment's handler after 2000 ms so that the preview
     * and decoding resume; the delay keeps the same code from being read again at once, and it
     * relies on initViews having created captureFragment.
     */
    public void restartPreview() {
        Message message = Message.obtain();
        message.what = R.id.restart_preview;
        captureFragment.getHandler().sendMessageDelayed(message,2000);
    }
}
