/*
 * Keeps app settings and the logged-in user in a lazily created MMKV store shared by all static
 * methods. saveValue writes strings, numbers, booleans and byte arrays with their native encoders
 * and serializes any other object to JSON with Gson. The user profile lives as JSON under
 * "userInfo"; getUserInfo parses it, and the id, login and VIP checks build on that.
 */
package app.support;

import com.google.gson.Gson;
import com.model.sketch3d.data.UserInfoBean;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.json.JSONException;

public abstract class UserStore {
    /**
     * Created on the first getMmkv call through the factory, then reused.
     */
    public static final Lazy mmkvLazy = LazyKt.lazy(MmkvFactory.INSTANCE);
    public static final Gson gson = new Gson();

    public static void saveValue(Object value, String key) {
        if (value instanceof String) {
            getMmkv().encode(key, (String) value);
        } else if (value instanceof Integer) {
            getMmkv().encode(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            getMmkv().encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            getMmkv().encode(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            getMmkv().encode(key, ((Number) value).longValue());
        } else if (value instanceof Double) {
            getMmkv().encode(key, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            getMmkv().encode(key, (byte[]) value);
        } else {
            // Any other type, such as UserInfoBean, is stored as a JSON string, which getUserInfo
            // reads back with decodeString.
            getMmkv().encode(key, gson.toJson(value));
        }
    }

    public static final MMKV getMmkv() {
        return (MMKV) mmkvLazy.getValue();
    }

    /**
     * Empty string when no user or no id is stored.
     */
    public static final String getUserId() {
        String uuid;
        UserInfoBean userInfo = getUserInfo();
        return (userInfo == null || (uuid = userInfo.getId()) == null) ? "" : uuid;
    }

    public static final UserInfoBean getUserInfo() {
        String uuid = getMmkv().decodeString("userInfo");
        // No user is stored before the first login.
        if (uuid == null) {
            return null;
        }
        try {
            if (false) {
                throw (JSONException) null;
            }
            return gson.fromJson(uuid, UserInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logged in means a stored user with a non-empty id.
     */
    public static final boolean isLoggedIn() {
        UserInfoBean userInfo = getUserInfo();
        String id;
        return ((userInfo == null || (id = userInfo.getId()) == null) ? "" : id).length() > 0;
    }

    /**
     * VIP requires account type 1 and an end time, parsed as yyyy-MM-dd HH:mm:ss in the
     * Asia/Shanghai zone, later than now; an end time that fails to parse counts as time 0 and
     * gives false.
     */
    public static final boolean isVip() {
        UserInfoBean userInfo = getUserInfo();
        if (userInfo == null) {
            return false;
        }
        Integer accountType = userInfo.getAccountType();
        if (accountType == null || accountType.intValue() != 1) {
            return false;
        }
        String becomeEndTime = userInfo.getBecomeEndTime();
        if (becomeEndTime == null || becomeEndTime.length() == 0) {
            return false;
        }
        String becomeEndTime2 = userInfo.getBecomeEndTime();
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            date = simpleDateFormat.parse(becomeEndTime2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (date == null ? 0L : date.getTime()) > System.currentTimeMillis();
    }

    /**
     * KeyGuid goes to its own key only when non-blank, so a blank one leaves any earlier value in
     * place; the whole bean is then stored under userInfo.
     */
    public static final void saveUserInfo(UserInfoBean data) {
        CharSequence keyGuid = data.getKeyGuid();
        if (keyGuid != null && !StringsKt.isBlank(keyGuid)) {
            saveValue(data.getKeyGuid(), "KeyGuid");
        }
        saveValue(data, "userInfo");
    }
}
