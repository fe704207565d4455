/* Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), which no registry here serves: which
 * codes the scanner looks for. */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format ZXing reads. */
    ALL
}
