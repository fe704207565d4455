/*
 * Part of the stand-in back end (see StandInServer): minors (the code tab) and the user guide.
 * Table "minors": ChildrenEntity's fields and the guardian's "userId". The minors list is the mzmp
 * host's, which the app reaches at this same server.
 * Table "useManual": the guide's tree, each entry {id, name, type, parentId ("" at the top), hot};
 * a level lists the entries of the type under the parent (only the hot ones when getHot is true),
 * each with minParent = it has no entries under it (a leaf, which opens its page).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CodeApi {

    private CodeApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/report/juveniles/api/minor/findList", call -> {
            call.user();
            String userId = call.required("userId");
            JsonArray list = new JsonArray();
            for (JsonObject minor : store.find("minors", m -> userId.equals(Store.str(m, "userId")))) {
                JsonObject row = minor.deepCopy();
                row.remove("userId");
                list.add(row);
            }
            return list;
        });
        server.on("/common-api/useManual/list", call -> {
            String type = call.required("type");
            String parentId = call.param("parentId") == null ? "" : call.param("parentId");
            boolean hot = Boolean.parseBoolean(call.param("getHot"));
            JsonArray list = new JsonArray();
            for (JsonObject entry : store.find("useManual", e -> type.equals(Store.str(e, "type"))
                    && parentId.equals(Store.str(e, "parentId")) && (!hot || e.get("hot").getAsBoolean()))) {
                String id = Store.str(entry, "id");
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", Store.str(entry, "name"));
                row.addProperty("minParent", store.first("useManual", e -> id.equals(Store.str(e, "parentId"))) == null);
                list.add(row);
            }
            return list;
        });
    }
}
