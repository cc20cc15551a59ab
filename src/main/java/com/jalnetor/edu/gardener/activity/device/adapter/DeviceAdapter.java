/*
 * Binds each DeviceEntity to an item_device cell whose width is half of the screen width minus
 * 20dp. An entry with id -1 shows only the add image, and any other entry shows the device name,
 * its MAC and an edit button. Cell taps go to the item-click listener given to the constructor,
 * while edit-button taps go to the OnDeviceClickListener set through setListener.
 */
package com.jalnetor.edu.gardener.activity.device.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.ItemDeviceBinding;
import com.jalnetor.edu.gardener.api.data.resultEntity.DeviceEntity;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class DeviceAdapter extends CommonRecycleAdapter<DeviceEntity> {


    Context context;
    List<DeviceEntity> devices;
    /**
     * Read at tap time, so it may be set or replaced after items are bound; while it is null, edit
     * taps do nothing.
     */
    OnDeviceClickListener listener;

    public void setListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(DeviceEntity device);
    }

    CommonViewHolder.OnItemClickListener holderListener;

    /**
     * @param list         数据源
     */
    public DeviceAdapter(Context mContext, List<DeviceEntity> list, CommonViewHolder.OnItemClickListener listener) {
        super(mContext, list, R.layout.item_device);
        this.context = mContext;
        this.devices = list;
        holderListener = listener;
    }

    @Override
    protected void convert(CommonViewHolder holder, DeviceEntity device, int position) {

        ItemDeviceBinding binding;
        binding = DataBindingUtil.bind(holder.itemView);
        ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
        // Example: if getScreenWidth returns 1080 and dp2px returns 60, each cell is (1080 - 60) /
        // 2 = 510 pixels wide.
        layoutParams.width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 20.0F)) / 2;
        binding.rootLayout.setLayoutParams(layoutParams);


        // Both branches set the visibility of every view because holders are reused, so a cell
        // that showed one kind of entry must be reset for the other; INVISIBLE keeps the hidden
        // views' space in the layout.
        if (device.getId() == -1) {
            //添加设备
            binding.imgAdd.setVisibility(View.VISIBLE);
            binding.imgEdit.setVisibility(View.INVISIBLE);
            binding.tvDeviceName.setVisibility(View.INVISIBLE);
            binding.tvMac.setVisibility(View.INVISIBLE);
            binding.tvMacTitle.setVisibility(View.INVISIBLE);
            binding.imgDevice.setVisibility(View.INVISIBLE);
        } else {
            //普通设备
            binding.imgAdd.setVisibility(View.INVISIBLE);

            binding.imgEdit.setVisibility(View.VISIBLE);
            binding.tvDeviceName.setVisibility(View.VISIBLE);
            binding.tvMac.setVisibility(View.VISIBLE);
            binding.tvMacTitle.setVisibility(View.VISIBLE);
            binding.imgDevice.setVisibility(View.VISIBLE);

            binding.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeviceClick(device);
                    }
                }
            });

            //设置内容
            binding.tvDeviceName.setText(device.getDeviceName());
            binding.tvMac.setText(device.getDeviceMac());

        }

        // Set on every bind, so each holder forwards cell taps to the same constructor listener.
        holder.setOnItemClickListener(holderListener);
    }


}
