/*
 * Binds notice items to a data-bound row layout that holds two alternative blocks, choosing one
 * block for the whole list from the mode given at construction. Mode 0 fills the left block with
 * the sender avatar, the create time, the sender name, the title and an unread marker. Any other
 * mode fills the right block with only the title and the create time.
 */
package com.jalnetor.edu.gardener.activity.message.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.NoticeEntity;
import com.jalnetor.edu.gardener.binding.ItemNoticeBinding;
import com.jalnetor.edu.gardener.utils.TimeUtils;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class NoticeAdapter extends CommonRecycleAdapter<NoticeEntity> {


    CommonViewHolder.OnItemClickListener itemClickListener;

    public void setItemClickListener(CommonViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
/**
 * Fixed for each adapter instance: 0 selects the left block and any other value selects the right
 * block.
 */
int mode;
    private Context context;
    List<NoticeEntity> notices;
    public NoticeAdapter(Context context, List<NoticeEntity> notices,int mode) {

        super(context, notices, R.layout.item_notice);
        this.context = context;
        this.notices = notices;
        this.mode = mode;

    }

    @Override
    protected void convert(CommonViewHolder holder, NoticeEntity entity, int position) {
        // Attaches the generated ItemNoticeBinding to the already inflated row view, so its child
        // views can be reached as fields.
        ItemNoticeBinding itemBinding = DataBindingUtil.bind(holder.itemView);

        if (mode==0){
            // Each branch sets the visibility of both blocks, so a row shows only the block for
            // this mode.
            itemBinding.clItemRight.setVisibility(View.GONE);
            itemBinding.clItemLeft.setVisibility(View.VISIBLE);
            // Glide shows the placeholder drawable while the head image loads.
            Glide.with(context).load(entity.getHeadUrl()).apply(new RequestOptions().placeholder(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang)).into(itemBinding.ivLeft);
            // View names and contents differ here: tvTitle gets the formatted create time, tvTime
            // the sender nickname and tvStatus the notice title.
            itemBinding.tvTitle.setText(TimeUtils.formatTimestampString(entity.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
            itemBinding.tvTime.setText(entity.getSendUserNickName());
            itemBinding.tvStatus.setText(entity.getNoticeTitle());
            // The marker is hidden only when isRead equals 1; any other value, including 0, shows
            // it.
            itemBinding.ivRight.setVisibility(entity.getIsRead()==1?View.GONE:View.VISIBLE);
        }else {
            itemBinding.clItemRight.setVisibility(View.VISIBLE);
            itemBinding.clItemLeft.setVisibility(View.GONE);
            itemBinding.tvBadge.setText(entity.getNoticeTitle());
            itemBinding.tvContent.setText(TimeUtils.formatTimestampString(entity.getCreateTime(),"yyyy年MM月dd日 HH:mm"));
        }
        holder.setItemClickListener(itemClickListener);
    }
}
