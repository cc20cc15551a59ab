/*
 * Fills each row of a student list from a StudentEntity, using the item_student layout. The avatar
 * is loaded through Glide with rounded corners and a default image, and the row also shows the
 * parent name, phone and student name. Taps go to the listener the caller supplied.
 */
package com.jalnetor.edu.gardener.activity.classes.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.StudentEntity;
import com.jalnetor.edu.gardener.binding.ItemStudentBinding;
import com.jalnetor.edu.gardener.utils.RoundedCornersTransform;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

/**
 * 幼师端-学生列表
 */
public class StudentAdapter extends CommonRecycleAdapter<StudentEntity> {

    /**
     * The context is kept because Glide needs it in bindData. The list and listener are the same
     * references given to the constructor.
     */
    Context context;
    List<StudentEntity> items;
    CommonViewHolder.OnItemClickListener listener;

    public StudentAdapter(Context context, List<StudentEntity> items, CommonViewHolder.OnItemClickListener listener) {
        super(context, items, R.layout.item_student);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void bindData(CommonViewHolder holder, StudentEntity item, int position) {
        // Binds the generated item_student binding to the holder's root view, so the row's widgets
        // can be reached by field.
        ItemStudentBinding binding = DataBindingUtil.bind(holder.itemView);
        // The top spacer appears on position 0 only, and is hidden on every other row, including
        // recycled ones.
        binding.viewTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // 头像圆角边
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform(context, 4));
        // The rounded-corner transform is applied as a default option, so it applies to this load.
        // The placeholder is shown until the image at getHeadUrl arrives.
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(item.getHeadUrl())
                .apply(new RequestOptions().placeholder(R.drawable.common_icon_babymorentouxiang))
                .into(binding.imageStudent);
        binding.fatherText.setText(item.getParentName());
        binding.phoneText.setText(item.getPhone());
        binding.studentNameText.setText(item.getStudentName());
        // The listener is attached again on every bind, so a reused holder still reports to the
        // same listener.
        holder.setOnItemClickListener(listener);
    }
}
