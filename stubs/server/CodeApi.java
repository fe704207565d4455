/*
 * Part of the stand-in back end (see StandInServer): minors (the code tab) and the user guide.
 * Table "minors": ChildrenEntity's fields and the guardian's "userId". The minors list is the mzmp
 * host's, which the app reaches at this same server.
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
    }
}
