/* Part of the API stand-in (see ApiServer): the data set it ships and the state it keeps. */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private static final Map<String, Object> DATA = new HashMap<>();
    /** State the routes keep (points, sign-ins, collections, ...), keyed by a name of their own. */
    public static final Map<String, Object> STATE = new HashMap<>();

    /** The list in data/NAME.json, each element a map; loaded once. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) DATA.computeIfAbsent(name, n -> read(n, new TypeToken<List<LinkedHashMap<String, Object>>>() { }));
    }

    /** The object in data/NAME.json; loaded once. */
    @SuppressWarnings("unchecked")
    public static synchronized Map<String, Object> object(String name) {
        return (Map<String, Object>) DATA.computeIfAbsent(name, n -> read(n, new TypeToken<LinkedHashMap<String, Object>>() { }));
    }

    private static Object read(String name, TypeToken<?> type) {
        try {
            File f = new File(System.getProperty("apiserver.data", "stubs/apiserver/data"), name + ".json");
            return new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), type.getType());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void reset() {
        DATA.clear();
        STATE.clear();
    }

    /** A reply { status: 0, data: data }. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return m;
    }

    /** A failed reply with the given status and message. */
    public static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("code", status);
        m.put("msg", msg);
        return m;
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (Exception e) {
            return def;
        }
    }
}
