/*
 * Renders options as labels in which a tap leaves only the tapped option selected, like a radio
 * group. A tap clears the select flag on every option in the list held by the adapter, sets the
 * flag on the tapped option and rebinds all rows. convert then styles each label from its flag.
 */
package com.jalnetor.edu.gardener.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonTypeEntity;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class RangAdapter extends CommonRecycleAdapter<CommonTypeEntity> {


    CommonViewHolder.OnItemClickListener itemClickListener;

    public void setItemClickListener(CommonViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    Context context;
    List<CommonTypeEntity> options;

    public RangAdapter(Context context, List<CommonTypeEntity> options) {
        super(context, options, R.layout.item_message_rang);
        this.context = context;
        this.options = options;

    }

    @Override
    protected void convert(CommonViewHolder holder, CommonTypeEntity entity, int position) {

        TextView tvTitle = holder.getView(R.id.tv_des);
        tvTitle.setText(entity.getLabel());
        // Uses the same styling as the class picker: white text on red when selected, otherwise
        // dark text on an outlined white background.
        if (entity.isSelect()) {
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setBackgroundResource(R.drawable.bg_red_rect8);
        } else {
            tvTitle.setTextColor(0xff333333);
            tvTitle.setBackgroundResource(R.drawable.bg_white_rect8_stroke);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every option first keeps the selection single. Tapping an option that
                // is already selected leaves it selected.
                for (CommonTypeEntity option: options) {
                    option.setSelect(false);
                }
                entity.setSelect(true);
                notifyDataSetChanged();
            }
        });
    }
}
