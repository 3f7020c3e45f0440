package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/*
 * Stands in for docs.google.com, which can't be had here: a small HTTPS server on loopback port 443
 * that serves /document/d/<id>/export?format=zip (the document's HTML file and its images/ folder,
 * zipped on each request from <root>/<id>/) and /document/d/<id>/mobilebasic (the page the app
 * reads the title from: the document with its title plus " - Google Docs"). A document folder that
 * holds a file named "private" answers with a sign-in page, an unknown id with 404.
 * Runs point docs.google.com at it with -Djdk.net.hosts.file (a file mapping it to 127.0.0.1) and
 * trust its certificate with -Djavax.net.ssl.trustStore: the server makes that key store with
 * keytool (CN and SAN docs.google.com) when it is missing, and serves with its key.
 */
public final class DocsExportServer {
    private static final Pattern PATH = Pattern.compile("/document/d/([a-zA-Z0-9_-]+)/(export|mobilebasic)");

    private final File root;
    private final HttpsServer server;
    private final ExecutorService threads = Executors.newFixedThreadPool(2);
    // Statuses to answer the next export requests with, in order (an outage, for the retry rules).
    private final ArrayDeque<Integer> pendingStatuses = new ArrayDeque<>();
    public final AtomicInteger exportRequests = new AtomicInteger();

    private DocsExportServer(File root, HttpsServer server) {
        this.root = root;
        this.server = server;
    }

    /** Starts serving the documents under root (one folder per document id). */
    public static DocsExportServer start(File root) throws Exception {
        String storePath = System.getProperty("javax.net.ssl.trustStore", "target/docs-server.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        File store = new File(storePath);
        if (!store.exists()) {
            createKeyStore(store, new String(password));
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopbackAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        DocsExportServer server = new DocsExportServer(root, https);
        https.setExecutor(server.threads);
        https.createContext("/document/d/", server::handle);
        https.start();
        return server;
    }

    // The loopback address the hosts file gives docs.google.com (127.0.0.1 unless another is set).
    private static InetAddress loopbackAddress() {
        try {
            InetAddress address = InetAddress.getByName("docs.google.com");
            return address.isLoopbackAddress() ? address : InetAddress.getLoopbackAddress();
        } catch (IOException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    private static void createKeyStore(File store, String password) throws Exception {
        File parent = store.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "docs", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=docs.google.com",
                "-ext", "SAN=dns:docs.google.com", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    /** The next export requests answer with these statuses, one each. */
    public void answerNext(int... statuses) {
        synchronized (pendingStatuses) {
            for (int status : statuses) {
                pendingStatuses.add(status);
            }
        }
    }

    public void stop() {
        server.stop(0);
        threads.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
            File folder = matcher.matches() ? new File(root, matcher.group(1)) : null;
            File html = folder == null ? null : htmlFile(folder);
            boolean export = matcher.matches() && matcher.group(2).equals("export");
            Integer status = null;
            if (export) {
                exportRequests.incrementAndGet();
                synchronized (pendingStatuses) {
                    status = pendingStatuses.poll();
                }
            }
            if (status != null) {
                send(exchange, status, "text/plain", ("Error " + status).getBytes(StandardCharsets.UTF_8));
            } else if (html == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (new File(folder, "private").exists()) {
                send(exchange, 200, "text/html; charset=utf-8", signInPage());
            } else if (export) {
                send(exchange, 200, "application/zip", zip(html, new File(folder, "images")));
            } else {
                Document page = Jsoup.parse(html, "UTF-8");
                String title = page.title().isBlank() ? html.getName().replaceFirst("\\.html$", "") : page.title();
                page.title(title + " - Google Docs");
                send(exchange, 200, "text/html; charset=utf-8", page.outerHtml().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static File htmlFile(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".html"));
        return files == null || files.length == 0 ? null : files[0];
    }

    // The export's layout: the HTML file at the top, the images under images/.
    private static byte[] zip(File html, File images) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(html.getName()));
            zip.write(Files.readAllBytes(html.toPath()));
            File[] files = images.listFiles(File::isFile);
            if (files != null) {
                for (File image : files) {
                    zip.putNextEntry(new ZipEntry("images/" + image.getName()));
                    zip.write(Files.readAllBytes(image.toPath()));
                }
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] signInPage() {
        return ("<!DOCTYPE html><html><head><title>Google Docs</title></head><body>"
                + "<form action=\"https://accounts.google.com/v3/signin/identifier\" method=\"post\">"
                + "Sign in to continue to Docs</form></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
