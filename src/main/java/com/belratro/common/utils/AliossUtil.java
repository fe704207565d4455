/*
 * createOssClient builds a client aimed at the file host with a plain-text key pair. The path
 * helpers make object keys of the form phone/type/date/uuid plus extension. getEndPointFileUrl
 * then joins the host and a key to form the file's address.
 */
package com.belratro.common.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.belratro.common.base.BaseConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads go to Alibaba OSS at the file host; an object is then reachable at file host + "/" + key.
 */
public final class AliossUtil {
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private AliossUtil() {
    }

    public static OSS createOssClient(Context context) {
        // The application context is passed so the client does not keep an Activity alive.
        return new OSSClient(context.getApplicationContext(), BaseConstants.getFileUploadHost(),
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
    }

    /**
     * e.g. phone/image/20240501/&lt;uuid&gt;.jpg, keeping the local file's extension.
     */
    public static String createPhoneImagePath(String localPath) {
        return createPath("image", localPath);
    }

    public static String createPhoneVideoPath(String localPath) {
        return createPath("video", localPath);
    }

    private static String createPath(String type, String localPath) {
        // An extension is taken only when a dot comes after the last slash, and the dot is kept:
        // /x/p.jpg gives .jpg, while /a.b/c gives no extension.
        int dot = localPath.lastIndexOf('.');
        String ext = dot < 0 || dot < localPath.lastIndexOf('/') ? "" : localPath.substring(dot);
        // Locale.CHINA fixes only the digits; the date follows the device's default time zone. The
        // uuid without dashes is 32 hex characters, so in practice two uploads on the same day do
        // not share a key.
        return "phone/" + type + "/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /**
     * objectKey starts with "/".
     */
    public static String getEndPointFileUrl(String objectKey) {
        // The host and key are concatenated as they are, with no separator added.
        return BaseConstants.getFileUploadHost() + objectKey;
    }
}
