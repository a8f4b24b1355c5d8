/*
 * Stand-in for the app's server, wallet part (job 20): each user's money balance (in hundredths
 * of a yuan, as the app reads it), the recharge price cards for money and for beans, the pay ways,
 * the recharge orders and their records, the charm wallet and its records, and income records.
 * A recharge order made through WeChat or Alipay stays unpaid: those payment services are not
 * rebuilt and answer unpaid, so nothing is credited; the order is kept unpaid, and the records
 * (交易明细, bean records) list what was paid, not it.
 * The bean balance itself is EggEndpoints'. Orders (OrderEndpoints) are paid from the money
 * balance through pay. A gift received (a voice room's, GiftEndpoints, or a chat's,
 * CommunityEndpoints) credits its worth to the receiver's charm wallet with a charm record, and an
 * order the buyer finishes (OrderEndpoints) credits its cost to the companion's money balance with
 * an income record (creditCharm, creditIncome: by user id).
 * All of it is kept by account, the user id a token is a session of (RoomEndpoints): every session
 * of an account sees the same wallet.
 */
package com.example.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletEndpoints {
    private static final Map<ServerStandIn, WalletEndpoints> INSTANCES = new HashMap<>();
    private static final int PAGE = 10;

    private final ServerStandIn server;
    /** Money balances in hundredths, by account (see key). */
    private final Map<String, Double> balances = new HashMap<>();
    /** Money price cards: rechargeId to price in hundredths. */
    private final Map<String, Double> cards = new LinkedHashMap<>();
    /** Bean price cards: rechargeItemId to {price, beans}, both in hundredths. */
    private final Map<String, long[]> beanCards = new LinkedHashMap<>();
    /** Pay ways offered for beans: name and type (0 WeChat, 1 Alipay). */
    private final Map<String, Integer> payWays = new LinkedHashMap<>();
    /** Records by account, newest first. */
    private final Map<String, List<Map<String, Object>>> rechargeRecords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> beanRecords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> charmRecords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> incomeRecords = new HashMap<>();
    /** Charm wallets in hundredths, by account. */
    private final Map<String, Double> charms = new HashMap<>();
    private long nextOrder = 1;

    private WalletEndpoints(ServerStandIn server) {
        this.server = server;
        cards.put("r600", 600d);
        cards.put("r3000", 3000d);
        cards.put("r9800", 9800d);
        beanCards.put("b100", new long[]{100, 1000});
        beanCards.put("b600", new long[]{600, 6000});
        payWays.put("微信支付", 0);
        payWays.put("支付宝", 1);
    }

    static void install(ServerStandIn server) {
        WalletEndpoints wallet = new WalletEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, wallet);
        }
        server.on("balance/price", (p, token) -> wallet.balance(token));
        server.on("balance/rechargeList", (p, token) -> wallet.priceCards());
        server.on("wx/appPay/unifiedOrder", (p, token) -> wallet.order(token, p.get("rechargeId"), true));
        server.on("alipay/bgb/recharge", (p, token) -> wallet.order(token, p.get("rechargeId"), false));
        server.on("balance/rechargeRecordList", (p, token) -> wallet.list(wallet.rechargeRecords, token));
        server.on("balance/withdraw/record", (p, token) -> wallet.list(wallet.incomeRecords, token));
        server.on("voi/bean/list/item/new", (p, token) -> wallet.beanItems());
        server.on("voi/wx/bean/recharge", (p, token) -> wallet.beanOrder(token, p.get("rechargeItemId"), true));
        server.on("voi/alipay/ggd/recharge", (p, token) -> wallet.beanOrder(token, p.get("rechargeItemId"), false));
        server.on("voi/bean/record/list", (p, token) -> wallet.list(wallet.beanRecords, token));
        server.on("voi/bean/charm/record", (p, token) -> wallet.charmPage(token, p));
        server.on("balance/withdraw/recordPage", (p, token) -> wallet.incomePage(token, p));
    }

    /** The wallet part of the given server. */
    public static WalletEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** Sets the money balance (in yuan) of the session's account. */
    public synchronized void setBalance(String token, double yuan) {
        balances.put(key(token), yuan * 100);
    }

    /** The money balance (in yuan) of the session's account. */
    public synchronized double money(String token) {
        return balances.getOrDefault(key(token), 0d) / 100;
    }

    /** Pays (in yuan) from the session's money balance, e.g. an order; false, and nothing paid, if it is too little. */
    public synchronized boolean pay(String token, double yuan) {
        String key = key(token);
        double balance = balances.getOrDefault(key, 0d);
        if (balance < yuan * 100) return false;
        balances.put(key, balance - yuan * 100);
        return true;
    }

    /** Credits charm (in yuan) to the session's account, e.g. for a gift received. */
    public synchronized void addCharm(String token, double yuan, String msg) {
        creditCharm(key(token), yuan, msg);
    }

    /** Credits charm (in yuan) to the user's account, with a charm record (a credit: pay state 0 shows "+"). */
    public synchronized void creditCharm(String userId, double yuan, String msg) {
        charms.merge(userId, yuan * 100, Double::sum);
        charmRecords.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, record(msg, "money", yuan * 100, 0));
    }

    /** The charm wallet (in hundredths) of the session's account. */
    public synchronized double charm(String token) {
        return charms.getOrDefault(key(token), 0d);
    }

    /** Credits income (in yuan) to the session's account, e.g. for an order served. */
    public synchronized void addIncome(String token, double yuan, String msg) {
        creditIncome(key(token), yuan, msg);
    }

    /** Credits income (in yuan) to the user's money balance, with an income record (a credit: pay state 0 shows "+"). */
    public synchronized void creditIncome(String userId, double yuan, String msg) {
        balances.merge(userId, yuan * 100, Double::sum);
        incomeRecords.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, record(msg, "money", yuan * 100, 0));
    }

    /** The money recharge records of the session, newest first. */
    public synchronized List<Map<String, Object>> rechargeRecords(String token) {
        return new ArrayList<>(rechargeRecords.getOrDefault(key(token), new ArrayList<>()));
    }

    /** The bean recharge records of the session, newest first. */
    public synchronized List<Map<String, Object>> beanRecords(String token) {
        return new ArrayList<>(beanRecords.getOrDefault(key(token), new ArrayList<>()));
    }

    private synchronized Object balance(String token) {
        signedIn(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", balances.getOrDefault(key(token), 0d));
        return data;
    }

    private synchronized Object priceCards() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Double> card : cards.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rechargeId", card.getKey());
            item.put("price", card.getValue());
            list.add(item);
        }
        return list;
    }

    private synchronized Object order(String token, String rechargeId, boolean weChat) {
        signedIn(token);
        Double price = rechargeId == null ? null : cards.get(rechargeId);
        if (price == null) throw new ServerStandIn.Failure(500, "请选择充值金额");
        Map<String, Object> record = record("充值" + (weChat ? "(微信)" : "(支付宝)"), "price", price, 0);
        record.put("rechargeId", rechargeId);
        record.put("paid", false);
        rechargeRecords.computeIfAbsent(key(token), k -> new ArrayList<>()).add(0, record);
        return payParams(record, weChat);
    }

    private synchronized Object beanItems() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, long[]> card : beanCards.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rechargeItemId", card.getKey());
            item.put("price", card.getValue()[0]);
            item.put("gugudou", card.getValue()[1]);
            items.add(item);
        }
        List<Map<String, Object>> ways = new ArrayList<>();
        for (Map.Entry<String, Integer> way : payWays.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", way.getKey());
            item.put("icon", "");
            item.put("type", way.getValue());
            item.put("h5Url", "");
            ways.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("itemList", items);
        data.put("payList", ways);
        return data;
    }

    private synchronized Object beanOrder(String token, String itemId, boolean weChat) {
        signedIn(token);
        long[] card = itemId == null ? null : beanCards.get(itemId);
        if (card == null) throw new ServerStandIn.Failure(500, "请选择充值金额");
        Map<String, Object> record = record("充值" + card[1] / 100 + "喵钻" + (weChat ? "(微信)" : "(支付宝)"), "price", card[0], 0);
        record.put("paid", false);
        beanRecords.computeIfAbsent(key(token), k -> new ArrayList<>()).add(0, record);
        return payParams(record, weChat);
    }

    private synchronized Object charmPage(String token, Map<String, String> p) {
        signedIn(token);
        return monthPage(charmRecords.getOrDefault(key(token), new ArrayList<>()), p, 1);
    }

    /** The records of the month ("createTime" yyyy-MM), ten a page ("lostId" from 1), and the month's total divided by divisor. */
    private static Map<String, Object> monthPage(List<Map<String, Object>> records, Map<String, String> p, double divisor) {
        int page = Math.max(1, (int) Double.parseDouble(p.getOrDefault("lostId", "1")));
        String month = p.getOrDefault("createTime", "");
        List<Map<String, Object>> inMonth = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> r : records) {
            if (String.valueOf(r.get("createTime")).startsWith(month)) {
                inMonth.add(r);
                total += (Double) r.get("money");
            }
        }
        int from = Math.min(inMonth.size(), (page - 1) * PAGE);
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", new ArrayList<>(inMonth.subList(from, Math.min(inMonth.size(), from + PAGE))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        data.put("totalRecv", total / divisor);
        return data;
    }

    /** The account's records, newest first, without the recharge orders left unpaid. */
    private synchronized Object list(Map<String, List<Map<String, Object>>> records, String token) {
        signedIn(token);
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> r : records.getOrDefault(key(token), new ArrayList<>())) {
            if (!Boolean.FALSE.equals(r.get("paid"))) paid.add(r);
        }
        return paid;
    }

    /** The account the token is a session of (its user id); a token with no session keeps its own. */
    private String key(String token) {
        RoomEndpoints.User user = RoomEndpoints.of(server).userOf(token);
        return user != null ? user.userId : "token:" + token;
    }

    private Map<String, Object> record(String msg, String amountField, double amount, int payState) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", String.valueOf(nextOrder++));
        record.put("recordMsg", msg);
        record.put(amountField, amount);
        record.put("payState", payState);
        record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return record;
    }

    private static Object payParams(Map<String, Object> record, boolean weChat) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (weChat) {
            data.put("partnerid", "stand-in");
            data.put("prepayid", "prepay-" + record.get("id"));
            data.put("noncestr", String.valueOf(record.get("id")));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("package", "Sign=WXPay");
            data.put("sign", "");
        } else {
            data.put("alipayParams", "out_trade_no=" + record.get("id"));
        }
        return data;
    }

    private void signedIn(String token) {
        if (token == null || token.isEmpty()) throw new ServerStandIn.Failure(401, "请先登录");
    }

    /** Pays back (in yuan) to the user's money balance, e.g. an order turned down. */
    public synchronized void refund(String userId, double yuan) {
        balances.merge(userId, yuan * 100, Double::sum);
    }

    /** The income records of the month ("createTime" yyyy-MM), ten a page ("lostId" from 1), and the month's total in yuan (as the income screen shows it). */
    private synchronized Object incomePage(String token, Map<String, String> p) {
        signedIn(token);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : incomeRecords.getOrDefault(key(token), new ArrayList<>())) {
            // the amount under both names: the screen shows "money" in the board mode, else "price"
            Map<String, Object> row = new LinkedHashMap<>(r);
            row.put("price", r.get("money"));
            rows.add(row);
        }
        return monthPage(rows, p, 100);
    }
}
