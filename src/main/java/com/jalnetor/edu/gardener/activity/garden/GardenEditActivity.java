/*
 * Edits a kindergarten record received as the "kindergarten" Serializable extra. loadKindergarten
 * fills the form and seeds the region code and name fields, and the region request builds a
 * three-column province/city/district picker that preselects the stored region; the logo is chosen
 * through ImageSelector. On save, submitKindergarten uploads a newly picked logo first, then
 * saveKindergarten validates the form, posts it to updateKindergarten and finishes on success. The
 * six region code and name fields are shared: they are seeded from the record, overwritten by each
 * picker selection and read when saving. bindProvinces only preselects the stored region if
 * loadKindergarten has set the codes before the province list arrives.
 */
package com.jalnetor.edu.gardener.activity.garden;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.binding.ActivityGardenEditBinding;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.KindergartenEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.Province;
import com.jalnetor.edu.gardener.api.FileUploader;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.base.image.ShowImagePagerActivity;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GardenEditActivity extends BaseActivity<ActivityGardenEditBinding> {


    /**
     * Request code for the image selector; onActivityResult handles only results that carry it.
     */
    static final int REQUEST_CODE_IMAGE = 126;
    /**
     * Stays empty until an image is picked; while it is empty, saving skips the upload and sends
     * no logoUrl.
     */
    String logoPath = "";
    /**
     * Null when the activity was started without the extra; saveKindergarten reads its id for the
     * request.
     */
    KindergartenEntity kindergarten;


    //地址选择相关
    OptionsPickerView cityPicker;

    /**
     * Parallel lists that feed the picker columns: cities.get(p) holds the cities of
     * provinces.get(p), and districts.get(p).get(c) holds the districts of cities.get(p).get(c).
     * The selection callback indexes all three with the same positions, so they must stay aligned.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<List<Province.City>> cities = new ArrayList<>();
    private List<List<List<Province.City.District>>> districts = new ArrayList<>();

    /**
     * Picker positions, zero until bindProvinces matches the stored codes or the user picks a
     * region; they are passed to setSelectOptions.
     */
    int provincePos, cityPos, districtPos;

    /**
     * Each of these is sent on save only when it is non-empty.
     */
    String provinceCode, provinceName, cityCode, cityName, districtCode, districtName;

    @Override
    public void initViews() {
        setTitle("幼儿园信息管理");
        showBackButton();

        //初始化园所信息
        loadKindergarten();

        //保存
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitKindergarten does the save: it uploads the logo when one was picked, then
                // calls saveKindergarten.
                submitKindergarten();
            }
        });

        //选择Logo
        binding.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image selection with the camera allowed; the chosen path comes back
                // through onActivityResult under REQUEST_CODE_IMAGE.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .start(activity, REQUEST_CODE_IMAGE);
            }
        });

        //选择地区
        binding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // provinces is empty until bindProvinces replaces it with the server list, so taps
                // before then, or after a failed request, do nothing.
                if (provinces.size() > 0) {
                    cityPicker.show();
                }
            }
        });
    }

    private void submitKindergarten() {
        // Without a new logo, saving goes straight to validation with an empty URL, so no logoUrl
        // key is sent.
        if (TextUtils.isEmpty(logoPath)) {
            saveKindergarten("");
        } else {
            List<String> files = new ArrayList<>();
            files.add(logoPath);
            //上传图片获得logo地址
            showLoadingDialog("上传中...");
            // The single picked file is uploaded compressed under "kindergarten", and the first
            // returned URL becomes the logo. On error only the loading dialog is closed, so
            // nothing is saved and no message is shown.
            FileUploader.uploadCompressed(files, "kindergarten", new ResponseCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> result) {
                    saveKindergarten(result.get(0));
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable t) {
                    dismissLoadingDialog();
                }
            });
        }


    }

    private void saveKindergarten(String logoUrl) {
        // The checks run in this order, and the first empty field shows a toast and stops the
        // save; when a logo was picked, they run after its upload has already finished.
        if (TextUtils.isEmpty(binding.tvArea.getText().toString())) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            ToastUtils.showShort("请填写地址");
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtils.showShort("请填写幼儿园名称");
            return;
        }
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showShort("请填写联系电话");
            return;
        }

        //保存
        Map<String, Object> param = new HashMap<>();

        // Name, address and phone are always sent; description, logoUrl and the region fields only
        // when non-empty. A province without cities yields city and district codes of "-1", which
        // are non-empty and therefore sent.
        param.put("kindergartenId", kindergarten.getKindergartenId());
        param.put("address", binding.etAddress.getText().toString());
        if (!TextUtils.isEmpty(binding.etDescription.getText().toString())) {
            param.put("description", binding.etDescription.getText().toString());
        }
        param.put("kindergartenName", binding.etName.getText().toString());
        param.put("phone", binding.etPhone.getText().toString());

        if (!TextUtils.isEmpty(logoUrl)) {
            param.put("logoUrl", logoUrl);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            param.put("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            param.put("provinceName", provinceName);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            param.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(cityName)) {
            param.put("cityName", cityName);
        }
        if (!TextUtils.isEmpty(districtCode)) {
            param.put("districtCode", districtCode);
        }
        if (!TextUtils.isEmpty(districtName)) {
            param.put("districtName", districtName);
        }


        // On success the screen closes, and GardenInfoActivity, which starts this screen,
        // refetches in its onResume. Errors are ignored and the form stays open.
        ApiClient.getInstance().service.updateKindergarten(param).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                finish();
            }

            @Override
            public void onError(Throwable t) {

            }
        });


    }


    private void loadKindergarten() {
        // Put by GardenInfoActivity's confirm dialog; when it is absent, nothing is prefilled and
        // the region codes stay null.
        kindergarten = (KindergartenEntity) getIntent().getSerializableExtra("kindergarten");
        if (kindergarten != null) {

            // Names are joined with spaces, the same format the picker callback writes, so an
            // existing record passes the area check without a new selection.
            binding.tvArea.setText(kindergarten.getProvinceName() + " " + kindergarten.getCityName() + " " + kindergarten.getDistrictName());
            binding.etAddress.setText(kindergarten.getAddress());
            Glide.with(activity).load(kindergarten.getLogoUrl()).into(binding.imgLogo);
            binding.etName.setText(kindergarten.getKindergartenName());
            binding.etPhone.setText(kindergarten.getPhone());
            binding.etDescription.setText(kindergarten.getDescription());

            //证照
            binding.tvCertification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(kindergarten.getCertificationUrl())) {
                        // certificationUrl holds comma-separated URLs; for example "a,b" opens a
                        // two-image pager at the first image.
                        List<String> urls = Arrays.asList(kindergarten.getCertificationUrl().split(","));
                        ShowImagePagerActivity.startWithUrls(context, 0, urls);
                    }

                }
            });


            // Seeding these lets an unchanged region be saved as it is and gives bindProvinces the
            // codes to preselect.
            cityCode = kindergarten.getCityCode();
            cityName = kindergarten.getCityName();
            provinceCode = kindergarten.getProvinceCode();
            provinceName = kindergarten.getProvinceName();
            districtCode = kindergarten.getDistrictCode();
            districtName = kindergarten.getDistrictName();


        }

    }

    @Override
    public void initData() {

        // The three indices select from the parallel lists. For example, (2, 0, 1) picks
        // provinces[2], cities[2][0] and districts[2][0][1], and all six code and name fields are
        // overwritten from that same triple.
        cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置


                provincePos = options1;
                cityPos = options2;
                districtPos = options3;

                String areaText = provinces.get(options1).getName()
                        + " " + cities.get(options1).get(options2).getName()
                        + " " + districts.get(options1).get(options2).get(options3).getName();

                binding.tvArea.setText(areaText);

                provinceCode = provinces.get(options1).getCode();
                provinceName = provinces.get(options1).getName();
                cityCode = cities.get(options1).get(options2).getCode();
                cityName = cities.get(options1).get(options2).getName();
                districtCode = districts.get(options1).get(options2).get(options3).getCode();
                districtName = districts.get(options1).get(options2).get(options3).getName();
            }
        })
                .setTitleText("城市选择")
                .build();

        //获取城市地区
        ApiClient.getInstance().service.getProvinces().enqueue(new ResponseCallback<List<Province>>() {
            @Override
            public void onSuccess(List<Province> result) {
                bindProvinces(result);
            }

            // Errors are ignored, so the picker is never filled and the area field keeps only its
            // prefilled text.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    private void bindProvinces(List<Province> result) {
        provinces = result;
        LogUtil.logWarn("options1Items:" + provinces.size());
        for (Province province : provinces) {

            // One district list per entry of this province's city column, in the same order.
            List<List<Province.City.District>> provinceDistricts = new ArrayList<>();
            // A province without cities gets one "-1" city with one "-1" district, so every picker
            // column has an entry. The placeholder is not added to province.getChildren(), so the
            // loop below adds nothing for it.
            if (province.getChildren().size() == 0) {
                //省份没有下级城市时补一个占位城市和占位区
                List<Province.City> placeholderCities = new ArrayList<>();
                Province.City city = new Province.City();
                city.setCode("-1");
                city.setName("无市");
                city.setId("-1");
                placeholderCities.add(city);
                cities.add(placeholderCities);

                List<Province.City.District> placeholderDistricts = new ArrayList<>();
                Province.City.District district = new Province.City.District();
                district.setCode("-1");
                district.setName("无区");
                district.setId("-1");
                placeholderDistricts.add(district);
                provinceDistricts.add(placeholderDistricts);
            } else {
                // Cities are used as returned, so their positions here match those of
                // getChildren() in the matching loop below.
                cities.add(province.getChildren());
            }
            for (Province.City c : province.getChildren()) {
                List<Province.City.District> cityDistricts = new ArrayList<>();
                // A city without districts gets one "-1" placeholder district, so the third column
                // is never empty.
                if (c.getChildren().size() == 0) {
                    Province.City.District district = new Province.City.District();
                    district.setCode("-1");
                    district.setName("无区");
                    district.setId("-1");
                    cityDistricts.add(district);
                } else {
                    for (Province.City.District d : c.getChildren()) {
                        cityDistricts.add(d);
                    }
                }

                provinceDistricts.add(cityDistricts);
            }
            // Exactly one entry per province is added to both cities and districts, keeping them
            // aligned with provinces.
            districts.add(provinceDistricts);
        }


        //寻找本地选中的地区
        for (int p = 0; p < provinces.size(); p++) {

            // The codes seeded by loadKindergarten may be null (no stored region, or no kindergarten
            // extra). The loop matches against the real children only, and the first match wins.
            // If nothing matches, the positions keep their previous values.
            if (TextUtils.equals(provinceCode, provinces.get(p).getCode())) {
                provincePos = p;
                // For a province without cities the children list is empty, so this loop leaves
                // cityPos and districtPos unchanged.
                for (int c = 0; c < provinces.get(p).getChildren().size(); c++) {
                    if (TextUtils.equals(cityCode, provinces.get(p).getChildren().get(c).getCode())) {
                        cityPos = c;
                        for (int d = 0; d < provinces.get(p).getChildren().get(c).getChildren().size(); d++) {
                            if (TextUtils.equals(districtCode, provinces.get(p).getChildren().get(c).getChildren().get(d).getCode())) {
                                districtPos = d;
                                break;
                            }
                        }
                        break;
                    }
                }

                break;
            }
        }


        LogUtil.logWarn("posProvince:" + provincePos + "posCity:" + cityPos + "posDistrict:" + districtPos);
        // The data is set before the selection so the positions refer to the loaded columns.
        cityPicker.setPicker(provinces, cities, districts);
        cityPicker.setSelectOptions(provincePos, cityPos, districtPos);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                // A null data intent is ignored; otherwise the first path under "select_result"
                // replaces any earlier pick and is previewed at once.
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths.size() > 0) {
                        logoPath = paths.get(0);
                        Glide.with(activity).load(logoPath).into(binding.imgLogo);
                        LogUtil.logWarn("logo选择：" + logoPath);

                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_garden_edit;
    }
}
