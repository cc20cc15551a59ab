/*
 * Lists a kindergarten's teachers and lets the user edit one teacher's name, phone and avatar.
 * initData fetches the teachers for the kindergarten id in UserPreferences into the shared
 * teachers list that TeacherAdapter displays, and tapping a row's edit control opens a reusable
 * dialog. Saving checks the fields, then uploads a newly picked avatar first if onActivityResult
 * stored one in photoPath. It then sends the update and, on success, changes the same
 * TeacherEntity in place and refreshes the adapter. photoPath links the image picker result to the
 * submit step and is cleared each time the dialog opens.
 */
package com.jalnetor.edu.gardener.activity.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.teacher.adapter.TeacherAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.FileUploader;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.TeacherEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.DialogTeacherEditBinding;
import com.jalnetor.edu.gardener.binding.TeacherManageBinding;
import com.jalnetor.edu.gardener.utils.RoundedCornersTransform;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherManageActivity extends BaseActivity<TeacherManageBinding> {

    TeacherAdapter adapter;

    /**
     * The adapter is given this same list object, so the screen refreshes by filling or editing it
     * and then calling notifyDataSetChanged.
     */
    List<TeacherEntity> teachers = new ArrayList<>();

    /**
     * Request code passed to the image selector and matched again in onActivityResult.
     */
    static final int REQUEST_CODE_IMAGE = 126;
    /**
     * Local path of the avatar picked while the dialog is open; empty means no new avatar, so
     * submitTeacher skips the upload.
     */
    String photoPath = "";

    DialogTeacherEditBinding editBinding;
    Dialog editDialog;

    @Override
    public void initViews() {
        setTitle("教师管理");
        showBackButton();

        // Holder-level clicks do nothing; edits go through the entity listener below, which
        // receives the row's own object.
        adapter = new TeacherAdapter(context, teachers, new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        adapter.setOnEntityClickListener(new TeacherAdapter.OnEntityClickListener() {
            @Override
            public void onEntityClick(TeacherEntity entity) {
                showEditDialog(entity);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    //编辑教师信息
    private void showEditDialog(final TeacherEntity teacher) {
        // Cleared so that an avatar picked for an earlier teacher is not uploaded for this one.
        photoPath = "";
        // The dialog and its binding are built once and reused; the listeners below are set again
        // on every call so that they capture the teacher being edited now.
        if (editDialog==null){
            editDialog = new Dialog(context, R.style.CenterDialog);
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_teacher_edit, null);
            editDialog.setContentView(root);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            // The dialog is 80% of the screen width, for example 864 px on a display 1080 px wide.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            root.setLayoutParams(layoutParams);
            editDialog.setCanceledOnTouchOutside(true);
            editDialog.setCancelable(true);
            editBinding = DataBindingUtil.bind(root);
        }
        editBinding.etName.setText(teacher.getTeacherName());
        editBinding.etPhone.setText(teacher.getPhone());
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(context, 2));
        // The dialog shows the teacher's stored avatar; picking a new image only sets photoPath
        // and does not change this view.
        Glide.with(context).applyDefaultRequestOptions(options).load(teacher.getHeadUrl()).into(editBinding.imgAvatar);
        editBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        editBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTeacher(teacher,editBinding.etName.getText().toString(),editBinding.etPhone.getText().toString());
            }
        });
        editBinding.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector is started from the activity so its result arrives in
                // onActivityResult with REQUEST_CODE_IMAGE.
                ImageSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(9).canPreview(true)
                        .start(activity, REQUEST_CODE_IMAGE);
            }
        });
        editDialog.show();
    }

    //提交教师信息
    private void submitTeacher(final TeacherEntity teacher, final String name, final String phone) {
        // Both fields must be non-empty; if either is empty a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写教师姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写教师手机");
            return;
        }
        if (!TextUtils.isEmpty(photoPath)) {//如果有头像图片
            showLoadingDialog("上传中...");
            List<String> icons = new ArrayList<>();
            icons.add(photoPath);
            // The upload runs asynchronously, so the update is sent only from onSuccess, with the
            // first returned URL as the new headUrl; on error the loading dialog closes and no
            // update is sent.
            FileUploader.uploadCompressed(icons, "teacher", new ResponseCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    updateTeacher(teacher, data.get(0),name,phone);
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable tr) {
                    dismissLoadingDialog();
                }
            });
        } else {//没有头像
            // An empty headUrl tells updateTeacher to leave the avatar out of the request and out
            // of the local entity.
            updateTeacher(teacher,"",name,phone);
        }
    }

    private void updateTeacher(final TeacherEntity teacher,final String headUrl, final String name, final String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", teacher.getTeacherId());
        // headUrl is left out of the request when empty, so only name and phone are sent alongside
        // the id.
        if (!TextUtils.isEmpty(headUrl)) map.put("headUrl", headUrl);
        map.put("teacherName", name);
        map.put("phone", phone);
        ApiClient.getInstance().service.updateTeacher(map).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // The local entity changes only after the server accepts the update, so the list
                // shows only accepted values; on error nothing changes locally.
                if (!TextUtils.isEmpty(headUrl))
                    teacher.setHeadUrl(headUrl);
                teacher.setPhone(phone);
                teacher.setTeacherName(name);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable tr) {

            }
        });
    }

    @Override
    public void initData() {
        ApiClient.getInstance().service.getTeachers(UserPreferences.getKindergartenId())
                .enqueue(new ResponseCallback<List<TeacherEntity>>() {
                    @Override
                    public void onSuccess(List<TeacherEntity> data) {
                        // Appends the fetched teachers to the shared list the adapter already
                        // holds, then redraws it.
                        teachers.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable tr) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored and photoPath stays as it was; resultCode is not
        // checked.
        if (requestCode == REQUEST_CODE_IMAGE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Only the first selected image is used as the avatar.
            if (images.size() > 0)
                photoPath = images.get(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_manage;
    }
}
