/*
 * Fills each item_divider row with a reward entry: the date formatted from its divided time in
 * milliseconds, the amount prefixed with ¥, and the order number. It keeps the list it was given,
 * so the activity's in-place changes followed by notifyDataSetChanged show up here.
 */
package com.jalnetor.edu.gardener.activity.bonus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.DividerEntity;
import com.jalnetor.edu.gardener.binding.ItemDividerBinding;
import com.jalnetor.edu.gardener.utils.TimeUtils;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class DividerAdapter extends CommonRecycleAdapter<DividerEntity> {
    Context context;
    List<DividerEntity> entities;
    CommonViewHolder.OnItemClickListener listener;

    public DividerAdapter(Context context, List<DividerEntity> data, CommonViewHolder.OnItemClickListener listener) {
        super(context, data, R.layout.item_divider);
        this.context = context;
        this.entities = data;
        this.listener = listener;
    }

    @Override
    protected void convert(CommonViewHolder holder, DividerEntity entity, int position) {
        // Each time a row is bound, the binding class is attached to that row's view and the click
        // listener is set again.
        ItemDividerBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.tvDate.setText(TimeUtils.formatMillis(entity.getDividedTime(),"yyyy年MM月dd日"));
        binding.tvMoney.setText("¥"+entity.getBonus());
        binding.tvNo.setText(entity.getOrderNo());
        holder.setOnItemClickListener(listener);
    }
}
