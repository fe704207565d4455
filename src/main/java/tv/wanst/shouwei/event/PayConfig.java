package tv.wanst.shouwei.event;

import java.util.Map;

/**
 * Payment parameters of an H5 order: the Alipay order string or the WeChat PayReq fields.
 */
public class PayConfig {

    private String aliPay;
    private Map<String, Object> wxPay;

    public String getAliPay() {
        return aliPay;
    }

    public Map<String, Object> getWxPay() {
        return wxPay;
    }
}
