package com.velnolin.shoppingguide.util.common;

import com.velnolin.shoppingguide.GuideApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * 文字缓存：按 key 存于应用缓存目录，一个 key 可存多条（append 为 true 时追加，否则覆盖）
 */
public class CacheUtils {

    private static final String SEPARATOR = "\n";

    private static File file(String key) {
        File dir = new File(GuideApplication.getContext().getCacheDir(), "text_cache");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    public static synchronized void save(String value, String key, boolean append) {
        List<String> values = append ? load(key) : new ArrayList<>();
        values.add(value.replace(SEPARATOR, " "));
        try {
            Files.write(file(key).toPath(), String.join(SEPARATOR, values).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 该 key 下保存的各条文字，没有为空列表 */
    public static synchronized List<String> load(String key) {
        List<String> values = new ArrayList<>();
        File f = file(key);
        if (f.isFile()) {
            try {
                for (String s : new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).split(SEPARATOR)) {
                    if (!s.isEmpty()) {
                        values.add(s);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }
}
