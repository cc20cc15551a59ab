/*
 * Runs the home screen: it registers with EventBus, starts the shared CommonDataCache load, shows
 * the avatar and nickname stored in UserPreferences, and fills a three-column grid of ModuleItem
 * tiles chosen by isPrincipal() and UserPreferences.isDivided(). A tap on a tile reaches
 * onModuleClick through the adapter's listener. onModuleClick opens an activity by matching the
 * tile's title string, so each title added in initViews must equal a case label there. A
 * ProfileUpdatedEvent refreshes the header, and the EventBus registration made in initViews is
 * removed in onDestroy.
 */
package com.jalnetor.edu.gardener.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.ScanActivity;
import com.jalnetor.edu.gardener.activity.bonus.BonusActivity;
import com.jalnetor.edu.gardener.activity.classes.ClassListActivity;
import com.jalnetor.edu.gardener.activity.device.DeviceManageActivity;
import com.jalnetor.edu.gardener.activity.garden.GardenInfoActivity;
import com.jalnetor.edu.gardener.activity.message.MessageActivity;
import com.jalnetor.edu.gardener.activity.setting.SettingActivity;
import com.jalnetor.edu.gardener.activity.teacher.TeacherManageActivity;
import com.jalnetor.edu.gardener.activity.user.UserInfoActivity;
import com.jalnetor.edu.gardener.activity.video.VideoListActivity;
import com.jalnetor.edu.gardener.api.data.bean.ProfileUpdatedEvent;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityMainBinding;
import com.jalnetor.edu.gardener.main.bean.ModuleItem;
import com.jalnetor.edu.gardener.main.adapter.ModuleAdapter;
import com.jalnetor.edu.gardener.utils.CommonDataCache;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;
import com.jalnetor.edu.gardener.version.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen; the title and the module grid depend on isPrincipal(), giving the 园长端 set or the
 * smaller 教师端 set.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    ModuleAdapter moduleAdapter;
    /**
     * Shared with ModuleAdapter and read by position in the click listener, so index i in this
     * list is grid cell i; it is filled only in initViews.
     */
    List<ModuleItem> modules = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Needed for onProfileUpdated to receive events; the matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // The null callback means nothing on this screen waits for the result; the call only fills
        // the static label list, either from stored JSON or from the network.
        CommonDataCache.getInstance().loadCommonData(null);

        setTitle(isPrincipal() ? "小秘e学-园长端" : "小秘e学-教师端");

        // The default avatar drawable shows while the image loads and again if the load fails,
        // e.g. when no head URL is stored.
        Glide.with(context)
                .load(UserPreferences.getHeadUrl())
                .apply(new RequestOptions().placeholder(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang)
                        .error(R.drawable.common_icon_jiaoshiyuanzhangmorentouxiang))
                .into(binding.imgAvatar);
        binding.tvUserName.setText(UserPreferences.getNickName());

        // Three columns; ModuleAdapter sizes each tile as a third of the screen width minus 40dp,
        // so the two numbers must change together.
        binding.rvModule.setLayoutManager(new GridLayoutManager(context, 3));

        // Principals get seven tiles, or eight with the bonus tile; teachers get four, or five.
        if (isPrincipal()) {
            modules.add(new ModuleItem("班级管理", R.drawable.principal_home_icon_class));
            modules.add(new ModuleItem("教师管理", R.drawable.principal_home_icon_teacher));
            modules.add(new ModuleItem("设备管理", R.drawable.principal_home_icon_device));
            modules.add(new ModuleItem("消息发布", R.drawable.principal_home_icon_message));
            modules.add(new ModuleItem("幼儿园信息", R.drawable.principal_home_icon_kindergarteninformation));
            // Inserted before "扫一扫", so when present it shifts the positions of the last two tiles
            // by one.
            if (UserPreferences.isDivided()) modules.add(new ModuleItem("奖励金管理", R.drawable.principal_home_icon_fenrun));
            modules.add(new ModuleItem("扫一扫", R.drawable.principal_home_icon_scan));
            modules.add(new ModuleItem("设置", R.drawable.principal_home_icon_setting));
        } else {
            modules.add(new ModuleItem("班级管理", R.drawable.principal_home_icon_class));
            modules.add(new ModuleItem("班级录像", R.drawable.teacher_home_icon_video));
            modules.add(new ModuleItem("消息", R.drawable.principal_home_icon_message));

            if (UserPreferences.isDivided()) modules.add(new ModuleItem("奖励金", R.drawable.principal_home_icon_fenrun));
            modules.add(new ModuleItem("设置", R.drawable.principal_home_icon_setting));
        }

        moduleAdapter = new ModuleAdapter(context, modules, new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list the adapter displays, so it names the tapped
                // tile.
                onModuleClick(modules.get(position));
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        binding.rvModule.setAdapter(moduleAdapter);

        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UserInfoActivity.class));
            }
        });

        UpdateChecker.checkUpdate(activity, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(ProfileUpdatedEvent event) {
        // Reads the new values back from UserPreferences rather than from the event; unlike
        // initViews, it sets no placeholder or error drawable.
        Glide.with(context)
                .load(UserPreferences.getHeadUrl())
                .into(binding.imgAvatar);
        binding.tvUserName.setText(UserPreferences.getNickName());
    }

    /**
     * Dispatches on the displayed title; a title with no case, or one whose case only breaks,
     * opens nothing.
     */
    private void onModuleClick(ModuleItem item) {
        switch (item.getTitle()) {
            case "设置":
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case "班级管理":
                startActivity(new Intent(context, ClassListActivity.class));
                break;
            case "教师管理":
                startActivity(new Intent(context, TeacherManageActivity.class));
                break;
            case "设备管理":
                startActivity(new Intent(context, DeviceManageActivity.class));
                break;
            case "扫一扫":
                startActivity(new Intent(context, ScanActivity.class));
                break;
            // The teacher label "消息" and the principal label "消息发布" open the same screen; the two
            // bonus labels below work the same way.
            case "消息":
            case "消息发布":
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case "班级录像":
                startActivity(new Intent(context, VideoListActivity.class));
                break;
            case "奖励金":
            case "奖励金管理":
                startActivity(new Intent(context, BonusActivity.class));
                break;
            case "精彩瞬间":
                break;
            case "幼儿园信息":
                startActivity(new Intent(context, GardenInfoActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing this activity, so Back
        // leaves the home screen alive.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
