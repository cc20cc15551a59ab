/*
 * Maps Android layout resource ids and layout tag strings to data binding classes for 48 layouts.
 * A static SparseIntArray turns each R.layout id into a local code from 1 to 48. getDataBinder
 * switches on that code, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding from the given component and view. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through a HashMap in a nested holder class that
 * is only initialized on first use; convertBrIdToString reads a one-entry table of variable names.
 * The layout table, the switch cases and the tag table must stay in step, because a layout present
 * in one and absent from another either yields null or never has its tag resolved.
 */
package com.jalnetor.edu.gardener;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jalnetor.edu.gardener.binding.ActivityBonusBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityGardenEditBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityGardenInfoBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityFirstLoginBinding;
import com.jalnetor.edu.gardener.binding.ActivityLoginByCodeOnlyBinding;
import com.jalnetor.edu.gardener.binding.ActivityLoginByPhoneOrPwdBinding;
import com.jalnetor.edu.gardener.binding.ActivityMainBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityMessageBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityMessageDetailBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityResetPwdFirstBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityPasswordBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivityScanBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivitySendMessageBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivitySendVideoBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivitySettingBindingImpl;
import com.jalnetor.edu.gardener.binding.ActivitySingleEditBindingImpl;
import com.jalnetor.edu.gardener.binding.TeacherManageBindingImpl;
import com.jalnetor.edu.gardener.binding.TeacherInfoBindingImpl;
import com.jalnetor.edu.gardener.binding.VideoListBindingImpl;
import com.jalnetor.edu.gardener.binding.VideoPlayBindingImpl;
import com.jalnetor.edu.gardener.binding.ClearCacheDialogBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogConfirmEditBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogDeleteVideoBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogDeviceEditBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogDeviceOkBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogDeviceUnbindBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogLoginNoAccountBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogLoginOutBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogTeacherEditBindingImpl;
import com.jalnetor.edu.gardener.binding.DialogTipManagerBindingImpl;
import com.jalnetor.edu.gardener.binding.FragmentMessageBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemClassBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemDeviceBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemDividerBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemFeedbackBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemModuleBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemMessageBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemStudentBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemTeacherBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemUploadPicBindingImpl;
import com.jalnetor.edu.gardener.binding.ItemVideoBindingImpl;
import com.jalnetor.edu.gardener.binding.EditAddressBindingImpl;
import com.jalnetor.edu.gardener.binding.ChangePasswordBindingImpl;
import com.jalnetor.edu.gardener.binding.ChildListBindingImpl;
import com.jalnetor.edu.gardener.binding.ChooseIdentityBindingImpl;
import com.jalnetor.edu.gardener.binding.ClassListBindingImpl;
import com.jalnetor.edu.gardener.binding.DeviceManageBindingImpl;
import com.jalnetor.edu.gardener.binding.FeedBackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper subclass that the data binding runtime asks for bindings. All its state is
 * static, private, written only by the static initializers and then only read, so an instance
 * carries no data of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "layout not handled here" in getDataBinder. The codes run without gaps up to 48, and each
   * must match exactly one put in the static block below and one case in the switch.
   */
  private final static int LAYOUT_ACTIVITYADDRESSEDIT = 1;

  private final static int LAYOUT_ACTIVITYBONUS = 2;

  private final static int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private final static int LAYOUT_ACTIVITYCHILDLIST = 4;

  private final static int LAYOUT_ACTIVITYCHOOSEIDENTITY = 5;

  private final static int LAYOUT_ACTIVITYCLASSLIST = 6;

  private final static int LAYOUT_ACTIVITYDEVICEMANAGE = 7;

  private final static int LAYOUT_ACTIVITYFEEDBACK = 8;

  private final static int LAYOUT_ACTIVITYFIRSTLOGIN = 9;

  private final static int LAYOUT_ACTIVITYGARDENEDIT = 10;

  private final static int LAYOUT_ACTIVITYGARDENINFO = 11;

  private final static int LAYOUT_ACTIVITYLOGINBYCODEONLY = 12;

  private final static int LAYOUT_ACTIVITYLOGINBYPHONEORPWD = 13;

  private final static int LAYOUT_ACTIVITYMAIN = 14;

  private final static int LAYOUT_ACTIVITYMESSAGE = 15;

  private final static int LAYOUT_ACTIVITYMESSAGEDETAIL = 16;

  private final static int LAYOUT_ACTIVITYRESETPWDFIRST = 17;

  /**
   * Code 18; its switch case constructs ActivityPasswordBindingImpl, so that class is the one to
   * edit for this layout.
   */
  private final static int LAYOUT_ACTIVITYRESETPWDSECOND = 18;

  private final static int LAYOUT_ACTIVITYSCAN = 19;

  private final static int LAYOUT_ACTIVITYSENDMESSAGE = 20;

  private final static int LAYOUT_ACTIVITYSENDVIDEO = 21;

  private final static int LAYOUT_ACTIVITYSETTING = 22;

  private final static int LAYOUT_ACTIVITYSINGLEEDIT = 23;

  private final static int LAYOUT_ACTIVITYTEACHERMANAGE = 24;

  /**
   * Code 25; its switch case constructs TeacherInfoBindingImpl rather than a class named after the
   * layout.
   */
  private final static int LAYOUT_ACTIVITYUSERINFO = 25;

  private final static int LAYOUT_ACTIVITYVIDEOLIST = 26;

  private final static int LAYOUT_ACTIVITYVIDEOPLAY = 27;

  private final static int LAYOUT_DIALOGCLEARCACHE = 28;

  private final static int LAYOUT_DIALOGCONFIRMEDIT = 29;

  private final static int LAYOUT_DIALOGDELETEVIDEO = 30;

  private final static int LAYOUT_DIALOGDEVICEEDIT = 31;

  private final static int LAYOUT_DIALOGDEVICEOK = 32;

  private final static int LAYOUT_DIALOGDEVICEUNBIND = 33;

  private final static int LAYOUT_DIALOGLOGINNOACCOUNT = 34;

  private final static int LAYOUT_DIALOGLOGINOUT = 35;

  private final static int LAYOUT_DIALOGTEACHEREDIT = 36;

  private final static int LAYOUT_DIALOGTIPMANAGER = 37;

  private final static int LAYOUT_FRAGMENTMESSAGE = 38;

  private final static int LAYOUT_ITEMCLASS = 39;

  private final static int LAYOUT_ITEMDEVICE = 40;

  private final static int LAYOUT_ITEMDIVIDER = 41;

  private final static int LAYOUT_ITEMFEEDBACK = 42;

  private final static int LAYOUT_ITEMMODULE = 43;

  /**
   * Code 44; its switch case constructs ItemMessageBindingImpl for the item_notice layout.
   */
  private final static int LAYOUT_ITEMNOTICE = 44;

  private final static int LAYOUT_ITEMSTUDENT = 45;

  private final static int LAYOUT_ITEMTEACHER = 46;

  private final static int LAYOUT_ITEMUPLOADPIC = 47;

  /**
   * Highest code, and it equals the number of layouts, which is also the capacity passed to
   * layoutCodes and to the tag table below.
   */
  private final static int LAYOUT_ITEMVIDEO = 48;

  /**
   * Keyed by R.layout resource id, valued by the local code. The initial capacity of 48 matches
   * the number of puts, so the backing arrays do not need to grow while the static block runs.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(48);

  static {
    // SparseIntArray keeps its keys sorted and binary-searches them, so the order of these puts
    // does not affect lookups. For example, R.layout.activity_scan is stored with code 19, which
    // later selects the LAYOUT_ACTIVITYSCAN case.
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_bonus, LAYOUT_ACTIVITYBONUS);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_child_list, LAYOUT_ACTIVITYCHILDLIST);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_choose_identity, LAYOUT_ACTIVITYCHOOSEIDENTITY);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_class_list, LAYOUT_ACTIVITYCLASSLIST);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_first_login, LAYOUT_ACTIVITYFIRSTLOGIN);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_garden_edit, LAYOUT_ACTIVITYGARDENEDIT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_garden_info, LAYOUT_ACTIVITYGARDENINFO);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_login_by_code_only, LAYOUT_ACTIVITYLOGINBYCODEONLY);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_login_by_phone_or_pwd, LAYOUT_ACTIVITYLOGINBYPHONEORPWD);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_reset_pwd_first, LAYOUT_ACTIVITYRESETPWDFIRST);
    // The second reset-password layout gets code 18, whose switch case constructs
    // ActivityPasswordBindingImpl.
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_reset_pwd_second, LAYOUT_ACTIVITYRESETPWDSECOND);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_send_message, LAYOUT_ACTIVITYSENDMESSAGE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_send_video, LAYOUT_ACTIVITYSENDVIDEO);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_single_edit, LAYOUT_ACTIVITYSINGLEEDIT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_teacher_manage, LAYOUT_ACTIVITYTEACHERMANAGE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_clear_cache, LAYOUT_DIALOGCLEARCACHE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_confirm_edit, LAYOUT_DIALOGCONFIRMEDIT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_delete_video, LAYOUT_DIALOGDELETEVIDEO);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_device_edit, LAYOUT_DIALOGDEVICEEDIT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_device_ok, LAYOUT_DIALOGDEVICEOK);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_device_unbind, LAYOUT_DIALOGDEVICEUNBIND);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_login_no_account, LAYOUT_DIALOGLOGINNOACCOUNT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_login_out, LAYOUT_DIALOGLOGINOUT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_teacher_edit, LAYOUT_DIALOGTEACHEREDIT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.dialog_tip_manager, LAYOUT_DIALOGTIPMANAGER);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_class, LAYOUT_ITEMCLASS);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_device, LAYOUT_ITEMDEVICE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_module, LAYOUT_ITEMMODULE);
    // item_notice gets code 44, and the case for that code constructs ItemMessageBindingImpl.
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_notice, LAYOUT_ITEMNOTICE);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_student, LAYOUT_ITEMSTUDENT);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_teacher, LAYOUT_ITEMTEACHER);
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_upload_pic, LAYOUT_ITEMUPLOADPIC);
    // Last put; a new layout needs its own constant, a put here, a switch case and an entry in
    // InnerLayoutIdLookup.
    layoutCodes.put(com.jalnetor.edu.gardener.R.layout.item_video, LAYOUT_ITEMVIDEO);
  }

  /**
   * Builds the binding for a layout with a single root view. Trace for R.layout.activity_scan:
   * layoutCodes gives 19, the LAYOUT_ACTIVITYSCAN case runs, and the tag must equal
   * "layout/activity_scan_0" for an ActivityScanBindingImpl to be returned. Otherwise an
   * IllegalArgumentException is thrown. An id not in the table gives 0 and the method returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads as 0 from SparseIntArray, which skips the whole block and reaches
    // the final return null, telling the caller this mapper has no binding for that layout.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only codes 1 to 48 get past this check, and each of them has a case in the switch below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 48, so views inflated
      // from other layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails at once with a RuntimeException instead of
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next,
      // and there is no default branch because the table can only yield the 48 codes handled here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          // The literal comes first so that equals runs on the String; a tag that is not a String,
          // or one naming another layout, compares false and leads to the throw below.
          if("layout/activity_address_edit_0".equals(tag)) {
            // The address-edit layout is bound by EditAddressBindingImpl, so the class to change
            // has to be found from this line and not from the layout name.
            return new EditAddressBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which shows which
          // tag the root carried when a layout was inflated under the wrong id.
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBONUS: {
          if("layout/activity_bonus_0".equals(tag)) {
            return new ActivityBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if("layout/activity_change_pwd_0".equals(tag)) {
            // The change-password layout is served by ChangePasswordBindingImpl.
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDLIST: {
          if("layout/activity_child_list_0".equals(tag)) {
            return new ChildListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEIDENTITY: {
          if("layout/activity_choose_identity_0".equals(tag)) {
            return new ChooseIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSLIST: {
          if("layout/activity_class_list_0".equals(tag)) {
            return new ClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGE: {
          if("layout/activity_device_manage_0".equals(tag)) {
            return new DeviceManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feed_back_0".equals(tag)) {
            return new FeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTLOGIN: {
          if("layout/activity_first_login_0".equals(tag)) {
            // ActivityFirstLoginBinding, without the Impl suffix, is constructed directly here
            // with the same two arguments as the other bindings.
            return new ActivityFirstLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGARDENEDIT: {
          if("layout/activity_garden_edit_0".equals(tag)) {
            return new ActivityGardenEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_garden_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGARDENINFO: {
          if("layout/activity_garden_info_0".equals(tag)) {
            return new ActivityGardenInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_garden_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYCODEONLY: {
          if("layout/activity_login_by_code_only_0".equals(tag)) {
            // ActivityLoginByCodeOnlyBinding is also constructed directly, like the first-login
            // and phone-or-password login bindings.
            return new ActivityLoginByCodeOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_code_only is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPHONEORPWD: {
          if("layout/activity_login_by_phone_or_pwd_0".equals(tag)) {
            return new ActivityLoginByPhoneOrPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_phone_or_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWDFIRST: {
          if("layout/activity_reset_pwd_first_0".equals(tag)) {
            return new ActivityResetPwdFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWDSECOND: {
          if("layout/activity_reset_pwd_second_0".equals(tag)) {
            // The second reset-password layout is bound by ActivityPasswordBindingImpl.
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMESSAGE: {
          if("layout/activity_send_message_0".equals(tag)) {
            return new ActivitySendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDVIDEO: {
          if("layout/activity_send_video_0".equals(tag)) {
            return new ActivitySendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEEDIT: {
          if("layout/activity_single_edit_0".equals(tag)) {
            return new ActivitySingleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERMANAGE: {
          if("layout/activity_teacher_manage_0".equals(tag)) {
            // The teacher-manage layout is served by TeacherManageBindingImpl.
            return new TeacherManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            // The user-info layout is bound by TeacherInfoBindingImpl.
            return new TeacherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if("layout/activity_video_list_0".equals(tag)) {
            return new VideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if("layout/activity_video_play_0".equals(tag)) {
            return new VideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARCACHE: {
          if("layout/dialog_clear_cache_0".equals(tag)) {
            // Dialog layouts go through the same tag check as activity layouts; this one
            // constructs ClearCacheDialogBindingImpl.
            return new ClearCacheDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMEDIT: {
          if("layout/dialog_confirm_edit_0".equals(tag)) {
            return new DialogConfirmEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEVIDEO: {
          if("layout/dialog_delete_video_0".equals(tag)) {
            return new DialogDeleteVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEEDIT: {
          if("layout/dialog_device_edit_0".equals(tag)) {
            return new DialogDeviceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEOK: {
          if("layout/dialog_device_ok_0".equals(tag)) {
            return new DialogDeviceOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEUNBIND: {
          if("layout/dialog_device_unbind_0".equals(tag)) {
            return new DialogDeviceUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINNOACCOUNT: {
          if("layout/dialog_login_no_account_0".equals(tag)) {
            return new DialogLoginNoAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_no_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINOUT: {
          if("layout/dialog_login_out_0".equals(tag)) {
            return new DialogLoginOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEACHEREDIT: {
          if("layout/dialog_teacher_edit_0".equals(tag)) {
            return new DialogTeacherEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teacher_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPMANAGER: {
          if("layout/dialog_tip_manager_0".equals(tag)) {
            return new DialogTipManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if("layout/fragment_message_0".equals(tag)) {
            // The fragment layout follows the same pattern: an exact tag match, then a binding
            // built from the component and root view.
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASS: {
          if("layout/item_class_0".equals(tag)) {
            return new ItemClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDER: {
          if("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULE: {
          if("layout/item_module_0".equals(tag)) {
            return new ItemModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if("layout/item_notice_0".equals(tag)) {
            // The item_notice layout is bound by ItemMessageBindingImpl.
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENT: {
          if("layout/item_student_0".equals(tag)) {
            return new ItemStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHER: {
          if("layout/item_teacher_0".equals(tag)) {
            return new ItemTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADPIC: {
          if("layout/item_upload_pic_0".equals(tag)) {
            return new ItemUploadPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            // Last case; together with the 47 cases above it covers every code from 1 to 48.
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutCodes, because every mapped code has already
    // returned or thrown inside the switch.
    return null;
  }

  /**
   * Overload for layouts with several root views. It returns null for a null or empty array. For a
   * mapped layout it checks that the first root carries a tag and throws if it does not; it then
   * returns null for mapped and unmapped layouts alike, because none of the 48 layouts has a case
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read below, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of these.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. For example, "layout/item_video_0" gives
   * R.layout.item_video, while "layout/item_video_1" or any other unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, before InnerLayoutIdLookup is first touched, so its table is not
    // built for that call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, which fills the table
    // once; the JVM completes class initialization before any thread reads sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before it is unboxed, because unboxing a missing entry
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is present, so 0 gives
   * "_all" and every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed on to the caller
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one new mapper from the library's base adapters
   * package, which the data binding runtime can consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Id-to-name table; the static block below puts a single entry into it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all"; no other id is registered.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag table, initialized on the first getLayoutId call that has a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a HashMap created with capacity 48 gets 64 buckets and
     * a resize threshold of 48, so the 48 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // The keys are the same tag strings that getDataBinder compares against, so a changed tag
      // must be updated both here and in its switch case. The values are the R.layout ids that
      // layoutCodes uses as keys.
      sKeys.put("layout/activity_address_edit_0", com.jalnetor.edu.gardener.R.layout.activity_address_edit);
      sKeys.put("layout/activity_bonus_0", com.jalnetor.edu.gardener.R.layout.activity_bonus);
      sKeys.put("layout/activity_change_pwd_0", com.jalnetor.edu.gardener.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_child_list_0", com.jalnetor.edu.gardener.R.layout.activity_child_list);
      sKeys.put("layout/activity_choose_identity_0", com.jalnetor.edu.gardener.R.layout.activity_choose_identity);
      sKeys.put("layout/activity_class_list_0", com.jalnetor.edu.gardener.R.layout.activity_class_list);
      sKeys.put("layout/activity_device_manage_0", com.jalnetor.edu.gardener.R.layout.activity_device_manage);
      sKeys.put("layout/activity_feed_back_0", com.jalnetor.edu.gardener.R.layout.activity_feed_back);
      sKeys.put("layout/activity_first_login_0", com.jalnetor.edu.gardener.R.layout.activity_first_login);
      sKeys.put("layout/activity_garden_edit_0", com.jalnetor.edu.gardener.R.layout.activity_garden_edit);
      sKeys.put("layout/activity_garden_info_0", com.jalnetor.edu.gardener.R.layout.activity_garden_info);
      sKeys.put("layout/activity_login_by_code_only_0", com.jalnetor.edu.gardener.R.layout.activity_login_by_code_only);
      sKeys.put("layout/activity_login_by_phone_or_pwd_0", com.jalnetor.edu.gardener.R.layout.activity_login_by_phone_or_pwd);
      sKeys.put("layout/activity_main_0", com.jalnetor.edu.gardener.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.jalnetor.edu.gardener.R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", com.jalnetor.edu.gardener.R.layout.activity_message_detail);
      sKeys.put("layout/activity_reset_pwd_first_0", com.jalnetor.edu.gardener.R.layout.activity_reset_pwd_first);
      // This tag resolves to the second reset-password layout, whose binding is
      // ActivityPasswordBindingImpl.
      sKeys.put("layout/activity_reset_pwd_second_0", com.jalnetor.edu.gardener.R.layout.activity_reset_pwd_second);
      sKeys.put("layout/activity_scan_0", com.jalnetor.edu.gardener.R.layout.activity_scan);
      sKeys.put("layout/activity_send_message_0", com.jalnetor.edu.gardener.R.layout.activity_send_message);
      sKeys.put("layout/activity_send_video_0", com.jalnetor.edu.gardener.R.layout.activity_send_video);
      sKeys.put("layout/activity_setting_0", com.jalnetor.edu.gardener.R.layout.activity_setting);
      sKeys.put("layout/activity_single_edit_0", com.jalnetor.edu.gardener.R.layout.activity_single_edit);
      sKeys.put("layout/activity_teacher_manage_0", com.jalnetor.edu.gardener.R.layout.activity_teacher_manage);
      sKeys.put("layout/activity_user_info_0", com.jalnetor.edu.gardener.R.layout.activity_user_info);
      sKeys.put("layout/activity_video_list_0", com.jalnetor.edu.gardener.R.layout.activity_video_list);
      sKeys.put("layout/activity_video_play_0", com.jalnetor.edu.gardener.R.layout.activity_video_play);
      sKeys.put("layout/dialog_clear_cache_0", com.jalnetor.edu.gardener.R.layout.dialog_clear_cache);
      sKeys.put("layout/dialog_confirm_edit_0", com.jalnetor.edu.gardener.R.layout.dialog_confirm_edit);
      sKeys.put("layout/dialog_delete_video_0", com.jalnetor.edu.gardener.R.layout.dialog_delete_video);
      sKeys.put("layout/dialog_device_edit_0", com.jalnetor.edu.gardener.R.layout.dialog_device_edit);
      sKeys.put("layout/dialog_device_ok_0", com.jalnetor.edu.gardener.R.layout.dialog_device_ok);
      sKeys.put("layout/dialog_device_unbind_0", com.jalnetor.edu.gardener.R.layout.dialog_device_unbind);
      sKeys.put("layout/dialog_login_no_account_0", com.jalnetor.edu.gardener.R.layout.dialog_login_no_account);
      sKeys.put("layout/dialog_login_out_0", com.jalnetor.edu.gardener.R.layout.dialog_login_out);
      sKeys.put("layout/dialog_teacher_edit_0", com.jalnetor.edu.gardener.R.layout.dialog_teacher_edit);
      sKeys.put("layout/dialog_tip_manager_0", com.jalnetor.edu.gardener.R.layout.dialog_tip_manager);
      // The fragment layout's tag is resolved the same way as the activity and dialog tags.
      sKeys.put("layout/fragment_message_0", com.jalnetor.edu.gardener.R.layout.fragment_message);
      sKeys.put("layout/item_class_0", com.jalnetor.edu.gardener.R.layout.item_class);
      sKeys.put("layout/item_device_0", com.jalnetor.edu.gardener.R.layout.item_device);
      sKeys.put("layout/item_divider_0", com.jalnetor.edu.gardener.R.layout.item_divider);
      sKeys.put("layout/item_feedback_0", com.jalnetor.edu.gardener.R.layout.item_feedback);
      sKeys.put("layout/item_module_0", com.jalnetor.edu.gardener.R.layout.item_module);
      // This tag maps back to R.layout.item_notice, whose binding is ItemMessageBindingImpl.
      sKeys.put("layout/item_notice_0", com.jalnetor.edu.gardener.R.layout.item_notice);
      sKeys.put("layout/item_student_0", com.jalnetor.edu.gardener.R.layout.item_student);
      sKeys.put("layout/item_teacher_0", com.jalnetor.edu.gardener.R.layout.item_teacher);
      sKeys.put("layout/item_upload_pic_0", com.jalnetor.edu.gardener.R.layout.item_upload_pic);
      // Last entry, giving 48 in all, the same count as layoutCodes and the switch. A new layout
      // missing from this table makes getLayoutId return 0 for its tag.
      sKeys.put("layout/item_video_0", com.jalnetor.edu.gardener.R.layout.item_video);
    }
  }
}
