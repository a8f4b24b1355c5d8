/*
 * Stand-in for the app's server, egg smashing part (job 37): each user's bean balance, the eggs on
 * offer (id and price per smash), a prize table the rewards are drawn from, and the records of
 * every smash. A smash costs price x smashes (in beans; balances are kept in hundredths as the app
 * reads them) and is refused when the balance is too small.
 * The egg endpoints carry the user number, egg id and page in their paths; the stand-in answers
 * exact paths only, so a user's paths are opened with openFor(userNumber, userId) for the eggs
 * that stand (as a session on this server would).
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

    private EggEndpoints(ServerStandIn server) {
        this.server = server;
        eggPrices.put(1, 20);
        prizes.add(new Prize("玫瑰", "", 1, 60));
        prizes.add(new Prize("棒棒糖", "", 10, 30));
        prizes.add(new Prize("跑车", "", 520, 9));
        prizes.add(new Prize("城堡", "", 1314, 1));
    }

    static void install(ServerStandIn server) {
        EggEndpoints eggs = new EggEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, eggs);
        }
        server.on("voi/bean/balance", (p, token) -> eggs.balance(token));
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
            }
        }
    }

    private synchronized Object balance(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", balances.getOrDefault(token, 0d));
        data.put("charmWallet", 0);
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
        data.put("count", (mine.size() + pageSize - 1) / pageSize);
        data.put("pageSize", pageSize);
        return data;
    }
}
