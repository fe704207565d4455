/*
 * Part of the stand-in back end (see StandInServer): the home tab, areas, notices and search.
 *
 * Table "areas": one row per province, city and district {id, name, cityCode, parentCode (0 for a
 * province), open}; only the areas opened to the app are answered, as a tree (CityEntity).
 *
 * The home tab (seed/home.json): "banners" {id, imgUrl, linkUrl, sort}, "modules" {id, name,
 * iconUrl, linkUrl, sort}, "games" {id, name, desc, image, sort}, "announcements" {id, title,
 * addTime} and "news" {id, title, recommend, addTime}; newest first where there is an addTime.
 * Notices: "messageClassifies" {messageClassify, name, icon, sort} and "pushMessages" {id, userId
 * (absent: every user), messageClassify, messageType, title, text, content, addTime, readBy [user
 * ids]}. Opening a category (its first page) reads all of its messages.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import server.StandInServer.ApiError;
import server.StandInServer.Call;

final class HomeApi {

    private static final int PAGE = 10;

    private HomeApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        // provinces and their cities
        server.on("/common-api/shouwei/area/getAreaOpenStatusCityList", call -> tree(store, "0", 2));
        // provinces, cities and districts
        server.on("/common-api/shouwei/area/getAreaOpenStatusDataList", call -> tree(store, "0", 3));
        server.on("/common-api/ad/banner/app/list/v2", call -> sorted(call, store, "banners", "imgUrl"));
        server.on("/common-api/shouwei/module/list", call -> sorted(call, store, "modules", "iconUrl"));
        server.on("/common-api/shouwei/game/list", call -> sorted(call, store, "games", "image"));
        server.on("/common-api/wst/index/announcement", call -> {
            JsonArray notices = new JsonArray();
            for (JsonObject a : newest(store.find("announcements", a -> true))) {
                JsonObject notice = new JsonObject();
                notice.addProperty("noticesId", Store.str(a, "id"));
                notice.addProperty("noticesTitle", Store.str(a, "title"));
                notices.add(notice);
            }
            JsonObject banner = new JsonObject();
            banner.add("notices", notices);
            return banner;
        });
        server.on("/common-api/shouwei/news/content/recommendList", call -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject n : newest(store.find("news", n -> n.get("recommend").getAsBoolean()))) {
                JsonObject item = new JsonObject();
                item.addProperty("newsId", Store.str(n, "id"));
                item.addProperty("title", Store.str(n, "title"));
                news.add(item);
            }
            return news;
        });
        // the categories with the user's unread count and last message
        server.on("/common-api/shouwei/pushv2/getMessageClassifyList", call -> {
            String uid = Store.str(call.user(), "id");
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject c : store.find("messageClassifies", c -> true)) {
                List<JsonObject> messages = messages(store, uid, Store.str(c, "messageClassify"));
                JsonObject category = c.deepCopy();
                category.addProperty("icon", ClassroomApi.url(call, Store.str(c, "icon")));
                category.addProperty("unReadCount", messages.stream().filter(m -> !read(m, uid)).count());
                if (!messages.isEmpty()) {
                    category.addProperty("lastMessageTitle", Store.str(messages.get(0), "title"));
                    category.addProperty("lastMessageDate", time(messages.get(0), "yyyy-MM-dd HH:mm:ss"));
                }
                categories.add(category);
            }
            categories.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
            return categories;
        });
        // a category's messages, newest first, paged after lastId
        server.on("/common-api/shouwei/pushv2/getPushMessageV2List", call -> {
            String uid = Store.str(call.user(), "id");
            String classify = call.required("messageClassify");
            if (store.first("messageClassifies", c -> classify.equals(Store.str(c, "messageClassify"))) == null) {
                throw new ApiError(1301, "消息分类不存在");
            }
            List<JsonObject> messages = messages(store, uid, classify);
            String lastId = call.param("lastId");
            int from = 0;
            for (int i = 0; lastId != null && !lastId.isEmpty() && i < messages.size(); i++) {
                from = lastId.equals(Store.str(messages.get(i), "id")) ? i + 1 : from;
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject m : messages.subList(Math.min(from, messages.size()), Math.min(from + PAGE, messages.size()))) {
                JsonObject info = m.deepCopy();
                info.remove("readBy");
                info.remove("userId");
                info.addProperty("read", read(m, uid));
                info.addProperty("addTimeFriendly", time(m, "yyyy-MM-dd HH:mm"));
                JsonObject content = info.getAsJsonObject("content");
                content.addProperty("h5Url", ClassroomApi.url(call, Store.str(content, "h5Url")));
                page.add(info);
            }
            if (from == 0) {
                synchronized (store) {
                    for (JsonObject m : messages) {
                        if (!read(m, uid)) {
                            m.getAsJsonArray("readBy").add(uid);
                        }
                    }
                }
            }
            return page;
        });
    }

    private static JsonArray tree(Store store, String parentCode, int depth) {
        JsonArray nodes = new JsonArray();
        for (JsonObject area : store.find("areas", a -> parentCode.equals(Store.str(a, "parentCode")) && a.get("open").getAsBoolean())) {
            JsonObject node = new JsonObject();
            node.addProperty("id", Store.str(area, "id"));
            node.addProperty("name", Store.str(area, "name"));
            node.add("cityCode", area.get("cityCode"));
            node.add("children", depth > 1 ? tree(store, Store.str(area, "cityCode"), depth - 1) : new JsonArray());
            nodes.add(node);
        }
        return nodes;
    }

    /** A table in its "sort" order, its pictures and pages answered at this server. */
    private static List<JsonObject> sorted(Call call, Store store, String table, String picture) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.find(table, r -> true)) {
            JsonObject copy = row.deepCopy();
            copy.addProperty(picture, ClassroomApi.url(call, Store.str(row, picture)));
            if (row.has("linkUrl")) {
                copy.addProperty("linkUrl", ClassroomApi.url(call, Store.str(row, "linkUrl")));
            }
            rows.add(copy);
        }
        rows.sort(Comparator.comparingInt(r -> r.get("sort").getAsInt()));
        return rows;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong(r -> -r.get("addTime").getAsLong()));
        return rows;
    }

    /** The messages of a category sent to the user, newest first. */
    private static List<JsonObject> messages(Store store, String uid, String classify) {
        return newest(store.find("pushMessages", m -> classify.equals(Store.str(m, "messageClassify"))
                && (!m.has("userId") || uid.equals(Store.str(m, "userId")))));
    }

    private static boolean read(JsonObject message, String uid) {
        for (JsonElement u : message.getAsJsonArray("readBy")) {
            if (uid.equals(u.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String time(JsonObject row, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(row.get("addTime").getAsLong()));
    }
}
