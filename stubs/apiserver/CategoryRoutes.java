/* Part of the API stand-in (see ApiServer): the routes of the app's category pages and favorites. */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryRoutes {

    static void register(Map<String, Route> routes) {
        // The new category page (no route: ApiService path): each level-1 category of the data set
        // with its level-2 rows, type 1 banner, 2 title, 3 sub-class icon, 4 empty.
        routes.put("getCategoryProNew", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.list("categories")) {
                List<Object> items = new ArrayList<>();
                items.add(row(1, c.get("banner"), null));
                items.add(row(2, null, c.get("name")));
                for (Object sub : (List<?>) c.get("sub_class")) {
                    Map<?, ?> s = (Map<?, ?>) sub;
                    items.add(row(3, s.get("icon"), s.get("name")));
                }
                items.add(row(4, null, null));
                Map<String, Object> level1 = new LinkedHashMap<>();
                level1.put("name", c.get("name"));
                level1.put("image", c.get("icon"));
                level1.put("items", items);
                out.add(level1);
            }
            return Store.ok(out);
        });
        // The signed-in user's collected goods (no route: ApiService path). A goods past its
        // end_time, or gone from the data set, is invalid.
        routes.put("getCollectList", p -> {
            String uid = p.get("uid");
            if (uid == null || uid.isEmpty()) {
                return Store.fail(1, "not logged in");
            }
            long now = System.currentTimeMillis() / 1000;
            List<Object> out = new ArrayList<>();
            for (Integer id : collections(uid)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (Map<String, Object> g : Store.list("goods")) {
                    if (((Number) g.get("id")).intValue() == id) {
                        item.putAll(g);
                    }
                }
                item.put("id", id);
                item.put("invalid", !item.containsKey("end_time") || ((Number) item.get("end_time")).longValue() < now ? 1 : 0);
                out.add(item);
            }
            return Store.ok(out);
        });
        // Removes one goods id or several (comma-separated) from the user's collection.
        routes.put("center/del-collection", p -> {
            String uid = p.get("uid");
            if (uid == null || uid.isEmpty()) {
                return Store.fail(1, "not logged in");
            }
            List<Integer> mine = collections(uid);
            for (String id : String.valueOf(p.get("id")).split(",")) {
                try {
                    mine.remove(Integer.valueOf(id.trim()));
                } catch (NumberFormatException e) {
                    return Store.fail(2, "bad id");
                }
            }
            return Store.ok(mine.size());
        });
    }

    /**
     * The user's collected goods ids, kept in Store.STATE "collections" (uid to ids); a user's
     * list starts as data/favorite_collections.json has it.
     */
    @SuppressWarnings("unchecked")
    static synchronized List<Integer> collections(String uid) {
        Map<String, List<Integer>> all = (Map<String, List<Integer>>) Store.STATE.computeIfAbsent("collections", k -> new LinkedHashMap<String, List<Integer>>());
        return all.computeIfAbsent(uid, k -> {
            List<Integer> ids = new ArrayList<>();
            Object seed = Store.object("favorite_collections").get(uid);
            if (seed != null) {
                for (Object id : (List<?>) seed) {
                    ids.add(((Number) id).intValue());
                }
            }
            return ids;
        });
    }

    private static Map<String, Object> row(int type, Object image, Object name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("image", image);
        m.put("name", name);
        return m;
    }
}
