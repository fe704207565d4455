/*
 * Part of the stand-in back end (see StandInServer): the H5 host: pages, payment, addresses and web
 * login (uploads go to the file store, FileApi). The H5 host serves static/version.txt (the
 * "h5Version" row) and a plain page for every /pages/... path. A payment creates an unpaid order
 * ("payOrders") and answers what the Alipay or WeChat SDK is handed; nothing here marks an order
 * paid. A PC page waiting for a login is a "webLogins" row {websocketUserId}; the app's
 * confirmation puts the user on it, once.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import server.StandInServer.ApiError;
import server.StandInServer.Raw;
import server.StandInServer.Route;

final class WebApi {

    private static final String[] ADDRESS_FIELDS = {"linkName", "linkMobile", "province", "city", "district", "linkAddress", "linkPostcode"};

    private WebApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/static/version.txt", call -> new Raw("text/plain;charset=utf-8",
                Store.str(store.first("h5Version", v -> true), "version").getBytes(StandardCharsets.UTF_8)));
        Route page = call -> new Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + call.path + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8));
        server.on("/pages/{dir}/{name}", page);
        server.on("/pages/{dir}/{sub}/{name}", page);

        server.on("/common-api/api-pay/UnifiedPayment", call -> {
            String userId = Store.str(call.user(), "id");
            String payType = call.required("payType");
            if (!"1".equals(payType) && !"2".equals(payType)) {
                throw new ApiError(500, "不支持的支付方式");
            }
            // the order is what the page asked to pay for
            JsonObject order = new JsonObject();
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                if (!"sign".equals(e.getKey())) {
                    order.addProperty(e.getKey(), e.getValue());
                }
            }
            order.addProperty("userId", userId);
            order.addProperty("state", "unpaid");
            store.insert("payOrders", order);
            String orderId = Store.str(order, "id");
            JsonObject config = new JsonObject();
            if ("1".equals(payType)) {
                String biz = "{\"out_trade_no\":\"" + orderId + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                String info = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
                // The sign here is the lowercase MD5 hex of the unsigned string, unlike Alipay,
                // where sign_type RSA2 means an RSA signature over SHA-256 made with the
                // merchant's private key.
                config.addProperty("aliPay", info + "&sign=" + md5(info));
            } else {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wx0000000000000000");
                wx.addProperty("partnerid", "1900000000");
                wx.addProperty("prepayid", "wx" + orderId);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", md5(orderId).substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // paySign is the MD5 of this object's JSON text, unlike WeChat Pay, which signs
                // the key=value pairs sorted by key, joined with &, with the merchant key
                // appended.
                wx.addProperty("paySign", md5(wx.toString()));
                config.add("wxPay", wx);
            }
            return config;
        });

        server.on("/common-api/user/ologin/admin/login/appConfirm", call -> {
            String userId = Store.str(call.user(), "id");
            String ws = call.required("websocketUserId");
            JsonObject login = store.first("webLogins", l -> ws.equals(Store.str(l, "websocketUserId")) && !l.has("userId"));
            if (login == null) {
                throw new ApiError(1201, "二维码已失效，请刷新后重新扫码");
            }
            login.addProperty("userId", userId);
            return null;
        });

        server.on("/common-api/wst/myReceivingAddress/mylist", call -> {
            String userId = Store.str(call.user(), "id");
            List<JsonObject> list = store.find("addresses", a -> userId.equals(Store.str(a, "userId")));
            // the default address first
            list.sort((a, b) -> Boolean.compare(b.get("defaultAddress").getAsBoolean(), a.get("defaultAddress").getAsBoolean()));
            return list;
        });
        server.on("/common-api/wst/myReceivingAddress/addOrUpdate", call -> {
            String userId = Store.str(call.user(), "id");
            String addressId = call.param("addressId");
            for (String field : new String[]{"linkName", "linkMobile", "province", "linkAddress"}) {
                call.required(field);
            }
            JsonObject address;
            if (addressId == null || addressId.isEmpty()) {
                address = new JsonObject();
                address.addProperty("userId", userId);
                store.insert("addresses", address);
                address.addProperty("addressId", Store.str(address, "id"));
            } else {
                address = own(store, userId, addressId);
            }
            for (String field : ADDRESS_FIELDS) {
                address.addProperty(field, call.param(field));
            }
            boolean isDefault = Boolean.parseBoolean(call.param("defaultAddress"));
            if (isDefault) {
                for (JsonObject other : store.find("addresses", a -> userId.equals(Store.str(a, "userId")))) {
                    other.addProperty("defaultAddress", false);
                }
            }
            address.addProperty("defaultAddress", isDefault);
            return null;
        });
        server.on("/common-api/wst/myReceivingAddress/remove", call -> {
            String userId = Store.str(call.user(), "id");
            JsonObject address = own(store, userId, call.required("addressId"));
            store.delete("addresses", a -> a == address);
            return null;
        });
    }

    private static JsonObject own(Store store, String userId, String addressId) throws ApiError {
        JsonObject address = store.first("addresses", a -> userId.equals(Store.str(a, "userId")) && addressId.equals(Store.str(a, "addressId")));
        if (address == null) {
            throw new ApiError(1301, "地址不存在");
        }
        return address;
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
