/* Part of the API stand-in (see ApiServer): the routes of the app's flash-sale (ddq), 9.9 and
 * snap-up rank pages. Rounds are today's, by the stand-in's clock; lists are paged. */
package apiserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DdqRoutes {

    static void register(Map<String, Route> routes) {
        routes.put("ddq/round-list", p -> {
            Map<String, Object> reply = Store.ok(rounds());
            reply.put("server_time", now());
            return reply;
        });
        routes.put("ddq/goods-list", p -> {
            long start = Long.parseLong(p.getOrDefault("round", "0"));
            for (Map<String, Object> r : rounds()) {
                if (((Number) r.get("start_time")).longValue() == start) {
                    List<Map<String, Object>> goods = new ArrayList<>();
                    for (Object id : (List<?>) r.get("goods")) {
                        goods.add(item(byId(((Number) id).intValue()), start));
                    }
                    return paged(goods, p);
                }
            }
            return Store.fail(404, "no round " + start);
        });
        routes.put("nine/index", p -> Store.ok(Store.object("ddq_nine")));
        routes.put("nine/goods-list", p -> paged(goods(Store.intParam(p, "cid", 0), false), p));
        routes.put("nine/goods-hot", p -> paged(goods(0, true), p));
        routes.put("rank/snap-up", p -> {
            Map<String, Object> list = paged(goods(Store.intParam(p, "cid", 0), true), p);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", "http://img.guide.example/rank/banner.png");
            data.put("deadline", dayStart() + 86400);
            data.put("server_time", now());
            data.put("data", list.get("data"));
            Map<String, Object> reply = Store.ok(data);
            reply.put("total", list.get("total"));
            reply.put("tabs", Store.list("ddq_rank_tabs"));
            return reply;
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long dayStart() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Today's rounds: each starts at its hour and ends when the next one starts (the last at midnight). */
    static List<Map<String, Object>> rounds() {
        List<Map<String, Object>> data = Store.list("ddq_rounds");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            int hour = ((Number) data.get(i).get("hour")).intValue();
            int next = i + 1 < data.size() ? ((Number) data.get(i + 1).get("hour")).intValue() : 24;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("round_show", String.format("%02d:00", hour));
            r.put("start_time", dayStart() + hour * 3600L);
            r.put("end_time", dayStart() + next * 3600L);
            r.put("goods", data.get(i).get("goods"));
            out.add(r);
        }
        return out;
    }

    static Map<String, Object> byId(int id) {
        for (Map<String, Object> g : Store.list("goods")) {
            if (((Number) g.get("id")).intValue() == id) {
                return g;
            }
        }
        throw new IllegalArgumentException("no goods " + id);
    }

    /** Goods of a category (0 = all), by id or, for ranks, by sales. */
    static List<Map<String, Object>> goods(int cid, boolean bySales) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> g : Store.list("goods")) {
            if (cid == 0 || ((Number) g.get("cid")).intValue() == cid) {
                all.add(g);
            }
        }
        if (bySales) {
            all.sort(Comparator.comparingDouble(g -> -((Number) g.get("sales")).doubleValue()));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : all) {
            out.add(item(g, ((Number) g.get("start_time")).longValue()));
        }
        return out;
    }

    /** A goods row as the app's SnapUpGoodsBean reads it. */
    static Map<String, Object> item(Map<String, Object> g, long start) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(((Number) g.get("id")).intValue()));
        m.put("goods_id", g.get("goods_id"));
        m.put("title", g.get("title"));
        m.put("image", g.get("pic"));
        m.put("price", String.valueOf(g.get("price")));
        m.put("original_price", String.valueOf(g.get("original_price")));
        m.put("coupon_value", String.valueOf(((Number) g.get("coupon_value")).intValue()));
        m.put("sell_num", ((Number) g.get("sales")).intValue());
        m.put("is_tmall", ((Number) g.get("is_tmall")).intValue());
        m.put("start_time", start);
        return m;
    }

    /** One page (params page, size) of a list: { data: [...], total }. */
    static Map<String, Object> paged(List<Map<String, Object>> all, Map<String, String> p) {
        Map<String, Object> reply = Store.ok(Store.page(all, Store.intParam(p, "page", 1), Store.intParam(p, "size", 20)));
        reply.put("total", all.size());
        reply.put("server_time", now());
        return reply;
    }
}
