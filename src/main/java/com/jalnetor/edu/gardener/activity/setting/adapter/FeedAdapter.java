/*
 * Binds each FeedBack item into an item_feedback row for a list run by CommonRecycleAdapter, which
 * calls bindItem for each position it shows. Every row uses the avatar URL stored in
 * UserPreferences, not one carried by the item. Each row then takes either a text layout or an
 * image layout, depending on whether the item has feedback text. The click listener given to the
 * constructor is attached again to each holder on every bind.
 */
package com.jalnetor.edu.gardener.activity.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.data.resultEntity.FeedBack;
import com.jalnetor.edu.gardener.binding.ItemFeedbackBinding;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonRecycleAdapter;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.List;

public class FeedAdapter extends CommonRecycleAdapter<FeedBack> {
    Context context;
    CommonViewHolder.OnItemClickListener listener;
    List<FeedBack> feedbacks;

    public FeedAdapter(Context context, List<FeedBack> dataList, CommonViewHolder.OnItemClickListener listener) {
        super(context, dataList, R.layout.item_feedback);
        this.context = context;
        this.feedbacks = dataList;
        this.listener = listener;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, FeedBack feedBack, int position) {
        // The row view is bound again on every call, so each view's visibility is set in both
        // branches; a recycled row would otherwise keep the visibility left by its previous item.
        ItemFeedbackBinding binding = DataBindingUtil.bind(holder.itemView);
        holder.setOnItemClickListener(listener);
        LogUtil.logWarn("bindData=======" + feedBack.getFeedbackContent());
        // The same drawable is shown while the stored avatar loads and when it fails to load.
        Glide.with(context).load(UserPreferences.getHeadUrl()).apply(new RequestOptions().placeholder(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang)
                .error(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang)).into(binding.imgAvatar);
        // Text wins whenever it is non-empty, so an item with both text and a URL shows only the
        // text; empty or null text falls to the image branch.
        if (!TextUtils.isEmpty(feedBack.getFeedbackContent())) {//文字反馈内容
            binding.imgPic.setVisibility(View.GONE);
            binding.triangle.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.viewContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(feedBack.getFeedbackContent());
        } else {//图片反馈内容
            binding.imgPic.setVisibility(View.VISIBLE);
            // The 5 dp corner radius is converted to pixels for the current display density, for
            // example 10 px at density 2.0.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(context, 5f)));
            Glide.with(context).load(feedBack.getFeedbackUrl()).apply(options).into(binding.imgPic);
            binding.triangle.setVisibility(View.GONE);
            binding.viewContent.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.GONE);
        }
    }
}
