/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the messages tab's system
 * messages, interaction messages and announcements, kept per user (announcements for all), each
 * of which the server also hands to the user through the chat hub from its fixed sender ("0"
 * system, "-2" interaction, "-999" announcement), as the real server notifies through IM; the chat
 * partner's data for a chat; and the community's posts: publish, a user's posts, like (which tells
 * the author among the interactions), unlike, delete; voice cards are posts too (postType 1), and
 * the songs and lines they read are handed out in turn. Users and sessions are RoomEndpoints'.
 */
package com.example.server;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CommunityEndpoints {
    private static final Map<ServerStandIn, CommunityEndpoints> INSTANCES = new WeakHashMap<>();
    private static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 20;

    private final RoomEndpoints rooms;
    /** System (RecvID 0) and interaction (RecvID -2) messages per user id: {msg, createTime, time}, oldest first. */
    private final Map<String, List<Map<String, Object>>> history = new HashMap<>();
    /** Announcements for all users, oldest first. */
    public final List<Map<String, Object>> announcements = new ArrayList<>();
    /** Gifts offered in chats: {giftId, name, price in hundredths of a bean}; the first is the chat's shortcut gift. */
    public final List<Object[]> chatGifts = new ArrayList<>();
    /** Blocks: "userId>blockedUserId". */
    public final java.util.Set<String> blocks = new java.util.HashSet<>();
    /** A post (postType 2) or a voice card (postType 1; subPostType 1 mood, 2 song, 3 lines): its author, text, pictures, voice and likers. */
    public static final class Post {
        public final String id;
        public final String userId;
        public final int postType;
        public final int subPostType;
        public final String context;
        public final List<String> imgUrls = new ArrayList<>();
        public String voiceUrl = "";
        public int voiceSecond;
        public final long time;
        public final List<String> likers = new ArrayList<>();

        Post(String id, String userId, int postType, int subPostType, String context, long time) {
            this.id = id;
            this.userId = userId;
            this.postType = postType;
            this.subPostType = subPostType;
            this.context = context;
            this.time = time;
        }
    }

    /** Posts, oldest first. */
    public final List<Post> posts = new ArrayList<>();
    private long clock = System.currentTimeMillis();

    private CommunityEndpoints(RoomEndpoints rooms) {
        this.rooms = rooms;
        chatGifts.add(new Object[]{101, "飞吻", 100L});
        chatGifts.add(new Object[]{102, "玫瑰", 1000L});
    }

    static void install(ServerStandIn server) {
        CommunityEndpoints community = new CommunityEndpoints(RoomEndpoints.of(server));
        synchronized (INSTANCES) {
            INSTANCES.put(server, community);
        }
        server.on("youmi/history", (p, token) -> community.history(p, token));
        server.on("jiGuang/history", (p, token) -> community.announcementPage(p));
        server.on("user/getByUesrId", (p, token) -> community.chatPartner(p, token));
        server.on("gift/getImGift", (p, token) -> community.giftJson(community.chatGifts.get(0)));
        // the chat's gifts (sendType 2); other gifts (voice rooms) go on to the group that serves them
        ServerStandIn.Endpoint roomGifts = server.endpoint("voi/voiGift/queryVoiGiftListNew");
        server.on("voi/voiGift/queryVoiGiftListNew", (p, token) -> chat(p) ? community.giftList()
                : pass(roomGifts, "voi/voiGift/queryVoiGiftListNew", p, token));
        ServerStandIn.Endpoint roomSend = server.endpoint("voi/voiGift/sendGift");
        server.on("voi/voiGift/sendGift", (p, token) -> chat(p) ? community.sendChatGift(server, p, token)
                : pass(roomSend, "voi/voiGift/sendGift", p, token));
        server.on("bbs/publish", (p, token) -> community.publish(p, token));
        server.on("bbs/userDynamic", (p, token) -> community.userPosts(p, token));
        server.on("bbs/like", (p, token) -> community.like(p, token, true));
        server.on("bbs/unlike", (p, token) -> community.like(p, token, false));
        server.on("bbs/delete", (p, token) -> community.delete(p, token));
        server.on("bbs/linesList", (p, token) -> community.nextLines(p));
    }

    private static boolean chat(Map<String, String> p) {
        return (int) Double.parseDouble(p.getOrDefault("sendType", "0")) == 2;
    }

    private static Object pass(ServerStandIn.Endpoint other, String path, Map<String, String> p, String token) {
        if (other == null) throw new ServerStandIn.Failure(404, "no such endpoint: " + path);
        return other.answer(p, token);
    }

    public static CommunityEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    private synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private RoomEndpoints.User user(String token) {
        RoomEndpoints.User user = rooms.userOf(token);
        if (user == null) throw new ServerStandIn.Failure(401, "请先登录");
        return user;
    }

    /** Hands text to the user through the chat hub, from sender. */
    private static void notify(String sender, String userId, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        TIMManager.getInstance().deliver(sender, TIMConversationType.C2C, userId, msg);
    }

    // ---- community ----

    /** A post by the user (as the app publishes one), for seeding. */
    public synchronized Post addPost(String userId, String context, String... imgUrls) {
        Post post = new Post(String.valueOf(posts.size() + 1), userId, 2, imgUrls.length == 0 ? 1 : 3, context, now());
        post.imgUrls.addAll(java.util.Arrays.asList(imgUrls));
        posts.add(post);
        return post;
    }

    public synchronized Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    private Object publish(Map<String, String> p, String token) {
        RoomEndpoints.User user = user(token);
        String text = p.getOrDefault("context", "");
        List<String> images = new ArrayList<>();
        String urls = p.get("imgUrls");
        if (urls != null && urls.startsWith("[")) {
            for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(urls).getAsJsonArray()) images.add(e.getAsString());
        }
        String voice = p.getOrDefault("voiceUrl", "");
        if (text.trim().isEmpty() && images.isEmpty() && voice.isEmpty()) throw new ServerStandIn.Failure(500, "内容不能为空");
        synchronized (this) {
            Post post = new Post(String.valueOf(posts.size() + 1), user.userId,
                    (int) Double.parseDouble(p.getOrDefault("postType", "2")),
                    (int) Double.parseDouble(p.getOrDefault("subPostType", "1")), text, now());
            post.imgUrls.addAll(images);
            post.voiceUrl = voice;
            post.voiceSecond = (int) Double.parseDouble(p.getOrDefault("voiceSecond", "0"));
            posts.add(post);
            return post.id;
        }
    }

    private Map<String, Object> postJson(Post post, String viewerId) {
        RoomEndpoints.User author = rooms.users.get(post.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", post.id);
        m.put("userId", post.userId);
        m.put("userName", author == null ? post.userId : author.userName);
        m.put("avatarUrl", author == null ? "" : author.icon);
        m.put("postType", post.postType);
        m.put("context", post.context);
        m.put("imgUrls", post.imgUrls);
        m.put("voiceUrl", post.voiceUrl);
        m.put("voiceSecond", post.voiceSecond);
        m.put("createTimeStr", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(post.time)));
        m.put("likeNum", post.likers.size());
        m.put("initLikeNum", 0);
        m.put("isLike", post.likers.contains(viewerId) ? 1 : 0);
        return m;
    }

    /** A user's posts ("userId") and voice cards, newest first, page "pageNumber" of "pageSize". */
    private Object userPosts(Map<String, String> p, String token) {
        RoomEndpoints.User viewer = user(token);
        String userId = String.valueOf((long) Double.parseDouble(p.getOrDefault("userId", "0")));
        int page = (int) Double.parseDouble(p.getOrDefault("pageNumber", "1"));
        int size = (int) Double.parseDouble(p.getOrDefault("pageSize", "10"));
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (this) {
            int skip = (page - 1) * size;
            for (int i = posts.size() - 1; i >= 0 && result.size() < size; i--) {
                Post post = posts.get(i);
                if (!post.userId.equals(userId)) continue;
                if (skip-- > 0) continue;
                result.add(postJson(post, viewer.userId));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        return data;
    }

    /** Likes (or takes back the like of) "postId"; a like tells the author among the interactions. */
    private Object like(Map<String, String> p, String token, boolean like) {
        RoomEndpoints.User user = user(token);
        Post post = post(p.getOrDefault("postId", ""));
        if (post == null) throw new ServerStandIn.Failure(500, "动态不存在");
        boolean changed;
        synchronized (this) {
            changed = like ? !post.likers.contains(user.userId) && post.likers.add(user.userId) : post.likers.remove(user.userId);
        }
        if (changed && like && !post.userId.equals(user.userId)) {
            addInteraction(post.userId, user.userId, "赞了你的动态", post.context);
        }
        return "ok";
    }

    private Object delete(Map<String, String> p, String token) {
        RoomEndpoints.User user = user(token);
        Post post = post(p.getOrDefault("postId", ""));
        if (post == null) throw new ServerStandIn.Failure(500, "动态不存在");
        if (!post.userId.equals(user.userId)) throw new ServerStandIn.Failure(500, "只能删除自己的动态");
        synchronized (this) {
            posts.remove(post);
        }
        return "ok";
    }

    // ---- chat ----

    /** The chat partner ("userId") as the chat shows them: icon, and whether the user blocked them. */
    private Object chatPartner(Map<String, String> p, String token) {
        RoomEndpoints.User me = user(token);
        String peer = p.getOrDefault("userId", "");
        RoomEndpoints.User other = rooms.users.get(peer);
        if (other == null) throw new ServerStandIn.Failure(500, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("icon", other.icon);
        synchronized (this) {
            data.put("isBlack", blocks.contains(me.userId + ">" + peer) ? 1 : 0);
        }
        return data;
    }

    private Map<String, Object> giftJson(Object[] gift) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("giftId", gift[0]);
        m.put("id", String.valueOf(gift[0]));
        m.put("giftName", gift[1]);
        m.put("gugudou", gift[2]);
        m.put("iconUrl", "");
        m.put("giftType", 1);
        m.put("giftProperty", 1);
        m.put("status", 1);
        return m;
    }

    private synchronized Object giftList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] gift : chatGifts) list.add(giftJson(gift));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("giftType", 1);
        group.put("giftTypeName", "礼物");
        group.put("tabName", "礼物");
        group.put("list", list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("giftList", java.util.Collections.singletonList(group));
        return data;
    }

    /**
     * A gift in a chat: "giftCount" of "giftId" to "accepterId", paid from the bean balance at the
     * gift's own price and credited as charm to the receiver (WalletEndpoints); the gift's message
     * reaches both through the chat hub in the giver's name.
     */
    private Object sendChatGift(ServerStandIn server, Map<String, String> p, String token) {
        RoomEndpoints.User user = user(token);
        String to = p.getOrDefault("accepterId", "");
        int giftId = (int) Double.parseDouble(p.getOrDefault("giftId", "0"));
        int count = (int) Double.parseDouble(p.getOrDefault("giftCount", "1"));
        Object[] gift = null;
        synchronized (this) {
            for (Object[] g : chatGifts) if ((int) g[0] == giftId) gift = g;
        }
        if (gift == null || count < 1) throw new ServerStandIn.Failure(500, "礼物不存在");
        if (!rooms.users.containsKey(to)) throw new ServerStandIn.Failure(500, "用户不存在");
        EggEndpoints beans = EggEndpoints.of(server);
        double cost = (long) gift[2] * count / 100.0;
        synchronized (beans) {
            if (beans.beans(token) < cost) throw new ServerStandIn.Failure(500, "余额不足");
            beans.setBalance(token, beans.beans(token) - cost);
        }
        FindEndpoints.of(server).addGift(user.userId, to, (long) cost);
        WalletEndpoints.of(server).creditCharm(to, cost, "收到礼物 " + gift[1] + "x" + count);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("giftId", giftId);
        json.put("giftName", gift[1]);
        json.put("giftCount", count);
        json.put("content", "送出了 " + gift[1] + " x" + count);
        TIMMessage msg = new TIMMessage();
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(GSON.toJson(json).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        msg.addElement(elem);
        TIMManager.getInstance().deliver(user.userId, TIMConversationType.C2C, to, msg);
        return "ok";
    }

    // ---- messages tab ----

    /** A system message to the user: chattype (10 = notice) with title and content. */
    public void addSystemMessage(String userId, int chattype, String title, String content) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("chattype", chattype);
        json.put("nickname", title);
        json.put("content", content);
        store(userId, "0", json, now());
        notify("0", userId, content);
    }

    /** Another user's interaction (a like, a comment...) with the user's post or card. */
    public void addInteraction(String userId, String fromUserId, String desc, String context) {
        RoomEndpoints.User from = rooms.users.get(fromUserId);
        long time = now();
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("sendTime", time);
        inner.put("avatarUrl", from == null ? "" : from.icon);
        inner.put("userName", from == null ? fromUserId : from.userName);
        inner.put("desc", desc);
        inner.put("gender", from == null ? 1 : Integer.parseInt(from.gender));
        inner.put("context", context);
        inner.put("imgUrl", "");
        inner.put("userId", fromUserId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("chattype", 40);
        json.put("content", GSON.toJson(inner));
        store(userId, "-2", json, time);
        notify("-2", userId, desc);
    }

    /** An announcement for everyone; the users named are told through the chat hub. */
    public void announce(String title, String content, String... toUserIds) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("sendTime", now());
        a.put("msgType", "1");
        a.put("jumpType", 0);
        a.put("type", 0);
        a.put("typeParam", "");
        a.put("image", "");
        a.put("title", title);
        a.put("content", content);
        synchronized (this) {
            announcements.add(a);
        }
        for (String userId : toUserIds) notify("-999", userId, title);
    }

    private synchronized void store(String userId, String recvId, Map<String, Object> json, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recvId", recvId);
        m.put("time", time);
        m.put("msg", GSON.toJson(json));
        m.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time)));
        history.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
    }

    /** The user's messages to RecvID older than timestamp (ms), newest first. */
    private Object history(Map<String, String> p, String token) {
        RoomEndpoints.User user = user(token);
        String recvId = String.valueOf((long) Double.parseDouble(p.getOrDefault("RecvID", "0")));
        String ts = p.getOrDefault("timestamp", "");
        long before = ts.isEmpty() || "null".equals(ts) ? Long.MAX_VALUE : (long) Double.parseDouble(ts);
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (this) {
            List<Map<String, Object>> all = history.getOrDefault(user.userId, new ArrayList<>());
            for (int i = all.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
                Map<String, Object> m = all.get(i);
                if (!recvId.equals(m.get("recvId")) || (long) m.get("time") >= before) continue;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("msg", m.get("msg"));
                out.put("createTime", m.get("createTime"));
                page.add(out);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", page);
        return data;
    }

    /** Announcements older than timestamp ("" for the newest), newest first. */
    private synchronized Object announcementPage(Map<String, String> p) {
        String ts = p.getOrDefault("timestamp", "");
        long before = ts.isEmpty() || "0".equals(ts) ? Long.MAX_VALUE : (long) Double.parseDouble(ts);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = announcements.size() - 1; i >= 0 && page.size() < PAGE_SIZE; i--) {
            if ((long) announcements.get(i).get("sendTime") < before) page.add(announcements.get(i));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", page);
        return data;
    }

    // ---- voice cards ----

    /** What a voice card reads out, by "referenceType" (BBS_LYRICS songs, BBS_LINES lines): each {title, text}. */
    public final Map<String, List<String[]>> lines = new LinkedHashMap<>(Map.of(
            "BBS_LYRICS", new ArrayList<>(List.of(new String[]{"小幸运", "我听见雨滴落在青青草地"}, new String[]{"晴天", "故事的小黄花，从出生那年就飘着"})),
            "BBS_LINES", new ArrayList<>(List.of(new String[]{"大话西游", "曾经有一份真挚的感情放在我面前"}, new String[]{"甄嬛传", "臣妾做不到啊"}))));
    /** How many of each type were handed out: each request gets the next one, round. */
    private final Map<String, Integer> linesGiven = new HashMap<>();

    /** The next lines of the "referenceType" asked, as {title, context}. */
    private synchronized Object nextLines(Map<String, String> p) {
        String type = p.getOrDefault("referenceType", "");
        List<String[]> all = lines.getOrDefault(type, List.of());
        if (all.isEmpty()) throw new ServerStandIn.Failure(500, "暂无内容");
        int given = linesGiven.merge(type, 1, Integer::sum) - 1;
        String[] chosen = all.get(given % all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", chosen[0]);
        data.put("context", chosen[1]);
        return data;
    }
}
