/* Part of the API stand-in (see ApiServer): the user routes (code by SMS, login, user info, Alipay
 * binding) and the personal center's configuration (contacts, tools, activities). */
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PersonalRoutes {

    private static final Random RANDOM = new Random();

    static void register(Map<String, Route> routes) {
        routes.put("center/send-message", PersonalRoutes::sendCode);
        routes.put("center/login", PersonalRoutes::login);
        routes.put("center/get-user-info", p -> {
            Map<String, Object> user = users().get(p.get("uid"));
            return user == null ? Store.fail(10001, "未登录") : Store.ok(user);
        });
        routes.put("center/bind-alipay", PersonalRoutes::bindAlipay);
        routes.put("center/customer-service", p -> Store.ok(Store.list("contacts")));
        routes.put("center/activities", p -> Store.ok(Store.object("personal_config")));
    }

    /** Users by u_id. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> users() {
        return (Map<String, Map<String, Object>>) Store.STATE.computeIfAbsent("users", k -> new LinkedHashMap<>());
    }

    /** The last code sent to each phone (read by the tests as the SMS the user got). */
    @SuppressWarnings("unchecked")
    static Map<String, String> codes() {
        return (Map<String, String>) Store.STATE.computeIfAbsent("codes", k -> new HashMap<>());
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static Object sendCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (!isPhone(phone)) {
            return error("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes().put(phone, code);
        return Store.ok(new ArrayList<>());
    }

    /** A failed user-center reply: data is [{msg}] as the app reads it. */
    private static Map<String, Object> error(String msg) {
        Map<String, Object> reply = Store.fail(1, msg);
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(Map.of("msg", msg));
        reply.put("data", data);
        return reply;
    }

    private static Object login(Map<String, String> p) {
        String phone = p.get("phone");
        String code = p.get("code");
        if (!isPhone(phone)) {
            return error("手机号格式不正确");
        }
        if (code == null || !code.equals(codes().get(phone))) {
            return error("验证码错误");
        }
        codes().remove(phone);
        Map<String, Object> user = null;
        for (Map<String, Object> u : users().values()) {
            if (phone.equals(u.get("u_phone"))) {
                user = u;
            }
        }
        if (user == null) {
            user = new LinkedHashMap<>();
            String id = String.valueOf(10000 + users().size() + 1);
            user.put("u_id", id);
            user.put("u_phone", phone);
            user.put("u_nickname", "用户" + phone.substring(7));
            user.put("is_authorized", 0);
            user.put("is_bind_alipay", 0);
            user.put("alipay_name", "");
            user.put("alipay_account", "");
            users().put(id, user);
        }
        return Store.ok(user);
    }

    private static Object bindAlipay(Map<String, String> p) {
        Map<String, Object> user = users().get(p.get("uid"));
        if (user == null) {
            return error("未登录");
        }
        String code = p.get("code");
        if (code == null || !code.equals(codes().get(user.get("u_phone")))) {
            return error("验证码错误");
        }
        if (isBlank(p.get("name")) || isBlank(p.get("account"))) {
            return error("信息不完整");
        }
        codes().remove(user.get("u_phone"));
        user.put("alipay_name", p.get("name"));
        user.put("alipay_account", p.get("account"));
        user.put("is_bind_alipay", 1);
        return Store.ok(new ArrayList<>());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
