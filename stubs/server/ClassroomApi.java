/*
 * Part of the stand-in back end (see StandInServer): the classroom: courses and parents' meetings, departments, categories, reservations.
 *
 * Table "classrooms" holds every classroom record, keyed by "id" (answered as classRoomId); "type"
 * tells them apart: 1 live course, 2 parents' meeting, 3 recorded course. A record keeps what the
 * app posted (name, desc, coverUrl, startTime/endTime and addTime in ms, departmentId/Name,
 * companyName, provinceCode/Name, cityCode/Name (a blank city: the whole province), courseTypeList
 * [{id, name}], fileUrlList, videoUrl; a meeting has circleIdList instead of area, department and
 * categories) and its state: isChecked (0 under review, 1 rejected, 2 approved: an admin's call,
 * nothing in the app approves; meetings are not reviewed), runStatus (0 not
 * started, >0 live, <0 ended), viewCount, playBack, roomId/roomNumber, cancelled. "reserveRecords"
 * {classRoomId, userId, type, addTime} and "classRoomMembers" {classRoomId, roomId, userId,
 * addTime} point at a record by classRoomId. A cancelled record is kept but no longer answered.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.StandInServer.ApiError;
import server.StandInServer.Call;
import server.StandInServer.Raw;

final class ClassroomApi {

    private static final int PAGE = 10;

    private ClassroomApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/common-api/shouwei/department/getClassroomDepartmentList", call -> {
            // without an area only the departments every area has
            String areaId = call.param("areaId");
            return urls(call, store.find("departments", d -> Store.str(d, "areaId") == null
                    || areaId != null && areaId.equals(Store.str(d, "areaId"))), "icon");
        });
        server.on("/common-api/shouwei/course/typeList", call -> store.table("courseTypes"));
        server.on("/common-api/classroom/getSpecialSubjectList", call -> {
            call.user();
            String type = call.required("type");
            return page(call, urls(call, store.find("specialSubjects", s -> type.equals(Store.str(s, "type"))), "imgUrl"));
        });
        server.on("/common-api/classroom/getCloudClassRoomCoverList", call -> {
            call.user();
            String type = call.required("type");
            return urls(call, store.find("courseCovers", c -> type.equals(Store.str(c, "type"))), "coverUrl");
        });
        // the course hall: approved courses shown in the city, of a department and categories, sorted by "type"
        server.on("/common-api/classroom/getCloudClassRoomInfoList", call -> {
            JsonObject user = call.user();
            String dept = call.param("departmentId");
            List<String> names = new ArrayList<>();
            for (JsonElement e : list(call.param("courseTypeNameList"))) {
                names.add(e.getAsString());
            }
            List<JsonObject> rows = courses(store, c -> num(c, "isChecked") == 2
                    && inCity(store, c, call.param("cityCode"))
                    && (dept == null || dept.equals(Store.str(c, "departmentId")))
                    && (names.isEmpty() || hasType(c, names)));
            if ("1".equals(call.param("type"))) { // 人气排序
                rows.sort(Comparator.comparingInt(c -> -num(c, "viewCount") - reservations(store, c).size()));
            }
            return page(call, entities(call, store, rows, user));
        });
        server.on("/common-api/classroom/getCloudClassRoomInfoById", call -> {
            JsonObject user = call.user();
            JsonObject row = record(store, call.required("classRoomId"));
            return row == null ? null : entity(call, store, row, user);
        });
        // mine: 1 reserved, 2 watched, 3 published; paged after lastId
        server.on("/common-api/classroom/getMyCloudClassRoomInfoList", call -> {
            JsonObject user = call.user();
            String uid = Store.str(user, "id");
            String type = call.required("type");
            List<JsonObject> rows = "3".equals(type) ? courses(store, c -> uid.equals(Store.str(c, "userId")))
                    : marked(store, "1".equals(type) ? "reserveRecords" : "classRoomMembers", uid, false);
            return after(entities(call, store, rows, user), call.param("lastId"), "classRoomId");
        });
        // parents' meetings: 0 those of the circles in circleIdList, 1 reserved, 2 watched, 3 published; paged after lastId
        server.on("/common-api/classroom/getParentTeacherInfoMeetingList", call -> {
            JsonObject user = call.user();
            String uid = Store.str(user, "id");
            String type = call.required("type");
            JsonArray circles = list(call.param("circleIdList"));
            List<JsonObject> rows;
            if ("0".equals(type)) {
                rows = meetings(store, m -> anyCircle(m, circles::contains));
            } else if ("1".equals(type) || "2".equals(type)) {
                rows = marked(store, "1".equals(type) ? "reserveRecords" : "classRoomMembers", uid, true);
            } else {
                rows = meetings(store, m -> uid.equals(Store.str(m, "userId")));
            }
            return after(entities(call, store, rows, user), call.param("lastId"), "classRoomId");
        });
        // a meeting is published by a 圈主 or 管理员 of its circle, with no review
        server.on("/common-api/classroom/saveParentTeacherInfoMeeting", call -> {
            JsonObject user = call.user();
            JsonObject row = new JsonObject();
            row.addProperty("type", 2);
            row.addProperty("userId", Store.str(user, "id"));
            row.addProperty("addTime", System.currentTimeMillis());
            row.addProperty("isChecked", 2);
            row.addProperty("runStatus", 0);
            row.addProperty("viewCount", 0);
            fill(store, call, row);
            store.insert("classrooms", row);
            row.addProperty("roomId", "r" + Store.str(row, "id"));
            row.addProperty("roomNumber", String.valueOf(100000 + Integer.parseInt(store.newId())));
            return entity(call, store, row, user);
        });
        // the publisher, or a 圈主 or 管理员 of one of its circles, deletes a meeting with its reservations
        server.on("/common-api/classroom/deleteParentTeacherInfoMeeting", call -> {
            String uid = Store.str(call.user(), "id");
            String id = call.required("id");
            JsonObject row = store.first("classrooms", c -> id.equals(Store.str(c, "id")) && num(c, "type") == 2);
            if (row == null) {
                throw new ApiError(1101, "家长会不存在或者已删除");
            }
            if (!uid.equals(Store.str(row, "userId")) && !anyCircle(row, c -> manager(store, c, uid))) {
                throw new ApiError(1112, "无权删除该家长会");
            }
            store.delete("classrooms", c -> c == row);
            store.delete("reserveRecords", r -> id.equals(Store.str(r, "classRoomId")));
            return true;
        });
        server.on("/common-api/classroom/reserveRecord/saveReserveRecord", call -> {
            String uid = Store.str(call.user(), "id");
            JsonObject row = existing(store, call);
            if (num(row, "isChecked") != 2) {
                throw new ApiError(1102, "课程未通过审核，无法预约");
            }
            if (num(row, "runStatus") != 0) {
                throw new ApiError(1103, num(row, "runStatus") > 0 ? "直播已开始，无需预约" : "直播已结束");
            }
            if (uid.equals(Store.str(row, "userId"))) {
                throw new ApiError(1104, "不能预约自己的课程");
            }
            if (mine(reservations(store, row), uid) != null) {
                throw new ApiError(1105, "您已预约过该课程");
            }
            JsonObject record = new JsonObject();
            record.addProperty("classRoomId", Store.str(row, "id"));
            record.addProperty("userId", uid);
            record.addProperty("type", call.param("type"));
            record.addProperty("addTime", System.currentTimeMillis());
            store.insert("reserveRecords", record);
            return null;
        });
        server.on("/common-api/classroom/reserveRecord/cancelReserveRecord", call -> {
            String uid = Store.str(call.user(), "id");
            JsonObject record = mine(reservations(store, existing(store, call)), uid);
            if (record == null) {
                throw new ApiError(1106, "您还未预约该课程");
            }
            store.delete("reserveRecords", r -> r == record);
            return null;
        });
        server.on("/common-api/classroom/reserveRecord/getReserveRecordList", call -> {
            call.user();
            List<JsonObject> records = reservations(store, existing(store, call));
            records.sort(Comparator.comparingLong(r -> -r.get("addTime").getAsLong()));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject r : records) {
                JsonObject u = user(store, Store.str(r, "userId"));
                JsonObject item = new JsonObject();
                item.addProperty("reserveRecordId", Store.str(r, "id"));
                item.addProperty("userName", Store.str(u, "nickName"));
                item.addProperty("avatar", Store.str(u, "avatar"));
                item.addProperty("addTimeFriendly", time(r.get("addTime").getAsLong(), "yyyy-MM-dd HH:mm"));
                users.add(item);
            }
            return after(users, call.param("lastId"), "reserveRecordId");
        });
        server.on("/common-api/classroom/saveCloudClassRoomInfo", call -> {
            JsonObject user = call.user();
            JsonObject row = new JsonObject();
            row.addProperty("type", 1);
            row.addProperty("userId", Store.str(user, "id"));
            row.addProperty("companyName", call.required("companyName"));
            // the course is shown in the area of its department: a province, a city or a district's city
            JsonObject area = area(store, call.required("departmentCityCode"));
            if (area == null) {
                throw new ApiError(1107, "区域不存在");
            }
            JsonObject parent = area(store, Store.str(area, "parentCode"));
            JsonObject city = parent == null ? null : num(parent, "parentCode") == 0 ? area : parent;
            JsonObject province = city == null ? area : area(store, Store.str(city, "parentCode"));
            row.addProperty("provinceCode", Store.str(province, "cityCode"));
            row.addProperty("provinceName", Store.str(province, "name"));
            row.addProperty("cityCode", city == null ? "" : Store.str(city, "cityCode"));
            row.addProperty("cityName", city == null ? "" : Store.str(city, "name"));
            row.addProperty("addTime", System.currentTimeMillis());
            row.addProperty("isChecked", 0);
            row.addProperty("runStatus", 0);
            row.addProperty("viewCount", 0);
            fill(store, call, row);
            store.insert("classrooms", row);
            row.addProperty("roomId", "r" + Store.str(row, "id"));
            row.addProperty("roomNumber", String.valueOf(100000 + Integer.parseInt(store.newId())));
            return entity(call, store, row, user);
        });
        server.on("/common-api/classroom/updateCloudClassRoomInfo", call -> {
            JsonObject user = call.user();
            JsonObject row = owned(store, call, user);
            // a meeting has its circles instead of an area, and is not reviewed
            if (num(row, "type") != 2) {
                row.addProperty("provinceCode", call.required("provinceCode"));
                row.addProperty("provinceName", call.required("provinceName"));
                if (call.param("cityCode") != null) {
                    row.addProperty("cityCode", call.param("cityCode"));
                    row.addProperty("cityName", call.param("cityName"));
                }
            }
            fill(store, call, row);
            // a changed course is reviewed again
            if (num(row, "type") != 2) {
                row.addProperty("isChecked", 0);
            }
            return entity(call, store, row, user);
        });
        server.on("/common-api/classroom/cancelCloudClassRoomInfo", call -> {
            JsonObject row = owned(store, call, call.user());
            if (num(row, "runStatus") != 0) {
                throw new ApiError(1108, "直播已开始，无法取消");
            }
            row.addProperty("cancelled", true);
            return ok("取消成功");
        });
        // watching a course: the viewer becomes a member of its room (once), counted in viewCount
        server.on("/common-api/classroom/classRoomMember/saveCloudClassRoomMember", call -> {
            String uid = Store.str(call.user(), "id");
            JsonObject row = existing(store, call);
            String id = Store.str(row, "id");
            if (store.first("classRoomMembers", m -> id.equals(Store.str(m, "classRoomId")) && uid.equals(Store.str(m, "userId"))) == null) {
                JsonObject member = new JsonObject();
                member.addProperty("classRoomId", id);
                member.addProperty("roomId", call.required("roomId"));
                member.addProperty("userId", uid);
                member.addProperty("addTime", System.currentTimeMillis());
                store.insert("classRoomMembers", member);
                row.addProperty("viewCount", num(row, "viewCount") + 1);
            }
            return null;
        });
    }

    /** The fields a publish or an update sends, checked as the server does. */
    private static void fill(Store store, Call call, JsonObject row) throws ApiError {
        row.addProperty("name", call.required("name"));
        long start = Long.parseLong(call.required("startTime"));
        long end = Long.parseLong(call.required("endTime"));
        if (end <= start) {
            throw new ApiError(1109, "结束时间必须大于开始时间");
        }
        row.addProperty("startTime", start);
        row.addProperty("endTime", end);
        if (num(row, "type") == 2) {
            // a meeting's circles, each one its publisher manages
            JsonArray circles = list(call.required("circleIdList"));
            if (circles.size() == 0) {
                throw new ApiError(1113, "请选择发布的圈子");
            }
            for (JsonElement c : circles) {
                if (!manager(store, c, Store.str(row, "userId"))) {
                    throw new ApiError(1114, "您不是该圈子的圈主或管理员");
                }
            }
            row.add("circleIdList", circles);
        } else {
            course(store, call, row);
        }
        row.addProperty("coverUrl", call.required("coverUrl"));
        row.addProperty("desc", call.param("desc"));
        row.addProperty("playBack", Boolean.parseBoolean(call.param("isPlayBack")));
    }

    private static void course(Store store, Call call, JsonObject row) throws ApiError {
        String dept = call.required("departmentId");
        if (store.first("departments", d -> dept.equals(Store.str(d, "id"))) == null) {
            throw new ApiError(1110, "部门不存在");
        }
        row.addProperty("departmentId", dept);
        row.addProperty("departmentName", call.required("departmentName"));
        JsonArray types = new JsonArray();
        for (JsonElement t : list(call.required("courseTypeList"))) {
            String id = Store.str(t.getAsJsonObject(), "id");
            JsonObject type = store.first("courseTypes", c -> Store.str(c, "id").equals(id));
            if (type == null) {
                throw new ApiError(1111, "分类不存在");
            }
            types.add(type);
        }
        row.add("courseTypeList", types);
    }

    /** Lists arrive as JSON, or as the app's List.toString(): [a, b] or [{id=1, name=x}]. */
    private static JsonArray list(String value) {
        return value == null || value.isEmpty() ? new JsonArray() : JsonParser.parseString(value).getAsJsonArray();
    }

    private static JsonObject record(Store store, String id) {
        return store.first("classrooms", c -> id.equals(Store.str(c, "id")) && !c.has("cancelled"));
    }

    private static JsonObject existing(Store store, Call call) throws ApiError {
        JsonObject row = record(store, call.required("classRoomId"));
        if (row == null) {
            throw new ApiError(1101, "课程不存在或者已取消");
        }
        return row;
    }

    private static JsonObject owned(Store store, Call call, JsonObject user) throws ApiError {
        JsonObject row = existing(store, call);
        if (!Store.str(user, "id").equals(Store.str(row, "userId"))) {
            throw new ApiError(1112, "无权操作该课程");
        }
        return row;
    }

    /** Courses (not meetings), newest first. */
    private static List<JsonObject> courses(Store store, Predicate<JsonObject> where) {
        List<JsonObject> rows = store.find("classrooms", c -> num(c, "type") != 2 && !c.has("cancelled") && where.test(c));
        rows.sort(Comparator.comparingLong(c -> -c.get("addTime").getAsLong()));
        return rows;
    }

    /** Meetings, newest first. */
    private static List<JsonObject> meetings(Store store, Predicate<JsonObject> where) {
        List<JsonObject> rows = store.find("classrooms", c -> num(c, "type") == 2 && where.test(c));
        rows.sort(Comparator.comparingLong(c -> -c.get("addTime").getAsLong()));
        return rows;
    }

    /** The courses or the meetings the user reserved ("reserveRecords") or watched ("classRoomMembers"), latest first. */
    private static List<JsonObject> marked(Store store, String table, String uid, boolean meetings) {
        List<JsonObject> marks = store.find(table, r -> uid.equals(Store.str(r, "userId")));
        marks.sort(Comparator.comparingLong(r -> -r.get("addTime").getAsLong()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mark : marks) {
            JsonObject c = record(store, Store.str(mark, "classRoomId"));
            if (c != null && (num(c, "type") == 2) == meetings && !rows.contains(c)) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static boolean anyCircle(JsonObject meeting, Predicate<JsonElement> test) {
        for (JsonElement c : meeting.getAsJsonArray("circleIdList")) {
            if (test.test(c)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user is a joined 圈主 or 管理员 of the circle. */
    private static boolean manager(Store store, JsonElement circleId, String uid) {
        return !circleId.isJsonNull() && store.first("circleMembers", m -> circleId.getAsString().equals(Store.str(m, "circleId"))
                && uid.equals(Store.str(m, "uid")) && num(m, "role") <= 2 && num(m, "status") == 2) != null;
    }

    /** A course of a city's province with no city of its own is shown in every city of it. */
    private static boolean inCity(Store store, JsonObject c, String cityCode) {
        if (cityCode == null || cityCode.isEmpty() || cityCode.equals(Store.str(c, "cityCode"))) {
            return true;
        }
        JsonObject city = area(store, cityCode);
        return city != null && Store.str(c, "cityCode").isEmpty() && Store.str(city, "parentCode").equals(Store.str(c, "provinceCode"));
    }

    private static boolean hasType(JsonObject c, List<String> names) {
        for (JsonElement t : c.getAsJsonArray("courseTypeList")) {
            if (names.contains(Store.str(t.getAsJsonObject(), "name"))) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> reservations(Store store, JsonObject row) {
        String id = Store.str(row, "id");
        return store.find("reserveRecords", r -> id.equals(Store.str(r, "classRoomId")));
    }

    private static JsonObject mine(List<JsonObject> records, String uid) {
        for (JsonObject r : records) {
            if (uid.equals(Store.str(r, "userId"))) {
                return r;
            }
        }
        return null;
    }

    static JsonObject area(Store store, String code) {
        return code == null ? null : store.first("areas", a -> code.equals(Store.str(a, "cityCode")));
    }

    private static JsonObject user(Store store, String id) {
        JsonObject u = store.first("users", x -> id.equals(Store.str(x, "id")));
        return u == null ? new JsonObject() : u;
    }

    private static List<JsonObject> entities(Call call, Store store, List<JsonObject> rows, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(entity(call, store, row, viewer));
        }
        return out;
    }

    /** A record as CourseEntity reads it, seen by the viewer. */
    static JsonObject entity(Call call, Store store, JsonObject row, JsonObject viewer) {
        JsonObject e = row.deepCopy();
        e.remove("id");
        e.addProperty("classRoomId", Store.str(row, "id"));
        JsonObject owner = user(store, Store.str(row, "userId"));
        e.addProperty("nickName", Store.str(owner, "nickName"));
        e.addProperty("avatar", Store.str(owner, "avatar"));
        String company = Store.str(row, "companyName");
        e.addProperty("companyNameOrNickName", company == null || company.isEmpty() ? Store.str(owner, "nickName") : company);
        StringBuilder types = new StringBuilder();
        JsonArray typeList = row.has("courseTypeList") ? row.getAsJsonArray("courseTypeList") : new JsonArray();
        for (JsonElement t : typeList) {
            types.append(types.length() > 0 ? "、" : "").append(Store.str(t.getAsJsonObject(), "name"));
        }
        e.addProperty("courseTypeListText", types.toString());
        e.addProperty("courseTypeSingleText", typeList.size() > 0 ? Store.str(typeList.get(0).getAsJsonObject(), "name") : "");
        long start = row.get("startTime").getAsLong();
        e.addProperty("timeFriendly", time(start, "yyyy-MM-dd HH:mm") + "-" + time(row.get("endTime").getAsLong(), "HH:mm"));
        e.addProperty("addTime", time(row.get("addTime").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
        if (row.has("circleIdList")) {
            // a meeting's circle, as CircleEntity reads it
            JsonElement circleId = row.getAsJsonArray("circleIdList").get(0);
            e.add("onlyCircle", store.first("circles", c -> circleId.getAsString().equals(Store.str(c, "circleId"))));
        }
        List<JsonObject> reserved = reservations(store, row);
        e.addProperty("reserveRecordCount", reserved.size());
        e.addProperty("reserveRecord", mine(reserved, Store.str(viewer, "id")) != null);
        for (String field : new String[]{"coverUrl", "videoUrl"}) {
            if (row.has(field)) {
                e.addProperty(field, url(call, Store.str(row, field)));
            }
        }
        if (row.has("fileUrlList")) {
            JsonArray files = new JsonArray();
            for (JsonElement f : row.getAsJsonArray("fileUrlList")) {
                files.add(url(call, f.getAsString()));
            }
            e.add("fileUrlList", files);
        }
        return e;
    }

    /** Seeded files are named by path; they are answered at this server. */
    static String url(Call call, String path) {
        return path != null && path.startsWith("/") ? call.base() + path : path;
    }

    private static List<JsonObject> urls(Call call, List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.addProperty(field, url(call, Store.str(row, field)));
            out.add(copy);
        }
        return out;
    }

    static int num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String time(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** One page by pageIndex (from 1) and pageSize. */
    private static <T> List<T> page(Call call, List<T> rows) throws ApiError {
        int size = Integer.parseInt(call.required("pageSize"));
        int from = (Integer.parseInt(call.required("pageIndex")) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(Math.max(from, 0), Math.min(from + size, rows.size()));
    }

    /** The page after the row whose id field is lastId (blank: the first page; unknown: none). */
    private static List<JsonObject> after(List<JsonObject> rows, String lastId, String idField) {
        boolean first = lastId == null || lastId.isEmpty();
        int from = first ? 0 : rows.size();
        for (int i = 0; i < rows.size() && !first; i++) {
            if (lastId.equals(Store.str(rows.get(i), idField))) {
                from = i + 1;
            }
        }
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size()));
    }

    /** A success answered with the server's own message (the app shows it). */
    private static Raw ok(String msg) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("code", 0);
        model.put("msg", msg);
        model.put("data", null);
        return new Raw("application/json;charset=utf-8", StandInServer.GSON.toJson(model).getBytes(StandardCharsets.UTF_8));
    }
}
