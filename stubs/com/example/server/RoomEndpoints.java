/*
 * Part of the stand-in for the app's own server (see ServerStandIn): the voice rooms. Keeps, for
 * the run, the room types (tabs of the Rooms tab), the rooms (id, name, type, owner, notice, seats
 * and who is in the room), the users the rooms show and the signed-in sessions (token -> user),
 * and answers the room list and room entry endpoints of ApiService from them; in a room, the
 * seats (take, leave, lock, invite, the mic queue), the room card and, for the owner, the room's
 * managers. A seat change is told to the room as a custom message to its IM group "VC" + room id.
 */
package com.example.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class RoomEndpoints {
    private static final Map<ServerStandIn, RoomEndpoints> INSTANCES = new WeakHashMap<>();
    /** Seat user id of a free seat. */
    private static final String FREE = "0";
    /** Rooms a page of the room list holds. */
    private static final int PAGE_SIZE = 10;

    /** A user the rooms show. */
    public static final class User {
        public final String userId;
        public String userName;
        public String icon = "";
        public String gender = "1";

        User(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }
    }

    /** A voice room: seat 0 is the host seat, the others the mic seats; "0" is a free seat. */
    public static final class Room {
        public final String roomId;
        public String roomName;
        public String tagId;
        public String ownerId;
        public String notice = "";
        /** The room's password; "" for an open room. */
        public String password = "";
        /** 2 = live (seats open), 0 = not live. */
        public String liveStatus = "2";
        /** Mic seats besides the host seat: 9-mic rooms have 8. */
        public int micNumber = 9;
        public final List<String> seats = new ArrayList<>();
        /** 1 = open, 2 = muted, 3 = locked; one per seat. */
        public final List<Integer> seatStatus = new ArrayList<>();
        /** The room's managers (user ids), at most 10. */
        public final List<String> managers = new ArrayList<>();
        /** Listeners waiting for a seat (the mic queue), in the order they asked. */
        public final List<String> queue = new ArrayList<>();
        /** User ids in the room, in the order they came in. */
        public final List<String> online = new ArrayList<>();

        Room(String roomId, String roomName, String tagId, String ownerId) {
            this.roomId = roomId;
            this.roomName = roomName;
            this.tagId = tagId;
            this.ownerId = ownerId;
            for (int i = 0; i < micNumber; i++) {
                seats.add(FREE);
                seatStatus.add(1);
            }
        }
    }

    /** Room types: tag id -> name, in tab order. */
    public final Map<String, String> roomTags = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Signed-in sessions: token -> user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Where a room can be shared: platform type (1 WeChat, 2 Moments, 3 QQ, 4 copy the link) -> name. */
    public final Map<String, String> sharePlatforms = new LinkedHashMap<>();
    /** The server the rooms are part of: a user's verified identity is SkillEndpoints'. */
    private ServerStandIn server;

    private RoomEndpoints() {
        roomTags.put("1", "交友");
        roomTags.put("2", "电台");
        sharePlatforms.put("1", "微信");
        sharePlatforms.put("2", "朋友圈");
        sharePlatforms.put("3", "QQ");
        sharePlatforms.put("4", "复制链接");
        addUser("2001", "小鹿");
        addUser("2002", "阿杰");
        Room star = addRoom("8001", "星空电台", "1", "2001");
        star.notice = "欢迎来到星空电台";
        star.seats.set(0, "2001");
        star.online.add("2001");
        Room night = addRoom("8002", "深夜树洞", "1", "2002");
        night.seats.set(0, "2002");
        night.seats.set(1, "2001");
        night.online.add("2002");
        night.online.add("2001");
    }

    static void install(ServerStandIn server) {
        RoomEndpoints rooms = new RoomEndpoints();
        rooms.server = server;
        synchronized (INSTANCES) {
            INSTANCES.put(server, rooms);
        }
        server.on("voi/chatroom/find", (p, token) -> rooms.roomTypes());
        server.on("voi/chatroom/tag/rooms", (p, token) -> rooms.roomsOfType(p));
        server.on("voi/voiRoom/enterRoom", (p, token) -> rooms.enter(p, token));
        server.on("voi/chatroom/getUserList", (p, token) -> rooms.seats(p));
        server.on("voi/voiRoom/findRoomOnLineUserByLostIdAndRoomId", (p, token) -> rooms.onlineUsers(p));
        server.on("voi/voiRoom/getRoomNotice", (p, token) -> rooms.notice(p));
        server.on("voi/IMChat/leaveRoom", (p, token) -> rooms.leave(p, token));
        server.on("voi/IMChat/upperOrCancelMic", (p, token) -> rooms.takeSeat(p, token));
        server.on("voi/IMChat/embraceMic", (p, token) -> rooms.embrace(p, token));
        server.on("voi/IMChat/fallMic", (p, token) -> rooms.leaveSeat(p, token));
        server.on("voi/IMChat/changeMicType", (p, token) -> rooms.lockSeat(p, token));
        server.on("user/get/room/card", (p, token) -> rooms.card(p));
        server.on("voi/applyRoom/queryMyRoom", (p, token) -> rooms.myRoom(token));
        server.on("voi/voiRoom/queryManagerInfo", (p, token) -> rooms.managersOf(rooms.room(p)));
        server.on("voi/voiRoom/searchRoomManager", (p, token) -> rooms.searchManagers(p, token));
        server.on("voi/voiRoom/updateRoomManager", (p, token) -> rooms.updateManager(p, token));
        server.on("voi/IMChat/handleDeliverMic", (p, token) -> rooms.refuseHostMic(p, token));
        server.on("voi/voiRoom/hot", (p, token) -> rooms.hot(p));
        server.on("share/shareList", (p, token) -> rooms.sharePlatforms(p));
    }

    /** The rooms of the given server. */
    public static RoomEndpoints of(ServerStandIn server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    public synchronized User addUser(String userId, String userName) {
        User user = new User(userId, userName);
        users.put(userId, user);
        // the chat's profile of the user carries the name, as the server imports its users to the IM cloud
        com.tencent.imsdk.TIMFriendshipManager.getInstance().setProfile(userId, com.tencent.imsdk.TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, userName);
        return user;
    }

    /** A session of a user: requests with this token are this user's. */
    public synchronized void signIn(String token, String userId, String userName) {
        if (!users.containsKey(userId)) addUser(userId, userName);
        sessions.put(token, userId);
    }

    /** The user whose session the token is, or null. */
    public synchronized User userOf(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : users.get(userId);
    }

    public synchronized Room addRoom(String roomId, String roomName, String tagId, String ownerId) {
        Room room = new Room(roomId, roomName, tagId, ownerId);
        rooms.put(roomId, room);
        return room;
    }

    private synchronized Object roomTypes() {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map.Entry<String, String> e : roomTags.entrySet()) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tagId", e.getKey());
            tag.put("tagName", e.getValue());
            tag.put("selected", tags.isEmpty());
            tags.add(tag);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banners", new ArrayList<>());
        data.put("roomTags", tags);
        return data;
    }

    /** The rooms of one type, a page at a time ("lostId" is the page, from 1). */
    private synchronized Object roomsOfType(Map<String, String> p) {
        String tagId = p.get("tagId");
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.tagId.equals(tagId)) all.add(listItem(room));
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        data.put("rankList", new ArrayList<>());
        return data;
    }

    /** Entering a room puts the user among its online users. */
    private synchronized Object enter(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        // a locked room lets in its owner, and others with its password (402: the app asks for it)
        if (!room.password.isEmpty() && !user.userId.equals(room.ownerId)) {
            String given = p.get("password");
            if (given == null || given.isEmpty()) throw new ServerStandIn.Failure(402, "该房间已上锁");
            if (!room.password.equals(given)) throw new ServerStandIn.Failure(402, "房间密码错误");
        }
        if (!room.online.contains(user.userId)) room.online.add(user.userId);
        User owner = users.get(room.ownerId);
        Map<String, Object> voiRoom = new LinkedHashMap<>();
        voiRoom.put("roomId", room.roomId);
        voiRoom.put("roomName", room.roomName);
        voiRoom.put("tagId", room.tagId);
        voiRoom.put("tagName", roomTags.get(room.tagId));
        voiRoom.put("roomNotice", room.notice);
        voiRoom.put("coverUrl", "");
        voiRoom.put("backgroundUrl", "");
        voiRoom.put("liveStatus", room.liveStatus);
        voiRoom.put("onlineNumber", room.online.size());
        voiRoom.put("micrNumber", room.micNumber);
        voiRoom.put("roomNumber", room.roomId);
        voiRoom.put("roomStatus", "1");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("voiRoom", voiRoom);
        data.put("owner", profile(owner));
        data.put("user", profile(user));
        data.put("isOwner", user.userId.equals(room.ownerId) ? "1" : "0");
        // 1 = owner, 3 = a manager, 5 = a listener
        data.put("role", user.userId.equals(room.ownerId) ? "1" : room.managers.contains(user.userId) ? "3" : "5");
        // the room's notice heads its chat
        List<String> notices = new ArrayList<>();
        if (!room.notice.isEmpty()) notices.add(room.notice);
        data.put("notices", notices);
        data.put("hot", room.online.size());
        data.put("first", "");
        data.put("managerIds", "");
        return data;
    }

    private synchronized Object leave(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        room.online.remove(user.userId);
        int seat = room.seats.indexOf(user.userId);
        if (seat >= 0) {
            room.seats.set(seat, FREE);
            tellRoom(room, 5, user, user.userName + "下了" + seat + "号麦");
        }
        return "";
    }

    /** A user's card in a room (tapping a seat or a name). */
    private synchronized Object card(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")).replaceAll("\\.0$", ""));
        if (user == null) throw new ServerStandIn.Failure(500, "用户不存在");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("userName", user.userName);
        card.put("userNumber", user.userId);
        card.put("gender", user.gender);
        card.put("avatarUrl", user.icon);
        card.put("level", 0);
        // 2: not followed yet
        card.put("status", 2);
        card.put("followersNum", 0);
        return card;
    }

    /** The room the signed-in user owns, with its managers (status 2: the room is there). */
    private synchronized Object myRoom(String token) {
        Room room = ownRoom(signedIn(token));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("coverUrl", "");
        info.put("roomName", room.roomName);
        info.put("tagName", roomTags.get(room.tagId));
        info.put("roomId", room.roomId);
        info.put("roomStatus", 1);
        info.put("applyStatus", 2);
        Map<String, Object> data = managersOf(room);
        data.put("status", 2);
        data.put("errMsg", "");
        data.put("room", info);
        return data;
    }

    private synchronized Map<String, Object> managersOf(Room room) {
        List<Map<String, Object>> managers = new ArrayList<>();
        for (String userId : room.managers) {
            Map<String, Object> manager = profile(users.get(userId));
            manager.put("gender", Integer.parseInt(users.get(userId).gender));
            manager.put("isRoomRealName", Integer.parseInt(realName(userId)));
            managers.add(manager);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("managerInfo", managers);
        return data;
    }

    /** Users whose name or id holds "param", a page at a time ("lostId"), with their role in the searcher's room. */
    private synchronized Object searchManagers(Map<String, String> p, String token) {
        User me = signedIn(token);
        Room room = ownRoom(me);
        String param = p.getOrDefault("param", "");
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (User user : users.values()) {
            if (user == me || !(user.userName.contains(param) || user.userId.contains(param))) continue;
            Map<String, Object> item = profile(user);
            item.put("gender", Integer.parseInt(user.gender));
            item.put("roomRole", user.userId.equals(room.ownerId) ? 1 : room.managers.contains(user.userId) ? 3 : 5);
            found.add(item);
        }
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> pageData = new LinkedHashMap<>();
        pageData.put("result", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pageData);
        return data;
    }

    /** The owner makes a user a manager of the room ("type" 1) or takes it away (2). */
    private synchronized Object updateManager(Map<String, String> p, String token) {
        Room room = ownRoom(signedIn(token));
        String userId = String.valueOf(p.get("userId"));
        if (userId.endsWith(".0")) userId = userId.substring(0, userId.length() - 2);
        if (!users.containsKey(userId)) throw new ServerStandIn.Failure(500, "用户不存在");
        if ((int) Double.parseDouble(p.getOrDefault("type", "1")) == 1) {
            if (room.managers.contains(userId)) throw new ServerStandIn.Failure(500, "该用户已是管理员");
            if (room.managers.size() >= 10) throw new ServerStandIn.Failure(500, "管理员已满10人");
            room.managers.add(userId);
        } else if (!room.managers.remove(userId)) {
            throw new ServerStandIn.Failure(500, "该用户不是管理员");
        }
        return "";
    }

    private Room ownRoom(User user) {
        for (Room room : rooms.values()) {
            if (room.ownerId.equals(user.userId)) return room;
        }
        throw new ServerStandIn.Failure(500, "你还没有聊天室");
    }

    /** Takes the given free seat ("type" 1), or leaves one's own seat (other types). */
    private synchronized Object takeSeat(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        boolean up = (int) Double.parseDouble(p.getOrDefault("type", "1")) == 1;
        if (!user.userId.equals(room.ownerId) && !room.managers.contains(user.userId)) {
            // a listener asks for a seat (1) or takes the asking back (2): the mic queue
            room.queue.remove(user.userId);
            if (up) room.queue.add(user.userId);
            queueChanged(room, user);
            return "";
        }
        int seat = seatOf(room, p);
        if (!up) return leaveSeat(p, token);
        if (room.seatStatus.get(seat) == 3) throw new ServerStandIn.Failure(500, "麦位已锁");
        if (!FREE.equals(room.seats.get(seat))) throw new ServerStandIn.Failure(500, "该麦位已有人");
        int old = room.seats.indexOf(user.userId);
        if (old >= 0) room.seats.set(old, FREE);
        room.seats.set(seat, user.userId);
        tellRoom(room, 4, user, user.userName + "上了" + seat + "号麦");
        return "";
    }

    /** The owner or a manager puts a user on a seat ("type" 1: the given one, or the first free) or takes them off (2). */
    private synchronized Object embrace(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        if (!user.userId.equals(room.ownerId) && !room.managers.contains(user.userId)) {
            throw new ServerStandIn.Failure(500, "没有权限");
        }
        String target = String.valueOf(p.get("targetUid")).replaceAll("\\.0$", "");
        User who = users.get(target);
        if (who == null) throw new ServerStandIn.Failure(500, "用户不存在");
        int old = room.seats.indexOf(target);
        if ((int) Double.parseDouble(p.getOrDefault("type", "1")) != 1) {
            if (old < 0) throw new ServerStandIn.Failure(500, "该用户不在麦上");
            room.seats.set(old, FREE);
            tellRoom(room, 5, who, who.userName + "下了" + old + "号麦");
            return "";
        }
        int seat = p.containsKey("micId") ? seatOf(room, p) : -1;
        for (int i = 1; seat < 0 && i < room.seats.size(); i++) {
            if (FREE.equals(room.seats.get(i)) && room.seatStatus.get(i) != 3) seat = i;
        }
        if (seat < 0) throw new ServerStandIn.Failure(500, "麦位已满");
        if (room.seatStatus.get(seat) == 3) throw new ServerStandIn.Failure(500, "麦位已锁");
        if (!FREE.equals(room.seats.get(seat))) throw new ServerStandIn.Failure(500, "该麦位已有人");
        if (old >= 0) room.seats.set(old, FREE);
        room.seats.set(seat, target);
        room.queue.remove(target);
        queueChanged(room, who);
        tellRoom(room, 4, who, who.userName + "上了" + seat + "号麦");
        return "";
    }

    /** The room's IM group keeps the mic queue ("MicAsk": the user ids, comma-separated) for the room to show. */
    private static void queueChanged(Room room, User who) {
        com.tencent.imsdk.TIMGroupManager.getInstance().setGroupCustom("VC" + room.roomId, "MicAsk",
                String.join(",", room.queue).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        tellRoom(room, 11, who, "");
    }

    /** Leaves one's seat (the given seat must be one's own, or the owner's to clear). */
    private synchronized Object leaveSeat(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        int seat = seatOf(room, p);
        String sitter = room.seats.get(seat);
        if (FREE.equals(sitter)) throw new ServerStandIn.Failure(500, "麦位上没有人");
        if (!sitter.equals(user.userId) && !user.userId.equals(room.ownerId)) {
            throw new ServerStandIn.Failure(500, "没有权限");
        }
        room.seats.set(seat, FREE);
        tellRoom(room, 5, users.get(sitter), users.get(sitter).userName + "下了" + seat + "号麦");
        return "";
    }

    /** The owner locks ("micType" 3) or opens (1) a seat. */
    private synchronized Object lockSeat(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        int seat = seatOf(room, p);
        if (!user.userId.equals(room.ownerId)) throw new ServerStandIn.Failure(500, "没有权限");
        int status = (int) Double.parseDouble(p.getOrDefault("micType", "1"));
        if (status == 3 && !FREE.equals(room.seats.get(seat))) throw new ServerStandIn.Failure(500, "麦位上有人，不能锁麦");
        room.seatStatus.set(seat, status);
        tellRoom(room, 6, user, (status == 3 ? "锁上了" : "打开了") + seat + "号麦");
        return "";
    }

    private static int seatOf(Room room, Map<String, String> p) {
        int seat = (int) Double.parseDouble(p.getOrDefault("micId", "-1"));
        if (seat < 0 || seat >= room.seats.size()) throw new ServerStandIn.Failure(500, "没有这个麦位");
        return seat;
    }

    /**
     * The room's custom message (vcType) to its IM group "VC" + room id, from the server's
     * account "admin": the room's listeners refresh what it shows.
     */
    private static void tellRoom(Room room, int vcType, User from, String content) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("msgType", 8224);
        bean.put("vcType", vcType);
        bean.put("fromUid", Long.parseLong(from.userId));
        bean.put("fromNick", from.userName);
        bean.put("content", content);
        bean.put("toRoomId", "VC" + room.roomId);
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(bean).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        msg.addElement(elem);
        com.tencent.imsdk.TIMManager.getInstance().deliver("admin", com.tencent.imsdk.TIMConversationType.Group, "VC" + room.roomId, msg);
    }

    /**
     * The user the host mic was handed to refuses it ("type" 1): the host on the host seat, who
     * handed it over, is told through the room's group (vcType 22, targetUid the host).
     */
    private synchronized Object refuseHostMic(Map<String, String> p, String token) {
        User user = signedIn(token);
        Room room = room(p);
        String host = room.seats.get(0);
        if (FREE.equals(host)) throw new ServerStandIn.Failure(500, "主持麦上没有人");
        if ((int) Double.parseDouble(p.getOrDefault("type", "1")) != 1) throw new ServerStandIn.Failure(500, "不支持的操作");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("msgType", 8224);
        bean.put("vcType", 22);
        bean.put("fromUid", Long.parseLong(user.userId));
        bean.put("fromNick", user.userName);
        bean.put("targetUid", Long.parseLong(host));
        bean.put("content", "");
        bean.put("toRoomId", "VC" + room.roomId);
        com.tencent.imsdk.TIMCustomElem elem = new com.tencent.imsdk.TIMCustomElem();
        elem.setData(new com.google.gson.Gson().toJson(bean).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.tencent.imsdk.TIMMessage msg = new com.tencent.imsdk.TIMMessage();
        msg.addElement(elem);
        com.tencent.imsdk.TIMManager.getInstance().deliver("admin", com.tencent.imsdk.TIMConversationType.Group, "VC" + room.roomId, msg);
        return "";
    }

    /** The seats, host seat first. */
    private synchronized Object seats(Map<String, String> p) {
        Room room = room(p);
        List<Map<String, Object>> seats = new ArrayList<>();
        for (int i = 0; i < room.seats.size(); i++) {
            String userId = room.seats.get(i);
            Map<String, Object> seat = new LinkedHashMap<>();
            seat.put("micLocation", i);
            seat.put("mcStatus", room.seatStatus.get(i));
            seat.put("host", i == 0);
            seat.put("userId", userId);
            User user = users.get(userId);
            seat.put("userName", user != null ? user.userName : "");
            seat.put("icon", user != null ? user.icon : "");
            seat.put("gender", user != null ? user.gender : "");
            seat.put("roomRole", userId.equals(room.ownerId) ? "1" : "5");
            seats.add(seat);
        }
        return seats;
    }

    /** The users in the room ("lostId" is the page, from 1); those on a seat also in micList. */
    private synchronized Object onlineUsers(Map<String, String> p) {
        Room room = room(p);
        int page = (int) Double.parseDouble(p.getOrDefault("lostId", "1"));
        List<Map<String, Object>> micList = new ArrayList<>();
        List<Map<String, Object>> userList = new ArrayList<>();
        int from = Math.min(room.online.size(), (page - 1) * PAGE_SIZE);
        for (String userId : room.online.subList(from, Math.min(room.online.size(), from + PAGE_SIZE))) {
            Map<String, Object> user = profile(users.get(userId));
            user.put("roomRole", userId.equals(room.ownerId) ? "1" : "5");
            user.put("mcLocation", String.valueOf(room.seats.indexOf(userId)));
            (room.seats.contains(userId) ? micList : userList).add(user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("micList", micList);
        data.put("userList", userList);
        return data;
    }

    /** The room's hot value: who is in it, as entering answers it. */
    private synchronized Object hot(Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hot", room(p).online.size());
        return data;
    }

    /** The platforms a room ("type" 2, "roomId") is shared to, each with the room's title, notice and link. */
    private synchronized Object sharePlatforms(Map<String, String> p) {
        Room room = room(p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : sharePlatforms.entrySet()) {
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("pubTitle", room.roomName);
            param.put("pubDesc", room.notice);
            param.put("pubIcon", "");
            param.put("pubPageUrl", "http://127.0.0.1/room.html?roomId=" + room.roomId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("shareType", p.getOrDefault("type", "2"));
            item.put("shareFrom", room.roomId);
            item.put("platformName", e.getValue());
            item.put("platformType", e.getKey());
            item.put("shareParam", param);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shareTypeArray", list);
        return data;
    }

    private synchronized Object notice(Map<String, String> p) {
        Room room = room(p);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notice", room.notice);
        data.put("flag", !room.notice.isEmpty());
        return data;
    }

    private Map<String, Object> listItem(Room room) {
        User owner = users.get(room.ownerId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("roomId", room.roomId);
        item.put("roomName", room.roomName);
        item.put("userId", Long.parseLong(room.ownerId));
        item.put("userName", owner != null ? owner.userName : "");
        item.put("coverUrl", "");
        item.put("roomStatus", 1);
        item.put("micrNumber", room.micNumber);
        item.put("liveStatus", Integer.parseInt(room.liveStatus));
        item.put("onlineNumber", String.valueOf(room.online.size()));
        item.put("timeInfo", "");
        return item;
    }

    /**
     * A user's room real-name state as user/obtain and user/get/info answer it: 2 with a room of
     * their own, 1 with a verified identity, 0 without.
     */
    public synchronized int roomRealName(String userId) {
        for (Room room : rooms.values()) {
            if (room.ownerId.equals(userId)) return 2;
        }
        return Integer.parseInt(realName(userId));
    }

    /** "1" when the user's identity is verified (SkillEndpoints), else "0". */
    private String realName(String userId) {
        SkillEndpoints skills = SkillEndpoints.of(server);
        return skills != null && skills.identity(userId) != null ? "1" : "0";
    }

    private Map<String, Object> profile(User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("userId", user.userId);
        profile.put("userNumber", user.userId);
        profile.put("userName", user.userName);
        profile.put("icon", user.icon);
        profile.put("gender", user.gender);
        profile.put("isRoomRealName", realName(user.userId));
        return profile;
    }

    private Room room(Map<String, String> p) {
        Room room = rooms.get(p.get("roomId"));
        if (room == null) throw new ServerStandIn.Failure(500, "房间不存在");
        return room;
    }

    private User signedIn(String token) {
        String userId = token == null ? null : sessions.get(token);
        if (userId == null) throw new ServerStandIn.Failure(999, "登录已过期，请重新登录");
        return users.get(userId);
    }
}
