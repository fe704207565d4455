/*
 * Persists login-session values (several tokens, a uid, connection and login flags, a Parcelable
 * user profile, an unread message count and a timestamp) in one MMKV store opened under the ID
 * "LOGIN_SCOPE". init must run before any other call, because every accessor dereferences the
 * static instance that only init assigns. Each named getter and setter fixes one key, and for most
 * reads a default, then delegates to the typed put/get wrappers, which forward to the store's
 * encode and decode methods. clearScope empties the whole store in one call, so every value kept
 * here is reset together.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.os.Parcelable;

import com.belratro.common.entity.UserInfo;
import com.tencent.mmkv.MMKV;

public class MmkvLoginScopeUtil {

    /**
     * Shared by all static members; it stays null until init runs, so any accessor called earlier
     * throws NullPointerException.
     */
    private static MMKV instance;
    private static String ID = "LOGIN_SCOPE";

    public MmkvLoginScopeUtil() {

    }

    /**
     * The null check makes only the first call take effect; later calls neither re-run
     * MMKV.initialize nor reopen the store, and their Context is ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            MMKV.initialize(context);
            instance = MMKV.mmkvWithID(ID);
        }
    }

    /**
     * 微信消息未读数量
     * @param num
     */
    public static void setWeiChatMsgCount(int num){
        MmkvLoginScopeUtil.putInt("WeiChatMsgCount", num);
    }

    /**
     * 消息未读数+1
     */
    public static void addWeiChatMsgCount(){
        // Reads and then writes the count; with nothing stored the read yields the default 0, so
        // the first call stores 1.
        setWeiChatMsgCount(getWeiChatMsgCount() + 1);
    }

    public static int getWeiChatMsgCount(){
        return MmkvLoginScopeUtil.getInt("WeiChatMsgCount", 0);
    }

    public static void setUserInfo(UserInfo info) {
        MmkvLoginScopeUtil.putObject("com.dalveza.wujiangenergy.user_info", info);
    }

    public static UserInfo getUserInfo() {
        // A new UserInfo is passed as the default, so a missing key returns that object rather
        // than null.
        return MmkvLoginScopeUtil.getObject("com.dalveza.wujiangenergy.user_info", UserInfo.class, new UserInfo());
    }

    public static void setRyConnect(boolean isConnect) {
        MmkvLoginScopeUtil.putBoolean("com.dalveza.wujiangenergy.is_ry_connect", isConnect);
    }

    public static boolean isRyConnect() {
        return MmkvLoginScopeUtil.getBoolean("com.dalveza.wujiangenergy.is_ry_connect", false);
    }

    public static void setRlConnect(boolean isConnect) {
        MmkvLoginScopeUtil.putBoolean("com.dalveza.wujiangenergy.is_rl_connect", isConnect);
    }

    public static boolean isRlConnect() {
        return MmkvLoginScopeUtil.getBoolean("com.dalveza.wujiangenergy.is_rl_connect", false);
    }

    public static void setIsXyLogin(boolean isLogin) {
        MmkvLoginScopeUtil.putBoolean("com.dalveza.wujiangenergy.is_xy_login", isLogin);
    }

    public static boolean isXyLogin() {
        return MmkvLoginScopeUtil.getBoolean("com.dalveza.wujiangenergy.is_xy_login", false);
    }

    public static void setUID(String uid) {
        MmkvLoginScopeUtil.putString("com.dalveza.wujiangenergy.auth_uid", uid);
    }

    public static String getUID() {
        // No default is given here, so a uid that was never set comes back as getString(key)
        // reports a missing key; the token getters below behave the same way.
        return MmkvLoginScopeUtil.getString("com.dalveza.wujiangenergy.auth_uid");
    }

    public static void setRyToken(String token) {
        MmkvLoginScopeUtil.putString("com.dalveza.wujiangenergy.ry_token", token);
    }

    public static String getRyToken() {
        return MmkvLoginScopeUtil.getString("com.dalveza.wujiangenergy.ry_token");
    }

    public static void setToken(String token) {
        MmkvLoginScopeUtil.putString("com.dalveza.wujiangenergy.auth_token", token);
    }

    public static String getToken() {
        return MmkvLoginScopeUtil.getString("com.dalveza.wujiangenergy.auth_token");
    }

    public static void setJwtToken(String jwtToken) {
        MmkvLoginScopeUtil.putString("com.dalveza.wujiangenergy.jwt_token", jwtToken);
    }

    public static String getJwtToken() {
        return MmkvLoginScopeUtil.getString("com.dalveza.wujiangenergy.jwt_token");
    }

    public static void setIsLogin(boolean isLogin) {
        MmkvLoginScopeUtil.putBoolean("com.dalveza.wujiangenergy.is_login", isLogin);
    }

    public static boolean isLogin() {
        return MmkvLoginScopeUtil.getBoolean("com.dalveza.wujiangenergy.is_login", false);
    }

    public static void setCheckFinishInfoLastTime(long time) {
        MmkvLoginScopeUtil.putLong("com.dalveza.wujiangenergy.check_finish_info_last_time", time);
    }

    public static long getCheckFinishInfoLastTime() {
        // Returns -1 when no time was ever stored, so callers can tell an unset value from any
        // time they saved.
        return MmkvLoginScopeUtil.getLong("com.dalveza.wujiangenergy.check_finish_info_last_time", -1L);
    }

    /**
     * encode replaces any value already stored under the same key.
     */
    public static void putString(String key, String value) {
        instance.encode(key, value);
    }

    /**
     * Without a default, MMKV returns null for a missing key.
     */
    public static String getString(String key) {
        return instance.decodeString(key);
    }

    public static String getString(String key, String defaultValue) {
        return instance.decodeString(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        instance.encode(key, value);
    }

    public static long getLong(String key) {
        return instance.decodeLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return instance.decodeLong(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        instance.encode(key, value);
    }

    /**
     * Without a default a missing key decodes to 0, which a caller cannot tell apart from a stored
     * 0.
     */
    public static int getInt(String key) {
        return instance.decodeInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return instance.decodeInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        instance.encode(key, value);
    }

    /**
     * A missing key decodes to false, so this overload cannot separate unset from a stored false;
     * the named flags pass their default explicitly.
     */
    public static boolean getBoolean(String key) {
        return instance.decodeBool(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return instance.decodeBool(key, defaultValue);
    }

    /**
     * The object is written in its Parcelable form, so it must be read back with the same class
     * through getObject.
     */
    public static <T extends Parcelable> void putObject(String key, T object) {
        instance.encode(key, object);
    }

    public static <T extends Parcelable> T getObject(String key, Class<T> tClass) {
        return instance.decodeParcelable(key, tClass);
    }

    public static <T extends Parcelable> T getObject(String key, Class<T> tClass, T defaultValue) {
        return instance.decodeParcelable(key, tClass, defaultValue);
    }

    /**
     * Removes every key in this store, including tokens, flags, the user profile and the unread
     * count; SystemScopeUtil keeps its own store and is unaffected.
     */
    public static void clearScope() {
        instance.clearAll();
    }

    /**
     * Unlike the other members this is not static, so it needs an instance from the public
     * constructor, yet it still queries the shared static store.
     */
    public boolean containKey(String key) {
        return instance.containsKey(key);
    }
}
