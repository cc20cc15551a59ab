/*
 * Binds each TeacherEntity into an item_teacher row that shows the avatar, name and phone, for a
 * list run by CommonRecycleAdapter. It offers two click paths. One is the holder-level
 * OnItemClickListener passed to the constructor. The other is an OnEntityClickListener set later,
 * which fires with the row's entity when its secondary image is tapped.
 */
package com.jalnetor.edu.gardener.activity.teacher.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.TeacherEntity;
import com.jalnetor.edu.gardener.binding.ItemTeacherBinding;
import com.jalnetor.edu.gardener.utils.RoundedCornersTransform;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class TeacherAdapter extends CommonRecycleAdapter<TeacherEntity> {
    Context context;
    List<TeacherEntity> teachers;
    CommonViewHolder.OnItemClickListener holderListener;
    OnEntityClickListener clickListener;

    /**
     * Hands back the whole entity rather than a position, so the receiver can edit the same object
     * the list holds.
     */
    public interface OnEntityClickListener {
        void onEntityClick(TeacherEntity teacher);
    }

    public void setOnEntityClickListener(OnEntityClickListener listener) {
        this.clickListener = listener;
    }

    public TeacherAdapter(Context context, List<TeacherEntity> dataList, CommonViewHolder.OnItemClickListener listener) {
        super(context, dataList, R.layout.item_teacher);
        this.context = context;
        this.teachers = dataList;
        this.holderListener = listener;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final TeacherEntity teacher, int position) {
        ItemTeacherBinding binding = DataBindingUtil.bind(holder.itemView);

        // The top text appears only above the first row: visible at position 0, hidden at position
        // 1 and beyond.
        binding.topText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // A corner radius of 4 is passed to RoundedCornersTransform for the row avatar.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(context, 4));
        Glide.with(context).applyDefaultRequestOptions(options).load(teacher.getHeadUrl()).into(binding.teacherImage);
        binding.phoneText.setText(teacher.getPhone());
        binding.teacherNameText.setText(teacher.getTeacherName());
        binding.secondaryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect;
                // with none set, the tap is ignored.
                if (clickListener != null) clickListener.onEntityClick(teacher);
            }
        });
        holder.setOnItemClickListener(holderListener);
    }
}
