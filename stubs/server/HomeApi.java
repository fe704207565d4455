/*
 * Part of the stand-in back end (see StandInServer): the home tab, areas, notices and search.
 *
 * Table "areas": one row per province, city and district {id, name, cityCode, parentCode (0 for a
 * province), open}; only the areas opened to the app are answered, as a tree (CityEntity).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        // provinces and their cities
        server.on("/common-api/shouwei/area/getAreaOpenStatusCityList", call -> tree(store, "0", 2));
        // provinces, cities and districts
        server.on("/common-api/shouwei/area/getAreaOpenStatusDataList", call -> tree(store, "0", 3));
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
}
