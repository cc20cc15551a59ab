package com.jalnetor.edu.gardener.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the stand-in of the app's backend server (StubServer): the state, seeded from seed.json
 * beside this class, and the answer of every path that the app's ApiService declares. Each answer
 * is computed from that state and from what was sent before; a refusal is a {@link Refusal} with
 * a non-zero code and a Chinese message.
 */
final class Backend {

    /** Code of an ordinary refusal (wrong password, unknown record, device already bound ...). */
    static final int REFUSED = 6000;
    static final int FIRST_LOGIN = 4002;
    static final int WECHAT_NOT_BOUND = 4000;
    static final int UP_TO_DATE = 3000;
    static final int NEWER = 3001;
    static final int NEWER_FORCED = 3002;
    private static final int PRINCIPAL = 2300;
    private static final int TEACHER = 2301;
    private static final long DAY = 24L * 3600 * 1000;

    /** A refusal: sent as {"code": code, "message": message, "data": data}. */
    static final class Refusal extends RuntimeException {
        final int code;
        final JsonElement data;

        Refusal(int code, String message) {
            this(code, message, null);
        }

        Refusal(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private final String baseUrl;
    private final Random random = new Random();
    private JsonObject state;
    /** The last code sent to each phone and not yet used. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose SMS code was accepted, until retrievePassword or thirdPartBindTeacher uses that. */
    private final Set<String> verifiedPhones = new HashSet<>();
    /** sessionKey handed out by thirdPartLogin -> the WeChat identity (the auth code) it stands for. */
    private final Map<String, String> sessionKeys = new HashMap<>();
    /** Stored files by path under files/. */
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId;

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        load();
    }

    /** (Re)loads the seed: every record, code, session and file sent before is dropped. */
    synchronized void load() {
        String text;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        state = JsonParser.parseString(text.replace("{server}", baseUrl)).getAsJsonObject();
        state.remove("_comment");
        smsCodes.clear();
        verifiedPhones.clear();
        sessionKeys.clear();
        files.clear();
        nextId = 90001;
        for (JsonObject f : rows("files")) {
            byte[] bytes = f.has("color")
                    ? png(Integer.parseInt(f.get("color").getAsString().substring(1), 16))
                    : f.has("resource") ? resource(f.get("resource").getAsString())
                    : f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
            files.put(f.get("path").getAsString(), bytes);
        }
        state.remove("files");
        LocalDate today = LocalDate.now();
        for (JsonObject a : rows("accounts")) {
            String plain = str(a.get("password"));
            a.addProperty("password", empty(plain) ? "" : md5(plain));
            for (String day : new String[]{"birthday", "joinday"}) {
                if (!empty(str(a.get(day)))) a.addProperty(day, millis(str(a.get(day))));
            }
        }
        for (JsonObject n : rows("notices")) {
            n.addProperty("createTime", String.valueOf(at(today.minusDays(n.remove("daysAgo").getAsInt()), 9)));
        }
        for (JsonObject v : rows("videos")) {
            v.addProperty("createTime", String.valueOf(at(today.minusDays(v.remove("daysAgo").getAsInt()), 8)));
        }
        for (JsonObject f : rows("feedback")) {
            f.addProperty("feedbackTime", String.valueOf(at(today.minusDays(f.remove("daysAgo").getAsInt()), 15)));
        }
        for (JsonObject b : rows("bonus")) {
            LocalDate day = today.withDayOfMonth(1).minusMonths(b.remove("monthsAgo").getAsInt())
                    .plusDays(b.remove("day").getAsInt() - 1);
            b.addProperty("dividedTime", at(day, 10));
        }
    }

    /** The answer (data) of one path. */
    JsonElement answer(String path, Request r) {
        switch (path) {
            // accounts
            case "message/send": return sendSms(r);
            case "app/teacher/checkFreeLogin": return checkFreeLogin(r);
            case "app/teacher/loginByPassword": return loginByPassword(r);
            case "app/teacher/thirdPartLogin": return thirdPartLogin(r);
            case "app/teacher/bindLoginInfo": return bindLoginInfo(r);
            case "app/teacher/thirdPartBindTeacherInfo": return thirdPartBindTeacher(r);
            case "app/teacher/checkVerificationCode": return checkVerificationCode(r);
            case "app/teacher/retrievePassword": return retrievePassword(r);
            case "app/teacher/updatePassword": return updatePassword(r);
            // people
            case "app/teacher/teacher/info": return userInfo(account(r.need("teacherId", "请先登录")));
            case "app/teacher/updateTeacherInfo": return updateTeacherInfo(r);
            case "app/teacher/teacher/list": return teacherList(r);
            case "app/teacher/updateTeacherAccount": return updateTeacherAccount(r);
            // kindergarten, classes, students
            case "app/teacher/kindergarten/info": return copy(kindergarten(r.need("kindergartenId", "请先登录")), "withdraw");
            case "app/teacher/kindergarten/update/info": return updateKindergarten(r);
            case "app/teacher/getSchoolClassList": return schoolClassList(r);
            case "app/teacher/getTeachClassList": return teachClassList(r);
            case "app/teacher/getClassStudentsInfoList": return classStudents(r);
            // devices
            case "app/teacher/kindergarten/device/getDeviceList": return deviceList(r);
            case "app/teacher/kindergarten/device/getDeviceNameByMacId": return deviceByMac(r);
            case "app/teacher/kindergarten/device/bindDevice": return bindDevice(r);
            case "app/teacher/kindergarten/device/unbindDevice": return unbindDevice(r);
            case "app/teacher/kindergarten/device/updateDevice": return updateDevice(r);
            // notices
            case "app/teacher/notice/publish": return publishNotice(r);
            case "app/teacher/notice/page/list": return noticeList(r);
            case "app/teacher/notice/detail": return noticeView(notice(r.need("noticeId", "通知不存在")), null);
            case "app/teacher/notice/update/read/status": return readNotice(r);
            // videos
            case "app/teacher/kindergarten/video/publish": return publishVideo(r);
            case "app/teacher/kindergarten/video/page/list": return videoList(r);
            case "app/teacher/kindergarten/video/delete": return deleteVideo(r);
            // feedback, bonus, misc
            case "app/teacher/feedback/get": return feedbackList(r);
            case "app/teacher/feedback/save": return saveFeedback(r);
            case "app/teacher/getCurrentMonthDividedInfo": return monthlyBonus(r);
            case "app/teacher/getDirectorDividedInfo": return directorBonus(r);
            case "app/teacher/getTeacherDividedInfo": return teacherBonus(r);
            case "app/teacher/web/url": return object("webUrl", state.get("webUrl"));
            case "sys/common/dict/list": return state.get("dictionary").deepCopy();
            case "sys/area/tree": return state.get("areas").deepCopy();
            case "app/teacher/client/version/checkVersion": return checkVersion(r);
            case "file/upload": return upload(r);
            default: throw new Refusal(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement sendSms(Request r) {
        String phone = phone(r.need("phone", "请输入正确的手机号"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // The code is only printed to standard output here and no text message goes out, so a
        // caller reads it from this output or from lastSmsCode; a working login backend has to
        // deliver the code to the phone.
        System.out.println("SMS to " + phone + ": " + code);
        return JsonNull.INSTANCE;
    }

    /** Uses up the code sent to the phone, or refuses. */
    private void useCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) throw refused("请先获取验证码");
        if (!sent.equals(code.trim())) throw refused("验证码错误");
        smsCodes.remove(phone);
    }

    private JsonElement checkFreeLogin(Request r) {
        String phone = phoneOf(r);
        useCode(phone, r.need("code", "请填写验证码"));
        verifiedPhones.add(phone);
        return loggedIn(accountByPhone(phone, r.integer("teacherType")));
    }

    private JsonElement loginByPassword(Request r) {
        JsonObject a = accountByPhone(phoneOf(r), r.integer("teacherType"));
        String password = r.need("password", "请填写密码");
        String stored = str(a.get("password"));
        if (!empty(stored) && !stored.equalsIgnoreCase(password)) throw refused("密码错误");
        return loggedIn(a);
    }

    private JsonElement thirdPartLogin(Request r) {
        // The sent WeChat auth code is used directly as the account's identity and stored as
        // openId, so the same code always maps to the same binding. WeChat issues a fresh
        // single-use code per sign-in, which a server has to exchange with WeChat for the stable
        // openid before it can look up a binding.
        String openId = r.need("code", "微信授权失败");
        JsonObject binding = find("wechatBindings", "openId", openId);
        if (binding == null) {
            String key = UUID.randomUUID().toString().replace("-", "");
            sessionKeys.put(key, openId);
            throw new Refusal(WECHAT_NOT_BOUND, "该微信尚未绑定账号，请验证手机号", object("sessionKey", new JsonPrimitive(key)));
        }
        JsonObject a = account(str(binding.get("teacherId")));
        return loggedIn(accountByPhone(str(a.get("phone")), r.integer("teacherType")));
    }

    private JsonElement bindLoginInfo(Request r) {
        JsonObject a = accountByPhone(phoneOf(r), r.integer("teacherType"));
        if (!needsFirstLogin(a)) throw refused("该账号已设置过昵称和密码，请直接登录");
        setLoginInfo(a, r);
        return loginResult(a);
    }

    private JsonElement thirdPartBindTeacher(Request r) {
        String key = r.need("key", "微信授权已失效，请重新登录");
        String openId = sessionKeys.get(key);
        if (openId == null) throw refused("微信授权已失效，请重新登录");
        String phone = phoneOf(r);
        JsonObject a = accountByPhone(phone, r.integer("teacherType"));
        if (!verifiedPhones.contains(phone)) throw refused("请先验证手机号");
        setLoginInfo(a, r);
        verifiedPhones.remove(phone);
        String teacherId = str(a.get("teacherId"));
        for (java.util.Iterator<JsonElement> it = table("wechatBindings").iterator(); it.hasNext(); ) {
            if (teacherId.equals(str(it.next().getAsJsonObject().get("teacherId")))) it.remove();
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("openId", openId);
        binding.addProperty("teacherId", teacherId);
        table("wechatBindings").add(binding);
        sessionKeys.remove(key);
        return loginResult(a);
    }

    private void setLoginInfo(JsonObject a, Request r) {
        String nickName = r.need("nickName", "请填写昵称");
        String password = r.need("password", "请填写密码");
        if (!password.equalsIgnoreCase(r.need("confirmPassword", "请确认密码"))) throw refused("两次密码输入不一致");
        a.addProperty("teacherNickName", nickName);
        a.addProperty("password", password.toLowerCase());
    }

    private JsonElement checkVerificationCode(Request r) {
        String phone = phoneOf(r);
        accountByPhone(phone, null);
        useCode(phone, r.need("code", "请填写验证码"));
        verifiedPhones.add(phone);
        return JsonNull.INSTANCE;
    }

    private JsonElement retrievePassword(Request r) {
        String phone = phoneOf(r);
        JsonObject a = accountByPhone(phone, null);
        if (!verifiedPhones.contains(phone)) throw refused("请先验证手机号");
        String password = r.need("password", "请输入密码");
        if (!password.equalsIgnoreCase(r.need("confirmPassword", "请确认密码"))) throw refused("两次密码输入不一致");
        a.addProperty("password", password.toLowerCase());
        verifiedPhones.remove(phone);
        return JsonNull.INSTANCE;
    }

    private JsonElement updatePassword(Request r) {
        JsonObject a = account(r.need("userId", "请先登录"));
        if (!r.need("originalPassword", "请输入原密码").equalsIgnoreCase(str(a.get("password")))) throw refused("原密码错误");
        String password = r.need("password", "请输入新密码");
        if (!password.equalsIgnoreCase(r.need("confirmPassword", "请确认新密码"))) throw refused("两次密码输入不一致");
        a.addProperty("password", password.toLowerCase());
        return JsonNull.INSTANCE;
    }

    private String phoneOf(Request r) {
        return phone(r.has("loginPhone") ? r.text("loginPhone") : r.need("phone", "请填写正确的手机号码"));
    }

    private static String phone(String phone) {
        String p = phone == null ? "" : phone.replace(" ", "");
        if (!p.matches("1\\d{10}")) throw refused("请填写正确的手机号码");
        return p;
    }

    private JsonObject accountByPhone(String phone, Integer teacherType) {
        JsonObject a = find("accounts", "phone", phone);
        if (a == null) throw refused("该手机号未注册，请联系园长添加");
        if (teacherType != null && teacherType != a.get("teacherType").getAsInt()) {
            throw refused(teacherType == PRINCIPAL ? "该账号不是园长账号，请选择教师身份登录" : "该账号不是教师账号，请选择园长身份登录");
        }
        return a;
    }

    private static boolean needsFirstLogin(JsonObject a) {
        return empty(str(a.get("teacherNickName"))) || empty(str(a.get("password")));
    }

    private JsonElement loggedIn(JsonObject a) {
        if (needsFirstLogin(a)) throw new Refusal(FIRST_LOGIN, "首次登录，请设置昵称和密码");
        return loginResult(a);
    }

    /** The fields of LoginResultInfo. */
    private JsonObject loginResult(JsonObject a) {
        JsonObject result = new JsonObject();
        for (String key : new String[]{"teacherId", "teacherNickName", "teacherName", "divided", "headUrl",
                "kindergartenId", "phone", "teacherType"}) {
            if (a.has(key)) result.add(key, a.get(key));
        }
        JsonObject k = find("kindergartens", "kindergartenId", str(a.get("kindergartenId")));
        result.add("kindergartenName", k == null ? JsonNull.INSTANCE : k.get("kindergartenName"));
        return result;
    }

    // ---------------------------------------------------------------- people

    private JsonObject account(String teacherId) {
        JsonObject a = find("accounts", "teacherId", teacherId);
        if (a == null) throw refused("用户不存在");
        return a;
    }

    /**
     * UserInfoEntity: the account as stored (type ids, dates as milliseconds), without the password hash.
     * An area name that is not held is an empty text, since the screens join the names as text.
     */
    private JsonObject userInfo(JsonObject a) {
        JsonObject info = copy(a, "password", "withdraw");
        for (String key : new String[]{"provinceName", "cityName", "districtName"}) {
            if (!info.has(key)) info.addProperty(key, "");
        }
        return info;
    }

    /** Sent name -> stored (and answered) name. */
    private static final String[][] PROFILE_NAMES = {
            {"nickName", "teacherNickName"}, {"genderType", "genderTypeId"}, {"educationType", "educationTypeId"},
            {"birthplaceType", "birthplaceTypeId"}, {"nationType", "nationTypeId"}, {"politicalType", "politicalTypeId"}};
    private static final String[] PROFILE_TEXTS = {"teacherName", "teacherNickName", "headUrl", "cardNo", "post",
            "introduction", "award", "homePhone", "department", "provinceCode", "provinceName", "cityCode", "cityName",
            "districtCode", "districtName", "address"};

    private JsonElement updateTeacherInfo(Request r) {
        JsonObject a = account(r.need("teacherId", "请先登录"));
        JsonObject changes = new JsonObject();
        for (String[] names : PROFILE_NAMES) {
            if (r.has(names[0])) r.params.add(names[1], r.params.get(names[0]));
        }
        for (String key : PROFILE_TEXTS) {
            if (r.has(key)) changes.addProperty(key, r.text(key));
        }
        for (String[] names : PROFILE_NAMES) {
            if (names[1].endsWith("TypeId") && r.has(names[1])) {
                Integer id = r.integer(names[1]);
                if (id == null) throw refused("选项不存在");
                changes.addProperty(names[1], id);
            }
        }
        for (String day : new String[]{"birthday", "joinday"}) {
            if (r.has(day)) changes.addProperty(day, millis(r.text(day)));
        }
        if (r.has("phone")) setPhone(a, r.text("phone"));
        changes.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return JsonNull.INSTANCE;
    }

    private void setPhone(JsonObject a, String phone) {
        String p = phone(phone);
        JsonObject other = find("accounts", "phone", p);
        if (other != null && other != a) throw refused("该手机号已被使用");
        a.addProperty("phone", p);
    }

    private JsonElement teacherList(Request r) {
        String kindergartenId = kindergarten(r.need("kindergartenId", "请先登录")).get("kindergartenId").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject a : rows("accounts")) {
            if (kindergartenId.equals(str(a.get("kindergartenId"))) && a.get("teacherType").getAsInt() == TEACHER) {
                list.add(pick(a, "teacherId", "teacherName", "teacherNickName", "phone", "headUrl"));
            }
        }
        return list;
    }

    private JsonElement updateTeacherAccount(Request r) {
        JsonObject a = account(r.need("teacherId", "教师不存在"));
        // Both checked before anything is written, so that a refused edit changes nothing.
        String name = r.has("teacherName") ? r.need("teacherName", "请输入教师姓名") : null;
        if (r.has("phone")) setPhone(a, r.text("phone"));
        if (name != null) a.addProperty("teacherName", name);
        if (r.has("headUrl")) a.addProperty("headUrl", r.text("headUrl"));
        return pick(a, "teacherId", "teacherName", "teacherNickName", "phone", "headUrl");
    }

    // ---------------------------------------------------------------- kindergarten, classes, students

    private JsonObject kindergarten(String kindergartenId) {
        JsonObject k = find("kindergartens", "kindergartenId", kindergartenId);
        if (k == null) throw refused("幼儿园不存在");
        return k;
    }

    private JsonElement updateKindergarten(Request r) {
        JsonObject k = kindergarten(r.need("kindergartenId", "幼儿园不存在"));
        if (r.has("kindergartenName")) k.addProperty("kindergartenName", r.need("kindergartenName", "请填写幼儿园名称"));
        for (String key : new String[]{"phone", "address", "description", "logoUrl", "certificationUrl", "provinceCode",
                "provinceName", "cityCode", "cityName", "districtCode", "districtName"}) {
            if (r.has(key)) k.addProperty(key, r.text(key));
        }
        return copy(k, "withdraw");
    }

    private List<JsonObject> classesOf(String kindergartenId) {
        return rows("classes").stream().filter(c -> kindergartenId.equals(str(c.get("kindergartenId"))))
                .collect(Collectors.toList());
    }

    /** The post of the teacher in the class, or null when the teacher does not teach it. */
    private static String teachPost(JsonObject c, String teacherId) {
        for (JsonElement t : c.getAsJsonArray("teachers")) {
            if (teacherId.equals(str(t.getAsJsonObject().get("teacherId")))) return str(t.getAsJsonObject().get("teachPost"));
        }
        return null;
    }

    private JsonElement schoolClassList(Request r) {
        String kindergartenId = r.need("kindergartenId", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : classesOf(kindergartenId)) list.add(pick(c, "classId", "className", "year"));
        return page(list, r);
    }

    private JsonElement teachClassList(Request r) {
        String teacherId = r.need("teacherId", "请先登录");
        String kindergartenId = r.need("kindergartenId", "请先登录");
        JsonArray list = new JsonArray();
        for (JsonObject c : classesOf(kindergartenId)) {
            String post = teachPost(c, teacherId);
            if (post == null) continue;
            JsonObject item = pick(c, "classId", "className", "year");
            item.addProperty("teachPost", post);
            list.add(item);
        }
        return list;
    }

    private JsonElement classStudents(Request r) {
        String classId = r.need("classId", "班级不存在");
        if (find("classes", "classId", classId) == null) throw refused("班级不存在");
        JsonArray list = new JsonArray();
        for (JsonObject s : rows("students")) {
            if (classId.equals(str(s.get("classId")))) list.add(s.deepCopy());
        }
        return list;
    }

    // ---------------------------------------------------------------- devices

    private JsonObject deviceWithMac(String mac) {
        for (JsonObject d : rows("devices")) {
            if (mac.trim().equalsIgnoreCase(str(d.get("deviceMac")))) return d;
        }
        return null;
    }

    private JsonElement deviceList(Request r) {
        String kindergartenId = r.need("kindergartenId", "请先登录");
        JsonArray list = new JsonArray();
        for (JsonObject d : rows("devices")) {
            if (kindergartenId.equals(str(d.get("kindergartenId")))) list.add(d.deepCopy());
        }
        return list;
    }

    private JsonElement deviceByMac(Request r) {
        JsonObject d = deviceWithMac(r.need("macId", "未找到该设备"));
        if (d == null) throw refused("未找到该设备");
        return d.deepCopy();
    }

    private JsonElement bindDevice(Request r) {
        String kindergartenId = kindergarten(r.need("kindergartenId", "请先登录")).get("kindergartenId").getAsString();
        String mac = r.need("deviceMac", "设备二维码无效").toUpperCase();
        String name = r.need("deviceName", "请输入设备名称");
        JsonObject d = deviceWithMac(mac);
        if (d != null && !empty(str(d.get("kindergartenId")))) throw refused("该设备已被绑定");
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", rows("devices").stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
            d.addProperty("deviceMac", mac);
            table("devices").add(d);
        }
        d.addProperty("deviceName", name);
        d.addProperty("kindergartenId", kindergartenId);
        return d.deepCopy();
    }

    private JsonElement unbindDevice(Request r) {
        String kindergartenId = r.need("kindergartenId", "请先登录");
        JsonObject d = deviceWithMac(r.need("macId", "未找到该设备"));
        if (d == null) throw refused("未找到该设备");
        if (!kindergartenId.equals(str(d.get("kindergartenId")))) throw refused("该设备未绑定在本园");
        d.addProperty("kindergartenId", "");
        return JsonNull.INSTANCE;
    }

    private JsonElement updateDevice(Request r) {
        Integer id = r.integer("id");
        JsonObject d = id == null ? null : find("devices", "id", String.valueOf(id));
        if (d == null) throw refused("未找到该设备");
        d.addProperty("deviceName", r.need("deviceName", "请输入设备名称"));
        return d.deepCopy();
    }

    // ---------------------------------------------------------------- notices

    private JsonObject notice(String noticeId) {
        JsonObject n = find("notices", "noticeId", noticeId);
        if (n == null) throw refused("通知不存在");
        return n;
    }

    private JsonElement publishNotice(Request r) {
        String kindergartenId = kindergarten(r.need("kindergartenId", "请先登录")).get("kindergartenId").getAsString();
        String sender = r.need("sendUserId", "请先登录");
        String title = r.need("noticeTitle", "请填写标题");
        String content = r.need("noticeContent", "请填写内容");
        Integer range = r.integer("noticeRangeTypeId");
        if (range == null || range < 1901 || range > 1904) throw refused("请选择发送范围");
        String classIds = String.join(",", r.list("classId"));
        if (range == 1904 && classIds.isEmpty()) throw refused("请先选择班级");
        String id = newId();
        String video = r.has("noticeVideoUrl") ? r.text("noticeVideoUrl") : "";
        JsonObject n = new JsonObject();
        n.addProperty("noticeId", id);
        n.addProperty("noticeTypeId", r.integer("noticeTypeId") == null ? 1800 : r.integer("noticeTypeId"));
        n.addProperty("noticeRangeTypeId", range);
        n.addProperty("classId", range == 1904 ? classIds : "");
        n.addProperty("kindergartenId", kindergartenId);
        n.addProperty("noticeTitle", title);
        n.addProperty("noticeContent", content);
        n.addProperty("noticePicUrl", r.has("noticePicUrl") ? r.text("noticePicUrl") : "");
        n.addProperty("noticeVideoUrl", video);
        n.addProperty("noticeVideoCoverUrl", empty(video) ? "" : cover("notice-" + id));
        n.addProperty("sendUserId", sender);
        n.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        n.add("readBy", new JsonArray());
        table("notices").add(n);
        return noticeView(n, sender);
    }

    /** Whether the account is among the members of the notice's range. */
    private boolean receives(JsonObject a, JsonObject n) {
        switch (n.get("noticeRangeTypeId").getAsInt()) {
            case 1901: return true;
            case 1902: return a.get("teacherType").getAsInt() == TEACHER;
            case 1904:
                String teacherId = str(a.get("teacherId"));
                for (String classId : str(n.get("classId")).split(",")) {
                    JsonObject c = find("classes", "classId", classId);
                    if (c != null && teachPost(c, teacherId) != null) return true;
                }
                return false;
            default: return false; // 1903: the parents only
        }
    }

    private JsonElement noticeList(Request r) {
        JsonObject a = account(r.need("teacherId", "请先登录"));
        String viewer = str(a.get("teacherId"));
        String kindergartenId = r.need("kindergartenId", "请先登录");
        boolean sent = Integer.valueOf(1).equals(r.integer("type"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : newestFirst(rows("notices"))) {
            if (!kindergartenId.equals(str(n.get("kindergartenId")))) continue;
            if (sent ? viewer.equals(str(n.get("sendUserId"))) : receives(a, n)) list.add(noticeView(n, viewer));
        }
        return page(list, r);
    }

    /** NoticeEntity: the notice with its sender's nickname and avatar, and whether the viewer has read it. */
    private JsonObject noticeView(JsonObject n, String viewer) {
        JsonObject view = copy(n, "readBy");
        JsonObject sender = find("accounts", "teacherId", str(n.get("sendUserId")));
        String nick = sender == null ? "" : str(sender.get("teacherNickName"));
        view.addProperty("sendUserNickName", !empty(nick) ? nick : sender == null ? "" : str(sender.get("teacherName")));
        view.addProperty("headUrl", sender == null ? "" : str(sender.get("headUrl")));
        view.addProperty("isRead", viewer != null && n.getAsJsonArray("readBy").contains(new JsonPrimitive(viewer)) ? 1 : 0);
        return view;
    }

    private JsonElement readNotice(Request r) {
        JsonObject n = notice(r.need("noticeId", "通知不存在"));
        String userId = str(account(r.need("userId", "请先登录")).get("teacherId"));
        JsonArray readBy = n.getAsJsonArray("readBy");
        if (!readBy.contains(new JsonPrimitive(userId))) readBy.add(userId);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- videos

    private JsonElement publishVideo(Request r) {
        List<String> classIds = r.list("classIds");
        if (classIds.isEmpty()) throw refused("请先选择班级");
        for (String classId : classIds) {
            if (find("classes", "classId", classId) == null) throw refused("班级不存在");
        }
        String creator = str(account(r.need("createUserId", "请先登录")).get("teacherId"));
        String title = r.need("videoTitle", "请填写录像名字");
        String url = r.need("videoUrl", "请先上传录像");
        String id = newId();
        JsonObject v = new JsonObject();
        v.addProperty("videoId", id);
        JsonArray ids = new JsonArray();
        classIds.forEach(ids::add);
        v.add("classIds", ids);
        v.addProperty("createUserId", creator);
        v.addProperty("kindergartenId", r.need("kindergartenId", "请先登录"));
        v.addProperty("videoTitle", title);
        v.addProperty("duration", r.integer("duration") == null ? 0 : r.integer("duration"));
        v.addProperty("videoUrl", url);
        v.addProperty("cover", cover("video-" + id));
        v.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        table("videos").add(v);
        return videoView(v);
    }

    private JsonElement videoList(Request r) {
        JsonObject a = account(r.need("teacherId", "请先登录"));
        String teacherId = str(a.get("teacherId"));
        Integer year = r.integer("year"), month = r.integer("month"), day = r.integer("day");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : newestFirst(rows("videos"))) {
            boolean mine = teacherId.equals(str(v.get("createUserId")));
            if (a.get("teacherType").getAsInt() == PRINCIPAL) {
                mine = str(a.get("kindergartenId")).equals(str(v.get("kindergartenId")));
            }
            for (JsonElement classId : v.getAsJsonArray("classIds")) {
                JsonObject c = find("classes", "classId", str(classId));
                mine |= c != null && teachPost(c, teacherId) != null;
            }
            LocalDate date = Instant.ofEpochMilli(Long.parseLong(str(v.get("createTime"))))
                    .atZone(ZoneId.systemDefault()).toLocalDate();
            if (!mine || year != null && date.getYear() != year || month != null && date.getMonthValue() != month
                    || day != null && date.getDayOfMonth() != day) continue;
            list.add(videoView(v));
        }
        return page(list, r);
    }

    /** VideoEntity: the video with the names of its classes. */
    private JsonObject videoView(JsonObject v) {
        JsonObject view = v.deepCopy();
        List<String> names = new ArrayList<>();
        for (JsonElement classId : v.getAsJsonArray("classIds")) {
            JsonObject c = find("classes", "classId", str(classId));
            if (c != null) names.add(str(c.get("className")));
        }
        view.addProperty("className", String.join("、", names));
        return view;
    }

    private JsonElement deleteVideo(Request r) {
        String videoId = r.need("videoId", "录像不存在");
        JsonObject v = find("videos", "videoId", videoId);
        if (v == null) throw refused("录像不存在");
        table("videos").remove(v);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- feedback, bonus, version, files

    private JsonElement feedbackList(Request r) {
        String userId = r.need("userId", "请先登录");
        JsonArray list = new JsonArray();
        rows("feedback").stream().filter(f -> userId.equals(str(f.get("feedbackUserId"))))
                .sorted(Comparator.comparingInt(f -> f.get("feedbackId").getAsInt())).forEach(f -> list.add(f.deepCopy()));
        return list;
    }

    private JsonElement saveFeedback(Request r) {
        String userId = str(account(r.need("feedbackUserId", "请先登录")).get("teacherId"));
        String content = r.has("feedbackContent") ? r.text("feedbackContent") : "";
        String url = r.has("feedbackUrl") ? r.text("feedbackUrl") : "";
        if (empty(content) && empty(url)) throw refused("请填写反馈内容");
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", rows("feedback").stream().mapToInt(x -> x.get("feedbackId").getAsInt()).max().orElse(0) + 1);
        f.addProperty("feedbackContent", content);
        f.addProperty("feedbackUrl", url);
        f.addProperty("feedbackUserId", userId);
        f.addProperty("phone", r.has("phone") ? r.text("phone") : "");
        f.addProperty("feedbackTime", String.valueOf(System.currentTimeMillis()));
        f.addProperty("isHandle", "0");
        f.addProperty("handleUserId", "");
        f.addProperty("handleContent", "");
        f.addProperty("handleTime", "");
        table("feedback").add(f);
        return f.deepCopy();
    }

    private List<JsonObject> bonusOf(Predicate<String> user) {
        return rows("bonus").stream().filter(b -> user.test(str(b.get("userId"))))
                .sorted(Comparator.comparingLong((JsonObject b) -> b.get("dividedTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private JsonElement monthlyBonus(Request r) {
        String userId = str(account(r.need("userId", "请先登录")).get("teacherId"));
        Integer year = r.integer("year"), month = r.integer("month");
        JsonArray list = new JsonArray();
        for (JsonObject b : bonusOf(userId::equals)) {
            LocalDate date = Instant.ofEpochMilli(b.get("dividedTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (year != null && date.getYear() != year || month != null && date.getMonthValue() != month) continue;
            list.add(pick(b, "dividedTime", "orderNo", "bonus"));
        }
        return list;
    }

    private JsonElement directorBonus(Request r) {
        JsonObject k = kindergarten(r.need("kindergartenId", "请先登录"));
        Set<String> principals = rows("accounts").stream()
                .filter(a -> str(k.get("kindergartenId")).equals(str(a.get("kindergartenId"))) && a.get("teacherType").getAsInt() == PRINCIPAL)
                .map(a -> str(a.get("teacherId"))).collect(Collectors.toSet());
        return bonusTotals(bonusOf(principals::contains), k.get("withdraw"));
    }

    private JsonElement teacherBonus(Request r) {
        JsonObject a = account(r.need("teacherId", "请先登录"));
        return bonusTotals(bonusOf(str(a.get("teacherId"))::equals), a.get("withdraw"));
    }

    /** DividerTotalInfoEntity: all income, withdrawn, not yet withdrawn, income of this month. */
    private static JsonObject bonusTotals(List<JsonObject> records, JsonElement withdrawn) {
        LocalDate today = LocalDate.now();
        BigDecimal total = BigDecimal.ZERO, month = BigDecimal.ZERO;
        for (JsonObject b : records) {
            BigDecimal bonus = b.get("bonus").getAsBigDecimal();
            total = total.add(bonus);
            LocalDate date = Instant.ofEpochMilli(b.get("dividedTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()) month = month.add(bonus);
        }
        BigDecimal withdraw = withdrawn == null ? BigDecimal.ZERO : withdrawn.getAsBigDecimal();
        JsonObject totals = new JsonObject();
        totals.addProperty("totalIncome", total);
        totals.addProperty("withdraw", withdraw);
        totals.addProperty("unDrawn", total.subtract(withdraw));
        totals.addProperty("curMonthIncome", month);
        return totals;
    }

    private JsonElement checkVersion(Request r) {
        String version = r.need("version", "缺少版本号");
        JsonObject latest = state.getAsJsonObject("version");
        if (compareVersions(version, str(latest.get("currentVersion"))) >= 0) throw new Refusal(UP_TO_DATE, "当前已是最新版本");
        // versions older than minVersion must update
        boolean force = latest.get("forceUpdate").getAsBoolean()
                || latest.has("minVersion") && compareVersions(version, str(latest.get("minVersion"))) < 0;
        throw new Refusal(force ? NEWER_FORCED : NEWER, "发现新版本", latest.deepCopy());
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private JsonElement upload(Request r) {
        if (r.files.isEmpty()) throw refused("请选择要上传的文件");
        String directory = safe(r.has("directory") ? r.text("directory") : "file");
        JsonArray urls = new JsonArray();
        for (Request.Upload u : r.files) {
            String path = directory + "/" + newId() + "-" + safe(u.fileName);
            files.put(path, u.bytes);
            urls.add(baseUrl + "files/" + path);
        }
        return urls;
    }

    /** A generated cover image (the server cannot decode the video): one colour, from the id. */
    private String cover(String name) {
        String path = "cover/" + name + ".png";
        files.put(path, png(0x404040 | (name.hashCode() & 0xBFBFBF)));
        return baseUrl + "files/" + path;
    }

    // ---------------------------------------------------------------- read access for tests and StubServer

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A copy of one table of the state as plain maps and lists. */
    synchronized List<?> records(String table) {
        return new Gson().fromJson(table(table), List.class);
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject row : rows(table)) {
            if (value.equals(str(row.get(key)))) return row;
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o.get("createTime")))).reversed());
        return rows;
    }

    /** One page (1-based pageNum, pageSize 10 when not sent): {list, pageNum, pageSize, total, pages, isLastPage}. */
    private static JsonObject page(List<JsonObject> all, Request r) {
        int num = r.integer("pageNum") == null || r.integer("pageNum") < 1 ? 1 : r.integer("pageNum");
        int size = r.integer("pageSize") == null || r.integer("pageSize") < 1 ? 10 : r.integer("pageSize");
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("isLastPage", to >= all.size());
        return page;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String key : drop) c.remove(key);
        return c;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) c.add(key, o.get(key).deepCopy());
        }
        return c;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static Refusal refused(String message) {
        return new Refusal(REFUSED, message);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Text of a value: whole numbers without ".0", arrays joined with ","; null for null. */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<String> items = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) items.add(str(item));
            return String.join(",", items);
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return e.getAsBigDecimal().stripTrailingZeros().toPlainString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String safe(String name) {
        String s = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        return s.isEmpty() ? "file" : s;
    }

    /** Milliseconds (as text) of a "yyyy-MM-dd" day at local midnight; a number is taken as it is. */
    private static String millis(String day) {
        if (day.matches("\\d{9,}")) return day;
        try {
            return String.valueOf(at(LocalDate.parse(day.trim()), 0));
        } catch (DateTimeParseException e) {
            throw refused("日期格式不正确");
        }
    }

    private static long at(LocalDate day, int hour) {
        return LocalDateTime.of(day, java.time.LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 96 x 96 PNG of one colour. */
    /** A file shipped beside the server, such as the seed videos' MP4. */
    private static byte[] resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] png(int rgb) {
        int size = 96;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
