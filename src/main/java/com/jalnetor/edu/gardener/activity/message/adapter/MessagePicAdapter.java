/*
 * Shows uploaded media as square, read-only thumbnails, three per row across the screen width.
 * convert resizes each cell, loads a preview with Glide according to the entity's type, keeps the
 * delete icon hidden, and hands item clicks to the holder's listener.
 */
package com.jalnetor.edu.gardener.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.message.entity.UploadEntity;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class MessagePicAdapter extends CommonRecycleAdapter<UploadEntity> {


    /**
     * Handed to every holder in convert; it stays null until setItemClickListener is called.
     */
    CommonViewHolder.OnItemClickListener itemClickListener;

    public void setItemClickListener(CommonViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    Context context;

    public MessagePicAdapter(Context context, List<UploadEntity> list) {
        super(context, list, R.layout.item_upload_pic);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, UploadEntity entity, int position) {
        ConstraintLayout parent = holder.getView(R.id.view_parent);
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
        // Width and height share one value, so each cell is square: screen width minus a 40 dp
        // margin, split three ways. For example, on a 1080 px screen where dp2px(40) gives 120,
        // the side is (1080 - 120) / 3 = 320 px. The cast requires the cell's parent layout to be
        // a LinearLayout.
        parentParams.width = parentParams.height = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40)) / 3;
        parent.setLayoutParams(parentParams);
        ImageView preview = holder.getView(R.id.imageView);
        ImageView tag = holder.getView(R.id.img_video);
        ImageView delete = holder.getView(R.id.img_delete);
        // Delete stays hidden for every type, so this adapter never offers removal.
        delete.setVisibility(View.GONE);
        // Only types 0 and 3 load a preview here; type 0 loads the path directly with a center
        // crop.
        switch (entity.type) {
            case 0:
                //普通图片
                Glide.with(context).load(entity.path).apply(new RequestOptions().centerCrop()).into(preview);
                preview.setBackgroundColor(Color.parseColor("#00000000"));
                tag.setVisibility(View.GONE);
                break;
            case 3:
                //视频
                if (!TextUtils.isEmpty(entity.cover)) {
                    Glide.with(context).load(entity.cover).apply(new RequestOptions().centerCrop()).into(preview);
                } else {
                    Glide.with(context).load(entity.path).apply(new RequestOptions().centerCrop()).into(preview);
                }
                tag.setVisibility(View.VISIBLE);
                break;
        }

        // Item clicks reach the listener through the holder, not through a handler on itemView as
        // in the label adapters.
        holder.setItemClickListener(itemClickListener);
    }
}
