/* Part of the API stand-in (see ApiServer): the routes of the app's brand pages (data/brands.json,
 * the brands' goods from data/goods.json by brand_id). */
package apiserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandRoutes {

    static void register(Map<String, Route> routes) {
        // each call makes the next brand reply an HTTP 500 (a server outage the pages recover from)
        routes.put("brand-outage", p -> {
            Store.STATE.merge("brand.outage", 1, (a, b) -> (Integer) a + (Integer) b);
            return Store.ok(Store.STATE.get("brand.outage"));
        });
        put(routes, "brand/category-brand-list", p -> Store.ok(data().get("categories")));
        put(routes, "brand/get-one-data", p -> pick("one"));
        put(routes, "brand/get-two-data", p -> pick("two"));
        put(routes, "brand/brand-list-by-category-id", p -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : brands()) {
                if (num(b.get("typeId")) == Store.intParam(p, "typeId", Integer.MIN_VALUE)) {
                    out.add(card(b));
                }
            }
            return Store.ok(out);
        });
        put(routes, "brand/detail-info", p -> {
            Map<String, Object> b = brand(p.get("brandId"));
            if (b == null) {
                return Store.fail(1, "no such brand");
            }
            Map<String, Object> info = card(b);
            info.put("brandWenan", b.get("brandWenan"));
            info.put("label", b.get("labels"));
            return Store.ok(info);
        });
        put(routes, "brand/get-goods-by-brand", p -> {
            Map<String, Object> b = brand(p.get("brandId"));
            if (b == null) {
                return Store.fail(1, "no such brand");
            }
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> g : goods(b)) {
                all.add(detailGoods(g));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lists", Store.page(all, Store.intParam(p, "currentPage", 1), Store.intParam(p, "pageSize", 20)));
            data.put("totalCount", all.size());
            return Store.ok(data);
        });
    }

    /** Registers a brand route; a pending outage turns its next reply into an HTTP 500. */
    private static void put(Map<String, Route> routes, String key, Route route) {
        routes.put(key, p -> {
            synchronized (Store.STATE) {
                Integer outage = (Integer) Store.STATE.get("brand.outage");
                if (outage != null && outage > 0) {
                    Store.STATE.put("brand.outage", outage - 1);
                    throw new IllegalStateException("brand outage");
                }
            }
            return route.handle(p);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data() {
        return Store.object("brands");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> brands() {
        return (List<Map<String, Object>>) data().get("brands");
    }

    private static Map<String, Object> brand(String id) {
        for (Map<String, Object> b : brands()) {
            if (String.valueOf(num(b.get("brandId"))).equals(id)) {
                return b;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object pick(String level) {
        Map<String, Object> sec = (Map<String, Object>) ((Map<String, Object>) data().get("pick")).get(level);
        List<Object> cards = new ArrayList<>();
        for (Object id : (List<Object>) sec.get("brands")) {
            cards.add(card(brand(String.valueOf(num(id)))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("mainTitle", sec.get("mainTitle"));
        out.put("subTitle", sec.get("subTitle"));
        out.put("brandDTOS", cards);
        return Store.ok(out);
    }

    /** The brand's goods, best sellers first. */
    private static List<Map<String, Object>> goods(Map<String, Object> b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Store.list("goods")) {
            if (num(g.get("brand_id")) == num(b.get("brandId"))) {
                out.add(g);
            }
        }
        out.sort(Comparator.comparingDouble((Map<String, Object> g) -> ((Number) g.get("sales")).doubleValue()).reversed());
        return out;
    }

    /** A brand card: the brand with sales, best coupon, lowest discount and hot goods from its goods. */
    private static Map<String, Object> card(Map<String, Object> b) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (String k : new String[]{"brandName", "brandLogo", "label", "fansNum", "brandDes", "backgroundImg", "jump"}) {
            c.put(k, b.get(k));
        }
        c.put("brandId", String.valueOf(num(b.get("brandId"))));
        int sales = 0;
        int maxCoupon = 0;
        double discount = 10;
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> g : goods(b)) {
            sales += num(g.get("sales"));
            maxCoupon = Math.max(maxCoupon, num(g.get("coupon_value")));
            discount = Math.min(discount, Math.round(dbl(g.get("price")) / dbl(g.get("original_price")) * 100) / 10.0);
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("id", String.valueOf(num(g.get("id"))));
            h.put("pic", g.get("pic"));
            h.put("dtitle", g.get("dtitle"));
            h.put("jiage", g.get("price"));
            h.put("yuanjia", g.get("original_price"));
            h.put("quanJine", g.get("coupon_value"));
            h.put("tmall", g.get("is_tmall"));
            h.put("sellDear", g.get("desc"));
            hot.add(h);
        }
        c.put("recentSale", sales);
        c.put("maxQuanJia", maxCoupon);
        c.put("discount", discount);
        c.put("hotPush", hot);
        return c;
    }

    private static Map<String, Object> detailGoods(Map<String, Object> g) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(num(g.get("id"))));
        d.put("goodsId", g.get("goods_id"));
        d.put("dtitle", g.get("dtitle"));
        d.put("pic", g.get("pic"));
        d.put("jiage", g.get("price"));
        d.put("yuanjia", g.get("original_price"));
        d.put("quanJine", g.get("coupon_value"));
        d.put("tmall", g.get("is_tmall"));
        d.put("xiaoliang", String.valueOf(num(g.get("sales"))));
        d.put("discount", Math.round(dbl(g.get("price")) / dbl(g.get("original_price")) * 100) / 10.0);
        return d;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    private static double dbl(Object o) {
        return ((Number) o).doubleValue();
    }
}
