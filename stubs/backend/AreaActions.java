/**
 * Stand-in for the app's backend server (the real one can't be had): the area tree (table "areas":
 * id, name, parent_id, level 0 province .. 4 village). getArea answers the children of a parent as
 * AreaBean.DataBean rows (id, name); parent "0" gives the provinces.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class AreaActions {

    private AreaActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("getArea", AreaActions::getArea);
    }

    /** parent_id: the areas one level below it; a failure when it has none (a village). */
    static JsonObject getArea(Req req, Store store) {
        String parent = req.has("parent_id") ? req.str("parent_id").trim() : "0";
        JsonArray data = new JsonArray();
        for (JsonObject area : store.where("areas", "parent_id", parent)) {
            data.add(area.deepCopy());
        }
        if (data.size() == 0) {
            return Reply.fail("暂无下级地区");
        }
        return Reply.ok("success", data);
    }
}
