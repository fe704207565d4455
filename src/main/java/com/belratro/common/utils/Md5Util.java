package com.belratro.common.utils;

import com.blankj.utilcode.util.EncryptUtils;

public final class Md5Util {

    private Md5Util() {
    }

    /**
     * Lower-case hex MD5 of the text ("" for null or empty text).
     */
    public static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
