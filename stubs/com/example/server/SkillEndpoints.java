/*
 * Stand-in for the app's server, companion skills part (jobs 18 and 19): the games a companion can
 * be authorised for (grouped by tag, each with its skill form), each user's identity (real-name)
 * record, the skill applications with their audit state (1 under review, 2 approved, 3 rejected)
 * and their skill cards (title, description, cover, pictures, voice intro, price, up or down),
 * each shown on its skill page (its owner edits the card from there; an edit keeps the audit state).
 * The audit itself is done by staff, here by approve/reject; an approved application makes the
 * user a companion (userType 1) whose skill stands in the skill center and is a skill on sale
 * (OrderEndpoints' commodity of the application's id, at the game's price and play types), down
 * until its owner puts it up: its up/down state and price are that commodity's, what its skill
 * page shows and what is ordered.
 * The order center's lists (orders bought and taken) are OrderEndpoints'.
 */
package com.example.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkillEndpoints {
    private static final Map<ServerStandIn, SkillEndpoints> INSTANCES = new HashMap<>();
    /** The fixed fields of an application; every other request value is a form answer. */
    private static final List<String> CARD_FIELDS = Arrays.asList("userId", "gameId", "coverImg", "otherImg",
            "skillTitle", "skillDes", "audioUrl", "achievementImg", "auditStatus", "skillTypeId", "applyId");

    /** One game a skill can be authorised for. */
    public static final class Game {
        public final String gameId;
        public final String gameName;
        public final String tagName;
        /** Its level choices (the form's required choice "level"). */
        public final List<String> levels;
        /** The price of an hour of a skill of it, in hundredths. */
        public double price = 2000;
        /** Its ranked play (play type 2): the levels, each {name, stars, price per star in hundredths}; none = no ranked play. */
        public final List<Object[]> ranked = new ArrayList<>();

        Game(String gameId, String gameName, String tagName, List<String> levels) {
            this.gameId = gameId;
            this.gameName = gameName;
            this.tagName = tagName;
            this.levels = levels;
        }
    }

    private final ServerStandIn server;
    private final Map<String, Game> games = new LinkedHashMap<>();
    /** Identity records by user id. */
    private final Map<String, Map<String, String>> identities = new HashMap<>();
    /** Applications by id, oldest first. */
    private final Map<Long, Map<String, Object>> applications = new LinkedHashMap<>();
    private long nextApplyId = 5001;

    private SkillEndpoints(ServerStandIn server) {
        this.server = server;
        Game kings = addGame("WZRY0", "王者荣耀", "手游", Arrays.asList("钻石", "星耀", "王者"));
        kings.ranked.add(new Object[]{"钻石", 5, 600});
        kings.ranked.add(new Object[]{"星耀", 5, 800});
        addGame("CJZC0", "和平精英", "手游", Arrays.asList("黄金", "铂金", "王牌")).price = 1500;
        addGame("YXLM0", "英雄联盟", "端游", Arrays.asList("白银", "黄金", "钻石")).price = 1800;
    }

    static void install(ServerStandIn server) {
        SkillEndpoints skills = new SkillEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, skills);
        }
        server.on("game/list/banner", (p, token) -> skills.banner());
        server.on("userFace/save", (p, token) -> skills.saveIdentity(token, p));
        server.on("companionAudit/get/skillInfo", (p, token) -> skills.skillInfo(token, p.get("gameId")));
        server.on("companionAudit/saveOrUpdatAuditRecord", (p, token) -> skills.apply(token, p));
        server.on("companionAudit/update", (p, token) -> skills.update(token, p));
        server.on("game/list/audit", (p, token) -> skills.center(token));
        server.on("commidity/changeStatus", (p, token) -> skills.changeStatus(token, p));
        // the skill page of an approved skill (its skill on sale's page, the earlier group's, with its card)
        ServerStandIn.Endpoint commodityPage = server.endpoint("commidity/listByCommodityId");
        server.on("commidity/listByCommodityId", (p, token) -> skills.skillPage(p, token, commodityPage));
        // the skill card edited on its own screen comes by the application's path, marked isEdit
        ServerStandIn.Endpoint saveApplication = server.endpoint("companionAudit/saveOrUpdatAuditRecord");
        server.on("companionAudit/saveOrUpdatAuditRecord", (p, token) -> skills.editCard(p, token, saveApplication));
    }

    /** The skills part of the given server. */
    public static SkillEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    public synchronized Game addGame(String gameId, String gameName, String tagName, List<String> levels) {
        Game game = new Game(gameId, gameName, tagName, levels);
        games.put(gameId, game);
        return game;
    }

    /** The game of the id, or null. */
    public synchronized Game game(String gameId) {
        return games.get(gameId);
    }

    /** The games, in the order they were added. */
    public synchronized List<Game> games() {
        return new ArrayList<>(games.values());
    }

    /** The user's identity record as submitted, or null. */
    public synchronized Map<String, String> identity(String userId) {
        Map<String, String> identity = identities.get(userId);
        return identity == null ? null : new LinkedHashMap<>(identity);
    }

    /** The user's applications (each a copy of what was stored, with its skill's up/down state and price), oldest first. */
    public synchronized List<Map<String, Object>> applications(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : applications.values()) {
            if (userId.equals(a.get("userId"))) out.add(withSale(a));
        }
        return out;
    }

    /** A copy of the application with its skill on sale's state ("commodityStatus" "1" up, "0" down or not yet approved) and price. */
    private Map<String, Object> withSale(Map<String, Object> a) {
        OrderEndpoints.Commodity c = commodity(a);
        Map<String, Object> row = new LinkedHashMap<>(a);
        row.put("commodityStatus", c != null && c.status == 1 ? "1" : "0");
        row.put("price", c != null ? c.unitPrice : 0);
        return row;
    }

    /** The skill on sale of the application (OrderEndpoints' commodity of its id), or null before approval. */
    private OrderEndpoints.Commodity commodity(Map<String, Object> a) {
        OrderEndpoints orders = OrderEndpoints.of(server);
        synchronized (orders) {
            return orders.commodities.get((Long) a.get("applyId"));
        }
    }

    /** The user's identity as one verified earlier. */
    public synchronized void addIdentity(String userId, String realName, String idCard) {
        Map<String, String> identity = new LinkedHashMap<>();
        identity.put("realName", realName);
        identity.put("idCard", idCard);
        identities.put(userId, identity);
    }

    /** An application of the user as one submitted earlier (under review), with its skill card; its id. */
    public synchronized long addApplication(String userId, String gameId, String skillTitle, String skillDes) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("applyId", nextApplyId++);
        a.put("userId", userId);
        a.put("gameId", gameId);
        a.put("gameName", games.get(gameId).gameName);
        a.put("levelName", games.get(gameId).levels.get(0));
        a.put("level", games.get(gameId).levels.get(0));
        a.put("skillTitle", skillTitle);
        a.put("skillDes", skillDes);
        a.put("achievementImg", "file:///record.png");
        a.put("coverImg", "file:///cover.png");
        a.put("otherImg", "file:///p1.png,file:///p2.png,file:///p3.png");
        a.put("audioUrl", "");
        a.put("auditStatus", 1);
        a.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        applications.put((Long) a.get("applyId"), a);
        return (Long) a.get("applyId");
    }

    /** Staff approve the application: the skill card stands, on sale at its game's price and play types (down until its owner puts it up). */
    public synchronized void approve(long applyId) {
        Map<String, Object> a = application(applyId);
        a.put("auditStatus", 2);
        if (commodity(a) != null) return;
        Game game = games.get(a.get("gameId"));
        OrderEndpoints.Commodity c = OrderEndpoints.of(server).addCommodity(applyId, String.valueOf(a.get("userId")), game.gameName, game.price, 1);
        c.levels.addAll(game.ranked);
        c.skillDesc = String.valueOf(a.get("skillDes"));
        c.status = 0;
    }

    /** Staff reject the application; its owner may submit it again. */
    public synchronized void reject(long applyId) {
        application(applyId).put("auditStatus", 3);
    }

    /** The fields user/obtain shows of the user: real name, companion type. */
    public synchronized void userFields(String userId, Map<String, Object> user) {
        user.put("isRealName", identities.containsKey(userId) ? 1 : 0);
        user.put("userType", approvedCount(userId) > 0 ? 1 : 0);
        user.put("type", 0);
    }

    private Map<String, Object> application(long applyId) {
        Map<String, Object> a = applications.get(applyId);
        if (a == null) throw new ServerStandIn.Failure(500, "没有这个申请");
        return a;
    }

    private int approvedCount(String userId) {
        int n = 0;
        for (Map<String, Object> a : applications.values()) {
            if (userId.equals(a.get("userId")) && Integer.valueOf(2).equals(a.get("auditStatus"))) n++;
        }
        return n;
    }

    private String userId(String token) {
        RoomEndpoints.User user = RoomEndpoints.of(server).userOf(token);
        if (user == null) throw new ServerStandIn.Failure(401, "请先登录");
        return user.userId;
    }

    private synchronized Object banner() {
        Map<String, List<Map<String, Object>>> byTag = new LinkedHashMap<>();
        for (Game g : games.values()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("gameId", g.gameId);
            item.put("gameName", g.gameName);
            item.put("desc", "");
            item.put("icon", "");
            byTag.computeIfAbsent(g.tagName, k -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> gameJson = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> tag : byTag.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("tagName", tag.getKey());
            group.put("gameList", tag.getValue());
            gameJson.add(group);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image", "");
        data.put("gameJson", gameJson);
        return data;
    }

    private synchronized Object saveIdentity(String token, Map<String, String> p) {
        String userId = userId(token);
        String idCard = p.getOrDefault("idCard", "");
        if (!(idCard.length() == 15 || idCard.length() == 18)) throw new ServerStandIn.Failure(500, "身份证号码有误");
        if (p.getOrDefault("frontImg", "").isEmpty() || p.getOrDefault("backImg", "").isEmpty()) {
            throw new ServerStandIn.Failure(500, "请上传身份证照片");
        }
        Map<String, String> identity = new LinkedHashMap<>();
        for (String key : new String[]{"idCard", "realName", "frontImg", "backImg", "birthday", "contact", "province", "city"}) {
            identity.put(key, p.getOrDefault(key, ""));
        }
        identities.put(userId, identity);
        return "";
    }

    private synchronized Object skillInfo(String token, String gameId) {
        String userId = userId(token);
        Game game = gameId == null ? null : games.get(gameId);
        if (game == null) throw new ServerStandIn.Failure(500, "没有这个游戏");
        Map<String, Object> earlier = null;
        for (Map<String, Object> a : applications.values()) {
            if (userId.equals(a.get("userId")) && gameId.equals(a.get("gameId"))) earlier = a;
        }
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("type", 2);
        level.put("key", "level");
        level.put("title", "段位");
        level.put("required", true);
        level.put("defaultValue", "请选择段位");
        level.put("actualValue", game.levels);
        level.put("gameId", gameId);
        level.put("displayValue", earlier == null ? "" : earlier.getOrDefault("level", ""));
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("type", 1);
        area.put("key", "area");
        area.put("title", "游戏区服");
        area.put("required", false);
        area.put("defaultValue", "请填写区服");
        area.put("actualValue", new ArrayList<>());
        area.put("gameId", gameId);
        area.put("displayValue", earlier == null ? "" : earlier.getOrDefault("area", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameName", game.gameName);
        data.put("achievementDesc", "请上传" + game.gameName + "战绩截图");
        data.put("demoImage", "");
        data.put("achievementImgDisplayValue", earlier == null ? "" : earlier.getOrDefault("achievementImg", ""));
        data.put("formList", Arrays.asList(level, area));
        return data;
    }

    private synchronized Object apply(String token, Map<String, String> p) {
        String userId = userId(token);
        String gameId = p.get("gameId");
        if (gameId == null || !games.containsKey(gameId)) throw new ServerStandIn.Failure(500, "没有这个游戏");
        if (p.getOrDefault("skillTitle", "").isEmpty() || p.getOrDefault("skillDes", "").isEmpty()) {
            throw new ServerStandIn.Failure(500, "请填写技能卡");
        }
        Map<String, Object> a = null;
        for (Map<String, Object> earlier : applications.values()) {
            if (userId.equals(earlier.get("userId")) && gameId.equals(earlier.get("gameId"))) a = earlier;
        }
        if (a != null && Integer.valueOf(1).equals(a.get("auditStatus"))) throw new ServerStandIn.Failure(500, "技能审核中");
        if (a != null && Integer.valueOf(2).equals(a.get("auditStatus"))) throw new ServerStandIn.Failure(500, "技能已认证");
        if (a == null) {
            a = new LinkedHashMap<>();
            a.put("applyId", nextApplyId++);
            a.put("userId", userId);
            a.put("gameId", gameId);
            a.put("gameName", games.get(gameId).gameName);
            applications.put((Long) a.get("applyId"), a);
        }
        card(a, p);
        a.put("auditStatus", 1);
        a.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return "";
    }

    private synchronized Object update(String token, Map<String, String> p) {
        String userId = userId(token);
        Map<String, Object> a = application((long) Double.parseDouble(p.getOrDefault("applyId", "0")));
        if (!userId.equals(a.get("userId"))) throw new ServerStandIn.Failure(500, "没有这个申请");
        card(a, p);
        OrderEndpoints.Commodity c = commodity(a);
        if (c != null) c.skillDesc = String.valueOf(a.get("skillDes"));
        return "";
    }

    private static void card(Map<String, Object> a, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getValue() == null || e.getKey().equals("applyId") || e.getKey().equals("userId")
                    || e.getKey().equals("gameId") || e.getKey().equals("auditStatus")) continue;
            if (e.getKey().equals("level")) a.put("levelName", e.getValue());
            if (CARD_FIELDS.contains(e.getKey()) || !e.getValue().isEmpty()) a.put(e.getKey(), e.getValue());
        }
    }

    private synchronized Object center(String token) {
        String userId = userId(token);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> a : applications.values()) {
            if (userId.equals(a.get("userId"))) {
                Map<String, Object> row = withSale(a);
                row.putIfAbsent("levelName", "");
                row.put("gameIcon", "");
                mine.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auditGame", mine);
        data.put("canAudit", approvedCount(userId) > 0 ? 1 : 0);
        data.put("gameJson", ((Map<?, ?>) banner()).get("gameJson"));
        return data;
    }

    /** The skill page of an approved skill: its skill on sale's page (OrderEndpoints'), with its card. */
    @SuppressWarnings("unchecked")
    private Object skillPage(Map<String, String> p, String token, ServerStandIn.Endpoint other) {
        Object page = other.answer(p, token);
        Map<String, Object> a;
        synchronized (this) {
            a = applications.get((long) Double.parseDouble(p.getOrDefault("commodityId", "0")));
            if (a == null) return page;
            a = new LinkedHashMap<>(a);
        }
        Map<String, Object> commodity = (Map<String, Object>) ((Map<String, Object>) page).get("commodity");
        commodity.put("skillTitle", a.get("skillTitle"));
        commodity.put("coverImg", a.get("coverImg"));
        commodity.put("audioUrl", a.get("audioUrl"));
        commodity.put("otherImgs", Arrays.asList(String.valueOf(a.get("otherImg")).split(",")));
        return page;
    }

    private synchronized Object changeStatus(String token, Map<String, String> p) {
        String userId = userId(token);
        Map<String, Object> a = application((long) Double.parseDouble(p.getOrDefault("applyId", "0")));
        if (!userId.equals(a.get("userId"))) throw new ServerStandIn.Failure(500, "没有这个技能");
        int status = (int) Double.parseDouble(p.getOrDefault("status", "0"));
        if (status == 1 && !Integer.valueOf(2).equals(a.get("auditStatus"))) {
            throw new ServerStandIn.Failure(500, "技能审核通过后才能上架");
        }
        OrderEndpoints.Commodity c = commodity(a);
        if (c != null) c.status = status;
        return "";
    }

    /** A card edit (isEdit 1) changes the card of the application named, as an update does; else the application's path. */
    private synchronized Object editCard(Map<String, String> p, String token, ServerStandIn.Endpoint save) {
        if (!"1".equals(p.get("isEdit"))) return save.answer(p, token);
        Map<String, String> card = new HashMap<>(p);
        card.remove("isEdit");
        return update(token, card);
    }
}
