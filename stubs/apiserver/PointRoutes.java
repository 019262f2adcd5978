/* Part of the API stand-in (see ApiServer): the routes of the app's point pages (points summary,
 * points store and exchange, sign-in, recommendations, points history, withdrawals). */
package apiserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PointRoutes {

    static final int SIGN_POINTS = 10;
    static final int STREAK_DAYS = 7;
    static final int STREAK_POINTS = 20;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Map<String, Route> routes) {
        routes.put("integral/get-center-integral", PointRoutes::pointInfo);
        routes.put("goods/list-goods", PointRoutes::storeGoods);
        // GET /store-outage: the store's next goods answer fails (for the tests of its retry)
        routes.put("store-outage", p -> Store.ok(Store.STATE.merge("store.outage", 1, (a, b) -> (Integer) a + (Integer) b)));
        routes.put("goods/do-exchange", PointRoutes::exchange);
        routes.put("sign/sign-detail", PointRoutes::signDetail);
        routes.put("sign/sign", PointRoutes::sign);
        routes.put("goods/recommend", PointRoutes::recommend);
        routes.put("getPointDetailList", PointRoutes::history);
        routes.put("/draw/list-record", PointRoutes::withdrawals);
        routes.put("getWithdrawInfo", PointRoutes::withdrawInfo);
        routes.put("getWithdraw", PointRoutes::withdraw);
    }

    /** The signed-in user's points account (points, sign-in days, history, withdrawals); null when signed out. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(Map<String, String> p) {
        String uid = p.get("uid");
        Map<String, Object> users = (Map<String, Object>) Store.STATE.get("users");
        if (uid == null || users == null || !users.containsKey(uid)) {
            return null;
        }
        Map<String, Object> all = (Map<String, Object>) Store.STATE.computeIfAbsent("points", k -> new HashMap<String, Object>());
        return (Map<String, Object>) all.computeIfAbsent(uid, k -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("integral", 0);
            a.put("signDays", new ArrayList<String>());
            a.put("history", new ArrayList<Map<String, Object>>());
            a.put("withdrawals", new ArrayList<Map<String, Object>>());
            a.put("user", users.get(uid));
            return a;
        });
    }

    static int points(Map<String, Object> a) {
        return (Integer) a.get("integral");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> a, String key) {
        return (List<Map<String, Object>>) a.get(key);
    }

    @SuppressWarnings("unchecked")
    static List<String> signDays(Map<String, Object> a) {
        return (List<String>) a.get("signDays");
    }

    /** Adds points (negative: spends them) and writes the change into the history, newest first. */
    static void change(Map<String, Object> a, int type, int amount, String note) {
        a.put("integral", points(a) + amount);
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("integralType", type);
        h.put("userIntegral", amount);
        h.put("note", note);
        h.put("createTime", LocalDateTime.now().format(TIME));
        list(a, "history").add(0, h);
    }

    /** Consecutive signed days ending today (or yesterday when today is not signed yet). */
    static int streak(Map<String, Object> a) {
        LocalDate day = LocalDate.now();
        if (!signDays(a).contains(day.toString())) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (signDays(a).contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static Object pointInfo(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        boolean signed = signDays(a).contains(LocalDate.now().toString());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", Integer.parseInt(p.get("uid")));
        d.put("userIntegral", points(a));
        d.put("todayIntegral", signed ? SIGN_POINTS : 0);
        d.put("monthIntegral", 0);
        d.put("hasMallGoods", 1);
        d.put("hasSign", signed ? 1 : 0);
        d.put("notSignDays", signed ? 0 : 1);
        d.put("integralStatus", 1);
        d.put("displaySign", 1);
        d.put("openMall", 1);
        d.put("withdrawStatus", points(a) > 0 ? 1 : 0);
        return Store.ok(d);
    }

    /** The store's goods (data/point_goods.json) joined with the shared goods data. */
    static List<Map<String, Object>> storeItems() {
        Map<Object, Map<String, Object>> goods = new HashMap<>();
        for (Map<String, Object> g : Store.list("goods")) {
            goods.put(((Number) g.get("id")).intValue(), g);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> s : Store.list("point_goods")) {
            Map<String, Object> g = goods.get(((Number) s.get("goods")).intValue());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("itemId", String.valueOf(((Number) s.get("itemId")).intValue()));
            item.put("titemId", g.get("goods_id"));
            item.put("title", g.get("title"));
            item.put("pic", g.get("pic"));
            item.put("price", g.get("price"));
            item.put("couponAmount", g.get("coupon_value"));
            item.put("isTmall", g.get("is_tmall"));
            item.put("welfarePrice", s.get("welfarePrice"));
            item.put("deductIntegral", ((Number) s.get("deductIntegral")).intValue());
            item.put("status", ((Number) s.get("status")).intValue());
            item.put("link", g.get("coupon_link"));
            items.add(item);
        }
        return items;
    }

    private static Object storeGoods(Map<String, String> p) {
        synchronized (Store.STATE) {
            Integer outage = (Integer) Store.STATE.get("store.outage");
            if (outage != null && outage > 0) {
                Store.STATE.put("store.outage", outage - 1);
                return Store.fail(500, "服务繁忙");
            }
        }
        List<Map<String, Object>> items = storeItems();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("lists", Store.page(items, Store.intParam(p, "currentPage", 1), Store.intParam(p, "pageSize", 20)));
        d.put("totalCount", items.size());
        return Store.ok(d);
    }

    private static Object exchange(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        for (Map<String, Object> item : storeItems()) {
            if (item.get("itemId").equals(p.get("itemId"))) {
                if ((Integer) item.get("status") != 1) {
                    return Store.fail(1, "商品已失效");
                }
                int cost = (Integer) item.get("deductIntegral");
                if (points(a) < cost) {
                    return Store.fail(20018, "积分不足");
                }
                change(a, 3, -cost, "兑换：" + item.get("title"));
                Map<String, Object> d = new LinkedHashMap<>(item);
                d.put("status", 1);
                d.put("tljOriginUrl", item.get("link"));
                return Store.ok(d);
            }
        }
        return Store.fail(1, "商品不存在");
    }

    private static Object signDetail(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> map = new ArrayList<>();
        for (int i = -1; i < 6; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", today.plusDays(i).format(DateTimeFormatter.ofPattern("MM.dd")));
            day.put("count", SIGN_POINTS);
            map.add(day);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coninueDayNum", STREAK_DAYS);
        d.put("coninueIntegralNum", STREAK_POINTS);
        d.put("todaySignIntegral", SIGN_POINTS);
        d.put("totalIntegral", points(a));
        d.put("hasSign", signDays(a).contains(today.toString()) ? 1 : 0);
        d.put("hasSignDays", streak(a));
        d.put("hasSignYestoday", signDays(a).contains(today.minusDays(1).toString()) ? 1 : 0);
        d.put("openMall", 1);
        d.put("rule", "每日签到可得" + SIGN_POINTS + "积分；连续签到" + STREAK_DAYS + "天额外奖励" + STREAK_POINTS + "积分。");
        d.put("signMap", map);
        return Store.ok(d);
    }

    /** Today's sign-in: once a day; every STREAK_DAYS-th day in a row adds the bonus. */
    private static Object sign(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        String today = LocalDate.now().toString();
        if (signDays(a).contains(today)) {
            return Store.fail(2, "今日已签到");
        }
        signDays(a).add(today);
        change(a, 2, SIGN_POINTS, "签到");
        int streak = streak(a);
        int extra = streak % STREAK_DAYS == 0 ? STREAK_POINTS : 0;
        if (extra > 0) {
            change(a, 2, extra, "连续签到奖励");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("signIntegral", SIGN_POINTS);
        d.put("extraIntegral", extra);
        d.put("signContinueDays", streak);
        return Store.ok(d);
    }

    /** Goods matching the last search word, else of the last viewed goods' category, else the best sellers. */
    private static Object recommend(Map<String, String> p) {
        String word = p.get("keyWords") == null ? "" : p.get("keyWords").trim();
        Object cid = null;
        for (Map<String, Object> g : Store.list("goods")) {
            if (String.valueOf(((Number) g.get("id")).intValue()).equals(p.get("goodsId"))) {
                cid = g.get("cid");
            }
        }
        List<Map<String, Object>> picked = new ArrayList<>();
        for (Map<String, Object> g : Store.list("goods")) {
            if (!word.isEmpty() ? String.valueOf(g.get("title")).contains(word) : cid == null || cid.equals(g.get("cid"))) {
                picked.add(g);
            }
        }
        picked.sort((x, y) -> Double.compare(((Number) y.get("sales")).doubleValue(), ((Number) x.get("sales")).doubleValue()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : picked.subList(0, Math.min(10, picked.size()))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", String.valueOf(((Number) g.get("id")).intValue()));
            r.put("goodsId", g.get("goods_id"));
            r.put("title", g.get("title"));
            r.put("dtitle", g.get("dtitle"));
            r.put("pic", g.get("pic"));
            r.put("jiage", String.valueOf(g.get("price")));
            r.put("yuanjia", String.valueOf(g.get("original_price")));
            r.put("xiaoliang", String.valueOf(((Number) g.get("sales")).intValue()));
            r.put("quanJine", g.get("coupon_value"));
            r.put("tmall", g.get("is_tmall"));
            r.put("type", 1);
            out.add(r);
        }
        return Store.ok(out);
    }

    /** The points history of one month ("yyyy-M") and one kind (1 all, 2 sign-in, 3 video, 4 shopping). */
    private static Object history(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        int type = Store.intParam(p, "type", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : list(a, "history")) {
            LocalDateTime time = LocalDateTime.parse((String) h.get("createTime"), TIME);
            int kind = (Integer) h.get("integralType");
            boolean typeOk = type == 1 || (type == 2 && kind == 2) || (type == 4 && kind == 1);
            if (typeOk && (time.getYear() + "-" + time.getMonthValue()).equals(p.get("month"))) {
                out.add(h);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("lists", out);
        d.put("totalCount", out.size());
        return Store.ok(d);
    }

    private static Object withdrawals(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        List<Map<String, Object>> all = list(a, "withdrawals");
        int total = 0;
        for (Map<String, Object> w : all) {
            total += (Integer) w.get("amount");
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("lists", Store.page(all, Store.intParam(p, "currentPage", 1), Store.intParam(p, "pageSize", 20)));
        page.put("totalCount", all.size());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", page);
        d.put("totalWithdraw", String.valueOf(total));
        return Store.ok(d);
    }

    @SuppressWarnings("unchecked")
    static String payAccount(Map<String, Object> a) {
        Map<String, Object> user = (Map<String, Object>) a.get("user");
        String alipay = String.valueOf(user.get("alipay_account"));
        return alipay.isEmpty() ? String.valueOf(user.get("u_phone")) : alipay;
    }

    private static Object withdrawInfo(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userIntegral", points(a));
        d.put("account", payAccount(a));
        return Store.ok(d);
    }

    /** A withdrawal of a whole number of points, no more than the user has. */
    private static Object withdraw(Map<String, String> p) {
        Map<String, Object> a = account(p);
        if (a == null) {
            return Store.fail(10001, "未登录");
        }
        String text = p.get("amount") == null ? "" : p.get("amount").trim();
        if (text.isEmpty()) {
            return Store.fail(1, "请输入提现金额");
        }
        int amount = Store.intParam(p, "amount", 0);
        if (amount <= 0) {
            return Store.fail(1, "提现金额有误");
        }
        if (amount > points(a)) {
            return Store.fail(20018, "积分不足");
        }
        change(a, 4, -amount, "提现");
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("account", payAccount(a));
        w.put("orderStatus", 1);
        w.put("amount", amount);
        w.put("createTime", LocalDateTime.now().format(TIME));
        list(a, "withdrawals").add(0, w);
        Map<String, Object> reply = Store.ok(new LinkedHashMap<>());
        reply.put("msg", "提现申请成功");
        return reply;
    }
}
