/*
 * Fills each item_video row from one VideoEntity: Glide loads the cover, and the creation date,
 * duration, class name and title go into text views, with every row sharing the click listener
 * given at construction.
 */
package com.jalnetor.edu.gardener.activity.video.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.VideoListEntity;
import com.jalnetor.edu.gardener.binding.ItemVideoBinding;
import com.jalnetor.edu.gardener.utils.TimeUtils;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class VideoAdapter extends CommonRecycleAdapter<VideoListEntity.VideoEntity> {

    Context context;
    CommonViewHolder.OnItemClickListener listener;
    List<VideoListEntity.VideoEntity> videos;

    /**
     * The same list object is passed to the base adapter and also stored in videos.
     */
    public VideoAdapter(Context context, List<VideoListEntity.VideoEntity> videos, CommonViewHolder.OnItemClickListener listener) {
        super(context, videos, R.layout.item_video);
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, VideoListEntity.VideoEntity itemData, int position) {
        ItemVideoBinding binding = DataBindingUtil.bind(holder.itemView);
        Glide.with(context)
                .load(itemData.getCover())
                .into(binding.videoImage);
        binding.dateText.setText(TimeUtils.formatTimestampString(itemData.getCreateTime(), "yyyy.MM.dd"));
        // Duration is shown as the raw number followed by the seconds suffix, so 15 reads 15秒,
        // with no conversion into minutes.
        binding.timeText.setText(itemData.getDuration() + "秒");
        binding.classText.setText(itemData.getClassName());
        binding.videoNameText.setText(itemData.getVideoTitle());


        // The listener is set again on every bind, because RecyclerView reuses holders for
        // different positions.
        holder.setOnItemClickListener(listener);
    }
}
