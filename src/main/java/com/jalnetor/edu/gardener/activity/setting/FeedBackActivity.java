/*
 * Shows the user's feedback thread and sends new entries. initData loads the full list from the
 * server into feedBacks, which FeedAdapter renders below a header. Text is sent from the edit box.
 * Picked images are first uploaded by FileUploader, and then each returned URL is sent as its own
 * feedback entry. Successful sends are appended locally instead of refetching the list, and every
 * list change scrolls to the last item.
 */
package com.jalnetor.edu.gardener.activity.setting;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.setting.adapter.FeedAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.FileUploader;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.FeedBack;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.FeedBackBinding;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity<FeedBackBinding> {
    /**
     * Backing list shared with the adapter; it is only changed in place (clear, addAll, add), so
     * the adapter keeps seeing the same list object.
     */
    List<FeedBack> feedBacks = new ArrayList<>();
    FeedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        setTitle("反馈");
        showBackButton();

        binding.feedbackList.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with a null parent, so the root layout params from the XML are not applied.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_feedback_header, null);
        // Item click and long-click handlers are empty, so rows do not react to taps.
        adapter = new FeedAdapter(context, feedBacks, new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        binding.feedbackList.setAdapter(adapter);
        binding.feedbackList.addHeaderView(header);

        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored without a message; whitespace-only text still passes,
                // because TextUtils.isEmpty only checks for null or zero length.
                if(TextUtils.isEmpty(binding.editText.getText().toString())){
                    return;
                }

                submitContent(binding.editText.getText().toString());
            }
        });

        binding.picLayout.setOnClickListener(new View.OnClickListener() {
            // Allows up to nine images and the camera. The chosen paths come back through
            // onActivityResult under REQUEST_CODE_PICK_IMAGE.
            @Override
            public void onClick(View v) {
                // 打开图片选择页面
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .setMaxSelectCount(9)
                        .canPreview(true)
                        .start(activity, REQUEST_CODE_PICK_IMAGE);
            }
        });
    }

    /**
     * Sends a text-only entry with feedbackUrl set to an empty string, using the user id and phone
     * from UserPreferences. The entry is added locally and the input box cleared only after the
     * server accepts it, so on failure the text stays in the box while the error message is
     * toasted.
     */
    private void submitContent(String content){
        Map<String, Object> entity = new HashMap<>();
        entity.put("feedbackContent", content);
        entity.put("feedbackUrl", "");
        entity.put("feedbackUserId", UserPreferences.getUserId());
        entity.put("phone", UserPreferences.getPhone());

        ApiClient.getInstance().service.submitFeedback(entity).enqueue(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                FeedBack bean = new FeedBack();
                bean.setFeedbackContent(content);
                feedBacks.add(bean);
                binding.editText.setText("");
                adapter.notifyDataSetChanged();
                // Scrolls to the newest entry; with 5 items the target is position 4.
                binding.feedbackList.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Counterpart of submitContent for one uploaded image: content is empty and feedbackUrl holds
     * the URL. The edit box is left untouched, and the local entry carries only the URL.
     */
    private void submitImage(String url){
        Map<String, Object> entity = new HashMap<>();
        entity.put("feedbackContent", "");
        entity.put("feedbackUrl", url);
        entity.put("feedbackUserId", UserPreferences.getUserId());
        entity.put("phone", UserPreferences.getPhone());

        ApiClient.getInstance().service.submitFeedback(entity).enqueue(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                FeedBack bean = new FeedBack();
                bean.setFeedbackUrl(url);
                feedBacks.add(bean);
                adapter.notifyDataSetChanged();
                binding.feedbackList.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Request code handed to ImageSelector and matched in onActivityResult to pick out the
     * image-selection result.
     */
    static final int REQUEST_CODE_PICK_IMAGE = 0x7e;

    @Override
    public void initData() {
        ApiClient.getInstance().service.getFeedbackList(UserPreferences.getUserId()).enqueue(new ResponseCallback<List<FeedBack>>() {
            @Override
            public void onSuccess(List<FeedBack> data) {
                // Replaces the list instead of appending, so a reload does not duplicate entries;
                // a failed load is ignored and leaves the list as it was.
                feedBacks.clear();
                feedBacks.addAll(data);
                adapter.notifyDataSetChanged();
                binding.feedbackList.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to the picker's request code whenever data comes back; the chosen paths arrive
        // under the "select_result" extra.
        if(requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if(images.size() > 0) {
                showLoadingDialog("上传中...");
                // Images are uploaded compressed under the "feedback" tag. The loading dialog
                // closes in both callbacks, and upload errors show no message.
                FileUploader.uploadCompressed(images, "feedback", new ResponseCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        dismissLoadingDialog();
                        // Each URL is posted as a separate request, so entries are appended in the
                        // order their responses arrive, which may differ from the upload order.
                        for(String url : data){
                            submitImage(url);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }
                });
            }
        }
    }
}
