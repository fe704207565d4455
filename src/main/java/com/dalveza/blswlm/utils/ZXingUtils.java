/*
 * Renders text as a QR code bitmap by passing the content and width to the bga-qrcode ZXing
 * encoder.
 */
package com.dalveza.blswlm.utils;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 二维码生成
 */
public final class ZXingUtils {

    private ZXingUtils() {
    }

    /**
     * 生成黑白二维码图片（正方形，边长取 width）；编码失败时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        return QRCodeEncoder.syncEncodeQRCode(content, width);
    }
}
