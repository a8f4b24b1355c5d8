/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the accounts. Keeps, for the
 * run, the SMS codes sent to each phone, the accounts (phone, password, user id, current token)
 * and the login records, and answers the account endpoints of ApiService from them.
 */
package com.example.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public final class AccountEndpoints {
    /** The send-code "validate" value of the forgotten-password screen: the phone must be known. */
    private static final String VALIDATE_FORGET = "0";
    private static final Map<ServerStandIn, AccountEndpoints> INSTANCES = new WeakHashMap<>();

    /** One account. */
    private static final class Account {
        final long userId;
        final String phone;
        String password;
        String token;
        int improveInformation;

        Account(long userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
        }
    }

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> byPhone = new LinkedHashMap<>();
    private final List<String> loginRecords = new ArrayList<>();
    private final Random random = new Random();
    private long nextUserId = 10001;
    private long nextToken = 1;

    private AccountEndpoints() {
    }

    static void install(ServerStandIn server) {
        AccountEndpoints accounts = new AccountEndpoints();
        synchronized (INSTANCES) {
            INSTANCES.put(server, accounts);
        }
        server.on("findPhone", (p, token) -> accounts.findPhone(p));
        server.on("send/code", (p, token) -> accounts.sendCode(p));
        server.on("validate/code", (p, token) -> accounts.validateCode(p));
        server.on("edit/registpwd", (p, token) -> accounts.register(p));
        server.on("login/pass", (p, token) -> accounts.loginByPassword(p));
        server.on("login/verification", (p, token) -> accounts.loginByCode(p));
        server.on("edit/pwd", (p, token) -> accounts.resetPassword(p));
        server.on("user/obtain", (p, token) -> accounts.userInfo(token));
        server.on("loginRecord/save", (p, token) -> accounts.saveLoginRecord(p, token));
    }

    /** The accounts of the given server. */
    public static AccountEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** The code last sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Opens an account with the phone and password, as a registration before the run would. */
    public synchronized void addAccount(String phone, String password) {
        if (byPhone.containsKey(phone)) throw new IllegalStateException("already registered: " + phone);
        byPhone.put(phone, new Account(nextUserId++, phone, password));
    }

    /** The user id of the phone's account, or null. */
    public synchronized String userId(String phone) {
        Account account = byPhone.get(phone);
        return account == null ? null : String.valueOf(account.userId);
    }

    /** The token of the phone's account's current session, or null. */
    public synchronized String token(String phone) {
        Account account = byPhone.get(phone);
        return account == null ? null : account.token;
    }

    /** The login records saved so far, as "userId:type", oldest first. */
    public synchronized List<String> loginRecords() {
        return new ArrayList<>(loginRecords);
    }

    private synchronized Object findPhone(Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isRegist", byPhone.containsKey(phone(p)));
        return data;
    }

    private synchronized Object sendCode(Map<String, String> p) {
        String phone = phone(p);
        if (VALIDATE_FORGET.equals(p.get("validate")) && !byPhone.containsKey(phone)) {
            throw new ServerStandIn.Failure(500, "该手机号未注册");
        }
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
        return new LinkedHashMap<>();
    }

    private synchronized Object validateCode(Map<String, String> p) {
        checkCode(phone(p), p.get("code"));
        return new LinkedHashMap<>();
    }

    private synchronized Object register(Map<String, String> p) {
        String phone = phone(p);
        if (byPhone.containsKey(phone)) throw new ServerStandIn.Failure(500, "该手机号已注册");
        checkCode(phone, p.get("code"));
        checkPassword(p.get("pwd"));
        codes.remove(phone);
        Account account = new Account(nextUserId++, phone, p.get("pwd"));
        byPhone.put(phone, account);
        return login(account);
    }

    private synchronized Object loginByPassword(Map<String, String> p) {
        Account account = byPhone.get(phone(p));
        if (account == null) throw new ServerStandIn.Failure(500, "该手机号未注册");
        if (!account.password.equals(p.get("pass"))) throw new ServerStandIn.Failure(500, "密码错误");
        return login(account);
    }

    /** An unknown phone gets an account without password, as a quick login registers it. */
    private synchronized Object loginByCode(Map<String, String> p) {
        String phone = phone(p);
        checkCode(phone, p.get("code"));
        codes.remove(phone);
        Account account = byPhone.get(phone);
        if (account == null) {
            account = new Account(nextUserId++, phone, null);
            byPhone.put(phone, account);
        }
        return login(account);
    }

    private synchronized Object resetPassword(Map<String, String> p) {
        String phone = phone(p);
        Account account = byPhone.get(phone);
        if (account == null) throw new ServerStandIn.Failure(500, "该手机号未注册");
        checkCode(phone, p.get("code"));
        checkPassword(p.get("pwd"));
        codes.remove(phone);
        account.password = p.get("pwd");
        // the old sessions end with the old password
        account.token = null;
        return "";
    }

    private synchronized Object userInfo(String token) {
        Account account = byToken(token);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("phone", account.phone);
        user.put("userNumber", String.valueOf(account.userId));
        user.put("userName", "");
        user.put("avatarUrl", "");
        user.put("gender", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        data.put("follow", 0);
        data.put("followers", 0);
        data.put("viewed", 0);
        return data;
    }

    private synchronized Object saveLoginRecord(Map<String, String> p, String token) {
        Account account = byToken(token);
        loginRecords.add(account.userId + ":" + (int) Double.parseDouble(p.getOrDefault("type", "0")));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> login(Account account) {
        account.token = "tk-" + account.userId + "-" + nextToken++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", account.phone);
        data.put("userId", String.valueOf(account.userId));
        data.put("userNumber", String.valueOf(account.userId));
        data.put("userToken", account.token);
        data.put("userSig", "sig-" + account.userId);
        data.put("improveInformation", account.improveInformation);
        return data;
    }

    private Account byToken(String token) {
        if (token != null && !token.isEmpty()) {
            for (Account a : byPhone.values()) {
                if (token.equals(a.token)) return a;
            }
        }
        throw new ServerStandIn.Failure(500, "请先登录");
    }

    private void checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ServerStandIn.Failure(500, "验证码错误");
    }

    private static void checkPassword(String pwd) {
        if (pwd == null || !pwd.matches("[A-Za-z0-9]{6,16}")) throw new ServerStandIn.Failure(500, "密码须为6-16位数字或字母");
    }

    private static String phone(Map<String, String> p) {
        String phone = p.get("mobile");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw new ServerStandIn.Failure(500, "请输入正确的手机号码");
        return phone;
    }
}
