/*
 * Part of the stand-in back end (see StandInServer): the user's profile, authentication, points, feedback and app updates.
 * Real-name recognition cannot read a picture here: the ID card image carries its printed text
 * (姓名 ..., 公民身份号码 ...) as a JPEG comment, and that text is what the stand-in reads.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StandInServer.ApiError;

final class MineApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MineApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/common-api/shouwei/user/getUserDetail", call -> {
            JsonObject user = call.user().deepCopy();
            user.remove("password");
            return user;
        });
        server.on("/common-api/shouwei/user/updateUserInfo", call -> {
            JsonObject user = call.user();
            boolean changed = false;
            for (String field : new String[]{"avatar", "realname", "selfIntroduction"}) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                    changed = true;
                }
            }
            if (!changed) {
                throw new ApiError(500, "参数错误");
            }
            return null;
        });
        // the user's identity: recognised from the ID images, confirmed, then the face photo
        server.on("/common-api/wst/user/identity/authentication/idCardAuto", call -> {
            String userId = Store.str(call.user(), "id");
            String front = comment(file(store, call.required("imageFront")));
            file(store, call.required("imageReverse"));
            Matcher name = Pattern.compile("姓名\\s*(\\S+)").matcher(front);
            Matcher number = Pattern.compile("公民身份号码\\s*(\\S+)").matcher(front);
            if (!name.find() || !number.find()) {
                throw new ApiError(1020, "未识别到身份证信息，请上传清晰的身份证正面照片");
            }
            JsonObject identity = new JsonObject();
            identity.addProperty("userId", userId);
            identity.addProperty("imageFront", call.param("imageFront"));
            identity.addProperty("imageReverse", call.param("imageReverse"));
            identity.addProperty("fullName", name.group(1));
            identity.addProperty("identityNumber", number.group(1));
            store.delete("identities", i -> userId.equals(Store.str(i, "userId")));
            store.insert("identities", identity);
            return identity;
        });
        server.on("/common-api/wst/user/identity/authentication/update", call -> {
            JsonObject identity = identity(store, Store.str(call.user(), "id"));
            String fullName = call.required("fullName");
            String number = call.required("identityNumber");
            if (!number.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(1021, "身份证号码格式不正确");
            }
            identity.addProperty("fullName", fullName);
            identity.addProperty("identityNumber", number);
            for (String field : new String[]{"address", "birthDate", "expiryDate", "gender", "issue", "issueDate", "nationName"}) {
                identity.addProperty(field, call.param(field));
            }
            identity.addProperty("confirmed", true);
            return null;
        });
        server.on("/common-api/wst/user/identity/authentication/faceAuth", call -> {
            JsonObject user = call.user();
            JsonObject identity = identity(store, Store.str(user, "id"));
            if (!identity.has("confirmed")) {
                throw new ApiError(1023, "请先确认身份信息");
            }
            file(store, call.required("facePhoto"));
            identity.addProperty("facePhoto", call.param("facePhoto"));
            JsonObject info = new JsonObject();
            info.addProperty("name", Store.str(identity, "fullName"));
            user.add("info", info);
            return null;
        });
        // points: the task list, the balance and a day's records
        server.on("/common-api/wst/integral/task/list", call -> {
            String userId = Store.str(call.user(), "id");
            String status = call.required("status");
            String today = LocalDate.now().toString();
            JsonArray tasks = new JsonArray();
            for (JsonObject task : store.find("integralTasks", t -> status.equals(Store.str(t, "state")))) {
                JsonObject answer = task.deepCopy();
                int done = store.find("integralRecords", r -> userId.equals(Store.str(r, "userId"))
                        && Store.str(task, "id").equals(Store.str(r, "taskId"))
                        && Store.str(r, "createDate").startsWith(today)).size();
                answer.addProperty("finishToDayTime", done);
                answer.addProperty("status", done < task.get("dailyLimit").getAsInt() ? 0 : 1);
                tasks.add(answer);
            }
            return tasks;
        });
        server.on("/common-api/wst/integral/my/info", call -> {
            String userId = Store.str(call.user(), "id");
            String today = LocalDate.now().toString();
            int total = 0;
            int todayCount = 0;
            for (JsonObject r : store.find("integralRecords", r -> userId.equals(Store.str(r, "userId")))) {
                int points = r.get("getIntegral").getAsInt();
                total += points;
                if (points > 0 && Store.str(r, "createDate").startsWith(today)) {
                    todayCount += points;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("integralCount", total);
            info.addProperty("todayIntegralCount", todayCount);
            return info;
        });
        server.on("/common-api/wst/integral/detail", call -> {
            String userId = Store.str(call.user(), "id");
            LocalDate day;
            try {
                day = LocalDate.parse(call.required("date"), DateTimeFormatter.ofPattern("yyyy-M-d"));
            } catch (DateTimeParseException e) {
                throw new ApiError(500, "日期格式错误");
            }
            List<JsonObject> records = store.find("integralRecords", r -> userId.equals(Store.str(r, "userId"))
                    && LocalDateTime.parse(Store.str(r, "createDate"), TIME).toLocalDate().equals(day));
            records.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createDate")).reversed());
            int add = 0;
            int sub = 0;
            JsonArray list = new JsonArray();
            for (JsonObject r : records) {
                int points = r.get("getIntegral").getAsInt();
                if (points > 0) {
                    add += points;
                } else {
                    sub -= points;
                }
                list.add(r);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("addIntegral", add);
            detail.addProperty("subIntegral", sub);
            detail.add("list", list);
            return detail;
        });
        server.on("/common-api/feedback/add", call -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", Store.str(call.user(), "id"));
            feedback.addProperty("contents", call.required("contents"));
            for (String field : new String[]{"phoneBrand", "phoneSystemName", "phoneVersion", "phoneSystemVersion"}) {
                feedback.addProperty(field, call.param(field));
            }
            // the list of uploaded files comes as its text, e.g. "[http://a, http://b]"
            JsonArray img = new JsonArray();
            for (String url : call.required("img").replaceAll("^\\[|]$", "").split(",\\s*")) {
                if (!url.isEmpty()) {
                    file(store, url);
                    img.add(url);
                }
            }
            feedback.add("img", img);
            feedback.addProperty("createDate", LocalDateTime.now().format(TIME));
            store.insert("feedbacks", feedback);
            return null;
        });
        server.on("/common-api/appupdate/newinfo", call -> {
            String type = call.required("type");
            JsonObject latest = store.find("appVersions", v -> type.equals(Store.str(v, "type"))).stream()
                    .max(Comparator.comparingLong(v -> v.get("versioNo").getAsLong())).orElse(null);
            if (latest == null) {
                return null;
            }
            JsonObject answer = latest.deepCopy();
            answer.addProperty("url", call.base() + Store.str(latest, "url"));
            return answer;
        });
        server.on("/common-api/shouwei/mz/staff/manager/info", call -> {
            call.user();
            String mobile = call.required("mobile");
            return store.first("mzStaff", s -> mobile.equals(Store.str(s, "mobile")));
        });
        // account deletion: the account and its sessions are gone
        server.on("/common-api/shouwei/userAdd/loginDelete", call -> {
            String userId = Store.str(call.user(), "id");
            store.delete("users", u -> userId.equals(Store.str(u, "id")));
            store.dropTokens(userId);
            return null;
        });
    }

    private static JsonObject identity(Store store, String userId) throws ApiError {
        JsonObject identity = store.first("identities", i -> userId.equals(Store.str(i, "userId")));
        if (identity == null) {
            throw new ApiError(1022, "请先上传身份证照片");
        }
        return identity;
    }

    /** A file of the file store, by the URL it is served at. */
    private static byte[] file(Store store, String url) throws ApiError {
        byte[] file;
        try {
            file = store.files.get(URI.create(url).getPath().substring(1));
        } catch (IllegalArgumentException | NullPointerException e) {
            file = null;
        }
        if (file == null) {
            throw new ApiError(1024, "文件不存在");
        }
        return file;
    }

    /** The text of a JPEG's comment segments (COM), read up to the image data. */
    private static String comment(byte[] jpeg) {
        StringBuilder text = new StringBuilder();
        int i = 2;
        while (i + 4 <= jpeg.length && (jpeg[i] & 0xFF) == 0xFF && (jpeg[i + 1] & 0xFF) != 0xDA) {
            int length = (jpeg[i + 2] & 0xFF) << 8 | (jpeg[i + 3] & 0xFF);
            if ((jpeg[i + 1] & 0xFF) == 0xFE) {
                text.append(new String(jpeg, i + 4, Math.min(length - 2, jpeg.length - i - 4), StandardCharsets.UTF_8)).append('\n');
            }
            i += 2 + length;
        }
        return text.toString();
    }
}
