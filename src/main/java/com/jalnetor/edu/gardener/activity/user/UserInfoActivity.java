/*
 * Shows the signed-in teacher's profile and lets each row be edited in place. Text rows open
 * SingleEditActivity or AddressEditActivity with the current value. Option rows open a picker over
 * lists fetched through CommonDataCache, date rows open a year-month-day picker, and the avatar
 * goes through an image selector and then FileUploader. Every change made on this screen ends in
 * updateUserInfo, which sends teacherId plus the changed field and, on success, passes the same
 * map to handleUpdateResult. onResume calls loadUserInfo each time, so the screen is refetched
 * whenever it returns from a child activity, and the region codes kept from that response are what
 * the address editor receives.
 */
package com.jalnetor.edu.gardener.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.FileUploader;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.ProfileUpdatedEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonData;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonTypeEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.UserInfoEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.TeacherInfoBinding;
import com.jalnetor.edu.gardener.utils.CommonDataCache;
import com.jalnetor.edu.gardener.utils.TimeUtils;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity<TeacherInfoBinding> {

    /**
     * Both pickers are rebuilt on every showTimePicker or showOptionsPicker call, so these fields
     * only hold the most recently shown one.
     */
    TimePickerView timePicker;
    OptionsPickerView optionsPicker;

    /**
     * Option lists for the five picker rows; they start empty and loadOptions replaces each one
     * wholesale with the list from CommonData. showOptionsPicker indexes them by the selected
     * position, so a list must not change between showing a picker and handling its selection.
     */
    List<CommonTypeEntity> genderTypes = new ArrayList<>();
    List<CommonTypeEntity> educationTypes = new ArrayList<>();
    List<CommonTypeEntity> birthplaceTypes = new ArrayList<>();
    List<CommonTypeEntity> nationTypes = new ArrayList<>();
    List<CommonTypeEntity> politicalTypes = new ArrayList<>();

    /**
     * Region of the address, overwritten by every successful loadUserInfo and forwarded unchanged
     * to AddressEditActivity; until the first response arrives they are null.
     */
    String provinceCode;
    String provinceName;
    String cityCode;
    String cityName;
    String districtCode;
    String districtName;


    /**
     * Passed to ImageSelector so onActivityResult can tell the image selection apart from other
     * results.
     */
    static final int REQUEST_CODE_PICK_IMAGE = 0x7e;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initViews() {
        setTitle("资料设置");
        showBackButton();

        // The rows of statusDependentLayout are hidden for a principal and shown for a teacher.
        if (isPrincipal()) {
            binding.statusDependentLayout.setVisibility(View.GONE);
        } else {
            binding.statusDependentLayout.setVisibility(View.VISIBLE);
        }

        binding.layoutAvatar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cropping on, camera allowed, a single image, with preview; the chosen
                        // path comes back through onActivityResult under REQUEST_CODE_PICK_IMAGE.
                        ImageSelector.builder()
                                .setCrop(true)
                                .useCamera(true)
                                .setSingle(true)
                                .canPreview(true)
                                .start(UserInfoActivity.this, REQUEST_CODE_PICK_IMAGE);// 打开相册
                    }
                }
        );

        binding.layoutNickName.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text rows pass a title and the currently displayed text to
                        // SingleEditActivity. No result is read back here; when this activity
                        // resumes, loadUserInfo redraws every row from the server.
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "昵称");
                        intent.putExtra("content", binding.tvNickName.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.layoutGender.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the list already loaded the picker opens at once; otherwise
                        // loadOptions(true, title) fetches the lists and opens the picker for this
                        // same title from its success callback. If the fetch fails, its onError is
                        // empty, so the tap has no visible effect.
                        if (genderTypes.size() > 0) {
                            showOptionsPicker("性别");
                        } else {
                            loadOptions(true, "性别");
                        }
                    }
                }
        );

        binding.layoutEducation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (educationTypes.size() > 0) {
                            showOptionsPicker("学历");
                        } else {
                            loadOptions(true, "学历");
                        }
                    }
                }
        );

        binding.layoutDepartment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "部门");
                        intent.putExtra("content", binding.tvDepartment.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.layoutPost.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "职务");
                        intent.putExtra("content", binding.tvPost.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.layoutBirthplace.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (educationTypes.size() > 0) {
                            showOptionsPicker("籍贯");
                        } else {
                            loadOptions(true, "籍贯");
                        }
                    }
                }
        );

        binding.layoutNation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nationTypes.size() > 0) {
                            showOptionsPicker("民族");
                        } else {
                            loadOptions(true, "民族");
                        }
                    }
                }
        );

        binding.layoutPolitical.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (politicalTypes.size() > 0) {
                            showOptionsPicker("政治面貌");
                        } else {
                            loadOptions(true, "政治面貌");
                        }
                    }
                }
        );

        binding.layoutCardNo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "身份证号码");
                        intent.putExtra("content", binding.tvCardNo.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.layoutBirthday.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker("出生日期");
                    }
                }
        );

        binding.layoutJoinday.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker("入职时间");
                    }
                }
        );

        binding.layoutHomePhone.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "家庭电话");
                        intent.putExtra("content", binding.tvHomePhone.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.layoutPhone.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "手机号码");
                        intent.putExtra("content", binding.tvPhone.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.layoutAddress.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The editor gets the region names and codes kept from the last
                        // loadUserInfo response plus the street text currently on screen.
                        Intent intent = new Intent(context, AddressEditActivity.class);
                        intent.putExtra("provinceCode", provinceCode);
                        intent.putExtra("provinceName", provinceName);
                        intent.putExtra("cityCode", cityCode);
                        intent.putExtra("cityName", cityName);
                        intent.putExtra("districtCode", districtCode);
                        intent.putExtra("districtName", districtName);
                        intent.putExtra("address", binding.tvAddress.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        // The introduction and award rows are made clickable on the text view itself rather than
        // on a row layout, so only the text area reacts.
        binding.tvIntroduction.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "个人简介");
                        intent.putExtra("content", binding.tvIntroduction.getText().toString());
                        startActivity(intent);
                    }
                }
        );

        binding.tvAward.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SingleEditActivity.class);
                        intent.putExtra("title", "资质奖惩补充");
                        intent.putExtra("content", binding.tvAward.getText().toString());
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * The title both labels the picker and decides which field is written: one branch handles the
     * birthday title, the other the join-date title, and any other title leaves the screen and
     * server untouched. Each branch formats the chosen date as yyyy-MM-dd, shows it at once, then
     * sends it with teacherId. Example: picking 3 March 1990 under the birthday title shows
     * "1990-03-03" and sends birthday=1990-03-03.
     */
    private void showTimePicker(final String title) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2015, 12, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        timePicker = new TimePickerBuilder(UserInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (title.equals("出生日期")) {
                    binding.tvBirthday.setText(TimeUtils.formatMillis(date.getTime(), "yyyy-MM-dd"));
                    Map<String, String> params = new HashMap<>();
                    params.put("teacherId", UserPreferences.getUserId());
                    params.put("birthday", TimeUtils.formatMillis(date.getTime(), "yyyy-MM-dd"));
                    updateUserInfo(params);
                } else if (title.equals("入职时间")) {
                    binding.tvJoinday.setText(TimeUtils.formatMillis(date.getTime(), "yyyy-MM-dd"));
                    Map<String, String> params = new HashMap<>();
                    params.put("teacherId", UserPreferences.getUserId());
                    params.put("joinday", TimeUtils.formatMillis(date.getTime(), "yyyy-MM-dd"));
                    updateUserInfo(params);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(false).setTitleText(title)
                .build();
        timePicker.show();
    }

    @Override
    public void initData() {
        // Prefetches all option lists without opening a picker, so later taps usually find them
        // loaded; the empty title is ignored because showDialog is false.
        loadOptions(false, "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetched on every resume rather than once, so values saved by the child edit screens
        // appear after returning here.
        loadUserInfo();
    }

    /**
     * Fetches the profile for the stored user id. The region fields are set before fillUserInfo
     * runs, and errors are swallowed, so on failure the screen keeps whatever it showed before.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().service.getTeacherInfo(UserPreferences.getUserId())
                .enqueue(
                        new ResponseCallback<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity entity) {
                                provinceCode = entity.getProvinceCode();
                                provinceName = entity.getProvinceName();
                                cityCode = entity.getCityCode();
                                cityName = entity.getCityName();
                                districtCode = entity.getDistrictCode();
                                districtName = entity.getDistrictName();
                                fillUserInfo(entity);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }
                );
    }

    /**
     * Writes the identity values to UserPreferences first, then fills the rows. The five option
     * fields arrive as type ids and are resolved to labels asynchronously through
     * CommonDataCache.getLabelAsync, so those rows fill in after the others and keep their old
     * text if a lookup fails.
     */
    private void fillUserInfo(UserInfoEntity entity) {
        UserPreferences.savePrefString(context, "nickName", entity.getTeacherNickName());
        UserPreferences.savePrefString(context, "headUrl", entity.getHeadUrl());
        UserPreferences.savePrefString(context, "userId", entity.getTeacherId());
        UserPreferences.savePrefString(context, "userName", entity.getTeacherName());
        UserPreferences.savePrefString(context, "phone", entity.getPhone());

        // Loaded without a placeholder or error image, unlike the reload in handleUpdateResult
        // after an avatar upload.
        Glide.with(context).load(entity.getHeadUrl()).into(binding.ivAvatar);
        binding.tvNickName.setText(entity.getTeacherNickName());

        CommonDataCache.getLabelAsync(entity.getGenderTypeId(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String label) {
                binding.tvGender.setText(label);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        CommonDataCache.getLabelAsync(entity.getEducationTypeId(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String label) {
                binding.tvEducation.setText(label);
            }

            @Override
            public void onError(Throwable e) {

            }
        });


        binding.tvPost.setText(entity.getPost());
        binding.tvDepartment.setText(entity.getDepartment());

        CommonDataCache.getLabelAsync(entity.getBirthplaceTypeId(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String label) {
                binding.tvBirthplace.setText(label);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        CommonDataCache.getLabelAsync(entity.getNationTypeId(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String label) {
                binding.tvNation.setText(label);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        CommonDataCache.getLabelAsync(entity.getPoliticalTypeId(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String label) {
                binding.tvPolitical.setText(label);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        binding.tvCardNo.setText(entity.getCardNo());
        // Dates come back as timestamp strings and are reformatted to yyyy-MM-dd, the same format
        // showTimePicker sends, so the row text looks the same before and after an edit.
        binding.tvBirthday.setText(TimeUtils.formatTimestampString(entity.getBirthday(), "yyyy-MM-dd"));
        binding.tvJoinday.setText(TimeUtils.formatTimestampString(entity.getJoinday(), "yyyy-MM-dd"));
        binding.tvHomePhone.setText(entity.getHomePhone());
        binding.tvPhone.setText(entity.getPhone());
        // Province, city and district names are joined with no separator between them.
        binding.tvRegion.setText(entity.getProvinceName() + entity.getCityName() + entity.getDistrictName());
        binding.tvAddress.setText(entity.getAddress());
        binding.tvIntroduction.setText(entity.getIntroduction());
        binding.tvAward.setText(entity.getAward());
    }

    /**
     * All five lists are replaced together from one CommonData result. When showDialog is true the
     * picker for title opens only after the lists arrive; on error the lists keep their previous
     * contents and no picker opens.
     */
    private void loadOptions(final boolean showDialog, final String title) {
        CommonDataCache.getInstance().loadCommonData(new ResponseCallback<CommonData>() {
                    @Override
                    public void onSuccess(CommonData data) {
                        genderTypes = data.gender_type;
                        educationTypes = data.education_type;
                        birthplaceTypes = data.birthplace_type;
                        nationTypes = data.nation_type;
                        politicalTypes = data.political_type;

                        if (showDialog) {
                            showOptionsPicker(title);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }
        );
    }

    /**
     * Builds a new picker on each call. The title is used as a key twice: once below to choose
     * which list fills the picker, and once in the listener to choose which text view and which
     * parameter key to set, so both switches must list the same titles. Only options1 is read
     * because the picker is given a single list. Example: picking the third gender entry shows
     * genderTypes.get(2)'s text and sends its id as genderType alongside teacherId.
     */
    private void showOptionsPicker(final String title) {
        optionsPicker = new OptionsPickerBuilder(UserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Values are Objects because the type ids are put in as getId returns them, not
                // converted to strings.
                Map<String, Object> params = new HashMap<>();
                params.put("teacherId", UserPreferences.getUserId());
                switch (title) {
                    case "性别":
                        // The label shown right away is the picker text; the saved value is the
                        // id, which fillUserInfo later turns back into the same label via
                        // CommonDataCache.
                        binding.tvGender.setText(genderTypes.get(options1).getPickerViewText());
                        params.put("genderType", genderTypes.get(options1).getId());
                        break;
                    case "学历":
                        binding.tvEducation.setText(educationTypes.get(options1).getPickerViewText());
                        params.put("educationType", educationTypes.get(options1).getId());
                        break;
                    case "籍贯":
                        binding.tvBirthplace.setText(birthplaceTypes.get(options1).getPickerViewText());
                        params.put("birthplaceType", birthplaceTypes.get(options1).getId());
                        break;
                    case "民族":
                        binding.tvNation.setText(nationTypes.get(options1).getPickerViewText());
                        params.put("nationType", nationTypes.get(options1).getId());
                        break;
                    case "政治面貌":
                        binding.tvPolitical.setText(politicalTypes.get(options1).getPickerViewText());
                        params.put("politicalType", politicalTypes.get(options1).getId());
                        break;
                }

                updateUserInfo(params);
            }
        }).build();

        // setPicker gets the same list object the listener indexes, which keeps options1 pointing
        // at the entry the user saw.
        switch (title) {
            case "性别":
                optionsPicker.setTitleText(title);
                optionsPicker.setPicker(genderTypes);
                break;
            case "学历":
                optionsPicker.setTitleText(title);
                optionsPicker.setPicker(educationTypes);
                break;
            case "籍贯":
                optionsPicker.setTitleText(title);
                optionsPicker.setPicker(birthplaceTypes);
                break;
            case "民族":
                optionsPicker.setTitleText(title);
                optionsPicker.setPicker(nationTypes);
                break;
            case "政治面貌":
                optionsPicker.setTitleText(title);
                optionsPicker.setPicker(politicalTypes);
                break;
        }

        optionsPicker.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image-selector result with non-null data is handled; the selected paths come
        // under "select_result" and an upload starts only when at least one path is present.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data != null) {
                data.getBooleanExtra("is_camera_image", false);
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    uploadAvatar(images);
                }
            }
        }
    }

    /**
     * The loading dialog shown here stays up through both the upload and the profile update. It is
     * closed here if the upload fails, otherwise by updateUserInfo's callbacks. Only the first
     * returned URL is used as the new headUrl.
     */
    private void uploadAvatar(final ArrayList<String> images) {
        showLoadingDialog("上传中...");
        FileUploader.uploadCompressed(images, "avatar", new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                Map<String, String> params = new HashMap<>();
                params.put("headUrl", data.get(0));
                params.put("teacherId", UserPreferences.getUserId());
                updateUserInfo(params);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Takes a raw Map because callers build it with String values for dates and the avatar but
     * Object values for option ids. The same map is handed to handleUpdateResult so it can tell
     * which field changed. The loading dialog is dismissed on both outcomes even when the caller
     * never showed one; failures are reported with the exception message in a toast.
     */
    public void updateUserInfo(Map params) {
        ApiClient.getInstance().service.updateTeacherInfo(params)
                .enqueue(
                        new ResponseCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // Local state is updated before the dialog closes, so the new
                                // avatar load has begun by the time the loading indicator
                                // disappears.
                                handleUpdateResult(params);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                );
    }

    /**
     * Only the avatar and nickname changes are stored locally and announced with
     * ProfileUpdatedEvent. Other fields were already set on screen, and the next loadUserInfo
     * refreshes them.
     */
    private void handleUpdateResult(Map params) {


        // A changed avatar is stored and announced even when the URL is empty; only the image
        // reload is skipped then, and the placeholder doubles as the error image if loading fails.
        if (params.containsKey("headUrl")) {
            String url = (String) params.get("headUrl");
            UserPreferences.savePrefString(context, "headUrl", url);
            EventBus.getDefault().post(new ProfileUpdatedEvent());
            if (!TextUtils.isEmpty(url)) {
                Glide.with(activity)
                        .load(url)
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang)
                                        .error(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang)
                        )
                        .into(binding.ivAvatar);
            }

        }

        // A nickname change is only stored and announced here; the nickname row on this screen is
        // refreshed by the next loadUserInfo.
        if (params.containsKey("nickName")) {
            String nickname = (String) params.get("nickName");
            UserPreferences.savePrefString(context, "nickName", nickname);
            EventBus.getDefault().post(new ProfileUpdatedEvent());
        }


    }
}
