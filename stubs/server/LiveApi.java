/*
 * Part of the stand-in back end (see StandInServer): live rooms and their WebSocket.
 *
 * The socket {ws host}/classroom/websocket/live/{uid}/{classRoomId}/{roomId} plays the room's other
 * side. Table "liveMembers" {roomId, classRoomId, userId, host, applyMICStatus, socket} holds who is
 * in a room now, with their mic state: 0 none, 1 applied, 2 invited, 3 on the mic (the host is).
 * The host's coming starts the live (the course's runStatus 1), endLive ends it (-1) and tells
 * everyone. A viewer's first visit is kept in "classRoomMembers" and counted in viewCount. A
 * member's message goes to the host, the host's to the member it names (toUserId); the sender
 * gets succeedEvent. The room hears pushMemberCountAndList as members come and go. A user's second
 * socket squeezes out the first (squeezeTheLine). A socket whose user, course or room is unknown
 * hears userNotExistsEvent or paramErrorEvent, one to an ended live finishedEvent; each is closed.
 * Chat texts are checked against table "keywords" {word}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandInServer.ApiError;

final class LiveApi {

    private static final Pattern SOCKET = Pattern.compile("/classroom/websocket/live/([^/]+)/([^/]+)/([^/?]+)");
    /** members on the mic besides the host, at most */
    private static final int MIC_SEATS = 3;
    /** what the sender of each message hears back */
    private static final Map<String, String> TIPS = Map.of("applyMIC", "连麦申请已发送", "agreeMIC", "已同意连麦",
            "refuseMIC", "已拒绝连麦", "invitationMIC", "连麦邀请已发送", "agreeInvitationMIC", "已同意连麦邀请",
            "refuseInvitationMIC", "已拒绝连麦邀请", "endMIC", "已下麦", "liverForceMIC", "已强制下麦", "endLive", "直播已结束");
    /** the mic state each message leaves its member in */
    private static final Map<String, Integer> MIC = Map.of("applyMIC", 1, "agreeMIC", 3, "refuseMIC", 0,
            "invitationMIC", 2, "agreeInvitationMIC", 3, "refuseInvitationMIC", 0, "endMIC", 0, "liverForceMIC", 0);
    private static final Set<String> HOST_ONLY = Set.of("agreeMIC", "refuseMIC", "invitationMIC", "liverForceMIC", "endLive");

    private final Store store;
    /** the open sockets, by the id their member row keeps */
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    private LiveApi(Store store) {
        this.store = store;
    }

    static void register(StandInServer server) {
        Store store = server.store;
        LiveApi live = new LiveApi(store);
        server.upgrade = live::serve;
        server.on("/common-api/classroom/classRoomMember/getCloudClassRoomMemberList", call -> {
            call.user();
            String roomId = call.required("roomId");
            if (!Boolean.parseBoolean(call.param("isLive"))) {
                // who has watched the room, latest first, paged after lastId
                List<JsonObject> rows = store.find("classRoomMembers", m -> roomId.equals(Store.str(m, "roomId")));
                rows.sort(Comparator.comparingLong(m -> -m.get("addTime").getAsLong()));
                List<JsonObject> users = new ArrayList<>();
                for (JsonObject m : rows) {
                    JsonObject u = live.info(m);
                    u.addProperty("memberId", Store.str(m, "id"));
                    u.addProperty("roomId", roomId);
                    u.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m.get("addTime").getAsLong())));
                    users.add(u);
                }
                String lastId = call.param("lastId");
                int from = lastId == null || lastId.isEmpty() ? 0 : users.size();
                for (int i = 0; i < users.size(); i++) {
                    from = Store.str(users.get(i), "memberId").equals(lastId) ? i + 1 : from;
                }
                return users.subList(from, Math.min(from + 10, users.size()));
            }
            // who is in the room now: 1 the applicants, 2 the others but the host, -1 everyone
            String status = call.required("applyMICStatus");
            List<JsonObject> members = live.members(roomId);
            JsonArray list = new JsonArray();
            for (JsonObject m : members) {
                int mic = ClassroomApi.num(m, "applyMICStatus");
                if ("-1".equals(status) || "1".equals(status) && mic == 1 || "2".equals(status) && mic != 1 && !host(m)) {
                    list.add(live.info(m));
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("memberCount", members.size());
            page.add("memberList", list);
            return page;
        });
        // asked before a member goes on the mic: the seats taken
        server.on("/common-api/classroom/getConnectWheatCount", call -> {
            call.user();
            long taken = live.members(call.required("roomId")).stream()
                    .filter(m -> !host(m) && ClassroomApi.num(m, "applyMICStatus") == 3).count();
            if (taken >= MIC_SEATS) {
                throw new ApiError(1301, "连麦人数已满");
            }
            return taken;
        });
        server.on("/common-api/classroom/keyword/checkKeyword", call -> {
            call.user();
            String text = call.required("text");
            JsonObject k = store.first("keywords", w -> text.contains(Store.str(w, "word")));
            if (k != null) {
                throw new ApiError(1302, "内容含有敏感词“" + Store.str(k, "word") + "”");
            }
            return null;
        });
    }

    /** One connection to a room's socket, from the handshake until it closes. */
    private void serve(String head, Socket connection, InputStream in) throws IOException {
        WebSocket socket = new WebSocket(head, connection, in);
        String id = store.newId();
        sockets.put(id, socket);
        try {
            Matcher path = SOCKET.matcher(socket.path);
            if (path.matches()) {
                open(socket, id, path.group(1), path.group(2), path.group(3));
            } else {
                refuse(socket, "paramErrorEvent");
            }
            socket.read(text -> message(id, text));
        } finally {
            sockets.remove(id);
            synchronized (store) {
                JsonObject row = store.first("liveMembers", m -> id.equals(Store.str(m, "socket")));
                if (row != null) {
                    store.delete("liveMembers", m -> m == row);
                    push(Store.str(row, "roomId"));
                }
            }
        }
    }

    private void open(WebSocket socket, String id, String uid, String classRoomId, String roomId) {
        synchronized (store) {
            JsonObject user = store.first("users", u -> uid.equals(Store.str(u, "id")));
            JsonObject course = store.first("classrooms", c -> classRoomId.equals(Store.str(c, "id"))
                    && roomId.equals(Store.str(c, "roomId")) && !c.has("cancelled"));
            if (user == null || course == null || ClassroomApi.num(course, "runStatus") < 0) {
                refuse(socket, user == null ? "userNotExistsEvent" : course == null ? "paramErrorEvent" : "finishedEvent");
                return;
            }
            for (JsonObject old : store.find("liveMembers", m -> uid.equals(Store.str(m, "userId")))) {
                store.delete("liveMembers", m -> m == old);
                push(Store.str(old, "roomId"));
                refuse(sockets.get(Store.str(old, "socket")), "squeezeTheLine");
            }
            boolean host = uid.equals(Store.str(course, "userId"));
            if (host) {
                course.addProperty("runStatus", 1);
            } else if (store.first("classRoomMembers", m -> classRoomId.equals(Store.str(m, "classRoomId")) && uid.equals(Store.str(m, "userId"))) == null) {
                JsonObject visit = new JsonObject();
                visit.addProperty("classRoomId", classRoomId);
                visit.addProperty("roomId", roomId);
                visit.addProperty("userId", uid);
                visit.addProperty("addTime", System.currentTimeMillis());
                store.insert("classRoomMembers", visit);
                course.addProperty("viewCount", ClassroomApi.num(course, "viewCount") + 1);
            }
            JsonObject member = new JsonObject();
            member.addProperty("roomId", roomId);
            member.addProperty("classRoomId", classRoomId);
            member.addProperty("userId", uid);
            member.addProperty("host", host);
            member.addProperty("applyMICStatus", host ? 3 : 0);
            member.addProperty("socket", id);
            store.insert("liveMembers", member);
            push(roomId);
        }
    }

    private void message(String id, String text) {
        synchronized (store) {
            JsonObject from = store.first("liveMembers", m -> id.equals(Store.str(m, "socket")));
            if (from == null) {
                return;
            }
            JsonObject msg = StandInServer.GSON.fromJson(text, JsonObject.class);
            String type = Store.str(msg, "messageType");
            String roomId = Store.str(from, "roomId");
            if (type == null || !TIPS.containsKey(type) || host(from) != HOST_ONLY.contains(type)) {
                send(from, event("paramErrorEvent"));
                return;
            }
            if ("endLive".equals(type)) {
                JsonObject course = store.first("classrooms", c -> Store.str(from, "classRoomId").equals(Store.str(c, "id")));
                course.addProperty("runStatus", -1);
                for (JsonObject m : members(roomId)) {
                    if (m != from) {
                        send(m, event("endLive"));
                    }
                }
            } else {
                // the member it is about: the one the host names, or the sender; a member's message goes to the host
                String to = host(from) ? Store.str(msg, "toUserId") : null;
                JsonObject target = null;
                for (JsonObject m : members(roomId)) {
                    if (to == null ? host(m) : to.equals(Store.str(m, "userId"))) {
                        target = m;
                    }
                }
                if (to != null && target == null) {
                    send(from, event("paramErrorEvent"));
                    return;
                }
                (to == null ? from : target).addProperty("applyMICStatus", MIC.get(type));
                msg.addProperty("fromUserId", Store.str(from, "userId"));
                if (!msg.has("userName")) {
                    msg.addProperty("userName", Store.str(info(from), "userName"));
                }
                if (target != null) {
                    send(target, msg);
                }
            }
            JsonObject ack = event("succeedEvent");
            ack.addProperty("messageTypeName", type);
            ack.addProperty("tip", TIPS.get(type));
            send(from, ack);
        }
    }

    /** Tells the room how many are in it and who. */
    private void push(String roomId) {
        List<JsonObject> members = members(roomId);
        if (members.isEmpty()) {
            return;
        }
        JsonObject course = store.first("classrooms", c -> Store.str(members.get(0), "classRoomId").equals(Store.str(c, "id")));
        JsonObject msg = event("pushMemberCountAndList");
        msg.addProperty("viewCount", ClassroomApi.num(course, "viewCount"));
        msg.addProperty("memberCount", members.size());
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            list.add(info(m));
        }
        msg.add("memberList", list);
        for (JsonObject m : members) {
            send(m, msg);
        }
    }

    /** Who is in the room now, the host first, then in the order they came. */
    private List<JsonObject> members(String roomId) {
        List<JsonObject> members = store.find("liveMembers", m -> roomId.equals(Store.str(m, "roomId")));
        members.sort(Comparator.comparing(m -> !host(m)));
        return members;
    }

    /** A member as LiveMemberInfo reads it. */
    private JsonObject info(JsonObject member) {
        String uid = Store.str(member, "userId");
        JsonObject user = store.first("users", u -> uid.equals(Store.str(u, "id")));
        String name = Store.str(user, "realname");
        JsonObject info = new JsonObject();
        info.addProperty("userId", uid);
        info.addProperty("userName", name == null || name.isEmpty() ? Store.str(user, "nickName") : name);
        info.addProperty("avatar", Store.str(user, "avatar"));
        info.addProperty("applyMICStatus", ClassroomApi.num(member, "applyMICStatus"));
        return info;
    }

    private static boolean host(JsonObject member) {
        return member.get("host").getAsBoolean();
    }

    private void send(JsonObject member, JsonObject msg) {
        WebSocket socket = sockets.get(Store.str(member, "socket"));
        if (socket != null) {
            socket.send(msg.toString());
        }
    }

    /** Tells the socket why it is turned away, and closes it. */
    private static void refuse(WebSocket socket, String type) {
        if (socket != null) {
            socket.send(event(type).toString());
            socket.close();
        }
    }

    private static JsonObject event(String type) {
        JsonObject event = new JsonObject();
        event.addProperty("messageType", type);
        return event;
    }
}
