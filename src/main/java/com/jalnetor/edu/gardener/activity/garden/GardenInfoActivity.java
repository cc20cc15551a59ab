/*
 * Shows the kindergarten whose id is stored in UserPreferences, fetched again on every resume, and
 * offers editing through a confirm dialog that opens GardenEditActivity with the loaded entity.
 * The fetched entity is kept in the kindergarten field, which the edit button, the certification
 * link and the dialog read at tap time.
 */
package com.jalnetor.edu.gardener.activity.garden;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.ActivityGardenInfoBinding;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.KindergartenEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.Arrays;
import java.util.List;

public class GardenInfoActivity extends BaseActivity<ActivityGardenInfoBinding> {

    /**
     * Null until the first fetch succeeds; each later fetch replaces it.
     */
    KindergartenEntity kindergarten;

    @Override
    public void initViews() {
        setTitle("幼儿园信息管理");
        showBackButton();

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs a loaded entity with a non-empty id, because the edit screen sends
                // that id back on save.
                if (kindergarten != null && !TextUtils.isEmpty(kindergarten.getKindergartenId())) {
                    showConfirmDialog();
                } else {
                    ToastUtils.showShort("幼儿园信息有误，无法编辑");
                }
            }
        });
    }

    @Override
    public void initData() {
        //获取幼儿园信息
        ApiClient.getInstance().service.getKindergartenInfo(UserPreferences.getKindergartenId()).enqueue(new ResponseCallback<KindergartenEntity>() {
            @Override
            public void onSuccess(KindergartenEntity result) {
                kindergarten = result;
                bindKindergarten(result);
            }

            // Errors are ignored, so the screen keeps whatever was last shown.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume makes changes saved in GardenEditActivity, which finishes on
        // success, appear when this screen returns.
        initData();
    }

    private void bindKindergarten(KindergartenEntity kindergartenEntity) {

        Glide.with(activity).load(kindergartenEntity.getLogoUrl()).into(binding.imgLogo);
        binding.tvDescription.setText(TextUtils.isEmpty(kindergartenEntity.getDescription()) ? "这个幼儿园什么也没有留下…" : kindergartenEntity.getDescription());
        binding.tvName.setText(kindergartenEntity.getKindergartenName());
        binding.tvPhone.setText(kindergartenEntity.getPhone());


        // The parts are joined without separators, unlike the space-separated area text on the
        // edit screen.
        binding.tvAddress.setText(kindergartenEntity.getProvinceName() + kindergartenEntity.getCityName() + kindergartenEntity.getDistrictName() + kindergartenEntity.getAddress());


        //证照
        if (kindergarten == null || TextUtils.isEmpty(kindergarten.getCertificationUrl())) {
            // kindergarten is assigned before bindKindergarten runs, so the check sees the entity
            // being bound; when there is no certification URL, the whole row is hidden.
            binding.layoutCertification.setVisibility(View.GONE);
        } else {
            binding.layoutCertification.setVisibility(View.VISIBLE);
        }
        binding.tvCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kindergarten != null && !TextUtils.isEmpty(kindergarten.getCertificationUrl())) {
                    // The comma-separated URLs open in a pager at the first image.
                    List<String> urls = Arrays.asList(kindergarten.getCertificationUrl().split(","));
                    ShowImagePagerActivity.startWithUrls(context, 0, urls);
                }

            }
        });
    }

    /**
     * 确认是否编辑幼儿园信息的弹窗
     */
    Dialog confirmDialog;

    private void showConfirmDialog() {
        // Built once and reused; only the listeners below are reattached on each call.
        if (confirmDialog == null) {
            confirmDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_edit, null);
            confirmDialog.setContentView(view);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Example: a 1080-pixel-wide display gives a dialog content width of 864 pixels.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            view.setLayoutParams(lp);

            confirmDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            // 设置默认返回
            confirmDialog.setCancelable(true);
        }
        confirmDialog.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // The entity goes under the key that GardenEditActivity's loadKindergarten reads;
                // tv_right only closes the dialog.
                Intent intent = new Intent(context, GardenEditActivity.class);
                intent.putExtra("kindergarten", kindergarten);
                startActivity(intent);
            }
        });
        confirmDialog.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_garden_info;
    }
}
