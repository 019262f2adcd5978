/* Part of the API stand-in (see ApiServer): the routes of the app's detail pages. */
package apiserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DetailRoutes {

    static void register(Map<String, Route> routes) {
        // each call makes the next goods-detail reply an HTTP 500 (an outage the page retries after)
        routes.put("details-outage", p -> {
            Store.STATE.merge("details.outage", 1, (a, b) -> (Integer) a + (Integer) b);
            return Store.ok(Store.STATE.get("details.outage"));
        });
        routes.put("details/details", p -> {
            synchronized (Store.STATE) {
                Integer outage = (Integer) Store.STATE.get("details.outage");
                if (outage != null && outage > 0) {
                    Store.STATE.put("details.outage", outage - 1);
                    throw new IllegalStateException("details outage");
                }
            }
            Map<String, Object> g = find(p.get("id"));
            if (g == null) {
                return Store.fail(404, "no such goods");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", String.valueOf(num(g.get("id"))));
            d.put("goods_id", g.get("goods_id"));
            d.put("is_tmall", num(g.get("is_tmall")));
            d.put("pic_list", List.of(g.get("pic")));
            d.put("label", List.of(g.get("desc")));
            d.put("title", g.get("title"));
            d.put("price", money(g.get("price")));
            d.put("original_price", money(g.get("original_price")));
            d.put("sell_num", String.valueOf(num(g.get("sales"))));
            d.put("quan_price", String.valueOf(num(g.get("coupon_value"))));
            d.put("url", g.get("coupon_link"));
            d.put("start_time", seconds(g.get("start_time")));
            d.put("goods_end_time", seconds(g.get("end_time")));
            // the coupon runs from the goods' start to its end
            d.put("quan_start_time", day(g.get("start_time")));
            d.put("quan_time", day(g.get("end_time")));
            d.put("store", g.get("shop"));
            d.put("collected", CategoryRoutes.collections(p.getOrDefault("uid", "")).contains(num(g.get("id"))) ? 1 : 0);
            d.put("goods_button_text", "领券购买");
            Map<String, Object> reply = Store.ok(d);
            reply.put("server_time", System.currentTimeMillis() / 1000);
            return reply;
        });
        // points for buying: one per whole yuan of the price
        routes.put("goods/get-pre-integral", p -> {
            Map<String, Object> g = find(p.get("id"));
            return g == null ? Store.fail(404, "no such goods") : Store.ok(Math.floor(((Number) g.get("price")).doubleValue()));
        });
        // detail pictures: (id % 4) pictures of the goods, 750 wide
        routes.put("details/detail-img", p -> {
            List<Object> pics = new ArrayList<>();
            for (Map<String, Object> g : Store.list("goods")) {
                if (String.valueOf(g.get("goods_id")).equals(p.get("goodsid"))) {
                    for (int i = 1; i <= num(g.get("id")) % 4; i++) {
                        pics.add(Map.of("url", "http://img.guide.example/detail/" + g.get("goods_id") + "_" + i + ".png",
                                "width", 750, "height", 500 + 100 * i));
                    }
                }
            }
            return Store.ok(pics);
        });
        // each call makes the next recommend-list reply a failing status
        routes.put("recommend-outage", p -> Store.ok(Store.STATE.merge("recommend.outage", 1, (a, b) -> (Integer) a + (Integer) b)));
        // recommendations: other goods of the same category; hot sales: the best sellers of the rest
        routes.put("details/recommend-list", p -> {
            Map<String, Object> g = find(p.get("id"));
            synchronized (Store.STATE) {
                Integer outage = (Integer) Store.STATE.get("recommend.outage");
                if (outage != null && outage > 0) {
                    Store.STATE.put("recommend.outage", outage - 1);
                    g = null;
                }
            }
            if (g == null) {
                return Store.fail(404, "no such goods");
            }
            List<Object> recommend = new ArrayList<>();
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> o : Store.list("goods")) {
                if (o != g && num(o.get("cid")) == num(g.get("cid")) && recommend.size() < 6) {
                    recommend.add(brief(o));
                } else if (o != g) {
                    others.add(o);
                }
            }
            others.sort(Comparator.comparingInt(o -> -num(o.get("sales"))));
            List<Object> sales = new ArrayList<>();
            for (Map<String, Object> o : others.subList(0, Math.min(6, others.size()))) {
                sales.add(brief(o));
            }
            return Store.ok(Map.of("recommend", recommend, "sales", sales));
        });
        // collections are the ones CategoryRoutes keeps (and lists and deletes)
        routes.put("center/add-collection", p -> {
            Map<String, Object> g = find(p.get("id"));
            if (g == null || p.getOrDefault("uid", "").isEmpty()) {
                return failMsg(g == null ? "商品不存在" : "请先登录");
            }
            List<Integer> mine = CategoryRoutes.collections(p.getOrDefault("uid", ""));
            if (mine.contains(num(g.get("id")))) {
                return failMsg(1272, "已收藏");
            }
            mine.add(num(g.get("id")));
            return Store.ok(List.of());
        });
        // the saving the user made by buying with coupons, summed per user
        routes.put("center/saving-money", p -> {
            double saving = ((Number) Store.STATE.getOrDefault("saving." + p.get("uid"), 0.0)).doubleValue();
            try {
                saving += Double.parseDouble(p.getOrDefault("coupon_value", "0"));
            } catch (NumberFormatException e) {
                // a coupon value that is no number adds nothing
            }
            Store.STATE.put("saving." + p.get("uid"), saving);
            return Store.ok(Map.of("saving", money(saving)));
        });
        routes.put("goods/coupon-link", p -> {
            Map<String, Object> g = find(p.get("goodsId"));
            return g == null ? Store.fail(404, "no such goods") : Store.ok(Map.of("url", g.get("coupon_link")));
        });
        routes.put("getNoCouponIntent", p -> Store.ok(Map.of("url", "http://item.guide.example/item/" + p.get("goodsid"))));
        routes.put("center/auth-url", p -> Store.ok(Map.of("url", "http://auth.guide.example/tb?uid=" + p.get("uid"))));
    }

    /** The goods with this "id" (or "goods_id") in data/goods.json or data/detail_goods.json (not yet / no longer on sale). */
    static Map<String, Object> find(String id) {
        List<Map<String, Object>> all = new ArrayList<>(Store.list("goods"));
        all.addAll(Store.list("detail_goods"));
        for (Map<String, Object> g : all) {
            if (String.valueOf(num(g.get("id"))).equals(id) || String.valueOf(g.get("goods_id")).equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, Object> brief(Map<String, Object> g) {
        return Map.of("id", String.valueOf(num(g.get("id"))), "title", g.get("title"), "pic", g.get("pic"), "price", money(g.get("price")));
    }

    private static Map<String, Object> failMsg(String msg) {
        return failMsg(1, msg);
    }

    private static Map<String, Object> failMsg(int status, String msg) {
        Map<String, Object> m = Store.fail(status, msg);
        m.put("data", List.of(Map.of("msg", msg)));
        return m;
    }

    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    private static long seconds(Object o) {
        return ((Number) o).longValue();
    }

    private static String day(Object o) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(seconds(o) * 1000));
    }

    private static String money(Object o) {
        return new BigDecimal(String.valueOf(((Number) o).doubleValue())).stripTrailingZeros().toPlainString();
    }
}
