/*
 * Part of the stand-in for the app's own server (see ServerStandIn): what a user's page and the
 * Mine tab ask. Keeps, for the run, who follows whom, each user's blacklist, the profile parts
 * that the account does not hold (photos, love talk and its voice, skills), the gifts each user
 * received, the VIP badges, the decorations (rides) on sale and those bought, and answers the
 * user page, follow, friends list, blacklist, profile edit and dress-up endpoints of ApiService
 * from them. Users and sessions are RoomEndpoints' state, account profiles AccountEndpoints',
 * the bean balance EggEndpoints'.
 */
package com.example.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class UserEndpoints {
    private static final Map<ServerStandIn, UserEndpoints> INSTANCES = new WeakHashMap<>();
    private static final int PAGE_SIZE = 20;
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * A ride on sale: its price (hundredths of a bean, as balances are read) and the days one
     * purchase gives; a purchase costs price x days, as the app reckons it before buying.
     */
    public static final class Ride {
        public final String id;
        public final String name;
        public final long price;
        public final long buyDays;

        Ride(String id, String name, long price, long buyDays) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.buyDays = buyDays;
        }
    }

    private final ServerStandIn server;
    /** Who follows whom: user id -> the ids they follow, in order. */
    public final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Blacklists: user id -> the ids they blocked, in order. */
    public final Map<String, Set<String>> blacklists = new HashMap<>();
    /** Photos (comma-separated addresses) of each user. */
    public final Map<String, String> photos = new HashMap<>();
    /** Love talk of each user: {text, voice address, voice seconds}. */
    public final Map<String, String[]> loveTalks = new HashMap<>();
    /** Skills (game names) each user offers. */
    public final Map<String, List<String>> skills = new HashMap<>();
    /** Gifts received: user id -> gift name -> {icon, count}. */
    public final Map<String, Map<String, Object[]>> giftsReceived = new HashMap<>();
    /** VIP badges each user holds: room id -> level. */
    public final Map<String, Map<String, Integer>> badges = new HashMap<>();
    public final Map<String, Ride> rides = new LinkedHashMap<>();
    /** Rides owned: user id -> ride id -> time left in milliseconds. */
    public final Map<String, Map<String, Long>> ridesOwned = new HashMap<>();
    /** The ride each user rides. */
    public final Map<String, String> rideWorn = new HashMap<>();

    private UserEndpoints(ServerStandIn server) {
        this.server = server;
    }

    static void install(ServerStandIn server) {
        UserEndpoints users = new UserEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, users);
        }
        server.on("user/get/info", (p, token) -> users.page(p, token));
        server.on("relation/follow", (p, token) -> users.follow(p, token));
        server.on("relation/unFollow", (p, token) -> users.unfollow(p, token));
        server.on("relation/list", (p, token) -> users.friends(p, token));
        server.on("voi/chatroom/findUserRoom", (p, token) -> users.roomOf(p));
        server.on("user/gifts/own", (p, token) -> users.gifts(p));
        server.on("voi/chatroom/vip/badge", (p, token) -> users.badges(token));
        server.on("blacklist/list", (p, token) -> users.blacklist(token));
        server.on("blacklist/add", (p, token) -> users.block(p, token));
        server.on("blacklist/moveOut", (p, token) -> users.unblock(p, token));
        server.on("user/updateUserInfo", (p, token) -> users.edit(p, token));
        server.on("user/updateLoveTalk", (p, token) -> users.editLoveTalk(p, token));
        server.on("bbs/userDynamic", (p, token) -> users.posts());
        server.on("grouwing/userAttire", (p, token) -> users.attire(token));
        server.on("grouwing/saveAttire", (p, token) -> new LinkedHashMap<>());
    }

    public static UserEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    // ---- seeding ----

    /** The follower now follows the user. */
    public synchronized void addFollow(String followerId, String userId) {
        follows.computeIfAbsent(followerId, k -> new LinkedHashSet<>()).add(userId);
    }

    public synchronized boolean isFollowing(String followerId, String userId) {
        return follows.getOrDefault(followerId, new LinkedHashSet<>()).contains(userId);
    }

    public synchronized void addBlock(String userId, String blockedId) {
        blacklists.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(blockedId);
    }

    public synchronized Set<String> blacklistOf(String userId) {
        return new LinkedHashSet<>(blacklists.getOrDefault(userId, new LinkedHashSet<>()));
    }

    public synchronized void addGift(String userId, String giftName, String icon, int count) {
        Object[] gift = giftsReceived.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .computeIfAbsent(giftName, k -> new Object[]{icon, 0});
        gift[1] = (Integer) gift[1] + count;
    }

    public synchronized void addBadge(String userId, String roomId, int level) {
        badges.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(roomId, level);
    }

    /** Puts a ride on sale; its buy and ride paths carry its id. */
    public synchronized Ride addRide(String id, String name, long price, long buyDays) {
        Ride ride = new Ride(id, name, price, buyDays);
        rides.put(id, ride);
        server.on("voi/bean/zuoqi/buy/id/" + id, (p, token) -> buy(id, token));
        server.on("grouwing/saveZuoQi/" + id, (p, token) -> ride(id, token));
        return ride;
    }

    /** The user's photos, comma-separated. */
    public synchronized String photosOf(String userId) {
        return photos.getOrDefault(userId, "");
    }

    /** Time left (milliseconds) of the user's ride, 0 when not owned. */
    public synchronized long timeLeft(String userId, String rideId) {
        return ridesOwned.getOrDefault(userId, new HashMap<>()).getOrDefault(rideId, 0L);
    }

    // ---- endpoints ----

    /** A user's page: profile, counts, how the asking user relates to them, skills, rooms, gifts. */
    private Object page(Map<String, String> p, String token) {
        String userId = id(p.get("userId"));
        String me = signedIn(token).userId;
        Map<String, String> profile = profile(userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", profile.get("userName"));
        data.put("userNumber", userId);
        data.put("avatarUrl", profile.get("avatarUrl"));
        data.put("gender", profile.get("gender"));
        data.put("birthday", profile.get("birthday"));
        data.put("desc", profile.get("desc"));
        data.put("age", age(profile.get("birthday")));
        List<Map<String, Object>> rooms = new ArrayList<>();
        RoomEndpoints roomState = RoomEndpoints.of(server);
        synchronized (roomState) {
            for (RoomEndpoints.Room r : roomState.rooms.values()) {
                if (!userId.equals(r.ownerId)) continue;
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("roomId", r.roomId);
                room.put("roomName", r.roomName);
                room.put("tagName", roomState.roomTags.get(r.tagId));
                room.put("coverUrl", "");
                room.put("liveStatus", Integer.parseInt(r.liveStatus));
                room.put("timeInfo", "");
                room.put("onlineNumber", String.valueOf(r.online.size()));
                rooms.add(room);
            }
        }
        synchronized (this) {
            data.put("attention", String.valueOf(follows.getOrDefault(userId, new LinkedHashSet<>()).size()));
            data.put("followersNum", followerCount(userId));
            data.put("status", relation(me, userId));
            data.put("isRoomRealName", 0);
            data.put("otherImg", photos.getOrDefault(userId, ""));
            List<Map<String, Object>> games = new ArrayList<>();
            for (String game : skills.getOrDefault(userId, new ArrayList<>())) {
                games.add(java.util.Collections.singletonMap("gameName", game));
            }
            data.put("gameCommodity", games);
            data.put("rooms", rooms);
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Object[] gift : giftsReceived.getOrDefault(userId, new LinkedHashMap<>()).values()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("iconUrl", gift[0]);
                g.put("giftType", "1");
                gifts.add(g);
            }
            data.put("userGifts", gifts);
            String[] talk = loveTalks.getOrDefault(userId, new String[]{"", "", "0"});
            data.put("lovedesc", talk[0]);
            data.put("talk", talk[1]);
            data.put("talkTime", Integer.parseInt(talk[2]));
            data.put("state", "1");
        }
        data.put("level", 1);
        data.put("backgroundImg", "");
        data.put("androidNameFrame", "");
        return data;
    }

    private synchronized Object follow(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        String userId = id(p.get("userId"));
        if (me.equals(userId)) throw new ServerStandIn.Failure(500, "不能关注自己");
        addFollow(me, userId);
        return status(relation(me, userId));
    }

    private synchronized Object unfollow(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        String userId = id(p.get("userId"));
        follows.getOrDefault(me, new LinkedHashSet<>()).remove(userId);
        return status(relation(me, userId));
    }

    /** A page of the friends list: "status" 3 = both follow, 1 = whom I follow, 4 = who follows me. */
    private Object friends(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        int status = (int) Double.parseDouble(p.getOrDefault("status", "1"));
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        Set<String> ids = new LinkedHashSet<>();
        synchronized (this) {
            if (status == 1 || status == 3) ids.addAll(follows.getOrDefault(me, new LinkedHashSet<>()));
            if (status == 4) {
                for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
                    if (e.getValue().contains(me)) ids.add(e.getKey());
                }
            }
            if (status == 3) ids.removeIf(id -> !isFollowing(id, me));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Map<String, String> profile = profile(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", Long.parseLong(id));
            row.put("userName", profile.get("userName"));
            row.put("avatarUrl", profile.get("avatarUrl"));
            String gender = profile.get("gender");
            if (gender.equals("1") || gender.equals("0")) row.put("gender", Integer.parseInt(gender));
            synchronized (this) {
                row.put("status", relation(me, id));
            }
            row.put("invite", false);
            rows.add(row);
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        return data;
    }

    /** Whether the user is in a room now, and which. */
    private Object roomOf(Map<String, String> p) {
        String userId = id(p.get("userId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isInTheRoom", 0);
        RoomEndpoints rooms = RoomEndpoints.of(server);
        synchronized (rooms) {
            for (RoomEndpoints.Room r : rooms.rooms.values()) {
                if (r.online.contains(userId)) {
                    data.put("isInTheRoom", 1);
                    data.put("roomId", r.roomId);
                }
            }
        }
        return data;
    }

    private synchronized Object gifts(Map<String, String> p) {
        String userId = id(p.get("tarUserId"));
        List<Map<String, Object>> ordinary = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : giftsReceived.getOrDefault(userId, new LinkedHashMap<>()).entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("iconUrl", e.getValue()[0]);
            g.put("giftName", e.getKey());
            g.put("giftCount", e.getValue()[1]);
            ordinary.add(g);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("limitedGifts", new ArrayList<>());
        data.put("ordinaryGifts", ordinary);
        data.put("privilegeGifts", new ArrayList<>());
        return data;
    }

    /** The signed-in user's VIP badges, one per room. */
    private Object badges(String token) {
        RoomEndpoints.User me = signedIn(token);
        Map<String, Integer> mine;
        synchronized (this) {
            mine = new LinkedHashMap<>(badges.getOrDefault(me.userId, new LinkedHashMap<>()));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        RoomEndpoints rooms = RoomEndpoints.of(server);
        synchronized (rooms) {
            for (Map.Entry<String, Integer> e : mine.entrySet()) {
                RoomEndpoints.Room r = rooms.rooms.get(e.getKey());
                Map<String, Object> badge = new LinkedHashMap<>();
                badge.put("userName", me.userName);
                badge.put("roomName", r != null ? r.roomName : "");
                badge.put("vipBadge", "");
                badge.put("vipLevel", e.getValue());
                badge.put("vipValue", e.getValue() * 100L);
                badge.put("fullLevel", 10);
                badge.put("roomId", Integer.parseInt(e.getKey()));
                badge.put("nextVipValue", (e.getValue() + 1) * 100L);
                badge.put("liveStatus", r != null ? Integer.parseInt(r.liveStatus) : 0);
                list.add(badge);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vipBadgeCount", list.size());
        data.put("vipBadgeList", list);
        return data;
    }

    private Object blacklist(String token) {
        String me = signedIn(token).userId;
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : blacklistOf(me)) {
            Map<String, String> profile = profile(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("blackUserId", id);
            row.put("blackUserName", profile.get("userName"));
            row.put("blackUserAvatarUrl", profile.get("avatarUrl"));
            list.add(row);
        }
        return list;
    }

    private synchronized Object block(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        String userId = id(p.get("userId"));
        if (me.equals(userId)) throw new ServerStandIn.Failure(500, "不能拉黑自己");
        addBlock(me, userId);
        return new LinkedHashMap<>();
    }

    private synchronized Object unblock(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        if (!blacklists.getOrDefault(me, new LinkedHashSet<>()).remove(id(p.get("blackUserId")))) {
            throw new ServerStandIn.Failure(500, "该用户不在黑名单中");
        }
        return "";
    }

    /** Profile edits: the account's fields go to the account, the photos are kept here. */
    private Object edit(Map<String, String> p, String token) {
        RoomEndpoints.User me = signedIn(token);
        String userName = p.get("userName");
        if (userName != null && userName.trim().isEmpty()) throw new ServerStandIn.Failure(500, "昵称不能为空");
        AccountEndpoints.of(server).editProfile(token, userName, p.get("gender"), p.get("birthday"), p.get("avatarUrl"), p.get("desc"));
        RoomEndpoints rooms = RoomEndpoints.of(server);
        synchronized (rooms) {
            if (userName != null) me.userName = userName.trim();
            if (p.get("avatarUrl") != null) me.icon = p.get("avatarUrl");
            if (p.get("gender") != null) me.gender = p.get("gender");
        }
        synchronized (this) {
            if (p.get("otherImg") != null) photos.put(me.userId, p.get("otherImg"));
        }
        return "";
    }

    private Object editLoveTalk(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        String talkTime = String.valueOf((long) Double.parseDouble(p.getOrDefault("talkTime", "0")));
        synchronized (this) {
            loveTalks.put(me, new String[]{p.getOrDefault("lovedesc", ""), p.getOrDefault("talk", ""), talkTime});
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lovedesc", p.getOrDefault("lovedesc", ""));
        data.put("talk", p.getOrDefault("talk", ""));
        data.put("talkTime", Long.parseLong(talkTime));
        return data;
    }

    private Object posts() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", new ArrayList<>());
        return data;
    }

    /** The signed-in user's dress-up page: their name and icon, and the rides with days left. */
    private Object attire(String token) {
        RoomEndpoints.User me = signedIn(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", me.userName);
        data.put("userNumber", me.userId);
        data.put("icon", me.icon);
        data.put("jsonList", new ArrayList<>());
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Ride ride : rides.values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", ride.id);
                item.put("name", ride.name);
                item.put("iconUrl", "");
                item.put("svgaUrl", "");
                item.put("price", ride.price);
                item.put("buyDays", ride.buyDays);
                item.put("lastDays", timeLeft(me.userId, ride.id));
                item.put("selected", ride.id.equals(rideWorn.get(me.userId)) ? 1 : 0);
                list.add(item);
            }
        }
        data.put("zuoQiList", list);
        return data;
    }

    /** Buying a ride costs price x days from the bean balance; too little is refused. */
    private Object buy(String rideId, String token) {
        RoomEndpoints.User me = signedIn(token);
        Ride ride;
        synchronized (this) {
            ride = rides.get(rideId);
        }
        if (!EggEndpoints.of(server).spend(token, ride.price * ride.buyDays / 100d)) {
            throw new ServerStandIn.Failure(500, "余额不足");
        }
        synchronized (this) {
            ridesOwned.computeIfAbsent(me.userId, k -> new HashMap<>()).merge(rideId, ride.buyDays * DAY, Long::sum);
        }
        return "";
    }

    private Object ride(String rideId, String token) {
        RoomEndpoints.User me = signedIn(token);
        synchronized (this) {
            if (timeLeft(me.userId, rideId) <= 0) throw new ServerStandIn.Failure(500, "您尚未拥有该座坐骑！");
            rideWorn.put(me.userId, rideId);
        }
        return "";
    }

    // ---- helpers ----

    /** 1 = I follow them, 3 = we follow each other, 4 = they follow me, 2 = neither. */
    private int relation(String me, String other) {
        boolean mine = isFollowing(me, other);
        boolean theirs = isFollowing(other, me);
        return mine && theirs ? 3 : mine ? 1 : theirs ? 4 : 2;
    }

    private int followerCount(String userId) {
        int n = 0;
        for (Set<String> f : follows.values()) if (f.contains(userId)) n++;
        return n;
    }

    /** How many the user follows and how many follow them. */
    public synchronized int[] counts(String userId) {
        return new int[]{follows.getOrDefault(userId, new LinkedHashSet<>()).size(), followerCount(userId)};
    }

    private static Map<String, Object> status(int status) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        return data;
    }

    /** The user's profile: the account's when they have one, else what the rooms show. */
    private Map<String, String> profile(String userId) {
        Map<String, String> profile = AccountEndpoints.of(server).profileOf(userId);
        if (profile == null) {
            RoomEndpoints rooms = RoomEndpoints.of(server);
            synchronized (rooms) {
                RoomEndpoints.User u = rooms.users.get(userId);
                if (u == null) throw new ServerStandIn.Failure(500, "用户不存在");
                profile = new HashMap<>();
                profile.put("userName", u.userName);
                profile.put("avatarUrl", u.icon);
                profile.put("gender", u.gender);
                profile.put("birthday", "");
                profile.put("desc", "");
            }
        }
        String gender = profile.get("gender");
        profile.put("gender", "男".equals(gender) ? "1" : "女".equals(gender) ? "0" : gender == null ? "" : gender);
        return profile;
    }

    private static String age(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        java.time.LocalDate born = java.time.LocalDate.parse(birthday);
        return String.valueOf(java.time.Period.between(born, java.time.LocalDate.now()).getYears());
    }

    private RoomEndpoints.User signedIn(String token) {
        RoomEndpoints.User user = RoomEndpoints.of(server).userOf(token);
        if (user == null) throw new ServerStandIn.Failure(999, "登录已过期，请重新登录");
        return user;
    }

    private static String id(String value) {
        if (value == null || value.isEmpty()) throw new ServerStandIn.Failure(500, "缺少用户");
        return String.valueOf((long) Double.parseDouble(value));
    }
}
