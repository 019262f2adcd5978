/* Part of the API stand-in (see ApiServer): the routes of the app's order pages. */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderRoutes {

    static void register(Map<String, Route> routes) {
        routes.put("order/search", OrderRoutes::search);
        routes.put("order/list", OrderRoutes::list);
        // GET /orders-outage: the next order list answer fails (for the tests of its retry)
        routes.put("orders-outage", p -> Store.ok(Store.STATE.merge("orders.outage", 1, (a, b) -> (Integer) a + (Integer) b)));
    }

    /** One page of the signed-in user's orders, newest first, of one status (blank = all). */
    private static Object list(Map<String, String> p) {
        synchronized (Store.STATE) {
            Integer outage = (Integer) Store.STATE.get("orders.outage");
            if (outage != null && outage > 0) {
                Store.STATE.put("orders.outage", outage - 1);
                return Store.fail(500, "服务繁忙");
            }
        }
        String status = p.get("status") == null ? "" : p.get("status").trim();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : Store.list("orders")) {
            if (String.valueOf(p.get("uid")).equals(userId(o))
                    && (status.isEmpty() || status.equals(String.valueOf(((Number) o.get("status")).intValue())))) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lists", Store.page(mine, Store.intParam(p, "currentPage", 1), Store.intParam(p, "pageSize", 20)));
        data.put("totalCount", mine.size());
        return Store.ok(data);
    }

    /** The signed-in user's orders whose Taobao order number is the one asked for. */
    private static Object search(Map<String, String> p) {
        String no = p.get("order_no");
        if (no == null || no.trim().isEmpty()) {
            return Store.fail(1, "请输入订单号");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : Store.list("orders")) {
            if (no.trim().equals(o.get("tOrderNo")) && String.valueOf(p.get("uid")).equals(userId(o))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("tradeId", o.get("tOrderNo"));
                r.put("itemTitle", o.get("itemName"));
                r.put("itemImg", o.get("pic"));
                r.put("itemId", o.get("titemId"));
                r.put("payPrice", o.get("amount"));
                r.put("tkStatus", o.get("status"));
                r.put("tbPaidTime", o.get("createTime"));
                r.put("tkEarningTime", o.get("settleTime"));
                found.add(r);
            }
        }
        return Store.ok(found);
    }

    /** The owner's id as the app sends uid (Gson reads the numbers of the data set as doubles). */
    static String userId(Map<String, Object> order) {
        return String.valueOf(((Number) order.get("userId")).longValue());
    }
}
