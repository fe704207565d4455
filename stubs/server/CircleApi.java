/*
 * Part of the stand-in back end (see StandInServer): circles, their members and posts.
 * Tables: "circles" {circleId, name, avatar, intro, uid (owner)}; "circleMembers" {id, circleId,
 * uid, role (1 圈主, 2 管理员, 3 成员), status (1 申请中, 2 已加入)}; "circlePosts" {id, uid, text,
 * type (0 text, 1 photos, 2 one video), photos, circleIdList, createTime, shareNum, viewingCount,
 * likes (uids)}; "circleComments" {id, mid, parentId (a reply's first-level comment), uid, text,
 * createTime, likes}. Lists are newest first (members by role), paged by lastId, 10 a page.
 * A photo kept as a path (the seed's) is answered at this server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import server.StandInServer.ApiError;
import server.StandInServer.Call;

final class CircleApi {

    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CircleApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/common-api/wst/circle/getCircleListByUserId", call -> {
            String uid = uid(call);
            JsonArray list = new JsonArray();
            store.find("circleMembers", m -> uid.equals(Store.str(m, "uid")))
                    .forEach(m -> list.add(circle(store, Store.str(m, "circleId"), uid)));
            return list;
        });
        server.on("/common-api/wst/circle/info/{circleId}", call -> {
            String id = call.path("circleId");
            JsonObject circle = circle(store, id, uid(call));
            if (circle == null) {
                return null;
            }
            JsonObject detail = new JsonObject();
            detail.add("circle", circle);
            detail.addProperty("realname", name(user(store, Store.str(circle, "uid"))));
            detail.add("role", circle.get("role"));
            detail.add("joinStatus", circle.get("status"));
            detail.addProperty("msgNum", store.find("circlePosts", p -> ids(p.get("circleIdList").toString()).contains(id)).size());
            detail.addProperty("circleMemberNum", members(store, id, 2).size());
            // its parents' meetings (ClassroomApi's records of type 2)
            detail.addProperty("discussNum", store.find("classrooms", c -> c.has("circleIdList")
                    && ids(c.get("circleIdList").toString()).contains(id)).size());
            return detail;
        });
        server.on("/common-api/shouwei/circle/checkAdmin", call -> {
            call.user();
            int role = role(store, call.required("circleId"), call.required("userId"));
            return role == 1 || role == 2;
        });
        server.on("/common-api/shouwei/circle/admin/status", call -> {
            String uid = uid(call);
            JsonObject status = new JsonObject();
            status.addProperty("adminFlag", store.first("circleMembers", m -> uid.equals(Store.str(m, "uid"))
                    && m.get("role").getAsInt() <= 2 && m.get("status").getAsInt() == 2) != null);
            return status;
        });
        server.on("/common-api/wst/circle/member/list", call -> {
            call.user();
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : members(store, call.required("circleId"), Integer.parseInt(call.required("status")))) {
                JsonObject user = user(store, Store.str(m, "uid"));
                if (name(user).contains(keyword) || String.valueOf(Store.str(user, "nickName")).contains(keyword)) {
                    JsonObject row = new JsonObject();
                    row.add("circleMemberId", m.get("id"));
                    row.add("role", m.get("role"));
                    row.add("user", summary(user));
                    rows.add(row);
                }
            }
            return page(rows, call.param("lastId"), "circleMemberId");
        });
        server.on("/common-api/wst/circle/member/remove/batch", call -> {
            int mine = manager(store, call);
            List<JsonObject> targets = targets(store, call);
            for (JsonObject m : targets) {
                if (m.get("role").getAsInt() <= mine) {
                    throw new ApiError(403, "无权移除圈主或管理员");
                }
            }
            store.delete("circleMembers", targets::contains);
            return null;
        });
        server.on("/common-api/wst/circle/member/setRole/batch", call -> {
            String role = call.required("role");
            if (manager(store, call) != 1 || !role.matches("[23]")) {
                throw new ApiError(403, "只有圈主可以设置管理员");
            }
            for (JsonObject m : targets(store, call)) {
                if (m.get("role").getAsInt() != 1) {
                    m.addProperty("role", Integer.parseInt(role));
                }
            }
            return null;
        });
        server.on("/common-api/wst/circle/member/transfer", call -> {
            if (manager(store, call) != 1) {
                throw new ApiError(403, "只有圈主可以转让圈子");
            }
            String circleId = call.param("circleId");
            JsonObject target = targets(store, call).get(0);
            member(store, circleId, uid(call)).addProperty("role", 3);
            target.addProperty("role", 1);
            store.first("circles", c -> circleId.equals(Store.str(c, "circleId"))).add("uid", target.get("uid"));
            return null;
        });
        server.on("/common-api/wst/message/getMessageListByCircleIds", call -> {
            String uid = uid(call);
            List<String> circleIds = ids(call.required("circleIds"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : newest(store.find("circlePosts",
                    p -> ids(p.get("circleIdList").toString()).stream().anyMatch(circleIds::contains)))) {
                rows.add(post(store, call, p, uid));
            }
            return page(rows, call.param("lastId"), "id");
        });
        server.on("/common-api/wst/message/add", call -> {
            String uid = uid(call);
            List<String> circleIds = ids(call.required("circleIdList"));
            for (String id : circleIds) {
                JsonObject m = member(store, id, uid);
                if (m == null || m.get("status").getAsInt() != 2) {
                    throw new ApiError(403, "您还不是该圈子的成员");
                }
            }
            List<String> photos = ids(call.required("photos"));
            if (photos.size() > 9) {
                throw new ApiError(500, "最多上传9张图片");
            }
            JsonObject post = new JsonObject();
            post.addProperty("uid", uid);
            post.addProperty("text", call.required("text"));
            post.addProperty("type", Integer.parseInt(call.required("type")));
            for (String field : new String[]{"fromType", "latitude", "longitude", "addr"}) {
                post.addProperty(field, call.param(field));
            }
            post.add("photos", StandInServer.GSON.toJsonTree(photos));
            post.add("circleIdList", StandInServer.GSON.toJsonTree(circleIds));
            post.addProperty("createTime", LocalDateTime.now().format(TIME));
            post.addProperty("shareNum", 0);
            post.addProperty("viewingCount", 0);
            post.add("likes", new JsonArray());
            store.insert("circlePosts", post);
            return null;
        });
        server.on("/common-api/wst/message/messageInfo", call -> {
            String mid = call.required("mid");
            JsonObject post = store.first("circlePosts", p -> mid.equals(Store.str(p, "id")));
            if (post == null) {
                return null;
            }
            post.addProperty("viewingCount", post.get("viewingCount").getAsLong() + 1);
            return post(store, call, post, uid(call));
        });
        server.on("/common-api/wst/circle/msg/remove", call -> {
            String uid = uid(call);
            JsonObject post = find(store, "circlePosts", call.required("msgId"));
            // the author, or a 圈主/管理员 of a circle named (a feed names all it lists) that has the post
            List<String> in = ids(post.get("circleIdList").toString());
            boolean admin = ids(String.valueOf(call.param("circleId"))).stream()
                    .anyMatch(id -> in.contains(id) && role(store, id, uid) > 0 && role(store, id, uid) <= 2);
            if (!uid.equals(Store.str(post, "uid")) && !admin) {
                throw new ApiError(403, "无权删除该动态");
            }
            store.delete("circlePosts", post::equals);
            store.delete("circleComments", c -> Store.str(post, "id").equals(Store.str(c, "mid")));
            return null;
        });
        server.on("/common-api/wst/message/like/msg", call -> {
            toggle(find(store, "circlePosts", call.required("mid")), uid(call));
            return null;
        });
        server.on("/common-api/wst/message/like/comm", call -> {
            toggle(find(store, "circleComments", call.required("commId")), uid(call));
            return null;
        });
        server.on("/common-api/wst/message/comment/msg", call -> {
            JsonObject post = find(store, "circlePosts", call.required("mid"));
            store.insert("circleComments", comment(post.get("id"), JsonNull.INSTANCE, uid(call), call.required("text")));
            return null;
        });
        server.on("/common-api/wst/message/comment/comm", call -> {
            JsonObject to = find(store, "circleComments", call.required("commId"));
            // a reply to a reply is listed under the same first-level comment
            JsonElement parent = to.get("parentId").isJsonNull() ? to.get("id") : to.get("parentId");
            store.insert("circleComments", comment(to.get("mid"), parent, uid(call), call.required("text")));
            return null;
        });
        server.on("/common-api/wst/message/comment/firstComm/{mid}/{lastId}", call -> {
            String mid = call.path("mid");
            return page(comments(store, uid(call), c -> mid.equals(Store.str(c, "mid")) && c.get("parentId").isJsonNull()),
                    call.path("lastId"), "id");
        });
        server.on("/common-api/wst/message/comment/secondComm/{commentId}/{lastId}", call -> {
            String parent = call.path("commentId");
            JsonArray list = page(comments(store, uid(call), c -> parent.equals(Store.str(c, "parentId"))), call.path("lastId"), "id");
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("lastPageFlag", list.size() < PAGE);
            page.add("nextPageParam", list.size() == 0 ? JsonNull.INSTANCE : list.get(list.size() - 1).getAsJsonObject().get("id"));
            return page;
        });
    }

    private static String uid(Call call) throws ApiError {
        return Store.str(call.user(), "id");
    }

    private static JsonObject member(Store store, String circleId, String uid) {
        return store.first("circleMembers", m -> circleId.equals(Store.str(m, "circleId")) && uid.equals(Store.str(m, "uid")));
    }

    private static int role(Store store, String circleId, String uid) {
        JsonObject m = member(store, circleId, uid);
        return m == null ? 0 : m.get("role").getAsInt();
    }

    /** The circle as the user sees it, with the user's role and status in it (0: none); null if none. */
    private static JsonObject circle(Store store, String circleId, String uid) {
        JsonObject row = store.first("circles", c -> circleId.equals(Store.str(c, "circleId")));
        if (row == null) {
            return null;
        }
        JsonObject circle = row.deepCopy();
        JsonObject m = member(store, circleId, uid);
        circle.addProperty("role", m == null ? 0 : m.get("role").getAsInt());
        circle.addProperty("status", m == null ? 0 : m.get("status").getAsInt());
        return circle;
    }

    /** The caller's role in the call's circle, which must be 圈主 or 管理员. */
    private static int manager(Store store, Call call) throws ApiError {
        int role = role(store, call.required("circleId"), uid(call));
        if (role != 1 && role != 2) {
            throw new ApiError(403, "您不是圈主或管理员");
        }
        return role;
    }

    /** The circle's members of the given status, 圈主 first, then 管理员, then 成员. */
    private static List<JsonObject> members(Store store, String circleId, int status) {
        List<JsonObject> rows = store.find("circleMembers", m -> circleId.equals(Store.str(m, "circleId")) && m.get("status").getAsInt() == status);
        rows.sort(Comparator.comparingInt(m -> m.get("role").getAsInt()));
        return rows;
    }

    /** The member rows of the users the call names in memberUid; each must be a member. */
    private static List<JsonObject> targets(Store store, Call call) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (String uid : ids(call.required("memberUid"))) {
            JsonObject m = member(store, call.param("circleId"), uid);
            if (m == null) {
                throw new ApiError(500, "该用户不是圈子成员");
            }
            rows.add(m);
        }
        if (rows.isEmpty()) {
            throw new ApiError(500, "请选择成员");
        }
        return rows;
    }

    private static JsonObject find(Store store, String table, String id) throws ApiError {
        JsonObject row = store.first(table, r -> id.equals(Store.str(r, "id")));
        if (row == null) {
            throw new ApiError(500, "circlePosts".equals(table) ? "动态不存在或已删除" : "评论不存在或已删除");
        }
        return row;
    }

    /** A post as DynamicInfo reads it. */
    private static JsonObject post(Store store, Call call, JsonObject row, String uid) {
        JsonObject user = user(store, Store.str(row, "uid"));
        JsonObject post = new JsonObject();
        for (String field : new String[]{"id", "uid", "text", "type", "shareNum", "viewingCount"}) {
            post.add(field, row.get(field));
        }
        post.addProperty("userName", name(user));
        post.add("avatar", user.get("avatar"));
        JsonArray photos = new JsonArray();
        for (JsonElement p : row.getAsJsonArray("photos")) {
            photos.add(p.getAsString().startsWith("http") ? p.getAsString() : call.base() + "/" + p.getAsString());
        }
        post.add("photos", photos);
        post.addProperty("createDateFriendly", friendly(Store.str(row, "createTime")));
        post.addProperty("likeNum", row.getAsJsonArray("likes").size());
        post.addProperty("like", row.getAsJsonArray("likes").contains(new JsonPrimitive(uid)));
        post.addProperty("commentNum", store.find("circleComments", c -> Store.str(row, "id").equals(Store.str(c, "mid"))
                && c.get("parentId").isJsonNull()).size());
        return post;
    }

    private static JsonObject comment(JsonElement mid, JsonElement parentId, String uid, String text) {
        JsonObject c = new JsonObject();
        c.add("mid", mid);
        c.add("parentId", parentId);
        c.addProperty("uid", uid);
        c.addProperty("text", text);
        c.addProperty("createTime", LocalDateTime.now().format(TIME));
        c.add("likes", new JsonArray());
        return c;
    }

    /** Comments as FirstAppraiseInfo reads them, newest first. */
    private static List<JsonObject> comments(Store store, String uid, Predicate<JsonObject> where) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : newest(store.find("circleComments", where))) {
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("fromUser", summary(user(store, Store.str(c, "uid"))));
            row.add("text", c.get("text"));
            row.addProperty("createDateFriendly", friendly(Store.str(c, "createTime")));
            row.addProperty("likeCount", c.getAsJsonArray("likes").size());
            row.addProperty("like", c.getAsJsonArray("likes").contains(new JsonPrimitive(uid)));
            row.addProperty("secondLevelCommCount", store.find("circleComments", r -> Store.str(c, "id").equals(Store.str(r, "parentId"))).size());
            rows.add(row);
        }
        return rows;
    }

    private static void toggle(JsonObject row, String uid) {
        JsonArray likes = row.getAsJsonArray("likes");
        if (!likes.remove(new JsonPrimitive(uid))) {
            likes.add(uid);
        }
    }

    /** Newest first; of two at the same time, the later added. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createTime")).reversed());
        return rows;
    }

    /** The page after the row whose idField is lastId (blank or "*": the first page). */
    private static JsonArray page(List<JsonObject> rows, String lastId, String idField) {
        int from = 0;
        if (lastId != null && !lastId.trim().isEmpty() && !"*".equals(lastId)) {
            from = rows.size();
            for (int i = 0; i < rows.size(); i++) {
                if (lastId.equals(Store.str(rows.get(i), idField))) {
                    from = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        rows.subList(from, Math.min(from + PAGE, rows.size())).forEach(page::add);
        return page;
    }

    private static JsonObject user(Store store, String uid) {
        JsonObject user = store.first("users", u -> uid.equals(Store.str(u, "id")));
        return user == null ? new JsonObject() : user;
    }

    /** A user as others see it. */
    private static JsonObject summary(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "avatar", "nickName", "realname", "info"}) {
            out.add(field, user.has(field) ? user.get(field) : JsonNull.INSTANCE);
        }
        return out;
    }

    private static String name(JsonObject user) {
        String real = Store.str(user, "realname");
        return real == null || real.isEmpty() ? String.valueOf(Store.str(user, "nickName")) : real;
    }

    /** Ids as the app sends a list ("[a, b]"), joined ("a,b") or one; a stored array's JSON too. */
    private static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        for (String id : text.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    private static String friendly(String time) {
        LocalDateTime at = LocalDateTime.parse(time, TIME);
        LocalDateTime now = LocalDateTime.now();
        long minutes = Duration.between(at, now).toMinutes();
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return at.format(DateTimeFormatter.ofPattern(at.getYear() == now.getYear() ? "MM-dd HH:mm" : "yyyy-MM-dd"));
    }
}
