/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the gifts of the voice rooms.
 * Keeps, for the run, the gifts on offer (the gift panel's classic tab: id, name, price in
 * hundredths of a bean as the app reads it, property), each user's pack (gift id -> count), and
 * what every room took in (sent gifts: who gave what to whom). Sending a paid gift costs its price
 * x count x receivers from the sender's bean balance (EggEndpoints) and is refused when that is too
 * small; a pack gift comes out of the pack. Each receiver's charm wallet (WalletEndpoints) gets
 * the gift's worth, price x count, with a charm record naming it. A gift sent goes to the room's IM group (group id
 * "VC" + room id) as the room's custom message (vcType 3), from the server's own account.
 * A gift can have an effect (a zip the server's file storage serves, named by zipUrl and md5); a
 * gift box opens as it is sent (vcType 45 with what it gave); a dear gift is announced in every
 * room (vcType 34).
 * Also the room's ranking lists (from the gifts sent in it), its guests, its PK (red team on
 * seats 1-4, blue on 5-8, scored by the worth of the gifts they get while it runs; start vcType
 * 25, score 27, end 26 to the room), its seats' love values (what each seat's user was given in
 * it) and the background music list (each song's file served at its musicUrl).
 */
package com.example.server;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class GiftEndpoints {
    private static final Map<ServerStandIn, GiftEndpoints> INSTANCES = new WeakHashMap<>();
    private static final Gson GSON = new Gson();
    /** The account the server's own IM messages come from. */
    public static final String SERVER_ACCOUNT = "admin";
    /** Gift properties: 2 is paid from the balance, 3 comes out of the pack. */
    public static final int PAID = 2;
    public static final int PACKED = 3;
    /** The room chat's row types: a gift line, a line of text. */
    public static final int GIFT_ROW = 8225;
    public static final int TEXT_ROW = 8226;
    /** The row of a gift line read from the message's own fields (fromNick, targetNick, count, iconUrl). */
    public static final int BOX_ROW = 149;

    /** A gift on offer. */
    public static final class Gift {
        public final int giftId;
        public final String giftName;
        /** Price in hundredths of a bean. */
        public final long price;
        public final int property;
        public String iconUrl = "";
        public String zipUrl = "";
        /** The md5 of the effect's zip ("" without one). */
        public String md5 = "";
        /** A gift box: what opening it gives (gift id -> count, in order); null for a plain gift. */
        public Map<Integer, Integer> box;
        /** Seconds the site-wide notice of this gift shows in every room (vcType 34); 0 for none. */
        public int noticeSeconds;

        Gift(int giftId, String giftName, long price, int property) {
            this.giftId = giftId;
            this.giftName = giftName;
            this.price = price;
            this.property = property;
        }
    }

    /** One gift sent in a room. */
    public static final class Sent {
        public final String roomId;
        public final String senderId;
        public final String receiverId;
        public final int giftId;
        public final int count;
        /** What it cost, in hundredths of a bean (0 from the pack). */
        public final long cost;

        Sent(String roomId, String senderId, String receiverId, int giftId, int count, long cost) {
            this.roomId = roomId;
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.giftId = giftId;
            this.count = count;
            this.cost = cost;
        }
    }

    private final ServerStandIn server;
    /** The classic tab, in order. */
    public final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    /** Pack gifts: user id -> (gift id -> count). */
    public final Map<String, Map<Integer, Integer>> packs = new HashMap<>();
    public final List<Sent> sent = new ArrayList<>();
    /** What the gift boxes sent gave their receivers (cost 0: the box was paid for). */
    public final List<Sent> opened = new ArrayList<>();
    /** The guests (VIP members) of each room: room id -> (user id -> vip level), in join order. */
    public final Map<String, Map<String, Integer>> guests = new HashMap<>();
    /** The background music catalogue by list type ("1" 曲库, "2" 我的): each song's id, name, singer. */
    public final Map<String, List<String[]>> music = new HashMap<>();
    /** The songs whose files are served (music/ + id). */
    private final java.util.Set<String> musicFiles = new java.util.HashSet<>();

    private GiftEndpoints(ServerStandIn server) {
        this.server = server;
        addGift(101, "玫瑰", 100, PAID);
        addGift(102, "棒棒糖", 1000, PAID);
        addGift(103, "跑车", 52000, PAID);
    }

    static void install(ServerStandIn server) {
        GiftEndpoints gifts = new GiftEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, gifts);
        }
        server.on("voi/voiGift/gifts", (p, token) -> gifts.panel(token));
        server.on("voi/voiGift/sendGift", (p, token) -> gifts.send(p, token));
        server.on("voi/voiRoom/getNoticeList", (p, token) -> gifts.ranking(p, token));
        server.on("voi/chatroom/vip", (p, token) -> gifts.guests(p, token));
        server.on("voi/voiRoom/bg/music/list", (p, token) -> gifts.music(p));
        server.on("voi/voiRoom/love/figure", (p, token) -> gifts.love(p));
        server.on("voi/voiRoom/pk/getRoomPKInfo", (p, token) -> gifts.pkInfo(p));
        server.on("voi/voiRoom/pk/startPK", (p, token) -> gifts.startPk(p, token));
        server.on("voi/voiRoom/pk/finishPK", (p, token) -> gifts.finishPk(p, token));
        server.on("voi/voiRoom/pk/getPKDescription", (p, token) -> gifts.pkRule());
        server.on("voi/quickaward/list", (p, token) -> gifts.quickAwards(p));
        server.on("voi/voiGift/sendGiftByQuickAward", (p, token) -> gifts.sendQuickAward(p, token));
    }

    /** The gift part of the given server. */
    public static GiftEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    public synchronized Gift addGift(int giftId, String giftName, long price, int property) {
        Gift gift = new Gift(giftId, giftName, price, property);
        gifts.put(giftId, gift);
        return gift;
    }

    /**
     * Gives the gift an animated effect: the file (e.g. "car.svga") packed in a zip that the
     * server's file storage serves; the gift's zipUrl and md5 name that zip.
     */
    public synchronized Gift effect(int giftId, String fileName, byte[] content) throws java.io.IOException {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry(fileName));
            out.write(content);
            out.closeEntry();
        }
        Gift gift = gifts.get(giftId);
        try {
            gift.md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String path = "effects/" + giftId + "_" + gift.md5 + ".zip";
        server.file(path, zip.toByteArray());
        gift.zipUrl = "http://127.0.0.1:" + server.port() + "/" + path;
        return gift;
    }

    /** Puts count of the gift into the user's pack. */
    public synchronized void pack(String userId, int giftId, int count) {
        packs.computeIfAbsent(userId, k -> new LinkedHashMap<>()).merge(giftId, count, Integer::sum);
    }

    /** How many of the gift the user's pack holds. */
    public synchronized int packed(String userId, int giftId) {
        return packs.getOrDefault(userId, new HashMap<>()).getOrDefault(giftId, 0);
    }

    /** The gifts sent in the room, oldest first. */
    public synchronized List<Sent> sentIn(String roomId) {
        List<Sent> in = new ArrayList<>();
        for (Sent s : sent) if (s.roomId.equals(roomId)) in.add(s);
        return in;
    }

    /** Records a gift sent in the room earlier (from the pack, costing nothing now). */
    public synchronized void record(String roomId, String senderId, String receiverId, int giftId, int count) {
        sent.add(new Sent(roomId, senderId, receiverId, giftId, count, 0));
    }

    /** A PK of a room: red team on seats 1-4, blue on seats 5-8; the gifts they get score. */
    public static final class Pk {
        public boolean running;
        public long startAt;
        public long endAt;
        /** Index into sent of the first gift sent in this PK. */
        public int firstSent;
        public String result = "";
    }

    public final Map<String, Pk> pks = new HashMap<>();

    /** The room's PK, null before one started. */
    public synchronized Pk pk(String roomId) {
        return pks.get(roomId);
    }

    private Map<String, Object> pkState(String roomId) {
        Pk pk = pks.get(roomId);
        long[] score = pk == null ? new long[2] : scores(roomId, pk);
        Map<String, Object> data = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        data.put("currentTime", String.valueOf(now));
        data.put("endTime", String.valueOf(pk != null && pk.running ? pk.endAt : now));
        data.put("status", pk != null && pk.running ? 1 : 0);
        data.put("redTeamScore", score[0]);
        data.put("blueTeamScore", score[1]);
        return data;
    }

    /** Red and blue scores: the worth of what each team's seats got in the PK (in hundredths, as the app reads them). */
    private long[] scores(String roomId, Pk pk) {
        RoomEndpoints.Room room = RoomEndpoints.of(server).rooms.get(roomId);
        long[] score = new long[2];
        for (Sent s : sent.subList(pk.firstSent, sent.size())) {
            if (!s.roomId.equals(roomId)) continue;
            int seat = room.seats.indexOf(s.receiverId);
            if (seat >= 1 && seat <= 4) score[0] += gifts.get(s.giftId).price * s.count;
            else if (seat >= 5) score[1] += gifts.get(s.giftId).price * s.count;
        }
        return score;
    }

    private synchronized Object pkInfo(Map<String, String> p) {
        return pkState(p.getOrDefault("roomId", ""));
    }

    private synchronized Object pkRule() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("desc", "红蓝两队比赛期间收到的礼物价值计为战力值，战力高的一方获胜");
        return data;
    }

    /** The room's owner starts a PK of pkMinute minutes; the room hears it (vcType 25). */
    private synchronized Object startPk(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        RoomEndpoints.Room room = RoomEndpoints.of(server).rooms.get(p.getOrDefault("roomId", ""));
        if (room == null) throw new ServerStandIn.Failure(500, "房间不存在");
        if (!user.userId.equals(room.ownerId) && !user.userId.equals(room.seats.get(0))) {
            throw new ServerStandIn.Failure(500, "只有房主或主持可以开始比赛");
        }
        Pk pk = pks.get(room.roomId);
        if (pk != null && pk.running) throw new ServerStandIn.Failure(500, "比赛进行中");
        int minutes = (int) Double.parseDouble(p.getOrDefault("pkMinute", "0"));
        if (minutes <= 0) throw new ServerStandIn.Failure(500, "请选择比赛时长");
        pk = new Pk();
        pk.running = true;
        pk.startAt = System.currentTimeMillis();
        pk.endAt = pk.startAt + minutes * 60_000L;
        pk.firstSent = sent.size();
        pks.put(room.roomId, pk);
        toRoom(room.roomId, TEXT_ROW, roomMessage(25, user, "PK开始", GSON.toJson(pkState(room.roomId))));
        return "";
    }

    /** Ends the room's PK: the team that got more wins (vcType 26 with the result). */
    private synchronized Object finishPk(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        RoomEndpoints rooms = RoomEndpoints.of(server);
        RoomEndpoints.Room room = rooms.rooms.get(p.getOrDefault("roomId", ""));
        Pk pk = room == null ? null : pks.get(room.roomId);
        if (pk == null || !pk.running) throw new ServerStandIn.Failure(500, "当前没有比赛");
        if (!user.userId.equals(room.ownerId) && !user.userId.equals(room.seats.get(0))) {
            throw new ServerStandIn.Failure(500, "只有房主或主持可以结束比赛");
        }
        long[] score = scores(room.roomId, pk);
        pk.running = false;
        pk.result = score[0] > score[1] ? "red" : score[1] > score[0] ? "blue" : "dogfall";
        // the winners' best-paid seat is the MVP; the best list ranks who gave most
        Map<String, Long> got = new LinkedHashMap<>();
        Map<String, Long> gave = new LinkedHashMap<>();
        for (Sent s : sent.subList(pk.firstSent, sent.size())) {
            if (!s.roomId.equals(room.roomId)) continue;
            long worth = gifts.get(s.giftId).price * s.count / 100;
            int seat = room.seats.indexOf(s.receiverId);
            boolean red = seat >= 1 && seat <= 4;
            if (seat >= 1 && ("red".equals(pk.result) == red)) got.merge(s.receiverId, worth, Long::sum);
            gave.merge(s.senderId, worth, Long::sum);
        }
        String mvp = "";
        long best = -1;
        for (Map.Entry<String, Long> e : got.entrySet()) {
            if (e.getValue() > best) {
                best = e.getValue();
                mvp = e.getKey();
            }
        }
        List<Map.Entry<String, Long>> givers = new ArrayList<>(gave.entrySet());
        givers.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> bestDetail = new ArrayList<>();
        for (Map.Entry<String, Long> e : givers.subList(0, Math.min(3, givers.size()))) {
            RoomEndpoints.User giver = rooms.users.get(e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", e.getKey());
            row.put("userName", giver != null ? giver.userName : "");
            row.put("avatarUrl", giver != null ? giver.icon : "");
            row.put("charmWallet", e.getValue());
            bestDetail.add(row);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("mvpUserId", mvp);
        result.put("victoryStatus", pk.result);
        result.put("templateDesc", "red".equals(pk.result) ? "红方胜利" : "blue".equals(pk.result) ? "蓝方胜利" : "平局");
        result.put("bestDetail", bestDetail);
        toRoom(room.roomId, TEXT_ROW, roomMessage(26, user, "PK结束", GSON.toJson(result)));
        return "";
    }

    private static Map<String, Object> roomMessage(int vcType, RoomEndpoints.User from, String content, String dataContent) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("vcType", vcType);
        msg.put("fromUid", Long.parseLong(from.userId));
        msg.put("fromNick", from.userName);
        msg.put("fromIcon", from.icon);
        msg.put("content", content);
        msg.put("dataContent", dataContent);
        msg.put("sendTimeStamp", System.currentTimeMillis());
        return msg;
    }

    /** A room's quick send: a gift and count to send in one tap (type 0: to the chosen seats, 1: to every seat). */
    public static final class QuickAward {
        public final String id;
        public final String name;
        public final int type;
        public final int giftId;
        public final int count;

        QuickAward(String id, String name, int type, int giftId, int count) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.giftId = giftId;
            this.count = count;
        }
    }

    /** Quick sends by room id. */
    public final Map<String, List<QuickAward>> quickAwards = new HashMap<>();

    public synchronized QuickAward addQuickAward(String roomId, String name, int type, int giftId, int count) {
        List<QuickAward> list = quickAwards.computeIfAbsent(roomId, k -> new ArrayList<>());
        QuickAward award = new QuickAward(roomId + "-" + (list.size() + 1), name, type, giftId, count);
        list.add(award);
        return award;
    }

    private synchronized Object quickAwards(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (QuickAward award : quickAwards.getOrDefault(p.getOrDefault("roomId", ""), new ArrayList<>())) {
            Gift gift = gifts.get(award.giftId);
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("giftId", award.giftId);
            g.put("count", award.count);
            g.put("giftName", gift.giftName);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", award.id);
            row.put("name", award.name);
            row.put("type", award.type);
            row.put("doubleFee", 0);
            row.put("status", 1);
            row.put("gift", g);
            row.put("roomId", p.getOrDefault("roomId", ""));
            list.add(row);
        }
        return list;
    }

    /** Sends a quick send's gift to the seats it names (micIds), paid from the balance. */
    private synchronized Object sendQuickAward(Map<String, String> p, String token) {
        QuickAward award = null;
        for (List<QuickAward> list : quickAwards.values()) {
            for (QuickAward a : list) if (a.id.equals(p.get("id"))) award = a;
        }
        if (award == null) throw new ServerStandIn.Failure(500, "快捷打赏不存在");
        Map<String, String> gift = new HashMap<>();
        gift.put("roomId", p.getOrDefault("roomId", ""));
        gift.put("giftId", String.valueOf(award.giftId));
        gift.put("giftCount", String.valueOf(award.count));
        gift.put("accepterId", p.getOrDefault("micIds", ""));
        gift.put("giftProperty", String.valueOf(PAID));
        return send(gift, token);
    }

    /** Makes the user a guest (VIP member) of the room at the given level. */
    public synchronized void addGuest(String roomId, String userId, int vipLevel) {
        guests.computeIfAbsent(roomId, k -> new LinkedHashMap<>()).put(userId, vipLevel);
    }

    /** Adds a song to the background music list of the type; its file is served at its musicUrl. */
    public synchronized void addMusic(String type, String musicId, String musicName, String singerName) {
        if (musicFiles.add(musicId)) {
            server.file("music/" + musicId, (musicName + " - " + singerName).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        music.computeIfAbsent(type, k -> new ArrayList<>()).add(new String[]{musicId, musicName, singerName});
    }

    /**
     * A room's ranking list from the gifts sent in it: type 1 ranks the senders by what they gave
     * (贡献值, in beans), type 2 the receivers by the worth of what they got (魅力值), type 3 the
     * room's guests by what they gave; "self" is
     * the asking user's own row.
     */
    private synchronized Object ranking(Map<String, String> p, String token) {
        RoomEndpoints.User me = signedIn(token);
        RoomEndpoints rooms = RoomEndpoints.of(server);
        int type = (int) Double.parseDouble(p.getOrDefault("type", "1"));
        Map<String, Long> sums = new LinkedHashMap<>();
        Map<String, Integer> roomGuests = guests.getOrDefault(p.getOrDefault("roomId", ""), new HashMap<>());
        for (Sent s : sentIn(p.getOrDefault("roomId", ""))) {
            // type 3 ranks the room's guests by what they gave (贵气值)
            if (type == 3 && !roomGuests.containsKey(s.senderId)) continue;
            long worth = gifts.get(s.giftId).price * s.count / 100;
            sums.merge(type == 2 ? s.receiverId : s.senderId, worth, Long::sum);
        }
        List<Map.Entry<String, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : order) {
            RoomEndpoints.User user = rooms.users.get(e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", e.getKey());
            row.put("userName", user != null ? user.userName : "");
            row.put("icon", user != null ? user.icon : "");
            row.put("count", e.getValue());
            row.put("level", 1);
            list.add(row);
        }
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("userName", me.userName);
        self.put("icon", me.icon);
        self.put("level", 1);
        self.put("isVipValue", 0);
        long mine = sums.getOrDefault(me.userId, 0L);
        self.put("desc", mine > 0 ? String.valueOf(mine) : "未上榜");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("self", self);
        return data;
    }

    /** The room's guests, a page at a time ("lostId" from 1), and whether the asker is one. */
    private synchronized Object guests(Map<String, String> p, String token) {
        RoomEndpoints.User me = signedIn(token);
        RoomEndpoints rooms = RoomEndpoints.of(server);
        Map<String, Integer> members = guests.getOrDefault(p.getOrDefault("roomId", ""), new LinkedHashMap<>());
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, Integer> e : members.entrySet()) {
            RoomEndpoints.User user = rooms.users.get(e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", e.getKey());
            row.put("userName", user != null ? user.userName : "");
            row.put("avatarUrl", user != null ? user.icon : "");
            row.put("vipValue", 1);
            row.put("vipLevel", e.getValue());
            row.put("vipBadge", "贵宾");
            row.put("level", "1");
            all.add(row);
        }
        int from = Math.min(all.size(), (page - 1) * 10);
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        data.put("isRoomVip", members.containsKey(me.userId) ? 1 : 0);
        data.put("avatarUrl", me.icon);
        return data;
    }

    /** The love values of the room's seats, host seat first: what each seat's user was given in the room. */
    private synchronized Object love(Map<String, String> p) {
        RoomEndpoints.Room room = RoomEndpoints.of(server).rooms.get(p.get("roomId"));
        if (room == null) throw new ServerStandIn.Failure(500, "房间不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String userId : room.seats) {
            long worth = 0;
            for (Sent s : sentIn(room.roomId)) {
                if (s.receiverId.equals(userId)) worth += gifts.get(s.giftId).price * s.count / 100;
            }
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("loveValue", String.valueOf(worth));
            list.add(seat);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** The background music list of a type, a page at a time ("lostId" from 1). */
    private synchronized Object music(Map<String, String> p) {
        List<String[]> songs = music.getOrDefault(p.getOrDefault("type", "1"), new ArrayList<>());
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        int from = Math.min(songs.size(), (page - 1) * 10);
        List<Map<String, Object>> result = new ArrayList<>();
        for (String[] song : songs.subList(from, Math.min(songs.size(), from + 10))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("musicId", song[0]);
            row.put("musicName", song[1]);
            row.put("singerName", song[2]);
            row.put("musicUrl", "http://127.0.0.1:" + server.port() + "/music/" + song[0]);
            result.add(row);
        }
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", result);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        data.put("count", String.valueOf(songs.size()));
        data.put("uploadUrl", "");
        return data;
    }

    /** The gift panel: the classic tab, the privilege tab (empty) and the user's pack. */
    private synchronized Object panel(String token) {
        RoomEndpoints.User user = signedIn(token);
        List<Map<String, Object>> classic = new ArrayList<>();
        for (Gift gift : gifts.values()) classic.add(item(gift, gift.property, 0));
        List<Map<String, Object>> parcel = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : packs.getOrDefault(user.userId, new HashMap<>()).entrySet()) {
            Gift gift = gifts.get(e.getKey());
            if (gift != null && e.getValue() > 0) parcel.add(item(gift, PACKED, e.getValue()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classice", tab(1, "经典", classic));
        data.put("privileges", tab(2, "特权", new ArrayList<>()));
        data.put("parcel", tab(3, "背包", parcel));
        List<Map<String, Object>> all = new ArrayList<>(classic);
        all.addAll(parcel);
        data.put("allGifts", tab(0, "全部", all));
        data.put("userLevel", 1);
        data.put("lianji", 0);
        return data;
    }

    /** Sends the gift to each receiver (accepterId: user ids, comma separated). */
    private synchronized Object send(Map<String, String> p, String token) {
        RoomEndpoints.User sender = signedIn(token);
        RoomEndpoints rooms = RoomEndpoints.of(server);
        RoomEndpoints.Room room = rooms.rooms.get(p.get("roomId"));
        if (room == null) throw new ServerStandIn.Failure(500, "房间不存在");
        Gift gift = gifts.get((int) Double.parseDouble(p.getOrDefault("giftId", "0")));
        if (gift == null) throw new ServerStandIn.Failure(500, "礼物不存在");
        int count = (int) Double.parseDouble(p.getOrDefault("giftCount", "1"));
        if (count <= 0) throw new ServerStandIn.Failure(500, "礼物数量不正确");
        List<String> receivers = new ArrayList<>();
        for (String id : p.getOrDefault("accepterId", "").split(",")) {
            if (!id.trim().isEmpty() && rooms.users.containsKey(id.trim())) receivers.add(id.trim());
        }
        if (receivers.isEmpty()) throw new ServerStandIn.Failure(500, "请选择送礼麦位");
        int property = (int) Double.parseDouble(p.getOrDefault("giftProperty", String.valueOf(gift.property)));
        long each = 0;
        if (property == PACKED) {
            int have = packed(sender.userId, gift.giftId);
            if (have < count * receivers.size()) throw new ServerStandIn.Failure(500, "礼物不足啦");
            packs.get(sender.userId).put(gift.giftId, have - count * receivers.size());
        } else {
            each = gift.price * count;
            EggEndpoints beans = EggEndpoints.of(server);
            double balance = beans.beans(token);
            if (balance * 100 < each * receivers.size()) throw new ServerStandIn.Failure(500, "余额不足");
            beans.setBalance(token, (balance * 100 - each * receivers.size()) / 100);
        }
        for (String receiver : receivers) {
            sent.add(new Sent(room.roomId, sender.userId, receiver, gift.giftId, count, each));
            WalletEndpoints.of(server).creditCharm(receiver, gift.price * count / 100.0, "收到礼物 " + gift.giftName + "x" + count);
            RoomEndpoints.User to = rooms.users.get(receiver);
            Map<String, Object> cus = new LinkedHashMap<>();
            cus.put("count", count);
            cus.put("giftId", gift.giftId);
            cus.put("iconUrl", gift.iconUrl);
            cus.put("type", 1);
            cus.put("md5", gift.md5);
            cus.put("zipUrl", gift.zipUrl);
            cus.put("clickNum", (int) Double.parseDouble(p.getOrDefault("clickNum", "1")));
            cus.put("singleNum", (int) Double.parseDouble(p.getOrDefault("singleNum", String.valueOf(count))));
            cus.put("accepterId", Arrays.asList(receiver));
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("vcType", 3);
            msg.put("fromUid", Long.parseLong(sender.userId));
            msg.put("fromNick", sender.userName);
            msg.put("fromIcon", sender.icon);
            msg.put("targetUid", Long.parseLong(receiver));
            msg.put("targetNick", to.userName);
            msg.put("content", gift.giftName + "x" + count);
            msg.put("dataContent", GSON.toJson(cus));
            msg.put("sendTimeStamp", System.currentTimeMillis());
            if (gift.box != null) openBox(room, gift, count, receiver, to, cus, msg);
            toRoom(room.roomId, gift.box != null ? BOX_ROW : GIFT_ROW, msg);
            if (gift.noticeSeconds > 0) notice(room, gift, count, sender, to);
        }
        Pk pk = pks.get(room.roomId);
        if (pk != null && pk.running) {
            long[] score = scores(room.roomId, pk);
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("teamType", "");
            update.put("redTeamScore", score[0]);
            update.put("blueTeamScore", score[1]);
            toRoom(room.roomId, TEXT_ROW, roomMessage(27, sender, "", GSON.toJson(update)));
        }
        return "";
    }

    /**
     * A gift box opens as it is sent: the receiver gets its contents, and the room hears the box
     * with them (vcType 45, the box's fields as the app's VcBoxGiftCusBean reads them).
     */
    private void openBox(RoomEndpoints.Room room, Gift box, int count, String receiver, RoomEndpoints.User to,
                         Map<String, Object> cus, Map<String, Object> msg) {
        List<Map<String, Object>> contents = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : box.box.entrySet()) {
            Gift inside = gifts.get(e.getKey());
            opened.add(new Sent(room.roomId, String.valueOf(msg.get("fromUid")), receiver, inside.giftId, e.getValue() * count, 0));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("count", e.getValue() * count);
            item.put("giftId", inside.giftId);
            item.put("iconUrl", inside.iconUrl);
            item.put("type", 1);
            item.put("md5", inside.md5);
            item.put("zipUrl", inside.zipUrl);
            contents.add(item);
        }
        cus.put("accepterId", receiver);
        cus.put("accepterName", to.userName);
        cus.put("clickNum", String.valueOf(cus.get("clickNum")));
        cus.put("singleNum", String.valueOf(cus.get("singleNum")));
        cus.put("list", contents);
        msg.put("vcType", 45);
        msg.put("count", count);
        msg.put("iconUrl", box.iconUrl);
        msg.put("dataContent", GSON.toJson(cus));
    }

    /** The site-wide notice of a dear gift: every room hears it (vcType 34, as VcGiftNotificationBean reads it). */
    private void notice(RoomEndpoints.Room room, Gift gift, int count, RoomEndpoints.User from, RoomEndpoints.User to) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("fromName", from.userName);
        notice.put("fromIcon", from.icon);
        notice.put("targetName", to.userName);
        notice.put("targetIcon", to.icon);
        notice.put("giftIcon", gift.iconUrl);
        notice.put("giftCount", count);
        notice.put("roomId", room.roomId);
        notice.put("second", gift.noticeSeconds);
        for (String roomId : new ArrayList<>(RoomEndpoints.of(server).rooms.keySet())) {
            toRoom(roomId, TEXT_ROW, roomMessage(34, from, from.userName + "送给" + to.userName + gift.giftName + "x" + count, GSON.toJson(notice)));
        }
    }

    /**
     * Sends the room's custom message to its IM group, from the server's account; row is the
     * room chat's row type for it (the element's desc), as the chat list reads it.
     */
    public static void toRoom(String roomId, int row, Map<String, Object> msg) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(String.valueOf(row));
        elem.setData(GSON.toJson(msg).getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().deliver(SERVER_ACCOUNT, TIMConversationType.Group, "VC" + roomId, message);
    }

    private static Map<String, Object> tab(int type, String name, List<Map<String, Object>> list) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("giftType", type);
        tab.put("giftTypeName", name);
        tab.put("tabName", name);
        tab.put("isShow", !list.isEmpty());
        tab.put("list", list);
        return tab;
    }

    private static Map<String, Object> item(Gift gift, int property, int balanceCount) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("giftId", gift.giftId);
        item.put("id", String.valueOf(gift.giftId));
        item.put("giftName", gift.giftName);
        item.put("gugudou", gift.price);
        item.put("iconUrl", gift.iconUrl);
        item.put("giftUrl", gift.iconUrl);
        item.put("animeEffectUrl", gift.zipUrl);
        item.put("md5", gift.md5);
        item.put("giftType", property == PACKED ? 3 : 1);
        item.put("giftProperty", property);
        item.put("balanceCount", balanceCount);
        item.put("status", 1);
        item.put("effectiveDay", property == PACKED ? "永久" : "");
        return item;
    }

    private RoomEndpoints.User signedIn(String token) {
        RoomEndpoints.User user = RoomEndpoints.of(server).userOf(token);
        if (user == null) throw new ServerStandIn.Failure(999, "登录已过期，请重新登录");
        return user;
    }
}
