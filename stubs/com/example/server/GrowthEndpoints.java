/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the growth center and what the
 * user has viewed (jobs 31 and 34). Keeps, per user, the experience points (the level follows from
 * them), the days checked in, the daily tasks done and claimed, and the users whose pages the user
 * opened. A check-in gives the reward of its day in the run of days checked in one after another
 * (experience points); a second one the same day is refused. The app reports a page it opens by
 * asking for the page's user (user/get/info) and entering a room (voi/voiRoom/enterRoom) does the
 * room task: the stand-in watches those requests, whoever answers them.
 * Users and sessions are RoomEndpoints' state.
 */
package com.example.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class GrowthEndpoints {
    private static final Map<ServerStandIn, GrowthEndpoints> INSTANCES = new WeakHashMap<>();
    /** Experience points needed for each level: LEVELS[n] is where level n starts. */
    private static final int[] LEVELS = {0, 100, 300, 600, 1000, 1500};
    /** The privilege each level brings (level 1 upwards). */
    private static final String[] PRIVILEGES = {"等级勋章", "进场特效", "专属头像框", "彩色昵称", "专属座驾"};
    /** Days in a run of check-ins: after the last one the run starts again. */
    private static final int RUN = 7;
    /** The check-in task's code (the app knows it) and the room task's. */
    private static final String CHECK_IN_TASK = "0101";
    private static final String ROOM_TASK = "0102";
    private static final int ROOM_TASK_EXP = 20;
    private static final int PAGE_SIZE = 20;

    /** One user's growth. */
    private static final class Member {
        int exp;
        final List<LocalDate> checkIns = new ArrayList<>();
        /** Task code -> the day it was done, and the day its reward was claimed. */
        final Map<String, LocalDate> done = new HashMap<>();
        final Map<String, LocalDate> claimed = new HashMap<>();
        boolean youthNoticeShown;
        /** Users whose pages this user opened: user id -> when, newest first. */
        final LinkedHashMap<String, Long> viewed = new LinkedHashMap<>();
    }

    private final RoomEndpoints rooms;
    private final Map<String, Member> members = new HashMap<>();

    private GrowthEndpoints(RoomEndpoints rooms) {
        this.rooms = rooms;
    }

    static void install(ServerStandIn server) {
        GrowthEndpoints growth = new GrowthEndpoints(RoomEndpoints.of(server));
        synchronized (INSTANCES) {
            INSTANCES.put(server, growth);
        }
        server.on("grouwing/userMember", (p, token) -> growth.userMember(token));
        server.on("grouwing/levelPrivilege", (p, token) -> growth.levelPrivileges(p, token));
        server.on("grouwing/receivingTaskExp", (p, token) -> growth.claim(p, token));
        server.on("check/checkList", (p, token) -> growth.checkList(token));
        server.on("check/checkIn", (p, token) -> growth.checkIn(token));
        server.on("relation/viewed/list", (p, token) -> growth.viewedList(p, token));
        server.on("relation/empty/record", (p, token) -> growth.clearViewed(token));
        server.watch("user/get/info", (p, token) -> growth.pageOpened(p, token));
        server.watch("voi/voiRoom/enterRoom", (p, token) -> growth.roomEntered(token));
    }

    public static GrowthEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** The user's experience points. */
    public synchronized int exp(String userId) {
        return member(userId).exp;
    }

    /** Adds experience points to the user, as the tasks of earlier days would have. */
    public synchronized void addExp(String userId, int exp) {
        member(userId).exp += exp;
    }

    /** The user's level. */
    public synchronized int level(String userId) {
        return levelOf(member(userId).exp);
    }

    /** The days the user checked in, oldest first. */
    public synchronized List<LocalDate> checkIns(String userId) {
        return new ArrayList<>(member(userId).checkIns);
    }

    /** The ids of the users whose pages the user opened, newest first. */
    public synchronized List<String> viewed(String userId) {
        return new ArrayList<>(member(userId).viewed.keySet());
    }

    private Member member(String userId) {
        return members.computeIfAbsent(userId, k -> new Member());
    }

    private String userId(String token) {
        RoomEndpoints.User user = rooms.userOf(token);
        if (user == null) throw new ServerStandIn.Failure(500, "请先登录");
        return user.userId;
    }

    private static int levelOf(int exp) {
        int level = 0;
        while (level + 1 < LEVELS.length && exp >= LEVELS[level + 1]) level++;
        return level;
    }

    private synchronized Object userMember(String token) {
        String userId = userId(token);
        Member m = member(userId);
        int level = levelOf(m.exp);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("level", level);
        data.put("exp", m.exp);
        data.put("lockExp", level + 1 < LEVELS.length ? LEVELS[level + 1] - m.exp : 0);
        data.put("icon", rooms.userOf(token).icon);
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("level", i);
            l.put("select", i == level);
            levels.add(l);
        }
        data.put("levels", levels);
        data.put("allPrivilege", privileges(PRIVILEGES.length, level));
        List<Map<String, Object>> tasks = new ArrayList<>();
        boolean checkedIn = m.checkIns.contains(LocalDate.now());
        tasks.add(task(CHECK_IN_TASK, "每日签到", "签到领经验，连续签到奖励更多", checkedIn ? 3 : 1, 24));
        tasks.add(task(ROOM_TASK, "进入语音房", "进入任意一个语音房，经验+" + ROOM_TASK_EXP, status(m, ROOM_TASK), 9));
        data.put("dailyTasks", tasks);
        return data;
    }

    /** 1 = to do, 2 = done (its reward to claim), 3 = claimed; each day anew. */
    private static int status(Member m, String code) {
        LocalDate today = LocalDate.now();
        if (today.equals(m.claimed.get(code))) return 3;
        return today.equals(m.done.get(code)) ? 2 : 1;
    }

    private static Map<String, Object> task(String code, String name, String desc, int status, int jumpType) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("code", code);
        t.put("taskName", name);
        t.put("taskDesc", desc);
        t.put("taskStatus", status);
        t.put("uri", "");
        Map<String, Object> jump = new LinkedHashMap<>();
        jump.put("type", jumpType);
        jump.put("typeParam", "{}");
        t.put("jumpDto", jump);
        return t;
    }

    /** The privileges of levels 1 to upTo; those of the user's level and below are on display. */
    private static List<Map<String, Object>> privileges(int upTo, int userLevel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < upTo && i < PRIVILEGES.length; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("name", PRIVILEGES[i]);
            p.put("url", "");
            p.put("display", i + 1 <= userLevel ? 1 : 0);
            list.add(p);
        }
        return list;
    }

    private synchronized Object levelPrivileges(Map<String, String> p, String token) {
        int level = (int) Double.parseDouble(p.getOrDefault("level", "0"));
        return privileges(level, levelOf(member(userId(token)).exp));
    }

    private synchronized Object claim(Map<String, String> p, String token) {
        Member m = member(userId(token));
        String code = p.get("taskCode");
        if (code == null || status(m, code) != 2) throw new ServerStandIn.Failure(500, "任务未完成");
        m.claimed.put(code, LocalDate.now());
        m.exp += ROOM_TASK_EXP;
        return "";
    }

    /** The day of today's check-in in its run: 1 after a day without one. */
    private static int runDay(Member m) {
        LocalDate today = LocalDate.now();
        int day = 0;
        LocalDate d = m.checkIns.contains(today) ? today : today.minusDays(1);
        while (m.checkIns.contains(d)) {
            day++;
            d = d.minusDays(1);
        }
        if (!m.checkIns.contains(today)) day++;
        return (day - 1) % RUN + 1;
    }

    private synchronized Object checkList(String token) {
        Member m = member(userId(token));
        Map<String, Object> data = new LinkedHashMap<>();
        // the agreement is accepted when the account is made
        data.put("isReadAgreement", 1);
        data.put("callboard", new ArrayList<>());
        data.put("checkIn", m.checkIns.contains(LocalDate.now()));
        data.put("cumulativeCheckIn", m.checkIns.size());
        data.put("count", runDay(m));
        List<Map<String, Object>> rewards = new ArrayList<>();
        for (int day = 1; day <= RUN; day++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("day", day);
            r.put("desc", "经验+" + reward(day));
            r.put("receivedImg", "");
            r.put("notReceivedImg", "");
            rewards.add(r);
        }
        data.put("rewardList", rewards);
        // the youth-mode notice is shown to each user once
        data.put("protectView", m.youthNoticeShown);
        m.youthNoticeShown = true;
        return data;
    }

    private static int reward(int day) {
        return 10 * day;
    }

    private synchronized Object checkIn(String token) {
        Member m = member(userId(token));
        LocalDate today = LocalDate.now();
        if (m.checkIns.contains(today)) throw new ServerStandIn.Failure(500, "今天已经签到过了");
        int day = runDay(m);
        m.checkIns.add(today);
        m.exp += reward(day);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("day", day);
        data.put("exp", reward(day));
        return data;
    }

    private synchronized Object pageOpened(Map<String, String> p, String token) {
        RoomEndpoints.User me = rooms.userOf(token);
        String viewed = p.get("userId");
        if (me == null || viewed == null) return null;
        viewed = String.valueOf((long) Double.parseDouble(viewed));
        if (viewed.equals(me.userId)) return null;
        Member m = member(me.userId);
        m.viewed.remove(viewed);
        LinkedHashMap<String, Long> newestFirst = new LinkedHashMap<>();
        newestFirst.put(viewed, System.currentTimeMillis());
        newestFirst.putAll(m.viewed);
        m.viewed.clear();
        m.viewed.putAll(newestFirst);
        return null;
    }

    private synchronized Object roomEntered(String token) {
        RoomEndpoints.User me = rooms.userOf(token);
        if (me != null) member(me.userId).done.put(ROOM_TASK, LocalDate.now());
        return null;
    }

    private synchronized Object viewedList(Map<String, String> p, String token) {
        Member m = member(userId(token));
        int page = Math.max(1, (int) Double.parseDouble(p.getOrDefault("lostId", "1")));
        List<String> ids = new ArrayList<>(m.viewed.keySet());
        int from = Math.min(ids.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(ids.size(), from + PAGE_SIZE);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        List<Map<String, Object>> result = new ArrayList<>();
        for (String id : ids.subList(from, to)) {
            RoomEndpoints.User user;
            boolean online;
            synchronized (rooms) {
                user = rooms.users.get(id);
                online = rooms.sessions.containsValue(id);
            }
            if (user == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", Long.parseLong(id));
            row.put("avatarUrl", user.icon);
            row.put("gender", user.gender);
            row.put("userName", user.userName);
            row.put("createTime", format.format(new Date(m.viewed.get(id))));
            row.put("activity", online ? "1" : "0");
            result.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        return data;
    }

    private synchronized Object clearViewed(String token) {
        member(userId(token)).viewed.clear();
        return "";
    }
}
