/* Part of the API stand-in (see ApiServer): the routes of the app's launcher (data/launcher_ads.json,
 * data/launcher_app.json, data/categories.json, the goods of data/goods.json). */
package apiserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LauncherRoutes {

    static void register(Map<String, Route> routes) {
        // Launch ads running now for the caller's audience (guests: no uid; members), heaviest first.
        routes.put("home/flash-screen", p -> {
            String audience = blank(p.get("uid")) ? "guest" : "member";
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> ad : Store.list("launcher_ads")) {
                if (audience.equals(ad.get("audience")) && num(ad.get("start_time")) <= now && now < num(ad.get("end_time"))) {
                    ads.add(ad);
                }
            }
            ads.sort(Comparator.comparingLong(ad -> -num(ad.get("weight"))));
            return Store.ok(ads);
        });
        // The newest guide set meant for the caller's app version.
        routes.put("home/introduce-pages", p -> {
            Map<String, Object> best = null;
            for (Object o : (List<?>) app().get("guides")) {
                Map<?, ?> g = (Map<?, ?>) o;
                if (compareVersions(String.valueOf(g.get("from_app_version")), p.get("app_version")) <= 0
                        && (best == null || num(g.get("version")) > num(best.get("version")))) {
                    best = new LinkedHashMap<>();
                    best.put("version", num(g.get("version")));
                    best.put("images", g.get("images"));
                }
            }
            return best == null ? Store.fail(1, "no guide pages for " + p.get("app_version")) : Store.ok(best);
        });
        // The app config: "saving" is what all coupons in the data set have saved the buyers.
        routes.put("center/initial-config", p -> {
            double saved = 0;
            for (Map<String, Object> g : Store.list("goods")) {
                saved += ((Number) g.get("coupon_value")).doubleValue() * num(g.get("sales"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("saving", String.format("%.2f", saved / 10000) + "万");
            d.put("about", app().get("about") + "?app_id=" + p.get("app_id") + "&v=" + p.get("app_version"));
            d.put("app_server", app().get("app_server"));
            return Store.ok(d);
        });
        // The index's common settings; the saving page knows who opens it.
        routes.put("home/index-init", p -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> jump = new LinkedHashMap<>((Map<String, Object>) app().get("saving_jump"));
            jump.put("jump_value", jump.get("jump_value") + "?uid=" + (p.get("uid") == null ? "" : p.get("uid")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("show_saving_money", 1);
            d.put("saving_jump", jump);
            d.put("whole_net_search", num(app().get("whole_net_search")));
            d.put("open_ancient_update", num(app().get("open_ancient_update")));
            return Store.ok(d);
        });
        // Categories: type 1 = the home's tabs (the pick tab, cid -1, then each category with its
        // goods count); type 0 = the category page (each with its jump and sub-classes).
        routes.put("home/agg-class", p -> {
            int type = Store.intParam(p, "type", -1);
            if (type != 0 && type != 1) {
                return Store.fail(1, "bad type");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            if (type == 1) {
                Map<String, Object> pick = new LinkedHashMap<>();
                pick.put("cid", -1);
                pick.put("name", "精选");
                pick.put("sub_class", new ArrayList<>());
                out.add(pick);
            }
            for (Map<String, Object> c : Store.list("categories")) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                long count = Store.list("goods").stream().filter(g -> num(g.get("cid")) == num(c.get("cid"))).count();
                m.put("cid", num(c.get("cid")));
                m.put("goods_num", count);
                if (type == 1) {
                    m.remove("jump_type");
                    m.remove("jump_value");
                }
                out.add(m);
            }
            return Store.ok(out);
        });
        // Device report: needs every field; a device already known is not counted again.
        routes.put("center/count", p -> {
            for (String k : new String[]{"imei", "models", "phone_os", "resolution", "version"}) {
                if (blank(p.get(k))) {
                    return Store.fail(1, "missing " + k);
                }
            }
            @SuppressWarnings("unchecked")
            Map<String, Map<String, String>> devices = (Map<String, Map<String, String>>) Store.STATE.computeIfAbsent("devices", k -> new LinkedHashMap<>());
            boolean known = devices.containsKey(p.get("imei"));
            devices.put(p.get("imei"), new LinkedHashMap<>(p));
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("msg", known ? "device already counted" : "device counted (" + devices.size() + ")");
            List<Object> data = new ArrayList<>();
            data.add(msg);
            return Store.ok(data);
        });
    }

    private static Map<String, Object> app() {
        return Store.object("launcher_app");
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    /** Compares dotted versions ("1.0.0"); a missing version counts as lowest. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parse(x[i]) : 0;
            int v = i < y.length ? parse(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
