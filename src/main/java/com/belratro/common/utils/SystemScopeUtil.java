/*
 * Keeps app-wide settings in a separate MMKV store opened under "SYSTEM_SCOPE": an environment
 * name, a push switch, latitude and longitude, province, city and district codes and names, an
 * area id, a protocol-agreement flag and global camera and mute flags. As with the login-scope
 * store, init must run before any accessor, since every call goes through the static instance.
 * Named accessors fix a key and a default and delegate to typed put/get wrappers over encode and
 * decode, with double support added here. Clearing this store leaves login-scope values untouched.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class SystemScopeUtil {

    /**
     * Null until init runs; every static accessor below dereferences it.
     */
    private static MMKV instance;
    private static String ID = "SYSTEM_SCOPE";

    public SystemScopeUtil() {
    }

    /**
     * Each utility checks only its own instance, so MMKV.initialize is called here once even if
     * MmkvLoginScopeUtil.init already called it.
     */
    public static void init(Context context) {
        if (instance == null) {
            MMKV.initialize(context);
            instance = MMKV.mmkvWithID(ID);
        }
    }

    public static void switchEnvironment() {
        // Toggles between two values: stored "test" becomes "prod", while "prod", an unset key
        // (read as "prod") or any other string becomes "test".
        String environment = SystemScopeUtil.getString("Environment", "prod").equals("test") ? "prod" : "test";
        SystemScopeUtil.putString("Environment", environment);
    }

    public static String getEnvironment() {
        // With nothing stored, the environment reads as "prod".
        return SystemScopeUtil.getString("Environment", "prod");
    }

    public static boolean isEnablePush() {
        // Push defaults to enabled, so it reads true until setEnablePush(false) is stored.
        return SystemScopeUtil.getBoolean("isEnablePush", true);
    }

    public static void setEnablePush(boolean isEnable) {
        SystemScopeUtil.putBoolean("isEnablePush", isEnable);
    }

    public static double getLat() {
        // An unset latitude reads as 0, the same as a stored 0.0; getLng behaves the same way.
        return SystemScopeUtil.getDouble("lat", 0);
    }

    public static void setLat(double lat) {
        SystemScopeUtil.putDouble("lat", lat);
    }

    public static double getLng() {
        return SystemScopeUtil.getDouble("lng", 0);
    }

    public static void setLng(double lng) {
        SystemScopeUtil.putDouble("lng", lng);
    }

    public static String getProvinceCode() {
        // The location codes, names and area id all default to an empty string, so an unset value
        // never reads as null through these getters.
        return SystemScopeUtil.getString("ProvinceCode", "");
    }

    /**
     * The argument is stored as the province code whatever the parameter is called; the city and
     * district setters follow the same pattern.
     */
    public static void setProvinceCode(String licaiCode) {
        SystemScopeUtil.putString("ProvinceCode", licaiCode);
    }

    public static String getProvinceName() {
        return SystemScopeUtil.getString("ProvinceName", "");
    }

    public static void setProvinceName(String licaiCode) {
        SystemScopeUtil.putString("ProvinceName", licaiCode);
    }

    public static String getCityCode() {
        return SystemScopeUtil.getString("CityCode", "");
    }
    public static void setCityCode(String licaiCode) {
        SystemScopeUtil.putString("CityCode", licaiCode);
    }

    public static String getCityName() {
        return SystemScopeUtil.getString("CityName", "");
    }

    public static void setCityName(String licaiCode) {
        SystemScopeUtil.putString("CityName", licaiCode);
    }

    public static String getDistrictCode() {
        return SystemScopeUtil.getString("DistrictCode", "");
    }

    public static void setDistrictCode(String licaiCode) {
        SystemScopeUtil.putString("DistrictCode", licaiCode);
    }

    public static String getDistrictName() {
        return SystemScopeUtil.getString("DistrictName", "");
    }

    public static void setDistrictName(String districtName) {
        SystemScopeUtil.putString("DistrictName", districtName);
    }

    public static String getAreaId() {
        return SystemScopeUtil.getString("AreaId", "");
    }

    public static void setAreaId(String areaId) {
        SystemScopeUtil.putString("AreaId", areaId);
    }

    public static boolean isProtocolAgree() {
        // Defaults to false, so nothing counts as agreed until setProtocolAgree(true) is stored.
        return SystemScopeUtil.getBoolean("ProtocolAgree", false);
    }

    public static void setProtocolAgree(boolean areaId) {
        // The argument is stored as the agreement flag despite its parameter name.
        SystemScopeUtil.putBoolean("ProtocolAgree", areaId);
    }

    public static boolean isGlobeCloseCamera() {
        // Both global camera and mute flags read false when unset.
        return SystemScopeUtil.getBoolean("isGlobeCloseCamera", false);
    }

    public static void setGlobeCloseCamera(boolean value) {
        SystemScopeUtil.putBoolean("isGlobeCloseCamera", value);
    }

    public static boolean isGlobeMuteVoice() {
        return SystemScopeUtil.getBoolean("isGlobeMuteVoice", false);
    }

    public static void setGlobeMuteVoice(boolean value) {
        SystemScopeUtil.putBoolean("isGlobeMuteVoice", value);
    }

    public static void putString(String key, String value) {
        instance.encode(key, value);
    }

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

    public static void putDouble(String key, double value) {
        instance.encode(key, value);
    }

    public static int getInt(String key) {
        return instance.decodeInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return instance.decodeInt(key, defaultValue);
    }

    /**
     * Without a default, a missing key decodes to 0.0.
     */
    public static double getDouble(String key) {
        return instance.decodeDouble(key);
    }

    public static double getDouble(String key, double defaultValue) {
        return instance.decodeDouble(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        instance.encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return instance.decodeBool(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return instance.decodeBool(key, defaultValue);
    }

    public static <T extends Parcelable> void putObject(String key, T object) {
        instance.encode(key, object);
    }

    public static <T extends Parcelable> T getObject(String key, Class<T> tClass) {
        return instance.decodeParcelable(key, tClass);
    }

    public static <T extends Parcelable> T getObject(String key, Class<T> tClass, T defaultValue) {
        return instance.decodeParcelable(key, tClass, defaultValue);
    }

    public static void clearScope() {
        // Removes every key here, so the getters fall back to their defaults on the next read:
        // "prod" environment, push enabled, zero coordinates and empty location strings.
        instance.clearAll();
    }

    /**
     * Not static, like its login-scope counterpart; it needs an instance but reads the shared
     * static store.
     */
    public boolean containKey(String key) {
        return instance.containsKey(key);
    }
}
