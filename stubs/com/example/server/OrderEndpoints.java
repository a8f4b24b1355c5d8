/*
 * Part of the stand-in for the app's own server (see ServerStandIn): companions' skills on sale
 * (commodities), placing an order and paying it from the money balance (WalletEndpoints'
 * balance), the orders placed and their states (the one store of the order lists: bought and
 * taken, and a buyer deleting orders from their list), and each user's coupons.
 * Amounts are kept in hundredths, as the app reads them (price, cost, minus_price). A coupon is answered with minus_price as the amount it adds to the price (its
 * discount, negative), as the order screen adds it to the total.
 * A new order is told to the companion through the chat hub (com.tencent.imsdk) as an order card.
 * The order banner of the chat between buyer and companion (voi/oneVsOne/...) reads and moves the
 * newest order between the two: the companion accepts (1 -> 2) and starts it (2 -> 3), the buyer
 * finishes it (3 -> 4) and rates it (4 -> 5); each move is told to the other side as an order card.
 * Finishing completes the service (the companion's banner shows it over; rating is optional): the
 * order's cost goes to the companion's money balance as income (WalletEndpoints).
 * Users and sessions are RoomEndpoints' state.
 */
package com.example.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class OrderEndpoints {
    private static final Map<ServerStandIn, OrderEndpoints> INSTANCES = new WeakHashMap<>();

    /** A skill on sale: its seller, game, price per unit (hundredths) and unit length in hours. */
    public static final class Commodity {
        public final long commodityId;
        public final String sellerId;
        public final String gameName;
        public final double unitPrice;
        public final double hour;
        /** 1 = taking orders. */
        public int status = 1;
        public String skillDesc = "";
        /** Ranked play (play type 2): the levels, each {name, stars, price per star in hundredths}; none = no ranked play. */
        public final List<Object[]> levels = new ArrayList<>();

        Commodity(long commodityId, String sellerId, String gameName, double unitPrice, double hour) {
            this.commodityId = commodityId;
            this.sellerId = sellerId;
            this.gameName = gameName;
            this.unitPrice = unitPrice;
            this.hour = hour;
        }
    }

    /** An order placed. state: 1 waiting for the companion, 2 accepted, 3 playing, 4 done, 5 ended, 8 cancelled. */
    public static final class Order {
        public final String orderNumber;
        public final String buyerId;
        public final Commodity commodity;
        public final double hours;
        /** What was paid, in hundredths. */
        public final double cost;
        public final String couponId;
        public final String time;
        public String state = "1";
        /** When the companion started it (ms), and the buyer's rating (0 = none). */
        public long startedAt;
        public int appraise;
        /** The users who deleted it from their order list. */
        public final java.util.Set<String> deletedBy = new java.util.HashSet<>();

        Order(String orderNumber, String buyerId, Commodity commodity, double hours, double cost, String couponId, String time) {
            this.orderNumber = orderNumber;
            this.buyerId = buyerId;
            this.commodity = commodity;
            this.hours = hours;
            this.cost = cost;
            this.couponId = couponId;
            this.time = time;
        }
    }

    /** A user's coupon: the discount (hundredths) and the least price (hundredths) it applies to. */
    public static final class Coupon {
        public final String id;
        public final String ownerId;
        public final String name;
        public final double discount;
        public final double threshold;
        public boolean used;
        public boolean expired;

        Coupon(String id, String ownerId, String name, double discount, double threshold) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
            this.discount = discount;
            this.threshold = threshold;
        }
    }

    private final ServerStandIn server;
    private final RoomEndpoints rooms;
    public final Map<Long, Commodity> commodities = new LinkedHashMap<>();
    /** Orders by number, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    /** Exchange codes (口令): code -> {name, discount, threshold}; each user may take a code once. */
    public final Map<String, Object[]> commands = new LinkedHashMap<>();
    /** User ids who have been shown their coupon count since their last new coupon. */
    private final java.util.Set<String> warned = new java.util.HashSet<>();
    private int nextOrder = 1;

    private OrderEndpoints(ServerStandIn server) {
        this.server = server;
        this.rooms = RoomEndpoints.of(server);
    }

    static void install(ServerStandIn server) {
        OrderEndpoints o = new OrderEndpoints(server);
        synchronized (INSTANCES) {
            INSTANCES.put(server, o);
        }
        server.on("commidity/listByCommodityId", (p, token) -> o.commodityPage(p, token));
        server.on("wx/order/vaildUserOrder", (p, token) -> o.validate(token));
        server.on("coin/order/toOrder", (p, token) -> o.preview(p));
        server.on("coupon/usableCoupon", (p, token) -> o.usableCoupons(p, token));
        server.on("coin/order/createOrder", (p, token) -> o.createOrder(p, token));
        server.on("coin/order/model2CreateOrder", (p, token) -> o.rankedInquiry(p, token));
        server.on("orderCommodity/detail", (p, token) -> o.detail(p, token));
        server.on("voi/oneVsOne/queryOrderRecord", (p, token) -> o.orderRecords(p, token));
        server.on("voi/oneVsOne/delOrderRecord", (p, token) -> o.deleteOrders(p.get("orderNumbers"), token));
        server.on("coupon/availableCoupon", (p, token) -> o.couponCount(token));
        server.on("coupon/updateCouponWarm", (p, token) -> o.couponsSeen(token));
        server.on("coupon/couponList", (p, token) -> o.couponList(p, token));
        server.on("coupon/getCouponByCommand", (p, token) -> o.exchange(p, token));
        server.on("coupon/delcUserCoupon", (p, token) -> o.deleteCoupons(p, token));
        server.on("voi/oneVsOne/querySkillByUser", (p, token) -> o.banner(p, token));
        server.on("voi/oneVsOne/operationOrder", (p, token) -> o.operate(p, token));
        server.on("voi/oneVsOne/evaluate", (p, token) -> o.evaluate(p, token));
        server.on("accompany/orderManger", (p, token) -> o.managed(p, token));
        server.on("accompany/pending", (p, token) -> o.pending(p, token));
        server.on("coin/order/change", (p, token) -> o.change(p, token));
        server.on("accompany/orderBegin", (p, token) -> o.begin(p, token));
        server.on("accompany/orderEnd", (p, token) -> o.end(p, token, true));
        server.on("orderCommodity/confirmResult", (p, token) -> o.end(p, token, false));
        server.on("cause/list", (p, token) -> o.causeList(p));
        server.on("orderCommodity/saveChaOrderComplain", (p, token) -> o.complain(p, token));
        server.on("orderCommodity/saveSellerComplain", (p, token) -> o.answerComplaint(p, token));
        server.on("comment/add", (p, token) -> o.comment(p, token));
        server.on("voi/oneVsOne/queryPlaceOrder", (p, token) -> o.inPlay(token));
    }

    public static OrderEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /** Puts the companion's skill on sale: price per unit in hundredths of a bean, unit in hours. */
    public synchronized Commodity addCommodity(long commodityId, String sellerId, String gameName, double unitPrice, double hour) {
        Commodity c = new Commodity(commodityId, sellerId, gameName, unitPrice, hour);
        commodities.put(commodityId, c);
        return c;
    }

    /** Gives the user a coupon: discount and least price in hundredths of a bean. */
    public synchronized Coupon addCoupon(String id, String ownerId, String name, double discount, double threshold) {
        Coupon c = new Coupon(id, ownerId, name, discount, threshold);
        coupons.put(id, c);
        return c;
    }

    /** An exchange code that gives a coupon: discount and least price in hundredths of a bean. */
    public synchronized void addCommand(String command, String name, double discount, double threshold) {
        commands.put(command, new Object[]{name, discount, threshold});
    }

    /** The orders the user placed, oldest first. */
    public synchronized List<Order> ordersOf(String buyerId) {
        List<Order> out = new ArrayList<>();
        for (Order order : orders.values()) if (order.buyerId.equals(buyerId)) out.add(order);
        return out;
    }

    /**
     * The order-state message, through the chat hub, from the buyer to the companion: a custom
     * message of type 4128 with the commodity, which the chat shows as an order card.
     */
    private static void tellCompanion(Order order, String content) {
        tell(order, order.buyerId, order.commodity.sellerId, content);
    }

    /** An order-state message (an order card) through the chat hub, from one side of the order to the other. */
    private static void tell(Order order, String fromId, String toId, String content) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("msgType", 4128);
        card.put("content", content);
        card.put("commodityId", order.commodity.commodityId);
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(card).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        msg.addElement(elem);
        com.tencent.imsdk.TIMManager.getInstance().deliver(fromId, com.tencent.imsdk.TIMConversationType.C2C, toId, msg);
    }

    /** An order the buyer placed and paid, as the order screen would place it. */
    public synchronized Order placeOrder(String buyerId, long commodityId, double hours) {
        Commodity c = commodities.get(commodityId);
        String number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextOrder++);
        Order order = new Order(number, buyerId, c, hours, c.unitPrice * hours / c.hour, "",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.put(number, order);
        return order;
    }

    /**
     * The user's orders, newest first, a page at a time ("pageNumber" from 1, "pageSize"):
     * "type" 1 = bought, 2 = taken as the companion; each with the other side's name and picture.
     */
    private synchronized Object orderRecords(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        int type = (int) Double.parseDouble(p.getOrDefault("type", "1"));
        int page = (int) Double.parseDouble(p.getOrDefault("pageNumber", "1"));
        int size = (int) Double.parseDouble(p.getOrDefault("pageSize", "10"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order order : orders.values()) {
            boolean mine = type == 2 ? order.commodity.sellerId.equals(user.userId) : order.buyerId.equals(user.userId);
            if (!mine || order.deletedBy.contains(user.userId)) continue;
            String otherId = type == 2 ? order.buyerId : order.commodity.sellerId;
            RoomEndpoints.User other = rooms.users.get(otherId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderNumber", order.orderNumber);
            item.put("uploadUrl", "");
            item.put("userIcon", other != null ? other.icon : "");
            item.put("userName", other != null ? other.userName : otherId);
            item.put("explain", order.commodity.skillDesc);
            item.put("orderTime", order.time);
            item.put("cost", (int) order.cost);
            item.put("state", order.state);
            // the lists read the lengths in minutes: in all, and of one unit
            item.put("totalTime", (int) (order.hours * 60));
            item.put("timeLength", (int) (order.commodity.hour * 60));
            item.put("orderName", order.commodity.gameName);
            all.add(0, item);
        }
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orders", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        data.put("count", all.size());
        return data;
    }

    /** Deletes the orders named ("orderNumbers", a list) from the buyer's own list of orders bought. */
    private synchronized Object deleteOrders(String numbers, String token) {
        RoomEndpoints.User user = signedIn(token);
        String list = numbers == null ? "" : numbers.replaceAll("[\\[\\]\" ]", "");
        if (list.isEmpty()) throw new ServerStandIn.Failure(500, "请选择你要删除的订单");
        for (String number : list.split(",")) {
            Order order = orders.get(number);
            if (order != null && order.buyerId.equals(user.userId)) order.deletedBy.add(user.userId);
        }
        return "";
    }

    private List<Coupon> couponsOf(String userId, int status) {
        List<Coupon> out = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            if (!c.ownerId.equals(userId)) continue;
            int s = c.used ? 1 : c.expired ? 2 : 0;
            if (s == status) out.add(c);
        }
        return out;
    }

    /** The number of unused coupons, and whether a new one came since the user last looked. */
    private synchronized Object couponCount(String token) {
        RoomEndpoints.User user = signedIn(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("availableCoupon", couponsOf(user.userId, 0).size());
        data.put("mark", !couponsOf(user.userId, 0).isEmpty() && !warned.contains(user.userId));
        return data;
    }

    private synchronized Object couponsSeen(String token) {
        warned.add(signedIn(token).userId);
        return "ok";
    }

    /** The user's coupons of the tab ("status" 0 unused, 1 used, 2 expired), ten a page ("lostId" from 1). */
    private synchronized Object couponList(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        int status = (int) Double.parseDouble(p.getOrDefault("status", "0"));
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Coupon c : couponsOf(user.userId, status)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("coupon_name", c.name);
            item.put("discounts", fmt(c.discount / 100));
            item.put("unit", "币");
            item.put("useRule", "满" + fmt(c.threshold / 100) + "币可用");
            item.put("instructions", "下单时使用");
            item.put("valid_start_time", "2026-01-01");
            item.put("valid_end_time", "2027-12-31");
            item.put("status", String.valueOf(status));
            item.put("jump_type", 1);
            item.put("use_game", "");
            item.put("companion", "");
            all.add(item);
        }
        int from = Math.min(all.size(), (page - 1) * 10);
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        return data;
    }

    /** Gives the user the coupon of the exchange code ("command"), once per user. */
    private synchronized Object exchange(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        String command = p.getOrDefault("command", "").trim();
        Object[] offer = commands.get(command);
        if (offer == null) throw new ServerStandIn.Failure(500, "口令无效");
        String id = "cmd-" + command + "-" + user.userId;
        if (coupons.containsKey(id)) throw new ServerStandIn.Failure(500, "该口令已兑换过");
        addCoupon(id, user.userId, (String) offer[0], (Double) offer[1], (Double) offer[2]);
        warned.remove(user.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msg", "兑换成功");
        return data;
    }

    /** Deletes the user's coupons named ("id", comma-separated). */
    private synchronized Object deleteCoupons(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        for (String id : p.getOrDefault("id", "").split(",")) {
            Coupon c = coupons.get(id.trim());
            if (c != null && c.ownerId.equals(user.userId)) coupons.remove(c.id);
        }
        return "ok";
    }

    private RoomEndpoints.User signedIn(String token) {
        RoomEndpoints.User user = rooms.userOf(token);
        if (user == null) throw new ServerStandIn.Failure(401, "请先登录");
        return user;
    }

    private Commodity commodity(Map<String, String> p) {
        long id = (long) Double.parseDouble(p.getOrDefault("commodityId", "0"));
        Commodity c = commodities.get(id);
        if (c == null) throw new ServerStandIn.Failure(500, "技能不存在");
        return c;
    }

    static String priceDisplay(Commodity c) {
        return fmt(c.unitPrice / 100) + "币/" + fmt(c.hour) + "小时";
    }

    private static String fmt(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private synchronized Object commodityPage(Map<String, String> p, String token) {
        Commodity c = commodity(p);
        int sold = 0;
        for (Order order : orders.values()) if (order.commodity == c) sold++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commodity", commodityBean(c, sold));
        data.put("user", sellerBean(c.sellerId, c.skillDesc));
        List<Object> others = new ArrayList<>();
        for (Commodity other : commodities.values()) {
            if (other != c && other.sellerId.equals(c.sellerId)) others.add(commodityBean(other, 0));
        }
        data.put("otherCommodity", others);
        return data;
    }

    /** The seller as a skill page shows them (also SkillEndpoints' pages). */
    Map<String, Object> sellerBean(String sellerId, Object desc) {
        RoomEndpoints.User seller = rooms.users.get(sellerId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", Long.parseLong(sellerId));
        user.put("userName", seller != null ? seller.userName : sellerId);
        user.put("gender", seller != null ? seller.gender : "1");
        user.put("userNumber", sellerId);
        user.put("icon", seller != null ? seller.icon : "");
        user.put("desc", desc);
        user.put("relationStatus", "2");
        user.put("blacklistMark", 0);
        user.put("sysBlacklistMark", 0);
        return user;
    }

    private Map<String, Object> commodityBean(Commodity c, int sold) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("commodityId", c.commodityId);
        bean.put("gameName", c.gameName);
        bean.put("gameIcon", "");
        bean.put("coverImg", "");
        bean.put("price", c.unitPrice);
        bean.put("priceDisplay", priceDisplay(c));
        bean.put("unit", "小时");
        bean.put("hour", c.hour);
        bean.put("status", c.status);
        bean.put("models", c.levels.isEmpty() ? List.of("1") : List.of("1", "2"));
        bean.put("model1Title", "即时陪练");
        bean.put("model2Title", "竞技上分");
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Object[] level : c.levels) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("levelName", level[0]);
            item.put("stars", String.valueOf(level[1]));
            levels.add(item);
        }
        bean.put("competitiveModels", levels);
        bean.put("sumOrderNum", String.valueOf(sold));
        bean.put("skillTitle", c.gameName);
        bean.put("skillDesc", c.skillDesc);
        bean.put("desc", c.skillDesc);
        bean.put("otherImgs", new ArrayList<>());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("row", 0);
        page.put("result", new ArrayList<>());
        bean.put("page", page);
        bean.put("sumScore", 5);
        return bean;
    }

    private Object validate(String token) {
        signedIn(token);
        return "ok";
    }

    /** The order before paying: the commodity and the price of the count asked ("orderNum" units). */
    private synchronized Object preview(Map<String, String> p) {
        Commodity c = commodity(p);
        double count = Double.parseDouble(p.getOrDefault("orderNum", "1"));
        RoomEndpoints.User seller = rooms.users.get(c.sellerId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("gameId", String.valueOf(c.commodityId));
        bean.put("userId", Long.parseLong(c.sellerId));
        bean.put("priceDisplay", priceDisplay(c));
        bean.put("price", c.unitPrice * count);
        bean.put("unitPrice", c.unitPrice);
        bean.put("orderCommodityId", "");
        bean.put("hour", c.hour);
        bean.put("url", seller != null ? seller.icon : "");
        bean.put("userName", seller != null ? seller.userName : c.sellerId);
        bean.put("gender", seller != null ? Integer.parseInt(seller.gender) : 1);
        bean.put("score", 5);
        bean.put("shamScore", 0);
        bean.put("coverImg", "");
        bean.put("gameName", c.gameName);
        bean.put("skillDesc", c.skillDesc);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("model", p.getOrDefault("model", "1").replace(".0", ""));
        data.put("commodity", bean);
        return data;
    }

    /** The user's unused coupons that apply to the price ("formerPrice"). */
    private synchronized Object usableCoupons(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        double price = Double.parseDouble(p.getOrDefault("formerPrice", "0"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            if (!c.ownerId.equals(user.userId) || c.used || price < c.threshold) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("coupon_name", c.name);
            item.put("minus_price", -c.discount);
            item.put("discounts", fmt(c.discount / 100));
            item.put("unit", "币");
            item.put("useRule", "满" + fmt(c.threshold / 100) + "币可用");
            item.put("valid_start_time", "2026-01-01");
            item.put("valid_end_time", "2027-12-31");
            item.put("check", false);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /**
     * Pays the order from the money balance (WalletEndpoints'): the commodity's price for the hours asked, less the coupon
     * named ("userCouponId"), which must be the user's, unused, and meet its least price.
     */
    private synchronized Object createOrder(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Commodity c = commodity(p);
        if (c.status != 1) throw new ServerStandIn.Failure(500, "大神休息中");
        double hours = Double.parseDouble(p.getOrDefault("hour", String.valueOf(c.hour)));
        double cost = c.unitPrice * hours / c.hour;
        String couponId = p.getOrDefault("userCouponId", "");
        Coupon coupon = null;
        if (!couponId.isEmpty()) {
            coupon = coupons.get(couponId);
            if (coupon == null || coupon.used || !coupon.ownerId.equals(user.userId) || cost < coupon.threshold) {
                throw new ServerStandIn.Failure(500, "优惠券不可用");
            }
            cost -= coupon.discount;
        }
        if (!WalletEndpoints.of(server).pay(token, cost / 100)) throw new ServerStandIn.Failure(500, "余额不足");
        if (coupon != null) coupon.used = true;
        String number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextOrder++);
        Order order = new Order(number, user.userId, c, hours, cost, couponId,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.put(number, order);
        tellCompanion(order, "新订单：" + c.gameName + " " + fmt(hours) + "小时，待接单");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderCommodityId", number);
        data.put("payStatus", 1);
        return data;
    }

    /**
     * A ranked-play inquiry (play type 2): an order waiting for its price to be paid (state 0),
     * for the stars asked ("stars") from the commodity's levels; the companion is told by an
     * order card. Nothing is paid here.
     */
    private synchronized Object rankedInquiry(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Commodity c = commodity(p);
        if (c.levels.isEmpty()) throw new ServerStandIn.Failure(500, "该技能没有竞技上分");
        int stars = (int) Double.parseDouble(p.getOrDefault("stars", "0"));
        if (stars <= 0) throw new ServerStandIn.Failure(500, "目标段位必须大于当前段位");
        int level = (int) Double.parseDouble(p.getOrDefault("nowLevelIndex", "0"));
        double perStar = ((Number) c.levels.get(Math.min(level, c.levels.size() - 1))[2]).doubleValue();
        String number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", nextOrder++);
        Order order = new Order(number, user.userId, c, stars, perStar * stars, "",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.state = "0";
        orders.put(number, order);
        tellCompanion(order, "竞技上分询价：" + c.gameName + " " + stars + "星");
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("orderCommodityId", number);
        inner.put("payStatus", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order", inner);
        return data;
    }

    /** An order as its buyer or its companion sees it: the other side's name and picture; cost is what was paid in all. */
    private synchronized Object detail(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orders.get(p.getOrDefault("orderNumber", ""));
        if (order == null || !(order.buyerId.equals(user.userId) || order.commodity.sellerId.equals(user.userId))) {
            throw new ServerStandIn.Failure(500, "订单不存在");
        }
        String otherId = order.buyerId.equals(user.userId) ? order.commodity.sellerId : order.buyerId;
        RoomEndpoints.User other = rooms.users.get(otherId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", otherId);
        data.put("userName", other != null ? other.userName : otherId);
        data.put("userIcon", other != null ? other.icon : "");
        data.put("state", order.state);
        data.put("orderNumber", order.orderNumber);
        data.put("orderTime", order.time);
        data.put("orderName", order.commodity.gameName);
        // the buyer's view of the details reads the lengths (in all, and of one unit) in hours, the companion's in minutes
        int minutes = order.buyerId.equals(user.userId) ? 1 : 60;
        data.put("totalTime", (int) (order.hours * minutes));
        data.put("timeLength", (int) (order.commodity.hour * minutes));
        data.put("cost", (int) order.cost);
        data.put("uploadUrl", "");
        data.put("explain", order.commodity.skillDesc);
        return data;
    }

    /**
     * The chat's order banner ("userId" the chat peer): the newest paid order between the signed-in
     * user and the peer, either side buying; "playId" is its buyer. None: a failure without a message.
     */
    private synchronized Object banner(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        String peer = p.getOrDefault("userId", "");
        Order newest = null;
        for (Order order : orders.values()) {
            boolean between = order.buyerId.equals(user.userId) && order.commodity.sellerId.equals(peer)
                    || order.buyerId.equals(peer) && order.commodity.sellerId.equals(user.userId);
            if (between && !order.state.equals("0")) newest = order;
        }
        if (newest == null) throw new ServerStandIn.Failure(500, "");
        return bannerOf(newest, user.userId);
    }

    /** The signed-in user's orders not yet over (states 1-3), either side: its buyer ("userId") and companion ("playId"). */
    private synchronized Object inPlay(String token) {
        RoomEndpoints.User user = signedIn(token);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders.values()) {
            boolean mine = order.buyerId.equals(user.userId) || order.commodity.sellerId.equals(user.userId);
            if (!mine || !"123".contains(order.state)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", order.buyerId);
            item.put("playId", order.commodity.sellerId);
            item.put("subScriptUrl", "");
            list.add(item);
        }
        return list;
    }

    private Map<String, Object> bannerOf(Order order, String userId) {
        String otherId = order.buyerId.equals(userId) ? order.commodity.sellerId : order.buyerId;
        RoomEndpoints.User other = rooms.users.get(otherId);
        int state = Integer.parseInt(order.state);
        long length = (long) (order.hours * 3600000);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.orderNumber);
        data.put("iconUrl", other != null ? other.icon : "");
        data.put("giftUrl", "");
        data.put("giftNum", fmt(order.hours));
        data.put("name", order.commodity.gameName);
        data.put("playId", order.buyerId);
        data.put("state", state);
        try {
            data.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.time).getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        data.put("lastTime", state == 3 ? Math.max(0, order.startedAt + length - System.currentTimeMillis()) : 0);
        String[] tips = {"", "等待陪玩接单", "陪玩已接单，等待开始", "服务中，共" + fmt(order.hours) + "小时", "服务已完成，待评价",
                "订单已结束", "订单已冻结", "订单已结束", "订单已取消"};
        data.put("timeTips", state < tips.length ? tips[state] : "");
        return data;
    }

    /**
     * An action on the order ("id" its number, "type"): 1 the companion accepts it (state 1 -> 2),
     * 2 the companion starts it (2 -> 3), 3 the buyer finishes it (3 -> 4: the companion is paid the
     * cost as income). Any other action, or one
     * on an order in another state, is refused and the state stays. The other side is told.
     */
    private synchronized Object operate(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("id", ""), user);
        int type = (int) Double.parseDouble(p.getOrDefault("type", "0"));
        boolean companion = order.commodity.sellerId.equals(user.userId);
        String[] move = companion && type == 1 ? new String[]{"1", "2", "陪玩已接单，等待开始"}
                : companion && type == 2 ? new String[]{"2", "3", "陪玩已开始服务"}
                : order.buyerId.equals(user.userId) && type == 3 ? new String[]{"3", "4", "老板已确认完成"} : null;
        if (move == null || !order.state.equals(move[0])) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        order.state = move[1];
        if (type == 2) order.startedAt = System.currentTimeMillis();
        if (type == 3) WalletEndpoints.of(server).creditIncome(order.commodity.sellerId, order.cost / 100,
                "订单收入 " + order.commodity.gameName + " " + fmt(order.hours) + "小时");
        tell(order, user.userId, companion ? order.buyerId : order.commodity.sellerId, move[2]);
        return bannerOf(order, user.userId);
    }

    /** The buyer rates the finished order ("id", "appraise" 1 to 5 stars): state 4 -> 5. */
    private synchronized Object evaluate(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("id", ""), user);
        int appraise = (int) Double.parseDouble(p.getOrDefault("appraise", "0"));
        if (!order.buyerId.equals(user.userId) || !order.state.equals("4")) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        if (appraise < 1 || appraise > 5) throw new ServerStandIn.Failure(500, "请选择评分");
        order.appraise = appraise;
        order.state = "5";
        return "评价成功";
    }

    private Order orderOf(String number, RoomEndpoints.User user) {
        Order order = orders.get(number);
        if (order == null || !(order.buyerId.equals(user.userId) || order.commodity.sellerId.equals(user.userId))) {
            throw new ServerStandIn.Failure(500, "订单不存在");
        }
        return order;
    }

    // ---- the companion's order management, task center, results, appeals and comments ----

    /** Reasons offered by "type": 1 a companion turning an order down, 2 a buyer's appeal, 3 a buyer cancelling. */
    public final Map<Integer, List<String>> causes = new LinkedHashMap<>(Map.of(
            1, List.of("时间冲突", "技能不匹配", "身体不适"),
            2, List.of("陪玩未按时服务", "服务态度差", "实力与描述不符"),
            3, List.of("不想玩了", "下错单了")));
    /** Why an order was turned down or cancelled, by order number. */
    public final Map<String, String> cancelCauses = new LinkedHashMap<>();
    /** The results reported (the request's values: screenshot, wins or game id), by order number. */
    public final Map<String, Map<String, String>> results = new LinkedHashMap<>();
    /** Buyers' appeals and the companions' answers, by order number. */
    public final Map<String, Map<String, Object>> complaints = new LinkedHashMap<>();
    /** Buyers' comments, by order number. */
    public final Map<String, String> comments = new LinkedHashMap<>();

    private static int number(Map<String, String> p, String key) {
        return (int) Double.parseDouble(p.getOrDefault(key, "0"));
    }

    /** The paid orders taken as the companion, newest first (state 0 is an unpaid inquiry). */
    private List<Order> taken(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.commodity.sellerId.equals(userId) && !order.state.equals("0")) out.add(0, order);
        }
        return out;
    }

    /**
     * The order management list ("type" 1 未完成: waiting and accepted, 2 进行中: playing, 3 已完成: the
     * rest), ten a page ("lostId" from 1). orderStatus is what the row offers: 5 accept or refuse,
     * 1 start, 2 report the result, 3 chat, 4 answer the buyer's appeal, 0 nothing.
     */
    private synchronized Object managed(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        int type = number(p, "type");
        int page = Math.max(1, number(p, "lostId"));
        String[] texts = {"", "待接单", "待开始", "进行中", "已完成", "已评价", "申诉中", "已结束", "已取消"};
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order order : taken(user.userId)) {
            int state = Integer.parseInt(order.state);
            if ((state <= 2 ? 1 : state == 3 ? 2 : 3) != type) continue;
            Map<String, Object> complaint = complaints.get(order.orderNumber);
            int status = state == 1 ? 5 : state == 2 ? 1 : state == 3 ? 2 : state == 4 || state == 5 ? 3
                    : state == 6 && complaint != null && !complaint.containsKey("sellerComplainDesc") ? 4 : 0;
            Map<String, Object> item = rowOf(order);
            item.put("buyer", Long.parseLong(order.buyerId));
            item.put("orderStatus", status);
            item.put("orderText", state < texts.length ? texts[state] : "");
            item.put("model", "1");
            item.put("orderTime", millis(order.time));
            item.put("poundageMoney", order.cost);
            all.add(item);
        }
        int from = Math.min(all.size(), (page - 1) * 10);
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        return data;
    }

    /** The orders waiting for the companion to accept them (the task center), ten a page ("lostId" from 1). */
    private synchronized Object pending(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        int page = Math.max(1, number(p, "lostId"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order order : taken(user.userId)) {
            if (!order.state.equals("1")) continue;
            Map<String, Object> item = rowOf(order);
            item.put("orderRegin", order.time);
            item.put("orderPrice", order.cost);
            all.add(item);
        }
        int from = Math.min(all.size(), (page - 1) * 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        data.put("pageSize", 10);
        return data;
    }

    /** An order as the companion's lists show it: the buyer, the game, the count of units and the unit's hours. */
    private Map<String, Object> rowOf(Order order) {
        RoomEndpoints.User buyer = rooms.users.get(order.buyerId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("orderCommodityId", order.orderNumber);
        item.put("userName", buyer != null ? buyer.userName : order.buyerId);
        item.put("url", buyer != null ? buyer.icon : "");
        item.put("gender", buyer != null ? Integer.parseInt(buyer.gender) : 1);
        item.put("hour", order.commodity.hour);
        item.put("orderNumber", (int) Math.round(order.hours / order.commodity.hour));
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("gameName", order.commodity.gameName);
        item.put("game", game);
        return item;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A waiting order ("orderCommodityId", state 1) changes hands: the companion ("type" 2) accepts
     * it ("status" 4: 1 -> 2) or turns it down ("status" 5), or the buyer ("type" 1, "status" 6)
     * cancels it; turned down or cancelled (-> 8), its "cause" is kept and the buyer is paid back.
     * The other side is told.
     */
    private synchronized Object change(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("orderCommodityId", ""), user);
        int type = number(p, "type");
        int status = number(p, "status");
        boolean companion = order.commodity.sellerId.equals(user.userId);
        boolean allowed = companion ? type == 2 && (status == 4 || status == 5) : type == 1 && status == 6;
        if (!allowed || !order.state.equals("1")) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        String other = companion ? order.buyerId : order.commodity.sellerId;
        if (status == 4) {
            order.state = "2";
            tell(order, user.userId, other, "陪玩已接单，等待开始");
            return "ok";
        }
        order.state = "8";
        String cause = p.getOrDefault("cause", "");
        cancelCauses.put(order.orderNumber, cause);
        WalletEndpoints.of(server).refund(order.buyerId, order.cost / 100);
        tell(order, user.userId, other, (companion ? "陪玩拒绝了订单" : "老板取消了订单") + (cause.isEmpty() ? "" : "：" + cause));
        return "ok";
    }

    /** The companion starts an accepted order ("orderCommodityId"): 2 -> 3; the buyer is told. */
    private synchronized Object begin(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("orderCommodityId", ""), user);
        if (!order.commodity.sellerId.equals(user.userId) || !order.state.equals("2")) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        order.state = "3";
        order.startedAt = System.currentTimeMillis();
        tell(order, user.userId, order.buyerId, "陪玩已开始服务");
        return "ok";
    }

    /**
     * The result of a playing order ("orderCommodityId"; the companion's "img" and "doneNumber",
     * or, for ranked play, either side's "image" and "gameId"), kept as sent: 3 -> 4, the service
     * is done and the companion is paid the cost as income, as when the buyer finishes it.
     */
    private synchronized Object end(Map<String, String> p, String token, boolean companionOnly) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("orderCommodityId", ""), user);
        boolean companion = order.commodity.sellerId.equals(user.userId);
        if (companionOnly && !companion || !order.state.equals("3")) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        order.state = "4";
        results.put(order.orderNumber, new LinkedHashMap<>(p));
        WalletEndpoints.of(server).creditIncome(order.commodity.sellerId, order.cost / 100,
                "订单收入 " + order.commodity.gameName + " " + fmt(order.hours) + "小时");
        tell(order, user.userId, companion ? order.buyerId : order.commodity.sellerId, companion ? "陪玩已提交结果" : "老板已确认完成");
        return "ok";
    }

    /** The reasons of the "type" asked, each {cause}. */
    private synchronized Object causeList(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String cause : causes.getOrDefault(number(p, "type"), List.of())) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cause", cause);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /**
     * The buyer appeals an order accepted or served ("orderCommodityId", state 2 to 5, with
     * "complainCause", "complainDesc" and "imgUrl"): it is frozen (-> 6) and the companion told.
     */
    private synchronized Object complain(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("orderCommodityId", ""), user);
        int state = Integer.parseInt(order.state);
        if (!order.buyerId.equals(user.userId) || state < 2 || state > 5) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("orderCommodityId", order.orderNumber);
        complaint.put("complainCause", p.getOrDefault("complainCause", ""));
        complaint.put("complainDesc", p.getOrDefault("complainDesc", ""));
        complaint.put("imgUrl", p.getOrDefault("imgUrl", ""));
        complaint.put("status", 0);
        complaints.put(order.orderNumber, complaint);
        order.state = "6";
        tell(order, user.userId, order.commodity.sellerId, "老板发起了申诉：" + complaint.get("complainCause"));
        return complaint;
    }

    /** The companion answers the buyer's appeal of the order ("sellerComplainDesc", "sellerimgUrl"), once. */
    private synchronized Object answerComplaint(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("orderCommodityId", ""), user);
        Map<String, Object> complaint = complaints.get(order.orderNumber);
        if (!order.commodity.sellerId.equals(user.userId) || !order.state.equals("6") || complaint == null
                || complaint.containsKey("sellerComplainDesc")) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        complaint.put("sellerComplainDesc", p.getOrDefault("sellerComplainDesc", ""));
        complaint.put("sellerimgUrl", p.getOrDefault("sellerimgUrl", ""));
        return complaint;
    }

    /** The buyer comments a finished order ("orderCommodityId", "star" 1 to 5, "comment"): 4 -> 5, as rating it. */
    private synchronized Object comment(Map<String, String> p, String token) {
        RoomEndpoints.User user = signedIn(token);
        Order order = orderOf(p.getOrDefault("orderCommodityId", ""), user);
        int star = number(p, "star");
        if (!order.buyerId.equals(user.userId) || !order.state.equals("4")) throw new ServerStandIn.Failure(500, "订单状态已变更，请刷新");
        if (star < 1 || star > 5) throw new ServerStandIn.Failure(500, "请选择评分");
        order.appraise = star;
        order.state = "5";
        comments.put(order.orderNumber, p.getOrDefault("comment", ""));
        return "ok";
    }
}
