/*
 * Shows the media attached to a notice being composed as a grid of square cells, four per row, and
 * lets the user remove attached items. Types 0 and 3 are loaded from their path with rounded
 * corners and a delete icon. Types 1 and 2 show fixed drawables with no delete icon and serve as
 * placeholders that the delete handler puts back. Removing an entry edits the adapter's items list
 * directly and rebinds everything; removing a video also clears videoUrl on the hosting
 * SendMessageActivity.
 */
package com.jalnetor.edu.gardener.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.message.SendMessageActivity;
import com.jalnetor.edu.gardener.activity.message.entity.UploadEntity;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.RoundedBorderTransform;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

/**
 * @comment: 图片
 */
public class SendNoticePicAdapter extends CommonRecycleAdapter<UploadEntity> {


    CommonViewHolder.OnItemClickListener itemClickListener;

    public void setItemClickListener(CommonViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    Context context;

    public SendNoticePicAdapter(Context context, List<UploadEntity> list) {
        super(context, list, R.layout.item_upload_pic);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, UploadEntity entity, int position) {
        ConstraintLayout parent = holder.getView(R.id.view_parent);
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
        // Uses the same square sizing as the read-only grid, but with four cells per row and a 20
        // dp margin. For example, 1080 px with dp2px(20) = 60 gives (1080 - 60) / 4 = 255 px.
        parentParams.width = parentParams.height = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 20)) / 4;
        parent.setLayoutParams(parentParams);
        ImageView preview = holder.getView(R.id.imageView);
        ImageView tag = holder.getView(R.id.img_video);
        ImageView delete = holder.getView(R.id.img_delete);

        switch (entity.type) {
            case 0:
                //普通图片
                Glide.with(context).load(entity.path).apply(new RequestOptions().transform(new RoundedBorderTransform(context, 10)).skipMemoryCache(true)).into(preview);
                preview.setBackgroundColor(Color.parseColor("#00000000"));
                delete.setVisibility(View.VISIBLE);
                tag.setVisibility(View.GONE);
                break;
            case 1:
                // Placeholder cells get a drawable and an outlined background instead of a loaded
                // image, and no delete or video tag.
                preview.setImageResource(R.drawable.principal_message_btn_img);
                preview.setBackgroundResource(R.drawable.bg_white_rect10_stroke);
                delete.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                break;
            case 2:
                preview.setImageResource(R.drawable.principal_message_btn_video);
                preview.setBackgroundResource(R.drawable.bg_white_rect10_stroke);
                delete.setVisibility(View.GONE);
                tag.setVisibility(View.GONE);
                break;
            case 3:
                //视频
                Glide.with(context).load(entity.path).apply(new RequestOptions().transform(new RoundedBorderTransform(context, 10)).skipMemoryCache(true)).into(preview);
                preview.setBackgroundColor(Color.parseColor("#00000000"));
                delete.setVisibility(View.VISIBLE);
                tag.setVisibility(View.VISIBLE);
                break;
        }
        // The listener is attached for every type, but only types 0 and 3 show the delete icon
        // that triggers it.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting a video removes it and appends a type 2 entry at the end of the list,
                // so its slot comes back as that placeholder.
                if (entity.type == 3) {
                    if (context instanceof SendMessageActivity) {
                        ((SendMessageActivity) context).videoUrl = "";
                    }
                    items.remove(entity);
                    items.add(new UploadEntity(2, ""));
                    notifyDataSetChanged();
                } else {
                    // Scans for an existing type 1 entry, so deleting an image adds a type 1
                    // placeholder only when none is present.
                    boolean haveAdd = false;
                    for (UploadEntity item : items) {
                        if (item.type == 1) {
                            haveAdd = true;
                        }
                    }
                    if (haveAdd) {
                        items.remove(entity);
                        notifyDataSetChanged();
                    } else {
                        // Inserting before removing keeps index 9 valid, and the list must already
                        // hold at least nine entries. For example, with nine images plus a type 2
                        // entry, the insert puts images at 0-8, type 1 at 9 and type 2 at 10.
                        // Removing one image then shifts the two placeholders to 8 and 9.
                        items.add(9, new UploadEntity(1, ""));
                        items.remove(entity);
                        notifyDataSetChanged();
                    }
                }

            }
        });


        // Item clicks go through the holder to the listener set with setItemClickListener,
        // separately from the delete handler.
        holder.setItemClickListener(itemClickListener);
    }
}
