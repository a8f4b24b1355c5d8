/*
 * Part of the stand-in for the app's own server (see ServerStandIn): what the main screen and its
 * tabs ask besides the rooms: the version check, the new-player greeting (a user the server counts
 * as new is shown a live room once), the app's switches, the search of users and rooms, the find tab's banners and
 * companions (users who hold a skill), and each game's page (the skill games, SkillEndpoints', with the skills on
 * sale of the game, OrderEndpoints'). Users, sessions and rooms are RoomEndpoints' state.
 */
package com.example.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class FindEndpoints {
    private static final Map<ServerStandIn, FindEndpoints> INSTANCES = new WeakHashMap<>();

    private static final int PAGE_SIZE = 10;
    private final ServerStandIn server;
    private final RoomEndpoints rooms;
    /** The newest version code of the app; a lower one is offered the update. */
    public int latestVersion = 0;
    /** User ids the server counts as new players: each is greeted once with a live room. */
    public final Set<String> newPlayers = new LinkedHashSet<>();

    /** Companions: users who hold a skill (user id -> the skill's line), in list order. */
    public final Map<String, String> companions = new LinkedHashMap<>();
    /** The find tab's banners: image address -> the jump type (2 = web page, 13 = a game's page) and its parameter. */
    public final List<Map<String, Object>> campaigns = new ArrayList<>();

    /** Gifts given, oldest first: {from user id, to user id, value in beans}. */
    public final List<String[]> gifts = new ArrayList<>();

    /** The app's switches (app/configs): one-vs-one and invite tabs, egg smashing, lucky shop. */
    public final Map<String, Object> configs = new LinkedHashMap<>();

    private FindEndpoints(ServerStandIn server) {
        this.server = server;
        this.rooms = RoomEndpoints.of(server);
        configs.put("one_vs_one_switch", false);
        configs.put("invite_switch", false);
        configs.put("egg_switch", 0);
        configs.put("luck_shop_switch", false);
        configs.put("miaoliang_to_miaozuan_switch", false);
        configs.put("miaoliang_to_miaozuan_rate", "1");
    }

    static void install(ServerStandIn server) {
        FindEndpoints find = new FindEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, find);
        }
        server.on("version/validate", (p, token) -> find.validateVersion(p));
        server.on("chat/sendTouristMsg", (p, token) -> find.newPlayerGreeting(token));
        server.on("voi/roomImport/check", (p, token) -> find.noGreeting());
        server.on("search/userAndRoom", (p, token) -> find.search(p));
        server.on("wx/findNew", (p, token) -> find.discover());
        server.on("game/secondTop", (p, token) -> find.gameTop(p));
        server.on("wx/findMore", (p, token) -> find.gameCompanions(p));
        server.on("app/configs", (p, token) -> find.configs());
        server.on("voi/voiRoom/queryLeaderBoard", (p, token) -> find.leaderBoard(p));
        server.on("wx/findByGameIdNew", (p, token) -> find.companionPage(p));
    }

    public static FindEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    private synchronized Object validateVersion(Map<String, String> p) {
        int version = (int) Double.parseDouble(p.getOrDefault("version", "0"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isUpdate", version < latestVersion ? 1 : 0);
        data.put("isForceUpdate", 0);
        data.put("downUrl", "");
        return data;
    }

    /** A new player is shown, once, the live room with the most users in it. */
    private Object newPlayerGreeting(String token) {
        synchronized (rooms) {
            RoomEndpoints.User user = rooms.userOf(token);
            RoomEndpoints.Room best = null;
            synchronized (this) {
                if (user == null || !newPlayers.remove(user.userId)) return noGreeting();
            }
            for (RoomEndpoints.Room room : rooms.rooms.values()) {
                if ("2".equals(room.liveStatus) && (best == null || room.online.size() > best.online.size())) best = room;
            }
            if (best == null) return noGreeting();
            RoomEndpoints.User owner = rooms.users.get(best.ownerId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("show", true);
            data.put("userId", Long.parseLong(owner.userId));
            data.put("userName", owner.userName);
            data.put("icon", owner.icon);
            data.put("sex", Integer.parseInt(owner.gender));
            data.put("roomId", Integer.parseInt(best.roomId));
            data.put("roomName", best.roomName);
            data.put("tagName", rooms.roomTags.get(best.tagId));
            data.put("coverUrl", "");
            return data;
        }
    }

    /**
     * Users and rooms whose name or number holds the typed text ("param"); type 0 = both,
     * 1 = users, 2 = rooms; "lostId" is the page, from 1.
     */
    private Object search(Map<String, String> p) {
        String text = p.getOrDefault("param", "").trim();
        int type = (int) Double.parseDouble(p.getOrDefault("type", "0"));
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (rooms) {
            if (!text.isEmpty() && type != 2) {
                for (RoomEndpoints.User u : rooms.users.values()) {
                    if (!u.userName.contains(text) && !u.userId.contains(text)) continue;
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("userId", u.userId);
                    user.put("avatarUrl", u.icon);
                    user.put("userName", u.userName);
                    user.put("userNumber", u.userId);
                    user.put("gender", u.gender);
                    users.add(user);
                }
            }
            if (!text.isEmpty() && type != 1) {
                for (RoomEndpoints.Room r : rooms.rooms.values()) {
                    if (!r.roomName.contains(text) && !r.roomId.contains(text)) continue;
                    RoomEndpoints.User owner = rooms.users.get(r.ownerId);
                    Map<String, Object> room = new LinkedHashMap<>();
                    room.put("userId", r.ownerId);
                    room.put("roomId", r.roomId);
                    room.put("coverUrl", "");
                    room.put("tagName", rooms.roomTags.get(r.tagId));
                    room.put("roomName", r.roomName);
                    room.put("roomNumber", r.roomId);
                    room.put("userName", owner != null ? owner.userName : "");
                    room.put("liveStatus", Integer.parseInt(r.liveStatus));
                    room.put("timeInfo", "");
                    found.add(room);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", Collections.singletonMap("result", page(users, page)));
        data.put("room", Collections.singletonMap("result", page(found, page)));
        return data;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Adds a banner that opens the web page (jump type 2, its address in the jump's JSON). */
    public synchronized void addCampaign(String img, String url) {
        Map<String, Object> campaign = new LinkedHashMap<>();
        campaign.put("type", 2);
        campaign.put("typeParam", new com.google.gson.Gson().toJson(Collections.singletonMap("webUrl", url)));
        campaign.put("img", img);
        campaigns.add(campaign);
    }

    /** Adds a banner of the given jump type (3 = a skill page) whose parameter is the jump's JSON. */
    public synchronized void addCampaign(String img, int type, String typeParam) {
        Map<String, Object> campaign = new LinkedHashMap<>();
        campaign.put("type", type);
        campaign.put("typeParam", typeParam);
        campaign.put("img", img);
        campaigns.add(campaign);
    }

    public synchronized void addGift(String fromId, String toId, long value) {
        gifts.add(new String[]{fromId, toId, String.valueOf(value)});
    }

    /**
     * A ranking ("type" 1 = contribution: beans given, 2 = charm: beans received; the weekly
     * stars, 4, by beans given for "subType" 3 and received for 4; others by beans given),
     * highest first. Every gift of the run falls in each period
     * ("subType"): the run is shorter than a day.
     */
    private Object leaderBoard(Map<String, String> p) {
        int type = (int) Double.parseDouble(p.getOrDefault("type", "1"));
        int subType = (int) Double.parseDouble(p.getOrDefault("subType", "0"));
        boolean received = type == 2 || (type == 4 && subType == 4);
        Map<String, Long> totals = new LinkedHashMap<>();
        synchronized (this) {
            for (String[] gift : gifts) {
                totals.merge(received ? gift[1] : gift[0], Long.parseLong(gift[2]), Long::sum);
            }
        }
        List<Map.Entry<String, Long>> order = new ArrayList<>(totals.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (rooms) {
            for (Map.Entry<String, Long> e : order) {
                RoomEndpoints.User u = rooms.users.get(e.getKey());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userId", e.getKey());
                item.put("userName", u != null ? u.userName : e.getKey());
                item.put("icon", u != null ? u.icon : "");
                item.put("iconUrl", u != null ? u.icon : "");
                item.put("count", e.getValue());
                item.put("level", 1);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("rule", "");
        data.put("type", type);
        return data;
    }

    private synchronized Object configs() {
        return new LinkedHashMap<>(configs);
    }

    /** The banners, and the skill games (SkillEndpoints'), each with the skills on sale of it. */
    private Object discover() {
        List<Map<String, Object>> games = new ArrayList<>();
        for (SkillEndpoints.Game g : SkillEndpoints.of(server).games()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (OrderEndpoints.Commodity c : onSale(g.gameName)) {
                Map<String, Object> item = companionOf(c);
                item.put("priceDisplay", OrderEndpoints.priceDisplay(c));
                list.add(item);
            }
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("gameId", g.gameId);
            game.put("gameName", g.gameName);
            game.put("gameUrl", "");
            game.put("commodityList", list);
            games.add(game);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (this) {
            data.put("campaign", new ArrayList<>(campaigns));
        }
        data.put("game", games);
        return data;
    }

    /** A game's page header ("gameId"): the skill game's name. */
    private Object gameTop(Map<String, String> p) {
        SkillEndpoints.Game g = SkillEndpoints.of(server).game(p.getOrDefault("gameId", ""));
        if (g == null) throw new ServerStandIn.Failure(500, "没有这个游戏");
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("gameName", g.gameName);
        game.put("gameUrl", "");
        return Collections.singletonMap("game", game);
    }

    /**
     * A game's page list ("gameId"), a page at a time ("lostId", from 1): the skills on sale of the
     * game, by "type": 1 popularity (online companions, in a room, first), 2 score (the buyers'
     * mean rating), 3 sales (orders placed), 4 men only, 5 women only.
     */
    @SuppressWarnings("unchecked")
    private Object gameCompanions(Map<String, String> p) {
        SkillEndpoints.Game g = SkillEndpoints.of(server).game(p.getOrDefault("gameId", ""));
        if (g == null) throw new ServerStandIn.Failure(500, "没有这个游戏");
        int type = (int) Double.parseDouble(p.getOrDefault("type", "1"));
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        OrderEndpoints orders = OrderEndpoints.of(server);
        Map<OrderEndpoints.Commodity, double[]> ranks = new LinkedHashMap<>();
        synchronized (orders) {
            for (OrderEndpoints.Commodity c : onSale(g.gameName)) ranks.put(c, new double[]{0, 0, 0});
            for (OrderEndpoints.Order o : orders.orders.values()) {
                double[] r = ranks.get(o.commodity);
                if (r == null) continue;
                r[0]++;
                if (o.appraise > 0) {
                    r[1] += o.appraise;
                    r[2]++;
                }
            }
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<OrderEndpoints.Commodity, double[]> e : ranks.entrySet()) {
            Map<String, Object> item = companionOf(e.getKey());
            int gender = (Integer) item.get("gender");
            if (type == 4 && gender != 1 || type == 5 && gender != 0) continue;
            double[] r = e.getValue();
            double key = type == 1 ? (Integer) item.get("status") : type == 2 ? (r[2] == 0 ? 0 : r[1] / r[2]) : type == 3 ? r[0] : 0;
            rows.add(new Object[]{item, key});
        }
        rows.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object[] row : rows) all.add((Map<String, Object>) row[0]);
        return Collections.singletonMap("result", page(all, page));
    }

    /** The skills on sale (taking orders) of the game, in the order they were put up. */
    private List<OrderEndpoints.Commodity> onSale(String gameName) {
        OrderEndpoints orders = OrderEndpoints.of(server);
        List<OrderEndpoints.Commodity> out = new ArrayList<>();
        synchronized (orders) {
            for (OrderEndpoints.Commodity c : orders.commodities.values()) {
                if (c.status == 1 && c.gameName.equals(gameName)) out.add(c);
            }
        }
        return out;
    }

    /** A skill on sale as the game's lists show it: its companion (online when in a room), price per hour in hundredths. */
    private Map<String, Object> companionOf(OrderEndpoints.Commodity c) {
        Map<String, Object> item = new LinkedHashMap<>();
        synchronized (rooms) {
            RoomEndpoints.User u = rooms.users.get(c.sellerId);
            boolean online = false;
            for (RoomEndpoints.Room r : rooms.rooms.values()) online |= r.online.contains(c.sellerId);
            item.put("coverImg", "");
            item.put("coverImgHeight", 0);
            item.put("coverImgWidth", 0);
            item.put("url", u != null ? u.icon : "");
            item.put("userName", u != null ? u.userName : c.sellerId);
            item.put("gender", Integer.parseInt(u != null ? u.gender : "1"));
            item.put("status", online ? 1 : 0);
        }
        item.put("skillTitle", c.skillDesc.isEmpty() ? c.gameName : c.skillDesc);
        item.put("price", c.unitPrice / c.hour);
        item.put("unit", "小时");
        return item;
    }

    /**
     * The find tab's list, a page at a time ("lostId", from 1): the companions, and on every page
     * the live rooms (at most three, the fullest first).
     */
    private Object companionPage(Map<String, String> p) {
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> people = new ArrayList<>();
        List<Map<String, Object>> live = new ArrayList<>();
        synchronized (rooms) {
            synchronized (this) {
                for (Map.Entry<String, String> e : companions.entrySet()) {
                    RoomEndpoints.User u = rooms.users.get(e.getKey());
                    if (u == null) continue;
                    String inRoom = "0";
                    for (RoomEndpoints.Room r : rooms.rooms.values()) {
                        if (r.online.contains(u.userId)) inRoom = r.roomId;
                    }
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("userId", Long.parseLong(u.userId));
                    user.put("userName", u.userName);
                    user.put("userNumber", u.userId);
                    user.put("avatarUrl", u.icon);
                    user.put("gender", u.gender);
                    user.put("desc", e.getValue());
                    user.put("onLine", "0".equals(inRoom) ? 0 : 1);
                    user.put("roomId", Integer.parseInt(inRoom));
                    user.put("showAccostedBtn", true);
                    people.add(user);
                }
            }
            List<RoomEndpoints.Room> open = new ArrayList<>();
            for (RoomEndpoints.Room r : rooms.rooms.values()) {
                if ("2".equals(r.liveStatus)) open.add(r);
            }
            open.sort((a, b) -> b.online.size() - a.online.size());
            for (RoomEndpoints.Room r : open.subList(0, Math.min(3, open.size()))) {
                RoomEndpoints.User owner = rooms.users.get(r.ownerId);
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("roomId", Integer.parseInt(r.roomId));
                room.put("coverUrl", "");
                room.put("roomName", r.roomName);
                room.put("tagName", rooms.roomTags.get(r.tagId));
                room.put("userName", owner != null ? owner.userName : "");
                room.put("liveStatus", Integer.parseInt(r.liveStatus));
                room.put("timeInfo", "");
                room.put("onlineNumber", String.valueOf(r.online.size()));
                live.add(room);
            }
        }
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("pageIndex", page);
        pageData.put("pages", Math.max(1, (people.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        pageData.put("result", page(people, page));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        data.put("hotUser", new ArrayList<>());
        data.put("room", live);
        return data;
    }

    private Object noGreeting() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("show", false);
        return data;
    }
}
