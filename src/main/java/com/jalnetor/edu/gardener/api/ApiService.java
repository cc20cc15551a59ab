/*
 * Declares the backend HTTP endpoints as a Retrofit interface, covering teacher login and account,
 * notices, feedback, classes, videos, devices, kindergarten info, divided-income figures, file
 * upload and version checks. ApiClient turns it into a proxy, and each method returns a Call that
 * callers run with enqueue, usually with a ResponseCallback. Map bodies are serialized to JSON by
 * the configured converter, and @Query arguments become URL parameters.
 */
package com.jalnetor.edu.gardener.api;

import com.jalnetor.edu.gardener.api.data.resultEntity.ClassEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.ClassListResult;
import com.jalnetor.edu.gardener.api.data.resultEntity.CommonData;
import com.jalnetor.edu.gardener.api.data.resultEntity.DeviceEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.DividerEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.DividerTotalInfoEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.FeedBack;
import com.jalnetor.edu.gardener.api.data.resultEntity.KindergartenEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.api.data.resultEntity.NoticeEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.NoticeListData;
import com.jalnetor.edu.gardener.api.data.resultEntity.Province;
import com.jalnetor.edu.gardener.api.data.resultEntity.StudentEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.TeacherEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.UserInfoEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.VersionInfoBean;
import com.jalnetor.edu.gardener.api.data.resultEntity.VideoListEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.WebSiteEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 登陆
     */
    @POST("app/teacher/loginByPassword")
    Call<LoginResultInfo> loginByPassword(@Body Map<String, Object> body);

    /**
     * 第三方登陆
     */
    @POST("app/teacher/thirdPartLogin")
    Call<LoginResultInfo> loginByWechat(@Body Map<String, Object> body);

    /**
     * 免登
     */
    @POST("app/teacher/checkFreeLogin")
    Call<LoginResultInfo> loginByCode(@Body Map<String, Object> body);

    /**
     * 绑定登陆信息
     */
    @POST("app/teacher/bindLoginInfo")
    Call<LoginResultInfo> firstLogin(@Body Map<String, Object> body);

    /**
     * checkUser
     * */
    @POST("app/teacher/checkUser")
    Call<LoginResultInfo> checkUser(@Body Map<String, Object> body);

    /**
     * 第三方账号绑定幼师
     */
    @POST("/app/teacher/thirdPartBindTeacherInfo")
    Call<LoginResultInfo> firstLoginWithSessionKey(@Body Map<String, Object> body);

    /**
     * 发送短信
     */
    @GET("message/send")
    Call<Object> getSmsCode(@Query("phone") String phone);

    /**
     * 更新教师账号
     */
    @POST("app/teacher/updateTeacherAccount")
    Call<Object> updateTeacher(@Body Map<String, Object> body);

    /**
     * 获取班级学生信息列表
     */
    @GET("app/teacher/getClassStudentsInfoList")
    Call<List<StudentEntity>> getStudentList(@Query("classId") String classId);

    /**
     * 检查验证码是否正确
     */
    @GET("app/teacher/checkVerificationCode")
    Call<Object> verifySmsCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * 修改密码
     */
    @POST("app/teacher/updatePassword")
    Call<Object> changePassword(@Body Map<String, Object> body);

    /**
     * 找回密码
     */
    @POST("app/teacher/retrievePassword")
    Call<Object> resetPassword(@Body Map<String, Object> body);

    /**
     * 获取系统定义的常量
     */
    @GET("sys/common/dict/list")
    Call<CommonData> getCommonData();

    /**
     * 获取网址
     */
    @GET("app/teacher/web/url")
    Call<WebSiteEntity> getWebSite();

    /**
     * 获取省市区
     */
    @GET("sys/area/tree")
    Call<List<Province>> getProvinces();


    /**
     * 文件内容上传接口
     */
    @Multipart
    @POST("/file/upload")
    Call<List<String>> uploadFile(@PartMap Map<String, RequestBody> body);

    /**
     * 获取老师的通知
     */
    @GET("app/teacher/notice/page/list")
    Call<NoticeListData> getNoticeList(@Query("type") Integer type,
                                       @Query("teacherType") Integer teacherType,
                                       @Query("kindergartenId") String kindergartenId,
                                       @Query("teacherId") String teacherId,
                                       @Query("pageNum") Integer pageNum,
                                       @Query("pageSize") Integer pageSize);

    /**
     * 获取反馈
     */
    @GET("app/teacher/feedback/get")
    Call<List<FeedBack>> getFeedbackList(@Query("userId") String userId);

    /**
     * 用户意见反馈保存接口
     */
    @POST("app/teacher/feedback/save")
    Call<Object> submitFeedback(@Body Map<String, Object> body);

    /**
     * 获取教师基本信息
     */
    @GET("app/teacher/teacher/info")
    Call<UserInfoEntity> getTeacherInfo(@Query("teacherId") String teacherId);

    /**
     * 编辑老师的信息
     */
    @POST("app/teacher/updateTeacherInfo")
    Call<Object> updateTeacherInfo(@Body Map<String, Object> body);

    /**
     * 获取教师所带班级
     */
    @GET("app/teacher/getTeachClassList")
    Call<List<ClassEntity>> getClassList(@Query("teacherId") String teacherId, @Query("kindergartenId") String kindergartenId);

    /**
     * 获取视频列表
     */
    @GET("app/teacher/kindergarten/video/page/list")
    Call<VideoListEntity> getVideoList(@Query("teacherId") String teacherId,
                                       @Query("year") Integer year,
                                       @Query("month") Integer month,
                                       @Query("day") Integer day,
                                       @Query("pageNum") Integer pageNum,
                                       @Query("pageSize") Integer pageSize);
    /**
     * 删除视频
     */
    @GET("app/teacher/kindergarten/video/delete")
    Call<Object> deleteVideo(@Query("videoId") String videoId);

    /**
     * 上传视频
     */
    @POST("app/teacher/kindergarten/video/publish")
    Call<Object> publishVideo(@Body Map<String, Object> body);

    /**
     * 获取班级列表
     */
    @GET("app/teacher/getSchoolClassList")
    Call<ClassListResult> getClassPage(@Query("kindergartenId") String kindergartenId, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * 园长获取自己的老师
     */
    @GET("app/teacher/teacher/list")
    Call<List<TeacherEntity>> getTeachers(@Query("kindergartenId") String kindergartenId);

    /**
     * 获取园所设备列表
     */
    @GET("app/teacher/kindergarten/device/getDeviceList")
    Call<List<DeviceEntity>> getDeviceList(@Query("kindergartenId") String kindergartenId);

    /**
     * 更新设备信息
     */
    @POST("app/teacher/kindergarten/device/updateDevice")
    Call<Object> updateDevice(@Body Map<String, Object> body);

    /**
     * 发通知
     */
    @POST("app/teacher/notice/publish")
    Call<Object> publishNotice(@Body Map<String, Object> body);

    /**
     * 获取单条通知详情
     */
    @GET("app/teacher/notice/detail")
    Call<NoticeEntity> getNoticeDetail(@Query("noticeId") String noticeId);

    /**
     * 上传点击状态
     */
    @POST("app/teacher/notice/update/read/status")
    Call<Object> readNotice(@Body Map<String, Object> body);

    /**
     * 获取园所信息
     */
    @GET("app/teacher/kindergarten/info")
    Call<KindergartenEntity> getKindergartenInfo(@Query("kindergartenId") String kindergartenId);

    /**
     * 更新园所信息
     */
    @POST("app/teacher/kindergarten/update/info")
    Call<Object> updateKindergarten(@Body Map<String, Object> body);

    /**
     * 园长版获取设备名
     */
    @GET("app/teacher/kindergarten/device/getDeviceNameByMacId")
    Call<DeviceEntity> getDeviceByMac(@Query("macId") String macID);
    /**
     * 绑定设备
     */
    @POST("app/teacher/kindergarten/device/bindDevice")
    Call<Object> bindDevice(@Body Map<String, Object> body);

    /**
     * 解绑设备
     */
    @POST("app/teacher/kindergarten/device/unbindDevice")
    Call<Object> unbindDevice(@Body Map<String, Object> body);
    /**
     * 获取当月分成信息
     */
    @GET("app/teacher/getCurrentMonthDividedInfo")
    Call<List<DividerEntity>> getDividerList(@Query("userId") String userId, @Query("year") Integer year, @Query("month") Integer month);

    /**
     * 获取园长版分成信息
     */
    @GET("app/teacher/getDirectorDividedInfo")
    Call<DividerTotalInfoEntity> getKindergartenDividerTotal(@Query("kindergartenId") String kindergartenId);

    /**
     * 获取老师版分成信息
     */
    @GET("app/teacher/getTeacherDividedInfo")
    Call<DividerTotalInfoEntity> getUserDividerTotal(@Query("teacherId") String teacherId);

    /**
     * 检查版本
     */
    @GET("app/teacher/client/version/checkVersion")
    Call<VersionInfoBean> checkVersion(@Query("client") Integer client, @Query("platform") Integer platform, @Query("version") String version);
}
