// Stand-in for the app's lending backend (POST <base>facade/post.do, every `service` code the app
// sends) and for the Face++ FaceID REST API (faceid/v1/ocridcard, faceid/v1/detect,
// faceid/v2/verify), neither of which can be had here. One loopback HTTP server holds both:
// the backend under http://127.0.0.1:PORT/api/ and Face++ under http://127.0.0.1:PORT/faceid-api/.
// The backend takes the form field jsonData as the app sends it (URL-encoded Base64 of
// AES/CBC/PKCS5Padding with AesUtil's key and IV), keeps its data in memory (LendingBackend) and
// answers plain JSON {code, msg, data, serial}. Public methods below are the test hooks.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendStandIn {

    /** AesUtil.buildSecret(): "abcd" + "nnnnnn" + "123456". */
    static final String AES_KEY = "abcd" + "nnnnnn" + "123456";
    /** AesUtil's IV: DigestUtil.digest("YOUR_IV_SEED").substring(8, 24), MD5 lower-case hex. */
    static final String AES_IV = md5Hex("YOUR_IV_SEED").substring(8, 24);

    private final LendingBackend lending = new LendingBackend();
    private final FaceIdStandIn faceId = new FaceIdStandIn();
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on a free loopback port and returns the backend base URL (…/api/). */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new Router());
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-standin");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            LendingBackend.log("listening on " + baseUrl() + " and " + faceIdBaseUrl());
        }
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the lending backend; the app posts to baseUrl() + "facade/post.do". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Base URL of the Face++ stand-in; paths faceid/v1/ocridcard, faceid/v1/detect, faceid/v2/verify. */
    public String faceIdBaseUrl() {
        return "http://127.0.0.1:" + port() + "/faceid-api/";
    }

    // ----------------------------------------------------------------------------- test hooks

    /** The SMS code last made for this mobile by 001009 (register / forgotten password), or null. */
    public String lastSmsCode(String mobile) {
        return lending.smsCode(LendingBackend.SMS_ACCOUNT, mobile);
    }

    /** The SMS code last made for this mobile and purpose: "account" (001009), "loan" (001005), "card" (card binding). */
    public String lastSmsCode(String mobile, String purpose) {
        return lending.smsCode(purpose, mobile);
    }

    /** The decrypted JSON of the last request that carried this service code, or null. */
    public JsonObject lastRequest(String service) {
        return lending.lastRequest(service);
    }

    /** Registers a user directly; returns its userId. */
    public String addUser(String mobile, String password) {
        return lending.addUser(mobile, password);
    }

    /** Gives the user a checked name and ID number, as 001008 plus both ID-card uploads would. */
    public void setIdentity(String mobile, String name, String idNumber) {
        lending.setIdentity(mobile, name, idNumber);
    }

    /** Marks every certification step done (personal info, profession, contacts, mobile operator). */
    public void completeCertification(String mobile) {
        lending.completeCertification(mobile);
    }

    /** Marks the first `steps` certification steps done, in the hub's order (1 = personal info ... 4 = mobile operator). */
    public void completeCertification(String mobile, int steps) {
        lending.completeCertification(mobile, steps);
    }

    /** The mobile-operator authorisation that Wecash's page reports to the backend. */
    public void setOperatorAuthorized(String mobile, boolean done) {
        synchronized (lending) {
            lending.user(mobile).mobileOperators = done;
        }
    }

    /** The Taobao authorisation that Wecash reports to the backend. */
    public void setTaobaoAuthorized(String mobile, boolean done) {
        synchronized (lending) {
            lending.user(mobile).taobao = done;
        }
    }

    /** Applies for a loan as 002012 would, with the user's first card (add one first) and no coupon. */
    public void applyLoan(String mobile, int amount, int days) {
        lending.applyLoan(mobile, amount, days);
    }

    /** Pays out the user's current loan: it becomes a bill due after its loan days (status "07"). */
    public void disburse(String mobile) {
        lending.disburse(mobile);
    }

    /** Sets the user's current loan to a home-screen status code "01".."11" (see LendingBackend.STATUS_NAMES). */
    public void setLoanStatus(String mobile, String status) {
        lending.setLoanStatus(mobile, status);
    }

    /** Freezes or unfreezes the current bill (automatic debit running: FREEZE "Y"). */
    public void setBillFrozen(String mobile, boolean frozen) {
        synchronized (lending) {
            lending.currentLoanOf(mobile).frozen = frozen;
        }
    }

    /** Moves the stand-in's clock; bills fall due and go overdue by it, SMS codes expire by it. */
    public void advanceDays(int days) {
        lending.advanceMinutes(days * 24L * 60L);
    }

    public void advanceMinutes(long minutes) {
        lending.advanceMinutes(minutes);
    }

    public LocalDate today() {
        return lending.today();
    }

    public void addCoupon(String mobile, int cash, int moneyRestrict, int timeRestrict, int validDays) {
        synchronized (lending) {
            lending.addCoupon(lending.user(mobile), cash, moneyRestrict, timeRestrict, validDays);
        }
    }

    /** Binds a bank card to the user, as 001010 plus 001011 would (reserved mobile: the user's). */
    public void addCard(String mobile, String bankCode, String bankName, String cardNo) {
        synchronized (lending) {
            lending.addCard(lending.user(mobile), bankCode, bankName, cardNo);
        }
    }

    public void addMessage(String mobile, String title) {
        synchronized (lending) {
            lending.addMessage(lending.user(mobile), title);
        }
    }

    /** Records that inviteeMobile registered through inviterMobile's invitation. */
    public void addInvitation(String inviterMobile, String inviteeMobile) {
        synchronized (lending) {
            lending.addInvitation(lending.user(inviterMobile), inviteeMobile);
        }
    }

    public String userId(String mobile) {
        synchronized (lending) {
            return lending.user(mobile).userId;
        }
    }

    /** The user's stored data as the backend holds it (password excluded), for a test to read. */
    public JsonObject userSnapshot(String mobile) {
        synchronized (lending) {
            return lending.snapshot(lending.user(mobile));
        }
    }

    /** Form body "jsonData=..." exactly as the app sends it, for a test's own requests. */
    public static String encodeForm(String json) throws Exception {
        return "jsonData=" + URLEncoder.encode(encrypt(json), "UTF-8");
    }

    /** AesUtil.encrypt(json, buildSecret()): AES/CBC/PKCS5Padding, then MIME Base64 (76-char lines). */
    public static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getMimeEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String base64) throws Exception {
        // A form decoder turns an unescaped '+' into a space; Base64 has no spaces, so put it back.
        byte[] data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    /** MD5 lower-case hex: DigestUtil.digest and EncryptUtils (serKey) as the app computes them. */
    static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ----------------------------------------------------------------------------- HTTP

    private class Router implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                byte[] body = readAll(exchange.getRequestBody());
                if (path.startsWith("/faceid-api/")) {
                    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                    FaceIdStandIn.Reply reply = faceId.handle(path.substring("/faceid-api/".length()), contentType, body);
                    send(exchange, reply.status, reply.json);
                } else if (path.endsWith("/facade/post.do") && "POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 200, backend(new String(body, StandardCharsets.UTF_8)));
                } else {
                    send(exchange, 404, "{\"error\":\"not found\"}");
                }
            } catch (Exception e) {
                LendingBackend.log("500 " + e);
                send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
            } finally {
                exchange.close();
            }
        }
    }

    private String backend(String form) throws Exception {
        String jsonData = null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "jsonData".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                jsonData = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (jsonData == null || jsonData.trim().isEmpty()) {
            return LendingBackend.reply("S100", "请求数据为空", null).toString();
        }
        JsonElement request;
        try {
            request = new JsonParser().parse(decrypt(jsonData.trim()));
        } catch (Exception e) {
            return LendingBackend.reply("S101", "请求数据无法解密", null).toString();
        }
        if (!request.isJsonObject()) {
            return LendingBackend.reply("S101", "请求数据无法解密", null).toString();
        }
        return lending.handle(request.getAsJsonObject()).toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
