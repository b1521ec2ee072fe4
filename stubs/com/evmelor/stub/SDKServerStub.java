/*
 * Stand-in for the SDK's sign-in and billing server (not rebuilt): a small plain-JDK HTTP server
 * that keeps accounts, tokens, SMS codes, bound phones and role reports in memory and answers the
 * /Api/*.ashx calls in the shapes the SDK parses. An SMS code is not sent to a phone: it is printed
 * here, and registration or binding by phone must bring it back. Payment pages always answer unpaid: they send the
 * browser on to the "/?Error" address. It needs the build's classes (after mvn -B test); start it
 * alone with
 *   java -cp target/classes stubs/com/evmelor/stub/SDKServerStub.java 8080
 * and point the SDK at it with -Devmelor.basepath=localhost:8080.
 */
package com.evmelor.stub;

import com.evmelor.core.CommonUntilImpl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SDKServerStub {
    public static class Account {
        public long id;
        public String name;
        public String md5;
        public String token;
        public String mobile;
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000;
    private final HttpServer server;

    public SDKServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String path = ex.getRequestURI().getPath();
        String body;
        String type = "text/plain; charset=utf-8";
        switch (path) {
            case "/Api/UserLogin.ashx": body = login(p); break;
            case "/Api/UserReg.ashx": body = register(p); break;
            case "/Api/SendSMS.ashx": body = sendSms(p); break;
            case "/Api/UserMobileUpdate.ashx": body = bindMobile(p); break;
            case "/Api/InGame.ashx":
            case "/Api/MemberLevelUp.ashx": body = report(path.substring(5, path.length() - 5), p); break;
            case "/Api/AliPay.ashx":
            case "/Api/YeePay.ashx":
                type = "text/html; charset=utf-8";
                String back = "http://" + ex.getRequestHeaders().getFirst("Host") + "/?Error&OrderNo=" + p.get("OrderNo");
                body = page("订单未支付", "<meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"><a href=\"" + back + "\">返回</a>");
                break;
            case "/xesm.html": type = "text/html; charset=utf-8"; body = page("限额说明", "单笔及每日支付限额以支付渠道为准。"); break;
            case "/Rghk.html": type = "text/html; charset=utf-8"; body = page("人工转账", "转账后请联系客服并提供订单号。"); break;
            case "/yhxy.html": type = "text/html; charset=utf-8"; body = page("用户协议", "注册即表示同意本用户注册服务协议。"); break;
            case "/": type = "text/html; charset=utf-8"; body = page("支付未完成", "订单未支付。"); break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String login(Map<String, String> p) {
        String name = p.get("UserName");
        String md5 = p.get("PassWord");
        if (empty(name) || empty(md5)) return "-9|参数不完整";
        Account a = accounts.get(name);
        if (a == null) return "-1";
        if (!a.md5.equals(md5)) return "0";
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.id + "|" + a.name + "|" + a.token;
    }

    private synchronized String register(Map<String, String> p) {
        String name = p.get("UserName");
        String md5 = p.get("PassWord");
        String mobile = p.get("Mobile");
        boolean byMobile = empty(md5) && !empty(mobile);
        if (empty(name) || !name.matches("\\w{5,16}")) return "-2|用户名不合法";
        if (!byMobile && empty(md5)) return "-3|密码不能为空";
        if (byMobile && (!mobile.matches("1[3-9]\\d{9}") || !mobile.equals(name))) return "-4|手机号码不正确";
        if (accounts.containsKey(name) || (byMobile && boundTo(mobile) != null)) return "0";
        String wrongCode = byMobile ? checkCode("1:" + mobile, p.get("Code")) : null;
        if (wrongCode != null) return wrongCode;
        Account a = new Account();
        a.id = nextId++;
        a.name = name;
        a.md5 = byMobile ? CommonUntilImpl.GetMD5Code(String.format("%08d", random.nextInt(100000000))) : md5;
        a.mobile = byMobile ? mobile : null;
        a.token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(name, a);
        return a.id + "|" + a.name + "|" + a.token + (byMobile ? "|" + a.md5 : "");
    }

    private String sendSms(Map<String, String> p) {
        String mobile = p.get("Mobile");
        String type = p.get("Type");
        if (empty(mobile) || !mobile.matches("1[3-9]\\d{9}")) return "2|手机号码不正确";
        if ("1".equals(type) && (accounts.containsKey(mobile) || boundTo(mobile) != null)) return "3|该手机号已注册";
        if ("2".equals(type) && boundTo(mobile) != null) return "3|该手机号已绑定其他账号";
        if (!"1".equals(type) && !"2".equals(type)) return "4|短信类型不正确";
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return "1|验证码已发送";
    }

    /** Uses up the code sent for key when it matches; otherwise says why not. */
    private String checkCode(String key, String code) {
        String sent = smsCodes.get(key);
        if (sent == null) return "-5|请先获取验证码";
        if (!sent.equals(code)) return "-6|验证码校验失败";
        smsCodes.remove(key);
        return null;
    }

    private synchronized String bindMobile(Map<String, String> p) {
        Account a = byToken(p);
        String mobile = p.get("Mobile");
        if (a == null) return "-1|登录已失效，请重新登录";
        if (empty(mobile) || !mobile.matches("1[3-9]\\d{9}")) return "-2|手机号码不正确";
        Account other = boundTo(mobile);
        if (other != null && other != a) return "-3|该手机号已绑定其他账号";
        String wrongCode = checkCode("2:" + mobile, p.get("Code"));
        if (wrongCode != null) return wrongCode;
        a.mobile = mobile;
        return "0";
    }

    private String report(String kind, Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return "-1|登录已失效，请重新登录";
        Map<String, String> record = new java.util.TreeMap<>(p);
        record.remove("Token");
        reports.add(kind + " " + record);
        return "1";
    }

    private Account byToken(Map<String, String> p) {
        for (Account a : accounts.values()) {
            if (String.valueOf(a.id).equals(p.get("UserID")) && a.token.equals(p.get("Token"))) return a;
        }
        return null;
    }

    private Account boundTo(String mobile) {
        for (Account a : accounts.values()) {
            if (mobile.equals(a.mobile)) return a;
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        String form = buf.toString(StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static String page(String title, String content) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + content + "</body></html>";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public static void main(String[] args) throws IOException {
        SDKServerStub stub = new SDKServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SDK server stand-in on localhost:" + stub.port());
    }
}
