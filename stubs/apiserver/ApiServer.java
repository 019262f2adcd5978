/*
 * Stand-in for the app's API servers (every host the code names, mapped to 127.0.0.1): its own
 * program on com.sun.net.httpserver. It reads the body as ParamAssemble builds it (data = AES of
 * the query, length = checksum, appid), routes by the query's "r", else by the ApiService path,
 * and answers from its data set (data/*.json) and the state it keeps.
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    /** Same key as the app's EncryptKeys: the protocol's shared secret. */
    static final String KEY = "guide.param.key!";

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    public ApiServer() {
        LauncherRoutes.register(routes);
        DetailRoutes.register(routes);
        HomeRoutes.register(routes);
        CategoryRoutes.register(routes);
        BrandRoutes.register(routes);
        DdqRoutes.register(routes);
        SearchRoutes.register(routes);
        PersonalRoutes.register(routes);
        PointRoutes.register(routes);
        OrderRoutes.register(routes);
    }

    /** args: keystore (PKCS12, password changeit), http port, https port */
    public static void main(String[] args) throws Exception {
        ApiServer api = new ApiServer();
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        http.createContext("/", api::handle);
        http.start();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", api::handle);
        https.start();
        System.out.println("ApiServer ready on " + httpPort + " and " + httpsPort);
    }

    private void handle(HttpExchange ex) {
        int code = 200;
        String out;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains("/img/") || "img.guide.example".equals(ex.getRequestHeaders().getFirst("Host"))) {
                serveImage(ex, path);
                return;
            }
            if (name.equals("__dir")) {
                out = gson.toJson(new File(".").getCanonicalPath());
            } else if (name.equals("__reset")) {
                // only the checkout that started this stand-in clears it (?dir=its directory)
                String q = ex.getRequestURI().getQuery();
                if (q != null && q.equals("dir=" + new File(".").getCanonicalPath())) {
                    Store.reset();
                }
                out = "{}";
            } else if (name.equals("__sms")) {
                // the code last sent to a phone, as the user would read it from the SMS
                String q = ex.getRequestURI().getQuery();
                out = gson.toJson(PersonalRoutes.codes().get(q.substring(q.indexOf('=') + 1)));
            } else {
                Map<String, String> params = decode(readAll(ex.getRequestBody()));
                String r = params.get("r");
                Route route = routes.get(r != null && !r.isEmpty() ? r : name);
                if (route == null) {
                    code = 404;
                    out = "{\"status\":404,\"msg\":\"no route " + (r != null ? r : name) + "\"}";
                } else {
                    out = gson.toJson(route.handle(params));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = "{\"status\":500,\"msg\":\"" + e + "\"}";
        }
        try {
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The image data/img/NAME (PNG) for an /img/ URL; the picture hosts' other URLs (goods, banners)
     * get a plain square in a colour of their own, so each picture the data set names shows.
     */
    private static void serveImage(HttpExchange ex, String path) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        File f = new File(System.getProperty("apiserver.data", "stubs/apiserver/data"), "img/" + name);
        byte[] bytes = f.isFile() && !name.contains("..") ? Files.readAllBytes(f.toPath()) : new byte[0];
        if (bytes.length == 0 && !path.contains("/img/")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            g.fillRect(0, 0, 120, 120);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            bytes = png.toByteArray();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Decodes the form body into the request's own parameters; checks the checksum. */
    static Map<String, String> decode(String body) throws Exception {
        Map<String, String> outer = split(body, false);
        Map<String, String> params = new LinkedHashMap<>();
        String data = outer.get("data");
        if (data == null || data.isEmpty()) {
            return params;
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String query = new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        int sum = 0;
        for (byte b : query.getBytes(StandardCharsets.UTF_8)) {
            sum += b & 0xff;
        }
        if (!String.valueOf((sum + 125) % 255).equals(outer.get("length"))) {
            throw new IllegalArgumentException("bad checksum");
        }
        params.putAll(split(query, true));
        return params;
    }

    private static Map<String, String> split(String s, boolean urlDecode) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) {
                continue;
            }
            String v = pair.substring(i + 1);
            map.put(pair.substring(0, i), urlDecode ? URLDecoder.decode(v, "UTF-8") : v);
        }
        return map;
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toString(StandardCharsets.UTF_8);
    }
}
