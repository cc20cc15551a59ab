/*
 * Renders a list of classes as labels that can each be toggled on or off, so several can be
 * selected at once. The selected flag lives on each ClassEntity. convert styles the label from
 * that flag, and a tap flips it, rebinds every row and then reports the tapped position to the
 * optional listener.
 */
package com.jalnetor.edu.gardener.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassEntity;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class ChooseClassAdapter extends CommonRecycleAdapter<ClassEntity> {


    /**
     * Optional and null until setItemClickListener is called; the click handler checks for null
     * before calling it.
     */
    CommonViewHolder.OnItemClickListener itemClickListener;

    public void setItemClickListener(CommonViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    Context context;
    List<ClassEntity> classes;

    public ChooseClassAdapter(Context context, List<ClassEntity> classes) {
        super(context, classes, R.layout.item_message_rang);
        this.context = context;
        this.classes = classes;

    }

    @Override
    protected void convert(CommonViewHolder holder, ClassEntity entity, int position) {

        TextView tvTitle = holder.getView(R.id.tv_des);
        tvTitle.setText(entity.getClassName());
        // Selected rows get white text on the red background and the others get the fixed dark
        // text on the outlined white background. Both branches set the color and the background,
        // so a recycled view never keeps the previous row's look.
        if (entity.isSelected()) {
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setBackgroundResource(R.drawable.bg_red_rect8);
        } else {
            tvTitle.setTextColor(0xff333333);
            tvTitle.setBackgroundResource(R.drawable.bg_white_rect8_stroke);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before notifying and before the listener runs, so the
                // listener sees the new state. notifyDataSetChanged rebinds all rows, not just
                // this one.
                entity.setSelected(!entity.isSelected());
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}
