/*
 * Stand-in for the app's server, egg smashing part (job 37): each user's bean balance, the eggs on
 * offer (id and price per smash), a prize table the rewards are drawn from, and the records of
 * every smash. A smash costs price x smashes (in beans; balances are kept in hundredths as the app
 * reads them) and is refused when the balance is too small.
 * The egg endpoints carry the user number, egg id and page in their paths; the stand-in answers
 * exact paths only, so a user's paths are opened with openFor(userNumber, userId) for the eggs
 * that stand (as a session on this server would).
 * Each smash also earns one luck point, which the lucky shop takes for its gifts; the lucky list
 * shows every user's wins of a day (today or yesterday), the gold list ranks the users by the worth
 * of their wins (today, the last seven days, all).
 */
package com.example.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class EggEndpoints {
    private static final Map<ServerStandIn, EggEndpoints> INSTANCES = new HashMap<>();
    /** Smashes per egg type, as ThrowMainDiaActivity counts its cost (eggPrices). */
    private static final int[] SMASHES = {1, 1, 1, 1, 10, 66};

    /** One prize of the table: name, icon, worth in beans, and weight of its chance. */
    private static final class Prize {
        final String name;
        final String icon;
        final int worth;
        final int weight;

        Prize(String name, String icon, int worth, int weight) {
            this.name = name;
            this.icon = icon;
            this.worth = worth;
            this.weight = weight;
        }
    }

    private final ServerStandIn server;
    private final Random random = new Random();
    private final Map<Integer, Integer> eggPrices = new LinkedHashMap<>();
    private final List<Prize> prizes = new ArrayList<>();
    /** Balances in hundredths of a bean, by session token. */
    private final Map<String, Double> balances = new HashMap<>();
    /** Smash records by token, newest first. */
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Map<String, Integer> smashes = new HashMap<>();
    /** Luck points by token, and the lucky shop's gifts: id -> {name, worth in beans, luck points}. */
    private final Map<String, Long> luck = new HashMap<>();
    private final Map<String, Object[]> shop = new LinkedHashMap<>();
    /** The gifts each token took from the lucky shop, oldest first. */
    private final Map<String, List<String>> exchanged = new HashMap<>();

    private EggEndpoints(ServerStandIn server) {
        this.server = server;
        eggPrices.put(1, 20);
        prizes.add(new Prize("玫瑰", "", 1, 60));
        prizes.add(new Prize("棒棒糖", "", 10, 30));
        prizes.add(new Prize("跑车", "", 520, 9));
        prizes.add(new Prize("城堡", "", 1314, 1));
        shop.put("901", new Object[]{"幸运星", 10, 10L});
        shop.put("902", new Object[]{"幸运跑车", 520, 50L});
        shop.put("903", new Object[]{"幸运城堡", 1314, 100L});
    }

    static void install(ServerStandIn server) {
        EggEndpoints eggs = new EggEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, eggs);
        }
        server.on("voi/bean/balance", (p, token) -> eggs.balance(token));
        server.on("voi/act/egg/findfixegg", (p, token) -> eggs.fixedEgg());
    }

    /** The egg part of the given server. */
    public static EggEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** Sets the balance (in beans) of the session's account, as a recharge would. */
    public synchronized void setBalance(String token, double beans) {
        balances.put(token, beans * 100);
    }

    /** The balance (in beans) of the session's account. */
    public synchronized double beans(String token) {
        return balances.getOrDefault(token, 0d) / 100;
    }

    /** Takes the beans from the session's balance; false (and nothing taken) when it is too small. */
    public synchronized boolean spend(String token, double beans) {
        double balance = balances.getOrDefault(token, 0d);
        if (balance < beans * 100) return false;
        balances.put(token, balance - beans * 100);
        return true;
    }

    /** The price per smash of the egg. */
    public synchronized int price(int eggId) {
        return eggPrices.get(eggId);
    }

    /** The eggs on offer: id to price. */
    public synchronized Map<Integer, Integer> eggs() {
        return new LinkedHashMap<>(eggPrices);
    }

    /** The records of the session's smashes, newest first. */
    public synchronized List<Map<String, Object>> records(String token) {
        return new ArrayList<>(records.getOrDefault(token, new ArrayList<>()));
    }

    /** The luck points of the session's account. */
    public synchronized long luck(String token) {
        return luck.getOrDefault(token, 0L);
    }

    /** The names of the gifts the session's account took from the lucky shop, oldest first. */
    public synchronized List<String> exchanged(String token) {
        return new ArrayList<>(exchanged.getOrDefault(token, new ArrayList<>()));
    }

    /** Opens the paths of the user (number and id) for every egg. */
    public synchronized void openFor(String userNumber, String userId) {
        server.on("voi/act/egg/crushEgg/queryBzProgress/" + userId, (p, token) -> progress(token));
        for (int eggId : eggPrices.keySet()) {
            for (int type = 0; type < SMASHES.length; type++) {
                final int t = type;
                server.on("voi/act/egg/crushEgg/" + userNumber + "/" + type + "/" + eggId,
                        (p, token) -> crush(token, t, eggId));
            }
            for (int page = 1; page <= 5; page++) {
                final int pg = page;
                server.on("voi/act/egg/querymylist/" + userNumber + "/" + eggId + "/" + page + "/10",
                        (p, token) -> myList(token, pg, 10));
                for (int day = 1; day <= 3; day++) {
                    final int d = day;
                    server.on("voi/act/egg/queryluckylist/" + userNumber + "/" + eggId + "/" + day + "/" + page + "/10",
                            (p, token) -> luckyList(d, pg, 10));
                    server.on("voi/act/egg/querygoldlist/" + userNumber + "/" + eggId + "/" + day + "/" + page + "/10",
                            (p, token) -> goldList(d, pg, 10));
                }
            }
        }
        server.on("voi/voiluck/luck/list/" + userId, (p, token) -> shopList(token));
        for (String giftId : shop.keySet()) {
            server.on("voi/voiluck/luck/exchangeLuckGift/" + userId + "/" + giftId, (p, token) -> exchange(token, giftId));
        }
    }

    /** The egg a room offers: the first one. */
    private synchronized Object fixedEgg() {
        Map<String, Object> data = new LinkedHashMap<>();
        int eggId = eggPrices.keySet().iterator().next();
        data.put("eggId", eggId);
        data.put("price", eggPrices.get(eggId));
        data.put("open", true);
        return data;
    }

    /** Every user's wins, newest first, with who won them. */
    private List<Map<String, Object>> allWins() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : records.entrySet()) {
            RoomEndpoints.User user = RoomEndpoints.of(server).userOf(e.getKey());
            if (user == null) continue;
            for (Map<String, Object> r : e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("userName", user.userName);
                row.put("userIcon", user.icon);
                row.put("level", GrowthEndpoints.of(server).level(user.userId));
                row.put("userId", user.userId);
                all.add(row);
            }
        }
        all.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("time")), Long.parseLong((String) a.get("time"))));
        return all;
    }

    /** Days back from today a win's time lies. */
    private static long daysAgo(Map<String, Object> win) {
        java.time.LocalDate day = java.time.Instant.ofEpochMilli(Long.parseLong((String) win.get("time")))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return java.time.temporal.ChronoUnit.DAYS.between(day, java.time.LocalDate.now());
    }

    /** The wins of the day: 1 = today, 2 = yesterday. */
    private synchronized Object luckyList(int day, int page, int pageSize) {
        List<Map<String, Object>> wins = new ArrayList<>();
        for (Map<String, Object> win : allWins()) {
            if (daysAgo(win) == day - 1) wins.add(win);
        }
        return page(wins, "luckyList", page, pageSize);
    }

    /** The users by the worth of their wins: 1 = today, 2 = the last seven days, 3 = all. */
    private synchronized Object goldList(int period, int page, int pageSize) {
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> win : allWins()) {
            long ago = daysAgo(win);
            if (period == 1 && ago > 0 || period == 2 && ago > 6) continue;
            Map<String, Object> row = byUser.computeIfAbsent((String) win.get("userId"), k -> new LinkedHashMap<>());
            row.put("userName", win.get("userName"));
            row.put("userIcon", win.get("userIcon"));
            row.put("level", win.get("level"));
            int worth = ((Number) win.get("price")).intValue() * ((Number) win.get("giftNum")).intValue();
            row.put("price", (Integer) row.getOrDefault("price", 0) + worth);
        }
        List<Map<String, Object>> ranked = new ArrayList<>(byUser.values());
        ranked.sort((a, b) -> Integer.compare((Integer) b.get("price"), (Integer) a.get("price")));
        return page(ranked, "goldList", page, pageSize);
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, String name, int page, int pageSize) {
        int from = Math.min(rows.size(), (page - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, new ArrayList<>(rows.subList(from, to)));
        data.put("count", rows.size());
        data.put("pageSize", pageSize);
        return data;
    }

    private synchronized Object shopList(String token) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : shop.entrySet()) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("giftId", e.getKey());
            gift.put("giftName", e.getValue()[0]);
            gift.put("giftPrice", e.getValue()[1]);
            gift.put("giftLuckPrice", e.getValue()[2]);
            gift.put("giftUrl", "");
            gifts.add(gift);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("luckNum", luck.getOrDefault(token, 0L));
        data.put("giftList", gifts);
        return data;
    }

    private synchronized Object exchange(String token, String giftId) {
        if (token == null || token.isEmpty()) throw new ServerStandIn.Failure(401, "请先登录");
        Object[] gift = shop.get(giftId);
        long points = luck.getOrDefault(token, 0L);
        if (points < (Long) gift[2]) throw new ServerStandIn.Failure(500, "幸运值不足");
        luck.put(token, points - (Long) gift[2]);
        exchanged.computeIfAbsent(token, k -> new ArrayList<>()).add((String) gift[0]);
        return "";
    }

    private synchronized Object balance(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", balances.getOrDefault(token, 0d));
        data.put("charmWallet", WalletEndpoints.of(server).charm(token));
        return data;
    }

    private synchronized Object progress(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentProgress", smashes.getOrDefault(token, 0) % 100);
        data.put("isBaoZou", 0);
        data.put("lastTime", 0);
        data.put("multiple", "");
        data.put("giftUrl", "");
        return data;
    }

    private synchronized Object crush(String token, int type, int eggId) {
        if (token == null || token.isEmpty()) throw new ServerStandIn.Failure(401, "请先登录");
        Integer price = eggPrices.get(eggId);
        if (price == null) throw new ServerStandIn.Failure(500, "没有这个蛋");
        int count = SMASHES[type];
        double cost = price * count * 100d;
        double balance = balances.getOrDefault(token, 0d);
        if (balance < cost) throw new ServerStandIn.Failure(500, "余额不足");
        balances.put(token, balance - cost);
        smashes.merge(token, count, Integer::sum);
        luck.merge(token, (long) count, Long::sum);
        Map<String, Map<String, Object>> won = new LinkedHashMap<>();
        int total = 0;
        for (Prize prize : prizes) total += prize.weight;
        for (int i = 0; i < count; i++) {
            int roll = random.nextInt(total);
            Prize picked = prizes.get(prizes.size() - 1);
            for (Prize prize : prizes) {
                if (roll < prize.weight) {
                    picked = prize;
                    break;
                }
                roll -= prize.weight;
            }
            Map<String, Object> reward = won.computeIfAbsent(picked.name, n -> new LinkedHashMap<>());
            reward.put("name", picked.name);
            reward.put("icon", picked.icon);
            reward.put("type", type);
            reward.put("cnt", ((Integer) reward.getOrDefault("cnt", 0)) + 1);
            reward.put("worth", picked.worth);
        }
        List<Map<String, Object>> mine = records.computeIfAbsent(token, k -> new ArrayList<>());
        for (Map<String, Object> reward : won.values()) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("giftName", reward.get("name"));
            record.put("giftUrl", reward.get("icon"));
            record.put("giftNum", reward.get("cnt"));
            record.put("price", reward.get("worth"));
            record.put("time", String.valueOf(System.currentTimeMillis()));
            mine.add(0, record);
        }
        return new ArrayList<>(won.values());
    }

    private synchronized Object myList(String token, int page, int pageSize) {
        List<Map<String, Object>> mine = records.getOrDefault(token, new ArrayList<>());
        int from = Math.min(mine.size(), (page - 1) * pageSize);
        int to = Math.min(mine.size(), from + pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("myList", new ArrayList<>(mine.subList(from, to)));
        data.put("count", mine.size());
        data.put("pageSize", pageSize);
        return data;
    }
}
