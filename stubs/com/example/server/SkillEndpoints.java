/*
 * Stand-in for the app's server, companion skills part (jobs 18 and 19): the games a companion can
 * be authorised for (grouped by tag, each with its skill form), each user's identity (real-name)
 * record, the skill applications with their audit state (1 under review, 2 approved, 3 rejected)
 * and their skill cards (title, description, cover, pictures, voice intro, price, up or down),
 * each shown on its skill page (its owner edits the card from there; an edit keeps the audit state).
 * The audit itself is done by staff, here by approve/reject; an approved application makes the
 * user a companion (userType 1) whose skill stands in the skill center.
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
        addGame("WZRY0", "王者荣耀", "手游", Arrays.asList("钻石", "星耀", "王者"));
        addGame("CJZC0", "和平精英", "手游", Arrays.asList("黄金", "铂金", "王牌"));
        addGame("YXLM0", "英雄联盟", "端游", Arrays.asList("白银", "黄金", "钻石"));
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
        // the skill page of a skill, which the skill center opens by its application's id; other skills' pages are the earlier group's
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

    /** The user's identity record as submitted, or null. */
    public synchronized Map<String, String> identity(String userId) {
        Map<String, String> identity = identities.get(userId);
        return identity == null ? null : new LinkedHashMap<>(identity);
    }

    /** The user's applications (each a copy of what was stored), oldest first. */
    public synchronized List<Map<String, Object>> applications(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : applications.values()) {
            if (userId.equals(a.get("userId"))) out.add(new LinkedHashMap<>(a));
        }
        return out;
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
        a.put("commodityStatus", "0");
        a.put("price", 0);
        a.put("auditStatus", 1);
        a.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        applications.put((Long) a.get("applyId"), a);
        return (Long) a.get("applyId");
    }

    /** Staff approve the application: the skill card stands (down until its owner puts it up). */
    public synchronized void approve(long applyId) {
        application(applyId).put("auditStatus", 2);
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
            a.put("commodityStatus", "0");
            a.put("price", 0);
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
                Map<String, Object> row = new LinkedHashMap<>(a);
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

    private synchronized Object skillPage(Map<String, String> p, String token, ServerStandIn.Endpoint other) {
        Map<String, Object> a = applications.get((long) Double.parseDouble(p.getOrDefault("commodityId", "0")));
        if (a == null) return other.answer(p, token);
        Map<String, Object> commodity = new LinkedHashMap<>();
        commodity.put("commodityId", a.get("applyId"));
        commodity.put("gameName", a.get("gameName"));
        commodity.put("gameIcon", "");
        commodity.put("coverImg", a.get("coverImg"));
        commodity.put("price", a.get("price"));
        commodity.put("unit", "小时");
        commodity.put("hour", 1);
        commodity.put("status", Integer.parseInt(String.valueOf(a.get("commodityStatus"))));
        commodity.put("sumOrderNum", "0");
        commodity.put("skillTitle", a.get("skillTitle"));
        commodity.put("skillDesc", a.get("skillDes"));
        commodity.put("desc", a.get("skillDes"));
        commodity.put("audioUrl", a.get("audioUrl"));
        commodity.put("otherImgs", Arrays.asList(String.valueOf(a.get("otherImg")).split(",")));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("row", 0);
        page.put("result", new ArrayList<>());
        commodity.put("page", page);
        commodity.put("sumScore", 5);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commodity", commodity);
        data.put("user", OrderEndpoints.of(server).sellerBean(String.valueOf(a.get("userId")), a.get("skillDes")));
        data.put("otherCommodity", new ArrayList<>());
        return data;
    }

    private synchronized Object changeStatus(String token, Map<String, String> p) {
        String userId = userId(token);
        Map<String, Object> a = application((long) Double.parseDouble(p.getOrDefault("applyId", "0")));
        if (!userId.equals(a.get("userId"))) throw new ServerStandIn.Failure(500, "没有这个技能");
        int status = (int) Double.parseDouble(p.getOrDefault("status", "0"));
        if (status == 1 && !Integer.valueOf(2).equals(a.get("auditStatus"))) {
            throw new ServerStandIn.Failure(500, "技能审核通过后才能上架");
        }
        a.put("commodityStatus", String.valueOf(status));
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
