/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the accounts. Keeps, for the
 * run, the SMS codes sent to each phone, the accounts (phone, password, user id, current token,
 * profile, the WeChat identity bound to it), the WeChat authorisation codes handed out and the
 * login records, and answers the account endpoints of ApiService from them. A token issued here
 * is signed in to the voice rooms too (RoomEndpoints); a name set here goes to the user's chat
 * profile.
 */
package com.example.server;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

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
        String userName = "";
        String gender = "";
        String birthday = "";
        String desc = "";
        String avatar = "";
        String wxUnionId;

        Account(long userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
        }
    }

    /** A WeChat user as the WeChat app's authorisation knows them. */
    private static final class WeChatUser {
        final String unionId;
        final String openId;
        final String nickname;

        WeChatUser(String unionId, String openId, String nickname) {
            this.unionId = unionId;
            this.openId = openId;
            this.nickname = nickname;
        }
    }

    private final ServerStandIn server;
    private final Map<String, String> codes = new HashMap<>();
    /** WeChat authorisation codes not yet redeemed, each for its user. */
    private final Map<String, WeChatUser> weChatCodes = new HashMap<>();
    private final Map<String, Account> byPhone = new LinkedHashMap<>();
    /** Visitors' accounts, which have no phone. */
    private final List<Account> visitors = new ArrayList<>();
    private final List<String> loginRecords = new ArrayList<>();
    private final Random random = new Random();
    private long nextUserId = 10001;
    private long nextToken = 1;

    private AccountEndpoints(ServerStandIn server) {
        this.server = server;
    }

    static void install(ServerStandIn server) {
        AccountEndpoints accounts = new AccountEndpoints(server);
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
        server.on("login/wxapplogin", (p, token) -> accounts.loginByWeChat(p));
        server.on("edit/bindphone", (p, token) -> accounts.bindPhone(p));
        server.on("edit/info", (p, token) -> accounts.editInfo(p, token));
        server.on("login/lourists", (p, token) -> accounts.loginAsVisitor(p, token));
        server.on("login/loginTokenVerify", (p, token) -> accounts.verifyToken(p));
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

    /** Logs the phone's account in, as an earlier login on the device would: its new token. */
    public synchronized String signIn(String phone) {
        return (String) login(byPhone.get(phone)).get("userToken");
    }

    /** The profile of the account with the user id (userName, gender, birthday, desc, avatarUrl), or null. */
    public synchronized Map<String, String> profileOf(String userId) {
        List<Account> all = new ArrayList<>(byPhone.values());
        all.addAll(visitors);
        for (Account a : all) {
            if (!String.valueOf(a.userId).equals(userId)) continue;
            Map<String, String> profile = new HashMap<>();
            profile.put("userName", a.userName);
            profile.put("gender", a.gender);
            profile.put("birthday", a.birthday);
            profile.put("desc", a.desc);
            profile.put("avatarUrl", a.avatar);
            return profile;
        }
        return null;
    }

    /** Stores the profile fields given (null leaves a field as it is) for the session's account. */
    public synchronized void editProfile(String token, String userName, String gender, String birthday, String avatar, String desc) {
        Account account = byToken(token);
        if (userName != null) account.userName = userName.trim();
        TIMFriendshipManager.getInstance().setProfile(String.valueOf(account.userId), TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, account.userName);
        if (gender != null) account.gender = gender;
        if (birthday != null) account.birthday = birthday;
        if (avatar != null) account.avatar = avatar;
        if (desc != null) account.desc = desc;
    }

    /**
     * The WeChat user authorises the app, as the WeChat app does when the app asks it to: the
     * one-use code it hands back to the app, which the server then redeems for that user.
     */
    public synchronized String weChatAuthorises(String unionId, String openId, String nickname) {
        String code = "wx-" + unionId + "-" + (nextToken++);
        weChatCodes.put(code, new WeChatUser(unionId, openId, nickname));
        return code;
    }

    /** The phone's account's nickname, sex, birthday and self-description as stored, or null. */
    public synchronized List<String> profile(String phone) {
        Account a = byPhone.get(phone);
        return a == null ? null : java.util.Arrays.asList(a.userName, a.gender, a.birthday, a.desc);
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

    /** A WeChat user with a phone bound logs in; one without gets their WeChat data to bind one. */
    private synchronized Object loginByWeChat(Map<String, String> p) {
        WeChatUser wx = weChatCodes.remove(p.get("code"));
        if (wx == null) throw new ServerStandIn.Failure(500, "微信授权失败，请重试");
        for (Account a : byPhone.values()) {
            if (wx.unionId.equals(a.wxUnionId)) return login(a);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", "");
        data.put("wxNickName", wx.nickname);
        data.put("wxOpenIdApp", wx.openId);
        data.put("unionid", wx.unionId);
        data.put("improveInformation", 0);
        return data;
    }

    /** Binds the phone (a new account, or the phone's own) to the WeChat identity sent, and logs in. */
    private synchronized Object bindPhone(Map<String, String> p) {
        String phone = phone(p);
        checkCode(phone, p.get("code"));
        codes.remove(phone);
        Account account = byPhone.get(phone);
        if (account == null) {
            account = new Account(nextUserId++, phone, null);
            byPhone.put(phone, account);
        }
        String unionId = p.get("wxUnionId");
        if (unionId != null && !unionId.isEmpty()) account.wxUnionId = unionId;
        String nickname = p.get("wxNickname") != null ? p.get("wxNickname") : p.get("qqNickname");
        if (account.userName.isEmpty() && nickname != null) account.userName = nickname;
        if (account.avatar.isEmpty() && p.get("avatar") != null) account.avatar = p.get("avatar");
        return login(account);
    }

    /**
     * A visitor enters without a phone: a new visitor's account, or the session's own one; the
     * sex sent (1 man, 0 woman) is stored.
     */
    private synchronized Object loginAsVisitor(Map<String, String> p, String token) {
        Account account = null;
        for (Account a : visitors) {
            if (token != null && token.equals(a.token)) account = a;
        }
        if (account == null) {
            account = new Account(nextUserId++, "", null);
            visitors.add(account);
        }
        String sex = p.get("sex");
        if (sex != null) account.gender = (int) Double.parseDouble(sex) == 1 ? "男" : "女";
        return login(account);
    }

    /** The visitors' accounts' sexes as stored, oldest first. */
    public synchronized List<String> visitorSexes() {
        List<String> out = new ArrayList<>();
        for (Account a : visitors) out.add(a.gender);
        return out;
    }

    /** A token stored on the device is still its account's session: that session's login data. */
    private synchronized Object verifyToken(Map<String, String> p) {
        return session(byToken(p.get("loginToken")));
    }

    /** The first profile: birthday, sex, nickname and self-description. */
    private synchronized Object editInfo(Map<String, String> p, String token) {
        Account account = byToken(token);
        String userName = p.get("userName");
        if (userName != null && !userName.trim().isEmpty()) account.userName = userName.trim();
        TIMFriendshipManager.getInstance().setProfile(String.valueOf(account.userId), TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, account.userName);
        account.gender = p.getOrDefault("gender", account.gender);
        account.birthday = p.getOrDefault("birthdy", account.birthday);
        account.desc = p.getOrDefault("desc", account.desc);
        account.improveInformation = 1;
        return new LinkedHashMap<>();
    }

    private synchronized Object userInfo(String token) {
        Account account = byToken(token);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("phone", account.phone);
        user.put("userNumber", String.valueOf(account.userId));
        user.put("userName", account.userName);
        user.put("avatarUrl", account.avatar);
        user.put("gender", account.gender);
        user.put("birthday", account.birthday);
        user.put("desc", account.desc);
        SkillEndpoints.of(server).userFields(String.valueOf(account.userId), user);
        user.put("isRoomRealName", RoomEndpoints.of(server).roomRealName(String.valueOf(account.userId)));
        UserEndpoints users = UserEndpoints.of(server);
        user.put("otherImg", users.photosOf(String.valueOf(account.userId)));
        int[] counts = users.counts(String.valueOf(account.userId));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        data.put("follow", counts[0]);
        data.put("followers", counts[1]);
        data.put("viewed", GrowthEndpoints.of(server).viewed(String.valueOf(account.userId)).size());
        return data;
    }

    private synchronized Object saveLoginRecord(Map<String, String> p, String token) {
        Account account = byToken(token);
        loginRecords.add(account.userId + ":" + (int) Double.parseDouble(p.getOrDefault("type", "0")));
        return new LinkedHashMap<>();
    }

    private Map<String, Object> login(Account account) {
        account.token = "tk-" + account.userId + "-" + nextToken++;
        return session(account);
    }

    private Map<String, Object> session(Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", account.phone);
        data.put("userId", String.valueOf(account.userId));
        data.put("userNumber", String.valueOf(account.userId));
        data.put("userToken", account.token);
        data.put("userSig", "sig-" + account.userId);
        data.put("improveInformation", account.improveInformation);
        RoomEndpoints.of(server).signIn(account.token, String.valueOf(account.userId), account.userName);
        return data;
    }

    private Account byToken(String token) {
        if (token != null && !token.isEmpty()) {
            for (Account a : byPhone.values()) {
                if (token.equals(a.token)) return a;
            }
            for (Account a : visitors) {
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
