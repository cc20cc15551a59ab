/*
 * Declares typed references to the 64 views of the user profile screen and the static entry points
 * that inflate or attach its binding. The protected constructor stores each passed view once into
 * a final field, so rows, values, labels and arrows are reached through these fields instead of
 * being looked up by id. Inflate overloads without a component supply DataBindingUtil's default,
 * and those without a parent pass null and false. Every path ends in DataBindingUtil.inflate on
 * R.layout.activity_user_info, while bindView wraps a root that is already inflated. No variables
 * or observers are declared, so values must be written into the TextView fields directly.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_user_info (built as TeacherInfoBindingImpl): one row per profile field.
 * Fields UserInfoActivity uses carry its names: layoutX is the row view_x, tvX its value; tvRegion
 * is tv_address (province, city, district) and tvAddress is tv_address_detail (street line);
 * statusDependentLayout is view_more, the rows hidden for a principal; ivAvatar is img_avatar. The
 * labels (textViewN) and arrows (imageViewN) keep their id names.
 */
public abstract class TeacherInfoBinding extends ViewDataBinding {
    /**
     * imageView4 to imageView20 skip 7 and 12, and textView5 to textView20 skip 8. The numbers
     * come from the layout ids, so they do not count rows and do not line up a label with its
     * arrow.
     */
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    /**
     * ivAvatar shows the avatar image; unlike the numbered ImageViews it is not one of the row
     * arrows.
     */
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView9;
    /**
     * tvRegion and tvAddress are both plain TextViews, so writing the street line into tvRegion
     * would compile and run without complaint.
     */
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAward;
    @NonNull
    public final TextView tvBirthplace;
    /**
     * tvBirthplace is passed before tvBirthday, and layoutBirthplace before layoutBirthday. Keep
     * that order in the constructor call: both pairs share a type, and swapping them would show
     * the birthday in the birthplace row.
     */
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvEducation;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvHomePhone;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvJoinday;
    @NonNull
    public final TextView tvNation;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPolitical;
    @NonNull
    public final TextView tvPost;
    /**
     * The row fields are typed as plain View, so click listeners and visibility can be set on
     * them, but row-specific methods need a cast.
     */
    @NonNull
    public final View layoutAddress;
    @NonNull
    public final View layoutAvatar;
    @NonNull
    public final View layoutBirthplace;
    @NonNull
    public final View layoutBirthday;
    @NonNull
    public final View layoutDepartment;
    @NonNull
    public final View layoutEducation;
    @NonNull
    public final View layoutGender;
    @NonNull
    public final View layoutHomePhone;
    @NonNull
    public final View layoutCardNo;
    @NonNull
    public final View layoutJoinday;
    /**
     * Setting this one view to GONE removes every row it contains together, so no separate
     * visibility call per contained row is needed.
     */
    @NonNull
    public final View statusDependentLayout;
    @NonNull
    public final View layoutNation;
    @NonNull
    public final View layoutNickName;
    @NonNull
    public final View layoutPhone;
    @NonNull
    public final View layoutPolitical;
    @NonNull
    public final View layoutPost;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The 64 views come in
     * the order TeacherInfoBindingImpl passes them: alphabetical by the id-derived name.
     */
    protected TeacherInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 ImageView imageView10, ImageView imageView11, ImageView imageView13,
                                 ImageView imageView14, ImageView imageView15, ImageView imageView16,
                                 ImageView imageView17, ImageView imageView18, ImageView imageView19,
                                 ImageView imageView20, ImageView imageView4, ImageView imageView5,
                                 ImageView imageView6, ImageView imageView8, ImageView imageView9,
                                 ImageView ivAvatar, TextView textView10, TextView textView11, TextView textView12,
                                 TextView textView13, TextView textView14, TextView textView15, TextView textView16,
                                 TextView textView17, TextView textView18, TextView textView19, TextView textView20,
                                 TextView textView5, TextView textView6, TextView textView7, TextView textView9,
                                 TextView tvRegion, TextView tvAddress, TextView tvAward, TextView tvBirthplace,
                                 TextView tvBirthday, TextView tvDepartment, TextView tvEducation, TextView tvGender,
                                 TextView tvHomePhone, TextView tvCardNo, TextView tvIntroduction,
                                 TextView tvJoinday, TextView tvNation, TextView tvNickName, TextView tvPhone,
                                 TextView tvPolitical, TextView tvPost, View layoutAddress, View layoutAvatar,
                                 View layoutBirthplace, View layoutBirthday, View layoutDepartment,
                                 View layoutEducation, View layoutGender, View layoutHomePhone, View layoutCardNo,
                                 View layoutJoinday, View statusDependentLayout, View layoutNation,
                                 View layoutNickName, View layoutPhone, View layoutPolitical, View layoutPost) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored into the field of the same name. Because many share a type, the
        // compiler does not catch a call that passes two TextViews in the wrong places; for
        // example, swapping tvPhone and tvHomePhone would show each number in the other row.
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.ivAvatar = ivAvatar;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
        // tvRegion is assigned at position 32, after the 31 numbered and avatar views, because it
        // sorts by its id tv_address ahead of tvAddress from tv_address_detail. Sorting by field
        // name would put it after tvPost.
        this.tvRegion = tvRegion;
        this.tvAddress = tvAddress;
        this.tvAward = tvAward;
        this.tvBirthplace = tvBirthplace;
        this.tvBirthday = tvBirthday;
        this.tvDepartment = tvDepartment;
        this.tvEducation = tvEducation;
        this.tvGender = tvGender;
        this.tvHomePhone = tvHomePhone;
        this.tvCardNo = tvCardNo;
        this.tvIntroduction = tvIntroduction;
        this.tvJoinday = tvJoinday;
        this.tvNation = tvNation;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
        this.tvPolitical = tvPolitical;
        this.tvPost = tvPost;
        this.layoutAddress = layoutAddress;
        this.layoutAvatar = layoutAvatar;
        this.layoutBirthplace = layoutBirthplace;
        this.layoutBirthday = layoutBirthday;
        this.layoutDepartment = layoutDepartment;
        this.layoutEducation = layoutEducation;
        this.layoutGender = layoutGender;
        this.layoutHomePhone = layoutHomePhone;
        this.layoutCardNo = layoutCardNo;
        this.layoutJoinday = layoutJoinday;
        // statusDependentLayout likewise sits between layoutJoinday and layoutNation because its
        // id is view_more.
        this.statusDependentLayout = statusDependentLayout;
        this.layoutNation = layoutNation;
        this.layoutNickName = layoutNickName;
        this.layoutPhone = layoutPhone;
        this.layoutPolitical = layoutPolitical;
        this.layoutPost = layoutPost;
    }
    @NonNull
    public static TeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent and attachToRoot false, the parent's layout params apply to the root without
     * adding it; with true the root is also added to that parent.
     */
    @NonNull
    public static TeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Each inflate path names R.layout.activity_user_info, not a layout named after this
        // class, so the class and layout names differ.
        return DataBindingUtil.<TeacherInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<TeacherInfoBinding>inflate(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    /**
     * Use this for a root inflated elsewhere; it returns a binding over the existing views instead
     * of inflating a second copy.
     */
    public static TeacherInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherInfoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_user_info, or the cast to this type fails.
        return (TeacherInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
