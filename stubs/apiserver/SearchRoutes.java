/* Part of the API stand-in (see ApiServer): the routes of the app's search page. The goods searched
 * are data/goods.json (with coupons) and data/search_tb.json (whole-net goods without a coupon); a
 * goods matches a keyword when its title or short title (spaces left out) or its brand's name
 * (data/brands.json) holds the keyword. */
package apiserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchRoutes {

    static final int PAGE_SIZE = 20;

    static void register(Map<String, Route> routes) {
        // each call makes the next list/search-new reply an HTTP 500 (an outage the page retries after)
        routes.put("search-outage", p -> {
            Store.STATE.merge("search.outage", 1, (a, b) -> (Integer) a + (Integer) b);
            return Store.ok(Store.STATE.get("search.outage"));
        });
        // Results, by page: sort "sell" most sold first, "price" cheapest first, "price-down" dearest
        // first, else as listed; filter_activity 1 keeps the Tmall goods. type 1 = more than one page
        // (the app pages and sorts through the server), 0 = one page (the app sorts and filters it).
        routes.put("list/search-new", p -> {
            synchronized (Store.STATE) {
                Integer outage = (Integer) Store.STATE.get("search.outage");
                if (outage != null && outage > 0) {
                    Store.STATE.put("search.outage", outage - 1);
                    throw new IllegalStateException("search outage");
                }
            }
            String kw = norm(p.get("key_word"));
            List<Map<String, Object>> found = matches(kw);
            boolean tmall = false, other = false, coupon = false, none = false;
            for (Map<String, Object> g : found) {
                tmall |= num(g.get("is_tmall")) == 1;
                other |= num(g.get("is_tmall")) != 1;
                coupon |= dbl(g.get("coupon_value")) > 0;
                none |= dbl(g.get("coupon_value")) == 0;
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : sorted(found, p.get("sort"))) {
                if (!"1".equals(p.get("filter_activity")) || num(g.get("is_tmall")) == 1) {
                    all.add(g);
                }
            }
            int page = Store.intParam(p, "page", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : Store.page(all, page, PAGE_SIZE)) {
                list.add(resultGoods(g));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("type", all.size() > PAGE_SIZE ? 1 : 0);
            d.put("filter_coupon", coupon && none ? 1 : 0);
            d.put("filter_activity", tmall && other ? 1 : 0);
            d.put("filter_activity_name", "只看天猫");
            Map<String, Object> brand = brandEntrance(kw);
            if (brand != null) {
                d.put("brand_entrance", brand);
            }
            d.put("list", list);
            Map<String, Object> reply = Store.ok(d);
            reply.put("total", all.size());
            reply.put("page", page);
            reply.put("size", PAGE_SIZE);
            reply.put("cac_id", kw + ":" + page);
            return reply;
        });
        // Suggestions: the goods' names and short titles that hold what is typed (10 at most).
        routes.put("list/associate-words", p -> {
            String kw = norm(p.get("kw"));
            Set<String> words = new LinkedHashSet<>();
            if (!kw.isEmpty()) {
                for (Map<String, Object> g : goods()) {
                    for (String w : new String[] {String.valueOf(g.get("title")).split(" ")[0], String.valueOf(g.get("dtitle"))}) {
                        if (norm(w).contains(kw) && words.size() < 10) {
                            words.add(w);
                        }
                    }
                }
            }
            List<Object> out = new ArrayList<>();
            for (String w : words) {
                out.add(Map.of("val", w));
            }
            return Store.ok(out);
        });
        // Filter words: what follows the keyword in the matching titles (the rest of the word it
        // ends in, or the next word), each of which, added to the keyword, still finds goods.
        routes.put("list/filter-words", p -> {
            String kw = norm(p.get("kw"));
            Set<String> words = new LinkedHashSet<>();
            for (Map<String, Object> g : matches(kw)) {
                String next = following(String.valueOf(g.get("title")), kw);
                if (next != null && !next.isEmpty()) {
                    words.add(next);
                }
            }
            List<Object> out = new ArrayList<>();
            for (String w : words) {
                out.add(Map.of("val", w));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mode", kw);
            d.put("words", out);
            return Store.ok(d);
        });
        // Recommended goods (the page's empty result): the best sellers, by page of size.
        routes.put("home/snap-up-list", p -> {
            List<Map<String, Object>> all = sorted(Store.list("goods"), "sell");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : Store.page(all, Store.intParam(p, "page", 1), Store.intParam(p, "size", PAGE_SIZE))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(num(g.get("id"))));
                m.put("title", g.get("title"));
                m.put("image", g.get("pic"));
                m.put("is_tmall", num(g.get("is_tmall")));
                m.put("original_price", String.valueOf(g.get("original_price")));
                m.put("price", String.valueOf(g.get("price")));
                m.put("coupon_value", String.valueOf(num(g.get("coupon_value"))));
                m.put("sell_num", String.valueOf(num(g.get("sales"))));
                out.add(m);
            }
            return Store.ok(out);
        });
    }

    private static List<Map<String, Object>> goods() {
        List<Map<String, Object>> all = new ArrayList<>(Store.list("goods"));
        all.addAll(Store.list("search_tb"));
        return all;
    }

    private static List<Map<String, Object>> matches(String kw) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (kw.isEmpty()) {
            return out;
        }
        for (Map<String, Object> g : goods()) {
            Map<String, Object> b = brand(g.get("brand_id"));
            if (norm(g.get("title")).contains(kw) || norm(g.get("dtitle")).contains(kw)
                    || (b != null && norm(b.get("brandName")).contains(kw))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The text after kw in the title (spaces left out): the rest of its word, else the next word. */
    private static String following(String title, String kw) {
        String[] tokens = title.split(" ");
        int at = String.join("", tokens).indexOf(kw);
        if (at < 0) {
            return null;
        }
        int end = at + kw.length();
        int start = 0;
        for (int i = 0; i < tokens.length; i++) {
            int stop = start + tokens[i].length();
            if (end < stop) {
                return tokens[i].substring(end - start);
            }
            if (end == stop) {
                return i + 1 < tokens.length ? tokens[i + 1] : null;
            }
            start = stop;
        }
        return null;
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> in, String sort) {
        List<Map<String, Object>> s = new ArrayList<>(in);
        if ("sell".equals(sort)) {
            s.sort(Comparator.comparingDouble((Map<String, Object> g) -> dbl(g.get("sales"))).reversed());
        } else if ("price".equals(sort)) {
            s.sort(Comparator.comparingDouble(g -> dbl(g.get("price"))));
        } else if ("price-down".equals(sort)) {
            s.sort(Comparator.comparingDouble((Map<String, Object> g) -> dbl(g.get("price"))).reversed());
        }
        return s;
    }

    private static Map<String, Object> resultGoods(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(num(g.get("id"))));
        m.put("goods_id", g.get("goods_id"));
        m.put("title", g.get("title"));
        m.put("image", g.get("pic"));
        m.put("is_tmall", num(g.get("is_tmall")));
        m.put("price", dbl(g.get("price")));
        m.put("original_price", dbl(g.get("original_price")));
        m.put("coupon_value", dbl(g.get("coupon_value")));
        m.put("sell_num", num(g.get("sales")));
        m.put("price_tag", dbl(g.get("coupon_value")) > 0 ? "券后价" : "");
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> brands() {
        return (List<Map<String, Object>>) Store.object("brands").get("brands");
    }

    private static Map<String, Object> brand(Object id) {
        for (Map<String, Object> b : brands()) {
            if (id != null && num(b.get("brandId")) == num(id)) {
                return b;
            }
        }
        return null;
    }

    /** The brand whose name holds the keyword, as the results' brand row. */
    private static Map<String, Object> brandEntrance(String kw) {
        if (kw.isEmpty()) {
            return null;
        }
        for (Map<String, Object> b : brands()) {
            if (norm(b.get("brandName")).contains(kw)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("brand_id", String.valueOf(num(b.get("brandId"))));
                m.put("brand_name", b.get("brandName"));
                m.put("brand_wenan", b.get("brandWenan"));
                m.put("brand_logo", b.get("brandLogo"));
                m.put("brand_banner", b.get("backgroundImg"));
                return m;
            }
        }
        return null;
    }

    private static String norm(Object s) {
        return s == null ? "" : String.valueOf(s).replace(" ", "").trim().toLowerCase();
    }

    private static long num(Object o) {
        return o == null ? 0 : ((Number) o).longValue();
    }

    private static double dbl(Object o) {
        return o == null ? 0 : ((Number) o).doubleValue();
    }
}
