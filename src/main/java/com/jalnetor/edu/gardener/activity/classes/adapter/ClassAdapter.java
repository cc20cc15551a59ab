/*
 * Fills each row of a class list from a ClassEntity, using the item_class layout that the base
 * adapter inflates. The row shows year and class name on one line, and a teaching-post label only
 * when the entity has one. Taps go to the listener the caller passed in.
 */
package com.jalnetor.edu.gardener.activity.classes.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassEntity;
import com.jalnetor.edu.gardener.binding.ItemClassBinding;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

/**
 * 班级列表
 */
public class ClassAdapter extends CommonRecycleAdapter<ClassEntity> {

    Context context;
    List<ClassEntity> items;
    CommonViewHolder.OnItemClickListener listener;

    public ClassAdapter(Context context, List<ClassEntity> items, CommonViewHolder.OnItemClickListener listener) {
        super(context, items, R.layout.item_class);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void bindData(CommonViewHolder holder, ClassEntity item, int position) {
        ItemClassBinding binding = DataBindingUtil.bind(holder.itemView);
        // Only the first row gets the top spacer. Both branches set visibility because a recycled
        // row keeps whatever state it last had.
        binding.viewTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // For example, year 2020 and class "A" give "2020 A"; a null part prints as "null".
        binding.tvClass.setText(item.getYear() + " " + item.getClassName());
        // A null or "" post hides the label; otherwise it is shown with a prefix.
        if (TextUtils.isEmpty(item.getTeachPost())) {
            binding.tvIdentify.setVisibility(View.GONE);
        } else {
            binding.tvIdentify.setVisibility(View.VISIBLE);
            binding.tvIdentify.setText("任教身份：" + item.getTeachPost());
        }
        holder.setOnItemClickListener(listener);
    }
}
