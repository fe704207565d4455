/*
 * Part of the stand-in back end (see StandInServer): watch devices and their calls.
 * "watches" holds each watch bound to a user (its imei is the watch's id in the call SDK, its
 * student the bound child); commonInterface passes the call and hang-up requests on to the watch
 * service, kept in "watchCallRequests". The watch server (host wechat_api) keeps the voice chats
 * in "watchChats" (the voice file in the file store) and answers code 1 for success.
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer.ApiError;
import server.StandInServer.Call;
import server.StandInServer.Raw;

final class WatchApi {

    private static final int PAGE = 10;

    private WatchApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/common-api/shouwei/watch/bind/list", call -> {
            String userId = Store.str(call.user(), "id");
            List<JsonObject> watches = store.find("watches", w -> userId.equals(Store.str(w, "userId")));
            String lastId = call.param("lastId");
            int from = 0;
            if (lastId != null && !lastId.isEmpty()) {
                while (from < watches.size() && !lastId.equals(Store.str(watches.get(from), "id"))) {
                    from++;
                }
                from++;
            }
            return watches.subList(Math.min(from, watches.size()), Math.min(from + PAGE, watches.size()));
        });
        server.on("/common-api/shouwei/watch/getBundUserInfoByIMEI", call -> {
            JsonObject watch = boundWatch(store, call);
            JsonObject info = new JsonObject();
            info.addProperty("studentName", Store.str(watch, "studentName"));
            info.addProperty("headerUrl", Store.str(watch, "headerUrl"));
            return info;
        });
        server.on("/common-api/shouwei/watch/commonInterface", call -> {
            String url = call.required("url");
            JsonObject watch = boundWatch(store, call);
            JsonObject request = new JsonObject();
            request.addProperty("userId", Store.str(call.user(), "id"));
            request.addProperty("imei", Store.str(watch, "imei"));
            if (url.endsWith("/dmp/watch/v1.0/callVideo")) {
                if (watch.get("onlineStatus").getAsInt() == 0) {
                    throw new ApiError(500, "手表不在线");
                }
                request.addProperty("action", "callVideo");
                request.addProperty("video", Boolean.parseBoolean(call.required("video")));
                request.addProperty("ticket", call.required("ticket"));
            } else if (url.endsWith("/dmp/watch/v1.0/hangUpVideo")) {
                request.addProperty("action", "hangUpVideo");
            } else {
                throw new ApiError(500, "参数错误: url");
            }
            store.insert("watchCallRequests", request);
            return null;
        });
        server.on("/device/v1.0/chatList", call -> {
            String userId = call.required("userId");
            String lastTime = call.param("lastTime");
            String endTime = call.param("endTime");
            List<JsonObject> chats = store.find("watchChats", c -> userId.equals(Store.str(c, "userId"))
                    && (lastTime == null || c.get("sendTime").getAsLong() > Long.parseLong(lastTime))
                    && (endTime == null || c.get("sendTime").getAsLong() < Long.parseLong(endTime)));
            chats.sort(Comparator.comparingLong(c -> c.get("sendTime").getAsLong()));
            // newer ones from lastTime on; else the latest page (before endTime)
            return watchAnswer(lastTime != null ? chats.subList(0, Math.min(PAGE, chats.size()))
                    : chats.subList(Math.max(0, chats.size() - PAGE), chats.size()));
        });
        server.on("/device/v1.0/addChat", call -> {
            String userId = call.required("userId");
            byte[] voice = call.files.get("voiceFile");
            if (voice == null || voice.length == 0) {
                throw new ApiError(500, "语音文件为空");
            }
            String key = "voice/" + store.newId() + "/" + call.param("voiceFile");
            store.files.put(key, voice);
            JsonObject chat = new JsonObject();
            chat.addProperty("userId", userId);
            chat.addProperty("type", Integer.parseInt(call.required("type")));
            chat.addProperty("source", Integer.parseInt(call.required("source")));
            chat.addProperty("voiceTime", Long.parseLong(call.required("voiceTime")));
            chat.addProperty("voiceUrl", call.base() + "/" + key);
            chat.addProperty("sendTime", System.currentTimeMillis());
            store.insert("watchChats", chat);
            return watchAnswer(Store.str(chat, "voiceUrl"));
        });
    }

    /** The watch of the imei asked for, bound to the caller. */
    private static JsonObject boundWatch(Store store, Call call) throws ApiError {
        String userId = Store.str(call.user(), "id");
        String imei = call.required("imei");
        JsonObject watch = store.first("watches", w -> imei.equals(Store.str(w, "imei")) && userId.equals(Store.str(w, "userId")));
        if (watch == null) {
            throw new ApiError(500, "该手表未绑定");
        }
        return watch;
    }

    /** The watch server's envelope: code 1 is success. */
    private static Raw watchAnswer(Object data) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("code", 1);
        model.put("msg", "success");
        model.put("data", data);
        return new Raw("application/json;charset=utf-8", StandInServer.GSON.toJson(model).getBytes(StandardCharsets.UTF_8));
    }
}
