/*
 * Shows a kindergarten's devices in a two-column grid that always ends with an extra "add device"
 * tile, marked by id -1. Tapping that tile opens the scanner, and tapping a real device opens a
 * dialog to rename it. When the screen is started with an "action" extra of bind or unbind, it
 * opens the matching dialog at once, using the MAC and name passed in the Intent. Each confirmed
 * edit, bind or unbind sends a request through ApiClient; on success it closes its dialog, shows a
 * shared success dialog and reloads the list. Every dialog is built once, then refilled and
 * rewired on each show.
 */
package com.jalnetor.edu.gardener.activity.device;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ScanActivity;
import com.jalnetor.edu.gardener.activity.device.adapter.DeviceAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.DeviceEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.DeviceManageBinding;
import com.jalnetor.edu.gardener.binding.DialogDeviceEditBinding;
import com.jalnetor.edu.gardener.binding.DialogDeviceUnbindBinding;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备管理列表
 */
public class DeviceManageActivity extends BaseActivity<DeviceManageBinding> {

    /**
     * This adapter renders the shared devices list, which loadDevices refills in place.
     */
    DeviceAdapter deviceAdapter;
    /**
     * This list always ends with one DeviceEntity(-1) entry, the add tile, which initViews and
     * loadDevices both append.
     */
    List<DeviceEntity> devices = new ArrayList<>();
    /**
     * The dialogs below stay null until first shown, then are reused for the life of the activity.
     */
    Dialog editDialog;
    Dialog unbindDialog;
    Dialog addDeviceDialog;
    DialogDeviceEditBinding editBinding;
    /**
     * This uses the same layout type as editBinding because the add dialog inflates
     * dialog_device_edit too.
     */
    DialogDeviceEditBinding addDeviceBinding;
    DialogDeviceUnbindBinding unbindBinding;
    Dialog okDialog;// 操作成功提示
    /**
     * This is read once from the launch Intent in initViews; any value other than "bind" or
     * "unbind" opens no dialog.
     */
    String action;// 有 bind 和 unbind

    @Override
    public void initViews() {
        setTitle("设备管理");
        showBackButton();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The add tile is added before any data arrives, so the grid is never empty while the
        // first load is running.
        devices.add(new DeviceEntity(-1));
        deviceAdapter = new DeviceAdapter(context, devices, new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the id -1 tile reacts here. Taps on real devices reach the
                // OnDeviceClickListener set below.
                if (devices.get(position).getId() == -1) {
                    // 新增设备
                    startActivity(new Intent(context, ScanActivity.class));
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        deviceAdapter.setListener(new DeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(DeviceEntity entity) {
                // 编辑设备
                showEditDialog(entity);
            }
        });
        binding.recyclerView.setAdapter(deviceAdapter);

        // The bind/unbind dialogs open after the adapter is set, so the grid is already in place
        // behind them.
        action = getIntent().getStringExtra("action");
        if ("bind".equals(action)) {// 如果是添加设备操作
            showBindDialog(getIntent().getStringExtra("deviceMac"));
        } else if ("unbind".equals(action)) {// 如果是解绑设备操作
            // The name comes from the Intent extra and ends up in the dialog's text. unbindDevice
            // later reads it back from there.
            showUnbindDialog(getIntent().getStringExtra("deviceMac"), getIntent().getStringExtra("deviceName"), getIntent().getStringExtra("kindergartenId"));
        }
    }

    /**
     * 编辑设备名称弹框
     *
     * @param entity 设备
     */
    private void showEditDialog(DeviceEntity entity) {
        // The dialog is built only on the first call; later calls reuse the same Dialog and
        // editBinding.
        if (editDialog == null) {
            editDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_edit, null);
            editDialog.setContentView(view);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The dialog is 80% of screen width; for example, a 1080 px wide screen gives (int)
            // 864.0 = 864 px.
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
            view.setLayoutParams(params);
            editDialog.setCanceledOnTouchOutside(true);
            editDialog.setCancelable(true);
            editBinding = DataBindingUtil.bind(view);
        }
        // Fields are refilled on every show, because the reused dialog still holds the last
        // device's text.
        editBinding.etDeviceName.setText(entity.getDeviceName());
        editBinding.tvMac.setText(entity.getDeviceMac());
        editBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                editDialog.dismiss();
            }
        });
        // The listener is set again on each call so that it captures this call's entity. Without
        // that, confirm would send the id of the first device ever edited.
        editBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定 更新设备名称
                updateDevice(entity.getId(), editBinding.tvMac.getText().toString(), editBinding.etDeviceName.getText().toString());
            }
        });

        // The dialog stays open after confirm until updateDevice's request succeeds.
        editDialog.show();
    }

    /**
     * 更新设备名称
     *
     * @param mac  mac地址
     * @param name 设备名称
     */
    private void updateDevice(int id, final String mac, final String name) {
        // An empty name shows a toast and sends nothing, leaving the dialog open for another try.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入设备名称");
            return;
        }
        // The request body holds the device id plus the MAC and name read from the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deviceMac", mac);
        map.put("deviceName", name);
        ApiClient.getInstance().service.updateDevice(map).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // These steps run in order on success: close the editor, show the success dialog,
                // then reload so the new name appears.
                if (editDialog != null)
                    editDialog.dismiss();
                // 操作成功提示
                showOkDialog("修改成功");
                // 刷新设备列表
                loadDevices();
            }

            @Override
            public void onError(Throwable t) {

            }
        });

    }

    /**
     * 添加设备弹框
     *
     * @param mac mac地址
     */
    private void showBindDialog(String mac) {
        // This dialog is built once with the same layout and 80% width as the edit dialog, but it
        // has its own Dialog and binding.
        if (addDeviceDialog == null) {
            addDeviceDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_edit, null);
            addDeviceDialog.setContentView(view);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
            view.setLayoutParams(params);
            addDeviceDialog.setCanceledOnTouchOutside(true);
            // setCancelable(false) runs last, so the back key does not close this dialog; the
            // close icon does.
            addDeviceDialog.setCancelable(false);
            addDeviceBinding = DataBindingUtil.bind(view);
        }
        // The name field is cleared because the reused dialog may still hold the name typed last
        // time.
        addDeviceBinding.etDeviceName.setText("");// 清空
        addDeviceBinding.tvMac.setText(mac);
        addDeviceBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                addDeviceDialog.dismiss();
            }
        });
        // 确定 添加设备
        addDeviceBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MAC is read back from the dialog's text, so it is the one set by the latest
                // showBindDialog call.
                addDevice(addDeviceBinding.tvMac.getText().toString(), addDeviceBinding.etDeviceName.getText().toString());
            }
        });

        addDeviceDialog.show();
    }

    /**
     * 添加设备
     *
     * @param mac  mac地址
     * @param name 设备名称
     */
    private void addDevice(String mac, String name) {
        // An empty name shows a toast and sends no bind request.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入设备名称");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The kindergarten id comes from stored user preferences, not from the Intent.
        map.put("kindergartenId", UserPreferences.getKindergartenId());
        map.put("deviceMac", mac);
        map.put("deviceName", name);
        ApiClient.getInstance().service.bindDevice(map).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                if (addDeviceDialog != null)
                    addDeviceDialog.dismiss();
                // 操作成功提示
                showOkDialog("添加成功");
                // 刷新设备列表
                loadDevices();
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 解绑设备弹框
     *
     * @param mac mac地址
     */
    private void showUnbindDialog(String mac, String name, String kindergartenId) {
        // This dialog is built once from dialog_device_unbind and reused afterwards, with the same
        // 80% width as the others.
        if (unbindDialog == null) {
            unbindDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_unbind, null);
            unbindDialog.setContentView(view);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
            view.setLayoutParams(params);
            unbindDialog.setCanceledOnTouchOutside(true);
            unbindDialog.setCancelable(false);
            unbindBinding = DataBindingUtil.bind(view);
        }
        // The name and MAC are refilled each time, since unbindDevice reads them back from these
        // views.
        unbindBinding.tvName.setText(name);
        unbindBinding.tvMac.setText(mac);
        unbindBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                unbindDialog.dismiss();
            }
        });
        // 左边
        unbindBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 解绑设备
                unbindDevice(unbindBinding.tvMac.getText().toString(), unbindBinding.tvName.getText().toString());

            }
        });
        // 右边，取消解绑并关闭弹框
        unbindBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });

        unbindDialog.show();
    }

    /**
     * 解绑设备
     */
    private void unbindDevice(String mac, String name) {
        // An empty name shows a toast and the unbind request is not sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入设备名称");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("kindergartenId", UserPreferences.getKindergartenId());
        // The unbind request sends the MAC under the key "macId", while bind and update use
        // "deviceMac".
        map.put("macId", mac);
        ApiClient.getInstance().service.unbindDevice(map).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // On success, the unbind dialog closes, the success dialog is shown, and the list
                // is reloaded.
                if (unbindDialog != null)
                    unbindDialog.dismiss();
                // 操作成功提示
                showOkDialog("解绑成功");
                // 刷新设备列表
                loadDevices();
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 操作成功提示
     *
     * @param msgStr 提示内容
     */
    private void showOkDialog(String msgStr) {
        // One success dialog serves all three operations; only its message changes between calls.
        if (okDialog == null) {
            okDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_ok, null);
            okDialog.setContentView(view);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.8);
            view.setLayoutParams(params);
            okDialog.setCanceledOnTouchOutside(true);
            okDialog.setCancelable(true);
        }
        // The views are found on the dialog itself, since no binding is kept for this layout. The
        // close icon and the right button both just dismiss it.
        ImageView imgDelete = okDialog.findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okDialog.dismiss();
            }
        });
        TextView tvRight = okDialog.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okDialog.dismiss();
            }
        });
        TextView tvContent = okDialog.findViewById(R.id.tv_content);
        // The message is set on each call, for example "添加成功" after a bind.
        tvContent.setText(msgStr);
        okDialog.show();
    }

    @Override
    public void initData() {
        // 加载设备列表
        loadDevices();
    }

    /**
     * Fetches the device list for the stored kindergarten id and replaces the grid's contents on
     * success.
     */
    public void loadDevices() {
        ApiClient.getInstance().service.getDeviceList(UserPreferences.getKindergartenId()).enqueue(new ResponseCallback<List<DeviceEntity>>() {
            @Override
            public void onSuccess(List<DeviceEntity> data) {
                // The list is cleared and refilled in place, because the adapter holds this same
                // list object.
                devices.clear();
                // After the server's devices, one add tile is appended, so a server list of 3
                // devices gives 4 grid cells.
                devices.addAll(data);
                // 递增一个 “添加设备”
                devices.add(new DeviceEntity(-1));

                // A full refresh is used because the whole list may have changed.
                deviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manage;
    }

}
