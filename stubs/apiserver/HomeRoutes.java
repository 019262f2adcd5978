/* Part of the API stand-in (see ApiServer): the routes of the app's home pages (data/home_page.json, the
 * goods from data/goods.json). */
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    @SuppressWarnings("unchecked")
    static void register(Map<String, Route> routes) {
        // Hot words: the dtitles of the five best-selling goods, the first one the search hint.
        routes.put("home/new-search-words", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : top(5)) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("name", g.get("dtitle"));
                w.put("describe", g.get("dtitle"));
                w.put("act", 1);
                w.put("column", 0);
                w.put("assign", out.isEmpty() ? 1 : 0);
                w.put("type", 0);
                out.add(w);
            }
            return Store.ok(out);
        });
        // The floating ad: one goods ad per goods with the biggest coupon.
        routes.put("recommend/fixed", p -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("server_time", now());
            info.put("emptyList", 0);
            info.put("close_btn", 1);
            info.put("close_after", 0);
            info.put("content_source", 1);
            info.put("img_width", 120);
            Map<String, Object> g = sorted("coupon_value", true).get(0);
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("ad_id", num(g.get("id")));
            ad.put("title", g.get("dtitle"));
            ad.put("img_url", g.get("pic"));
            ad.put("content_type", 2);
            ad.put("content", String.valueOf(num(g.get("id"))));
            ad.put("img_width", 120);
            ad.put("img_height", 120);
            ad.put("open_type", 0);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("info", info);
            d.put("list", List.of(ad));
            return Store.ok(d);
        });
        routes.put("product/list-model-new", p -> {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> m : modules()) {
                Map<String, Object> id = new LinkedHashMap<>();
                id.put("id", num(m.get("id")));
                id.put("proModelId", num(m.get("proModelId")));
                ids.add(id);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("topBgColor", page().get("topBgColor"));
            d.put("bottomBgColor", page().get("bottomBgColor"));
            d.put("modelIds", ids);
            return Store.ok(d);
        });
        routes.put("product/model-detail-by-model-id-new", p -> {
            for (Map<String, Object> m : modules()) {
                if (String.valueOf(num(m.get("id"))).equals(p.get("modelId"))) {
                    return Store.ok(moduleDetail(m));
                }
            }
            return Store.fail(1, "no such module");
        });
        // The goods feed, by page; pageId names the next page.
        routes.put("product/lingquan-live", p -> {
            int pageNo = Store.intParam(p, "pageNo", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : Store.page(Store.list("goods"), pageNo, Store.intParam(p, "pageSize", 20))) {
                list.add(feedGoods(g));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("totalNum", Store.list("goods").size());
            d.put("pageId", "p" + (pageNo + 1));
            return Store.ok(d);
        });
        // Goods still running (end_time ahead), counted as today's new goods.
        routes.put("home/today-new", p -> {
            int total = 0;
            for (Map<String, Object> g : Store.list("goods")) {
                if (num(g.get("end_time")) > now()) {
                    total++;
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total", total);
            Map<String, Object> reply = Store.ok(d);
            reply.put("server_time", now());
            return reply;
        });
        // Claimed-coupon totals, 3 more each second since the stand-in started: the steps of the next
        // ten seconds.
        routes.put("modules/update-coupon-num", p -> {
            List<Object> steps = new ArrayList<>();
            long base = claimedCoupons();
            for (int i = 1; i <= 10; i++) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("time", now() + i);
                s.put("coupon_num", base + (now() + i - STARTED) * 3L);
                steps.add(s);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total_saving", steps);
            return Store.ok(d);
        });
        // The update offer: the newest version, offered only to an older one (version_code).
        routes.put("getAppUpdate", p -> {
            Map<String, Object> offer = new LinkedHashMap<>((Map<String, Object>) page().get("appUpdate"));
            if (Store.intParam(p, "version_code", 0) >= num(offer.get("latest_version_code"))) {
                return Store.fail(1, "already the latest version");
            }
            offer.put("time", now());
            return Store.ok(offer);
        });
        // The home category tab's goods (sent with no route): by cid, sort and page.
        routes.put("getGoodsList", p -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : sortedBy(p.get("sort"))) {
                if (String.valueOf(num(g.get("cid"))).equals(p.get("cid"))) {
                    all.add(g);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : Store.page(all, Store.intParam(p, "page", 1), Store.intParam(p, "pageSize", 20))) {
                out.add(normGoods(g));
            }
            return Store.ok(out);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> page() {
        return Store.object("home_page");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> modules() {
        return (List<Map<String, Object>>) page().get("modules");
    }

    @SuppressWarnings("unchecked")
    private static Object moduleDetail(Map<String, Object> m) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (m.containsKey("couponLive")) {
            List<Object> list = new ArrayList<>();
            String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((now() + 86400L * 3) * 1000));
            for (Map<String, Object> g : top((int) num(m.get("couponLive")))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", num(g.get("id")));
                c.put("pic", g.get("pic"));
                c.put("dtitle", g.get("dtitle"));
                c.put("price", g.get("price"));
                c.put("couponPrice", g.get("coupon_value"));
                c.put("salesNum", num(g.get("sales")));
                c.put("couponNum", 100);
                c.put("couponOver", (int) (num(g.get("sales")) % 100));
                c.put("couponTime", end);
                list.add(c);
            }
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("now_num", claimedCoupons());
            total.put("now_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now() * 1000)));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("total_quan_over", total);
            config.put("list", list);
            d.put("config", config);
        } else if (m.containsKey("cabinetColumn")) {
            List<Object> goods = new ArrayList<>();
            int top = 1;
            for (Map<String, Object> g : top((int) num(m.get("cabinetColumn")))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", String.valueOf(num(g.get("id"))));
                c.put("pic", g.get("pic"));
                c.put("price", g.get("price"));
                c.put("orginPrice", g.get("original_price"));
                c.put("top", top++);
                goods.add(c);
            }
            Map<String, Object> count = new LinkedHashMap<>((Map<String, Object>) m.get("countTime"));
            count.put("time", now() + num(count.get("time")));
            d.put("countTime", count);
            d.put("ddqGoodsList", goods);
            d.put("config", m.get("config"));
        } else {
            d.put("config", m.get("config"));
        }
        return d;
    }

    /** The sum of the goods' sales: the claimed-coupon count the module starts from. */
    private static long claimedCoupons() {
        long sum = 0;
        for (Map<String, Object> g : Store.list("goods")) {
            sum += num(g.get("sales"));
        }
        return sum;
    }

    private static List<Map<String, Object>> top(int n) {
        List<Map<String, Object>> s = sorted("sales", true);
        return s.subList(0, Math.min(n, s.size()));
    }

    private static List<Map<String, Object>> sorted(String key, boolean desc) {
        List<Map<String, Object>> s = new ArrayList<>(Store.list("goods"));
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(g -> ((Number) g.get(key)).doubleValue());
        s.sort(desc ? c.reversed() : c);
        return s;
    }

    /** The category list's sort (GoodsListOrderByView's tags): "sell" most sold first, "price"
     * cheapest first, "price-down" dearest first, else ("average") as listed. */
    private static List<Map<String, Object>> sortedBy(String sort) {
        if ("sell".equals(sort)) {
            return sorted("sales", true);
        }
        if ("price".equals(sort) || "price-down".equals(sort)) {
            return sorted("price", "price-down".equals(sort));
        }
        return Store.list("goods");
    }

    private static Map<String, Object> feedGoods(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(g.get("id")));
        m.put("goodsId", g.get("goods_id"));
        m.put("title", g.get("title"));
        m.put("dtitle", g.get("dtitle"));
        m.put("pic", g.get("pic"));
        m.put("quanJine", g.get("coupon_value"));
        m.put("yuanjia", g.get("original_price"));
        m.put("xiaoliang", num(g.get("sales")));
        m.put("tmall", num(g.get("is_tmall")));
        m.put("fashionTag", g.get("shop"));
        return m;
    }

    private static Map<String, Object> normGoods(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(num(g.get("id"))));
        m.put("title", g.get("title"));
        m.put("image", g.get("pic"));
        m.put("is_tmall", num(g.get("is_tmall")));
        m.put("original_price", g.get("original_price"));
        m.put("price", g.get("price"));
        m.put("coupon_value", String.valueOf(num(g.get("coupon_value"))));
        m.put("sell_num", num(g.get("sales")));
        return m;
    }

    private static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    private static final long STARTED = now();

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
