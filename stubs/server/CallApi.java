/*
 * Part of the stand-in back end (see StandInServer): XYLink calls' callers and the address books (supervisors, organisation).
 * A user's XYLink number is the field "meetingUserId" of the users table; supervisors name their
 * user by "userId"; an organisation names its parent by "parentId" and its members by "memberIds".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class CallApi {

    private CallApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/sys/user/findByMeetingUserId/{meetingUserId}", call -> {
            call.user();
            JsonObject user = store.first("users", u -> call.path("meetingUserId").equals(Store.str(u, "meetingUserId")));
            return user == null ? null : profile(user);
        });
        server.on("/common-api/shouwei/people/supervisor/list", call -> {
            call.user();
            String areaId = call.required("areaId");
            int page = Integer.parseInt(call.required("currentPage"));
            int limit = Integer.parseInt(call.required("limit"));
            List<JsonObject> rows = store.find("supervisors", s -> areaId.equals(Store.str(s, "areaId")));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit))) {
                JsonObject item = row.deepCopy();
                JsonObject user = store.first("users", u -> Store.str(u, "id").equals(Store.str(row, "userId")));
                item.add("user", user == null ? null : profile(user));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("lastPageFlag", page * limit >= rows.size());
            return answer;
        });
        // the trees (needTreeList, as the app asks) of the organisations that hold the user
        server.on("/common-api/organizational/myOrgAllDic", call -> {
            JsonPrimitive userId = new JsonPrimitive(Store.str(call.user(), "id"));
            JsonArray answer = new JsonArray();
            for (JsonObject root : store.find("organizations", o -> Store.str(o, "parentId") == null)) {
                JsonObject node = node(store, root, userId, false);
                if (node.get("canSee").getAsBoolean()) {
                    answer.add(node);
                }
            }
            return answer;
        });
    }

    /** A user as the app reads UserInfo, without the password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    /**
     * The organisation with its children. canSee: the user belongs to it or to one above it, or it
     * leads down to the user's own organisation.
     */
    private static JsonObject node(Store store, JsonObject org, JsonPrimitive userId, boolean member) {
        member |= org.has("memberIds") && org.getAsJsonArray("memberIds").contains(userId);
        boolean canSee = member;
        JsonArray children = new JsonArray();
        for (JsonObject child : store.find("organizations", o -> Store.str(org, "id").equals(Store.str(o, "parentId")))) {
            JsonObject node = node(store, child, userId, member);
            canSee |= node.get("canSee").getAsBoolean();
            children.add(node);
        }
        JsonObject node = new JsonObject();
        node.add("id", org.get("id"));
        node.add("name", org.get("name"));
        node.addProperty("canSee", canSee);
        node.add("children", children);
        return node;
    }
}
