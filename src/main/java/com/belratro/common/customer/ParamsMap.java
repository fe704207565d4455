package com.belratro.common.customer;

import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.utils.Md5Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Request parameters, built in a chain and signed before they are sent as form fields.
 */
public class ParamsMap extends HashMap<String, Object> {

    public static ParamsMap create() {
        return new ParamsMap();
    }

    public static ParamsMap of(Map<String, Object> map) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.putAll(map);
        return paramsMap;
    }

    public ParamsMap putParam(String key, Object value) {
        put(key, value);
        return this;
    }

    /**
     * Adds the public parameters of AppClient (a value already put is kept) and "sign": the md5 of every non-null parameter as
     * key=value, sorted by key and joined by &amp;, followed by &amp;key= and the server's default
     * sign. For example {b=2, a=1} gives md5("a=1&amp;b=2&amp;key=" + default sign). A null parameter is
     * left out of the request as it is of the sign (Retrofit refuses a null field).
     */
    public Map<String, Object> sign() {
        for (Map.Entry<String, Object> e : AppClient.getPubParams().entrySet()) {
            putIfAbsent(e.getKey(), e.getValue());
        }
        remove("sign");
        // a parameter without a value is not sent (a form field cannot be null)
        values().removeIf(Objects::isNull);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(this).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(BaseConstants.getServerDefaultSign());
        put("sign", Md5Util.md5(sb.toString()));
        return this;
    }
}
