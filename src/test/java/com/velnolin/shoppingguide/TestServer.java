package com.velnolin.shoppingguide;

import com.google.gson.Gson;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Starts the API stand-in (stubs/apiserver) once, in its own JVM, for the tests and the start
 * run; clears its state between tests.
 */
public final class TestServer {

    private static Process process;
    private static boolean waited;
    /** Held until this JVM ends: one test JVM per network namespace uses the stand-in's ports. */
    private static java.nio.channels.FileLock portsLock;

    private TestServer() {
    }

    public static synchronized void start() throws Exception {
        if (portsLock == null) {
            // The lock is named by the digits of the network namespace id: JVMs sharing port 80
            // take turns, other namespaces run side by side.
            String ns = java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/ns/net")).toString().replaceAll("\\D", "");
            portsLock = java.nio.channels.FileChannel.open(java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "apiserver-" + ns + ".lock"),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
        }
        // The ports are the machine's: a stand-in another checkout started serves its own routes,
        // so wait (2 min at most) until it ends before starting this checkout's.
        // (Once per test run: a stand-in that outlives that wait is used as it is.)
        String here = new File(".").getCanonicalPath();
        // 1200 × 100 ms is the 2 min; a server already serving this directory isn't waited for.
        for (int i = 0; i < 1200 && !waited && listening() && !here.equals(serverDir()); i++) {
            Thread.sleep(100);
        }
        // Set even when the wait ran out, so later calls in this JVM never wait again.
        waited = true;
        if (!listening()) {
            String dir = System.getProperty("apiserver.dir", "target/apiserver");
            String cp = new File("target/classes").getAbsolutePath() + File.pathSeparator
                    + gsonJar();
            // Runs on the tests' own JVM, with target/classes and Gson's jar as classpath.
            process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", cp, "apiserver.ApiServer", dir + "/server.p12")
                    .redirectErrorStream(true).redirectOutput(new File(dir, "server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Up to 100 × 100 ms for the port to open; if it never does, reset() throws.
            for (int i = 0; i < 100 && !listening(); i++) {
                Thread.sleep(100);
            }
        }
        reset();
        // Glide keeps its singleton (bound to the first test's app) across Robolectric's tests:
        // each test gets a fresh one, so the stand-in's images load in every test.
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        java.lang.reflect.Field app = com.bumptech.glide.manager.RequestManagerRetriever.class.getDeclaredField("applicationManager");
        app.setAccessible(true);
        app.set(com.bumptech.glide.manager.RequestManagerRetriever.get(), null);
    }

    /** Gson's jar (under Robolectric's sandbox Gson has no code source, its resource URL still names the jar). */
    private static String gsonJar() throws Exception {
        String url = Gson.class.getResource("Gson.class").toString();
        // A URL like jar:file:/x/gson.jar!/com/google/gson/Gson.class gives file:/x/gson.jar, then
        // its file path.
        return new File(new URL(url.substring("jar:".length(), url.indexOf("!/"))).toURI()).getAbsolutePath();
    }

    /** The directory the running stand-in serves from, or "" if it can't say. */
    private static String serverDir() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/__dir").openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), String.class);
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /** Clears the state the stand-in keeps. */
    public static void reset() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/__reset?dir="
                + java.net.URLEncoder.encode(new File(".").getCanonicalPath(), "UTF-8").replace("+", "%20")).openConnection();
        c.getResponseCode();
        c.disconnect();
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            // Each probe gives up after 200 ms.
            s.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
