/*
 * Part of the stand-in for the app's own server (see ServerStandIn): what a user's page and the
 * Mine tab ask. Keeps, for the run, who follows whom, each user's blacklist, the profile parts
 * that the account does not hold (photos, love talk and its voice, skills), the gifts each user
 * received, the VIP badges, the decorations (rides) on sale and those bought, the dress-ups held
 * and worn, the kinds of interaction skill, the skills users made of them and the invitations
 * placed, and answers the user page, follow, friends list, blacklist, profile edit, dress-up and
 * interaction endpoints of ApiService from them. Users and sessions are RoomEndpoints' state, account profiles
 * AccountEndpoints', the bean balance EggEndpoints'.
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

/**
 * Registers one handler per path on the given server and keeps the instance for that server in a
 * weak map, so `of` returns null until `install` has run for it. Handlers that need the asking
 * user resolve the token through RoomEndpoints first, then read or change this instance's maps
 * under its own lock, and build each reply from nested maps and lists. The seeding methods change
 * the same maps. Profiles come from AccountEndpoints, or from the room's user when there is no
 * account. Ride purchases and invitations take their cost through EggEndpoints' `spend` before
 * anything is recorded, and each ride added registers its own buy and ride paths, which carry its
 * id.
 */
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
    /**
     * Dress-ups (head frames, bubbles, name frames...) each user holds: user id -> dress id ->
     * {type, the type's name, dress name, picture}, in the order they came.
     */
    public final Map<String, Map<String, String[]>> dresses = new HashMap<>();
    /** The dress-ups each user wears (as saved): user id -> dress ids. */
    public final Map<String, List<String>> dressesWorn = new HashMap<>();

    /** A kind of interaction skill users make from (a module): what it asks for and its time range. */
    public static final class Module {
        public final String id;
        public final String name;
        public String claim = "";
        public String explain = "";
        public int minTimeLength = 10;
        public int maxTimeLength = 60;
        public int timeLength = 30;

        Module(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** An interaction skill a user made: 0 = under review, 1 = on offer, 2 = refused, 3 = taken off. */
    public static final class Skill {
        public final String id;
        public final String ownerId;
        public final String moduleId;
        public String explain;
        public String uploadUrl;
        public String talkUrl;
        public int talkTime;
        public long timeLength;
        public int giftId;
        public int state;

        Skill(String id, String ownerId, String moduleId) {
            this.id = id;
            this.ownerId = ownerId;
            this.moduleId = moduleId;
        }
    }

    public final Map<String, Module> modules = new LinkedHashMap<>();
    /** Gifts a skill may ask for: id -> {name, price in hundredths of a bean}. */
    public final Map<Integer, Object[]> skillGifts = new LinkedHashMap<>();
    public final Map<String, Skill> userSkills = new LinkedHashMap<>();
    /** Invitations placed: {from user id, skill id, start, minutes, cost in beans}. */
    public final List<String[]> invitations = new ArrayList<>();
    private int nextSkillId = 1;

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
        server.on("relation/isfollow", (p, token) -> users.isFollow(p, token));
        server.on("relation/list", (p, token) -> users.friends(p, token));
        server.on("voi/chatroom/findUserRoom", (p, token) -> users.roomOf(p));
        server.on("user/gifts/own", (p, token) -> users.gifts(p));
        server.on("voi/chatroom/vip/badge", (p, token) -> users.badges(token));
        server.on("blacklist/list", (p, token) -> users.blacklist(token));
        server.on("blacklist/add", (p, token) -> users.block(p, token));
        server.on("blacklist/moveOut", (p, token) -> users.unblock(p, token));
        server.on("user/updateUserInfo", (p, token) -> users.edit(p, token));
        server.on("user/updateLoveTalk", (p, token) -> users.editLoveTalk(p, token));
        server.on("grouwing/userAttire", (p, token) -> users.attire(token));
        server.on("grouwing/saveAttire", (p, token) -> users.wear(p, token));
        server.on("voi/oneVsOne/querySkillList", (p, token) -> users.skillList(p, token));
        server.on("voi/oneVsOne/getOneSysPlay", (p, token) -> users.moduleList());
        server.on("voi/oneVsOne/getSysPlayInfo", (p, token) -> users.moduleInfo(p));
        server.on("voi/oneVsOne/createSkill", (p, token) -> users.makeSkill(p, token, false));
        server.on("voi/oneVsOne/updateSkill", (p, token) -> users.makeSkill(p, token, true));
        server.on("voi/oneVsOne/operationSkill", (p, token) -> users.operateSkill(p, token));
        server.on("voi/oneVsOne/querySkillInfo", (p, token) -> users.skillInfo(p));
        server.on("voi/oneVsOne/placeOrder", (p, token) -> users.invite(p, token));
        server.on("voi/oneVsOne/labels", (p, token) -> users.labels());
        server.on("voi/oneVsOne/userList", (p, token) -> users.offering(p));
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

    /** Gives the user a dress-up of the type ("01" head frame, "07" name frame, ...). */
    public synchronized void addDress(String userId, String dressId, String type, String typeName, String name, String url) {
        dresses.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(dressId, new String[]{type, typeName, name, url});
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

    public synchronized Module addModule(String id, String name) {
        Module module = new Module(id, name);
        modules.put(id, module);
        return module;
    }

    public synchronized void addSkillGift(int giftId, String name, int price) {
        skillGifts.put(giftId, new Object[]{name, price});
    }

    /** A skill the user made from the module, in the given state. */
    public synchronized Skill addSkill(String ownerId, String moduleId, String explain, int giftId, int state) {
        Skill skill = new Skill("s" + nextSkillId++, ownerId, moduleId);
        skill.explain = explain;
        skill.uploadUrl = "";
        skill.talkUrl = "";
        skill.timeLength = modules.get(moduleId).timeLength;
        skill.giftId = giftId;
        skill.state = state;
        userSkills.put(skill.id, skill);
        return skill;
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
            data.put("isRoomRealName", roomState.roomRealName(userId));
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

    private synchronized Object isFollow(Map<String, String> p, String token) {
        return status(relation(signedIn(token).userId, id(p.get("userId"))));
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
        data.put("roomId", "");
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

    /** The signed-in user's dress-up page: their name and icon, the dress-ups they hold, and the rides with days left. */
    private Object attire(String token) {
        RoomEndpoints.User me = signedIn(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", me.userName);
        data.put("userNumber", me.userId);
        data.put("icon", me.icon);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            // the dress-ups held, one group a type; the ones worn are selected
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            List<String> worn = dressesWorn.getOrDefault(me.userId, new ArrayList<>());
            for (Map.Entry<String, String[]> e : dresses.getOrDefault(me.userId, new LinkedHashMap<>()).entrySet()) {
                String[] dress = e.getValue();
                Map<String, Object> group = groups.computeIfAbsent(dress[0], k -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("dressType", dress[0]);
                    g.put("dressDesc", dress[1]);
                    g.put("list", new ArrayList<Map<String, Object>>());
                    return g;
                });
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", e.getKey());
                item.put("dressId", e.getKey());
                item.put("type", dress[0]);
                item.put("dressName", dress[2]);
                item.put("url", dress[3]);
                item.put("androidUrl", dress[3]);
                item.put("state", 1);
                item.put("select", worn.contains(e.getKey()));
                ((List<Map<String, Object>>) group.get("list")).add(item);
                if (worn.contains(e.getKey()) && dress[0].equals("01")) data.put("seatFrame", dress[3]);
            }
            data.put("jsonList", new ArrayList<>(groups.values()));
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

    /** Wears the dress-ups given ("dressIds"), which the user must hold; the others are taken off. */
    private synchronized Object wear(Map<String, String> p, String token) {
        RoomEndpoints.User me = signedIn(token);
        List<String> ids = new ArrayList<>();
        for (String id : p.getOrDefault("dressIds", "").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (id.isEmpty()) continue;
            if (!dresses.getOrDefault(me.userId, new LinkedHashMap<>()).containsKey(id)) throw new ServerStandIn.Failure(500, "没有这个装扮");
            ids.add(id);
        }
        dressesWorn.put(me.userId, ids);
        return "";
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

    /** A user's interaction skills: all of their own, only those on offer of others. */
    private Object skillList(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        String userId = id(p.get("targetUserId"));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Skill skill : userSkills.values()) {
                if (!skill.ownerId.equals(userId) || (!me.equals(userId) && skill.state != 1)) continue;
                Module module = modules.get(skill.moduleId);
                Object[] gift = skillGifts.get(skill.giftId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", skill.id);
                item.put("templateId", skill.moduleId);
                item.put("uploadUrl", skill.uploadUrl);
                item.put("explain", skill.explain);
                item.put("talkTime", skill.talkTime);
                item.put("talkUrl", skill.talkUrl);
                item.put("iconUrl", "");
                item.put("exampleUrl", "");
                item.put("name", module.name);
                item.put("giftName", gift == null ? "" : gift[0]);
                item.put("timeLength", skill.timeLength);
                item.put("giftId", skill.giftId);
                item.put("giftPrice", gift == null ? 0 : gift[1]);
                item.put("appraise", 500);
                item.put("state", skill.state);
                item.put("finishOrderNum", "0");
                list.add(item);
            }
        }
        return list;
    }

    private synchronized Object moduleList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Module module : modules.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", module.id);
            item.put("goodLookUrl", "");
            list.add(item);
        }
        return list;
    }

    private synchronized Object moduleInfo(Map<String, String> p) {
        Module module = modules.get(p.get("id"));
        if (module == null) throw new ServerStandIn.Failure(500, "没有这个技能模板");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maxTimeLength", module.maxTimeLength);
        data.put("minTimeLength", module.minTimeLength);
        data.put("timeLength", module.timeLength);
        data.put("explain", module.explain);
        data.put("claim", module.claim);
        data.put("exampleUrl", "");
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> e : skillGifts.entrySet()) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("giftId", e.getKey());
            gift.put("giftName", e.getValue()[0]);
            gift.put("giftPrice", e.getValue()[1]);
            gift.put("giftUrl", "");
            gifts.add(gift);
        }
        data.put("gifts", gifts);
        return data;
    }

    /** A new skill from a module ("id" the module's), or a change of one's own ("id" the skill's): under review again. */
    private Object makeSkill(Map<String, String> p, String token, boolean change) {
        String me = signedIn(token).userId;
        for (String field : new String[]{"explanin", "uploadUrl", "talkUrl"}) {
            if (p.getOrDefault(field, "").isEmpty()) throw new ServerStandIn.Failure(500, "请完善技能信息");
        }
        synchronized (this) {
            Skill skill;
            if (change) {
                skill = userSkills.get(p.get("id"));
                if (skill == null || !skill.ownerId.equals(me)) throw new ServerStandIn.Failure(500, "技能不存在");
            } else {
                if (!modules.containsKey(p.get("id"))) throw new ServerStandIn.Failure(500, "没有这个技能模板");
                skill = new Skill("s" + nextSkillId++, me, p.get("id"));
                userSkills.put(skill.id, skill);
            }
            skill.explain = p.get("explanin");
            skill.uploadUrl = p.get("uploadUrl");
            skill.talkUrl = p.get("talkUrl");
            skill.talkTime = (int) Double.parseDouble(p.getOrDefault("talkTime", "0"));
            skill.timeLength = (long) Double.parseDouble(p.getOrDefault("timeLength", "0"));
            skill.giftId = (int) Double.parseDouble(p.getOrDefault("giftId", "0"));
            skill.state = 0;
        }
        return "";
    }

    /** "type" 1 takes one's own skill off. */
    private Object operateSkill(Map<String, String> p, String token) {
        String me = signedIn(token).userId;
        synchronized (this) {
            Skill skill = userSkills.get(p.get("id"));
            if (skill == null || !skill.ownerId.equals(me)) throw new ServerStandIn.Failure(500, "技能不存在");
            if ((int) Double.parseDouble(p.getOrDefault("type", "0")) == 1) userSkills.remove(skill.id);
        }
        return "";
    }

    private synchronized Object skillInfo(Map<String, String> p) {
        Skill skill = userSkills.get(p.get("id"));
        if (skill == null) throw new ServerStandIn.Failure(500, "技能不存在");
        Object[] gift = skillGifts.get(skill.giftId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uploadUrl", skill.uploadUrl);
        data.put("giftUrl", "");
        data.put("timeTips", "请在48小时内选择开始时间");
        data.put("name", modules.get(skill.moduleId).name);
        data.put("talkUrl", skill.talkUrl);
        data.put("appraise", 500);
        data.put("explain", skill.explain);
        data.put("giftPrice", gift == null ? 0 : gift[1]);
        data.put("timeLength", skill.timeLength);
        return data;
    }

    /** The kinds of skill, as the tabs of the invitations page. */
    private synchronized Object labels() {
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Module module : modules.values()) {
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("id", module.id);
            label.put("name", module.name);
            labels.add(label);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("labels", labels);
        data.put("banners", new ArrayList<>());
        return data;
    }

    /** The users offering a skill of the kind ("id"), a page of 10 at a time ("pageNumber", from 1). */
    private Object offering(Map<String, String> p) {
        String moduleId = p.get("id");
        int page = (int) Double.parseDouble(p.getOrDefault("pageNumber", "1"));
        List<Skill> offered = new ArrayList<>();
        synchronized (this) {
            for (Skill skill : userSkills.values()) {
                if (skill.moduleId.equals(moduleId) && skill.state == 1) offered.add(skill);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Skill skill : offered) {
            Map<String, String> profile = profile(skill.ownerId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", Long.parseLong(skill.ownerId));
            row.put("userName", profile.get("userName"));
            row.put("avatarUrl", profile.get("avatarUrl"));
            row.put("explain", skill.explain);
            row.put("age", age(profile.get("birthday")));
            row.put("address", "");
            row.put("onLine", 0);
            row.put("lastOnlineTime", 0);
            String gender = profile.get("gender");
            row.put("gender", gender.equals("1") ? 1 : gender.equals("0") ? 0 : 2);
            row.put("isRealName", 0);
            row.put("simpleSkills", new ArrayList<>());
            row.put("talkUrl", skill.talkUrl);
            row.put("talkTime", skill.talkTime);
            rows.add(row);
        }
        int from = Math.min(rows.size(), (page - 1) * 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
        return data;
    }

    /** Inviting a skill's owner costs its gift for every base length asked, from the bean balance (208: too little). */
    private Object invite(Map<String, String> p, String token) {
        RoomEndpoints.User me = signedIn(token);
        Skill skill;
        int price;
        synchronized (this) {
            skill = userSkills.get(p.get("id"));
            if (skill == null || skill.state != 1) throw new ServerStandIn.Failure(500, "技能不存在");
            Object[] gift = skillGifts.get(skill.giftId);
            price = gift == null ? 0 : (Integer) gift[1];
        }
        long minutes = (long) Double.parseDouble(p.getOrDefault("timeLength", "0"));
        if (minutes < skill.timeLength) throw new ServerStandIn.Failure(500, "互动时长不足");
        double cost = price * (minutes / skill.timeLength) / 100d;
        if (!EggEndpoints.of(server).spend(token, cost)) throw new ServerStandIn.Failure(208, "余额不足");
        synchronized (this) {
            invitations.add(new String[]{me.userId, skill.id, p.getOrDefault("startDate", ""), String.valueOf(minutes), String.valueOf(cost)});
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", skill.ownerId);
        data.put("userName", profile(skill.ownerId).get("userName"));
        return data;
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
