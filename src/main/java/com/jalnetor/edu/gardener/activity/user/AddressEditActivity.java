/*
 * Edits the user's home address, made of a province, city and district chosen in a three-level
 * picker plus a free-text street line. The starting codes, names and address come from the Intent.
 * initData loads the province tree, and setProvinceData turns it into the parallel provinces,
 * cities and districts lists the picker needs, preselecting the incoming codes. A choice in the
 * picker overwrites the code and name fields, and the save control sends them with the address
 * text through saveAddress, which closes the screen on success. If the tree has not arrived when
 * the region text is tapped, it is requested again and the picker opens once it loads.
 */
package com.jalnetor.edu.gardener.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.Province;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityAddressEditBinding;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressEditActivity extends BaseActivity<ActivityAddressEditBinding> {

    private List<Province> provinces = new ArrayList<>();
    /**
     * Indexed by province position: cities.get(i) holds the city options for provinces.get(i).
     */
    private List<List<Province.City>> cities = new ArrayList<>();// 所有城市
    /**
     * Indexed by province and then city position, so districts.get(i).get(j) lists the districts
     * shown for cities.get(i).get(j).
     */
    private List<List<List<Province.City.District>>> districts = new ArrayList<>();// 所有地区
    OptionsPickerView pickerView;
    String provinceCode;
    String provinceName;
    String cityCode;
    String cityName;
    String districtCode;
    String districtName;
    String address;
    /**
     * Picker positions; they stay 0 unless setProvinceData matches the incoming codes or the user
     * picks, so by default the first entry of each level is preselected.
     */
    int posProvince;
    int posCity;
    int posDistrict;

    @Override
    public void initViews() {
        setTitle("家庭地址");
        showBackButton();
        provinceCode = getIntent().getStringExtra("provinceCode");
        provinceName = getIntent().getStringExtra("provinceName");
        cityCode = getIntent().getStringExtra("cityCode");
        cityName = getIntent().getStringExtra("cityName");
        districtCode = getIntent().getStringExtra("districtCode");
        districtName = getIntent().getStringExtra("districtName");
        address = getIntent().getStringExtra("address");
        binding.etAddress.setText(address);
        binding.etAddress.setSelection(address.length());
        // This view shows the chosen region and opens the picker; tvDelete below is the control
        // that saves.
        binding.tvSave.setText(provinceName + " " + cityName + " " + districtName);
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty provinces list means the tree has not loaded yet, so it is requested
                // and the picker is shown when it arrives.
                if (provinces.size() > 0) pickerView.show();
                else loadProvinces(true);
            }
        });
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                posProvince = options1;
                posCity = options2;
                posDistrict = options3;
                // The picker was given these same three lists in setProvinceData, so its indices
                // point to the options it displayed.
                binding.tvSave.setText(provinces.get(options1).getPickerViewText() + " " + cities.get(options1).get(options2).getPickerViewText()
                        + " " + districts.get(options1).get(options2).get(options3).getPickerViewText());
                provinceCode = provinces.get(options1).getCode();
                provinceName = provinces.get(options1).getName();
                cityCode = cities.get(options1).get(options2).getCode();
                cityName = cities.get(options1).get(options2).getName();
                districtCode = districts.get(options1).get(options2).get(options3).getCode();
                districtName = districts.get(options1).get(options2).get(options3).getName();
            }
        }).setTitleText("城市选择")
                .build();

        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = binding.etAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    // An empty street line stops the save with no message.
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The logged-in user's id is sent as teacherId; the region fields hold the picked
                // values or, if the picker was never used, the values from the Intent.
                map.put("teacherId", UserPreferences.getUserId());
                map.put("provinceCode", provinceCode);
                map.put("provinceName", provinceName);
                map.put("cityCode", cityCode);
                map.put("cityName", cityName);
                map.put("districtCode", districtCode);
                map.put("districtName", districtName);
                map.put("address", address);
                saveAddress(map);
            }
        });
    }

    private void loadProvinces(final boolean fromClick) {
        ApiClient.getInstance().service.getProvinces()
                .enqueue(new ResponseCallback<List<Province>>() {
                    @Override
                    public void onSuccess(List<Province> data) {
                        setProvinceData(data);
                        // Only a load started from a tap opens the picker; the load started by
                        // initData just fills the data.
                        if (fromClick) {
                            if (provinces.size() > 0) pickerView.show();
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {

                    }
                });
    }

    @Override
    public void initData() {
        loadProvinces(false);
    }

    private void setProvinceData(List<Province> data) {
        provinces = data;
        LogUtil.logWarn("options1Items:" + provinces.size());
        for (Province p : provinces) {
            List<List<Province.City.District>> disList = new ArrayList<>();
            // A province with no cities gets one placeholder city and one placeholder district,
            // both with code -1, so the picker's second and third columns are never empty; such a
            // province yields cities [placeholder] and districts [[placeholder]], since the loop
            // below runs zero times.
            if (p.getChildren().size() == 0) {  //无市统一添加
                List<Province.City> cityList = new ArrayList<>();
                Province.City city = new Province.City();
                city.setCode("-1");
                city.setName("无市");
                city.setId("-1");
                cityList.add(city);
                cities.add(cityList);
                List<Province.City.District> districtList = new ArrayList<>();
                Province.City.District district = new Province.City.District();
                district.setCode("-1");
                district.setName("无区");
                district.setId("-1");
                districtList.add(district);
                disList.add(districtList);
            } else cities.add(p.getChildren());
            for (Province.City c : p.getChildren()) {
                List<Province.City.District> disCity = new ArrayList<>();
                // A city with no districts gets one placeholder district with code -1, so
                // districts.get(i).get(j) always has at least one entry.
                if (c.getChildren().size() == 0) {//无区统一添加
                    Province.City.District district = new Province.City.District();
                    district.setCode("-1");
                    district.setName("无区");
                    district.setId("-1");
                    disCity.add(district);
                } else {
                    for (Province.City.District d : c.getChildren()) {
                        disCity.add(d);
                    }
                }
                disList.add(disCity);
            }
            districts.add(disList);
        }
        // Searches for the incoming codes, looking at each level only inside the matched parent
        // and stopping at the first match; a code that is not found leaves that level and the
        // levels below at their current positions.
        for (int i = 0; i < provinces.size(); i++) {
            if (provinceCode != null && provinceCode.equals(provinces.get(i).getCode())) {
                posProvince = i;
                for (int j = 0; j < provinces.get(i).getChildren().size(); j++) {
                    if (cityCode != null && cityCode.equals(provinces.get(i).getChildren().get(j).getCode())) {
                        posCity = j;
                        for (int k = 0; k < provinces.get(i).getChildren().get(j).getChildren().size(); k++) {
                            if (districtCode != null && districtCode.equals(provinces.get(i).getChildren().get(j).getChildren().get(k).getCode())) {
                                posDistrict = k;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        LogUtil.logWarn("posProvince:" + posProvince + "posCity:" + posCity + "posDistrict:" + posDistrict);
        // The data must be set before the preselected positions can be applied to it.
        pickerView.setPicker(provinces, cities, districts);
        pickerView.setSelectOptions(posProvince, posCity, posDistrict);
    }

    public void saveAddress(Map map) {
        ApiClient.getInstance().service.updateTeacherInfo(map)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable tr) {
                        // On failure the error message is shown and the screen stays open for
                        // another try.
                        ToastUtils.showShort(tr.getMessage());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }
}
