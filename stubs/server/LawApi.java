/*
 * Part of the stand-in back end (see StandInServer): law quizzes. Competitions ("lawTopics", their
 * state worked out from the dates), their questions with the answer key ("lawQuestions": the
 * option flags of the right choices, or the key words a text answer must hold), the daily quiz's
 * question bank ("lawDaily"), schools ("lawSchools") and the entrants with their papers and scores
 * ("lawEntrants"). A submitted paper is marked against the key; media paths are answered at this
 * server's address.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StandInServer.ApiError;
import server.StandInServer.Call;

final class LawApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** competitions per page; questions of a daily quiz; entrants in the ranking */
    private static final int PAGE = 5, DAILY = 3, RANKED = 100;

    private LawApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/common-api/wst/testPaper/topicList", call -> {
            String area = call.param("areaId"), keyword = call.param("keyword"), next = call.param("nextPageParam");
            int status = Integer.parseInt(call.required("ingStatus"));
            List<JsonObject> rows = store.find("lawTopics", t -> (blank(area) || area.equals(Store.str(t, "areaId")))
                    && t.get("subjectType").getAsString().equals(call.param("subjectType"))
                    && (blank(keyword) || Store.str(t, "topic").contains(keyword))
                    && (status == -2 || status == status(t)));
            rows.sort(Comparator.comparingInt(t -> t.get("sort").getAsInt()));
            int from = blank(next) ? 0 : Integer.parseInt(next), to = Math.min(from + PAGE, rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject t : rows.subList(Math.min(from, to), to)) {
                list.add(info(store, t, call));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("lastPageFlag", to >= rows.size());
            page.addProperty("nextPageParam", String.valueOf(to));
            return page;
        });
        server.on("/common-api/wst/testPaper/topicInfo/{topicId}", call -> info(store, topic(store, call.path("topicId")), call));
        server.on("/common-api/wst/testPaper/schoolList", call -> {
            String city = call.required("cityCode"), keyword = call.param("keyword"), lastId = call.param("lastId");
            List<JsonObject> rows = store.find("lawSchools", s -> city.equals(Store.str(s, "cityCode"))
                    && (blank(keyword) || Store.str(s, "schoolName").contains(keyword)));
            // 20 at a time, from the one after lastId
            int from = 0;
            for (int i = 0; !blank(lastId) && i < rows.size(); i++) {
                from = lastId.equals(Store.str(rows.get(i), "schoolId")) ? i + 1 : from;
            }
            return rows.subList(from, Math.min(from + 20, rows.size()));
        });
        server.on("/common-api/wst/testPaper/participating", call -> {
            JsonObject user = call.user();
            JsonObject topic = topic(store, call.required("topicId"));
            if (status(topic) != 1) {
                throw new ApiError(1402, status(topic) == 0 ? "比赛未开始" : "比赛已结束");
            }
            String topicId = Store.str(topic, "topicId"), idCard = call.required("idCardNo");
            for (String field : new String[]{"userName", "mobile", "cityName"}) {
                call.required(field);
            }
            synchronized (store) {
                JsonObject entry = store.first("lawEntrants", e -> topicId.equals(Store.str(e, "topicId")) && idCard.equals(Store.str(e, "idCardNo")));
                if (entry != null && entry.has("endAnswerDate")) {
                    throw new ApiError(1403, "该身份证号已参加过本次比赛");
                }
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("userFlagId", "law-u" + store.newId());
                    entry.addProperty("topicId", topicId);
                    entry.addProperty("startAnswerDate", LocalDateTime.now().format(TIME));
                    store.insert("lawEntrants", entry);
                }
                entry.addProperty("uid", Store.str(user, "id"));
                for (String field : new String[]{"userName", "mobile", "idCardNo", "cityCode", "cityName", "schoolId", "schoolName",
                        "classInfo", "course", "teacher", "identity", "teacherDuty", "unit"}) {
                    entry.addProperty(field, call.param(field));
                }
                return entry;
            }
        });
        server.on("/common-api/wst/testPaper/getTestPaper", call -> {
            JsonObject topic = topic(store, call.required("topicId"));
            if (status(topic) != 1) {
                throw new ApiError(1402, status(topic) == 0 ? "比赛未开始" : "比赛已结束");
            }
            List<JsonObject> paper = new ArrayList<>();
            for (JsonObject q : questions(store, Store.str(topic, "topicId"))) {
                JsonObject copy = media(q, call);
                copy.remove("answer");
                paper.add(copy);
            }
            return paper;
        });
        server.on("/common-api/wst/testPaper/finishTestPaper", call -> {
            String flag = call.required("userFlagId");
            Map<String, JsonObject> answers = new HashMap<>();
            for (JsonElement a : StandInServer.GSON.fromJson(call.required("answer"), JsonArray.class)) {
                answers.put(Store.str(a.getAsJsonObject(), "questionId"), a.getAsJsonObject());
            }
            synchronized (store) {
                JsonObject entry = store.first("lawEntrants", e -> flag.equals(Store.str(e, "userFlagId")));
                if (entry == null) {
                    throw new ApiError(1404, "未找到参赛信息");
                }
                if (entry.has("endAnswerDate")) {
                    throw new ApiError(1405, "试卷已提交，请勿重复交卷");
                }
                BigDecimal score = BigDecimal.ZERO;
                for (JsonObject q : questions(store, Store.str(entry, "topicId"))) {
                    JsonObject a = answers.get(Store.str(q, "questionId"));
                    if (a != null && right(q, a)) {
                        score = score.add(q.get("score").getAsBigDecimal());
                    }
                }
                entry.addProperty("answer", call.param("answer"));
                entry.addProperty("answerStartToEndTime", Integer.parseInt(call.required("answerStartToEndTime")));
                entry.addProperty("endAnswerDate", LocalDateTime.now().format(TIME));
                entry.addProperty("getScoreDate", LocalDateTime.now().format(TIME));
                entry.addProperty("getScoreStatus", 1);
                entry.add("systemGiveScore", StandInServer.GSON.toJsonTree(score));
                entry.add("totalGiveScore", StandInServer.GSON.toJsonTree(score));
                entry.add("score", StandInServer.GSON.toJsonTree(score));
                JsonObject result = new JsonObject();
                result.addProperty("score", score.stripTrailingZeros().toPlainString());
                return result;
            }
        });
        server.on("/common-api/wst/testPaper/random", call -> {
            List<JsonObject> bank = store.find("lawDaily", q -> true);
            Collections.shuffle(bank);
            List<JsonObject> drawn = new ArrayList<>();
            for (JsonObject q : bank.subList(0, Math.min(DAILY, bank.size()))) {
                drawn.add(media(q, call));
            }
            return drawn;
        });
        server.on("/common-api/wst/testPaper/rankList", call -> {
            List<JsonObject> done = submitted(store, call.required("topicId"), null);
            done.sort(Comparator.comparing((JsonObject e) -> e.get("totalGiveScore").getAsBigDecimal()).reversed()
                    .thenComparingInt(e -> e.get("answerStartToEndTime").getAsInt()));
            List<JsonObject> ranking = new ArrayList<>();
            for (JsonObject e : done.subList(0, Math.min(RANKED, done.size()))) {
                JsonObject row = e.deepCopy();
                row.remove("idCardNo");
                row.remove("mobile");
                row.remove("answer");
                ranking.add(row);
            }
            return ranking;
        });
        server.on("/common-api/wst/testPaper/selectScore", call -> {
            List<JsonObject> done = submitted(store, call.required("topicId"), call.required("idCardNo"));
            if (done.isEmpty()) {
                throw new ApiError(1406, "未查询到该身份证号的成绩");
            }
            JsonObject row = done.get(0).deepCopy();
            row.remove("answer");
            return row;
        });
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject topic(Store store, String topicId) throws ApiError {
        JsonObject topic = store.first("lawTopics", t -> topicId.equals(Store.str(t, "topicId")));
        if (topic == null) {
            throw new ApiError(1401, "比赛不存在");
        }
        return topic;
    }

    /** 0 not started, 1 running, -1 ended, by the dates. */
    private static int status(JsonObject topic) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(LocalDateTime.parse(Store.str(topic, "startDate"), TIME)) ? 0
                : now.isAfter(LocalDateTime.parse(Store.str(topic, "endDate"), TIME)) ? -1 : 1;
    }

    /** The competition as the app reads it: its state and counts worked out. */
    private static JsonObject info(Store store, JsonObject topic, Call call) {
        JsonObject copy = media(topic, call);
        String id = Store.str(topic, "topicId");
        copy.addProperty("ingStatus", status(topic));
        copy.addProperty("participatingCount", store.find("lawEntrants", e -> id.equals(Store.str(e, "topicId"))).size());
        copy.addProperty("submitUserCount", submitted(store, id, null).size());
        return copy;
    }

    private static List<JsonObject> questions(Store store, String topicId) {
        List<JsonObject> rows = store.find("lawQuestions", q -> topicId.equals(Store.str(q, "topicId")));
        rows.sort(Comparator.comparingInt(q -> q.get("sort").getAsInt()));
        return rows;
    }

    private static List<JsonObject> submitted(Store store, String topicId, String idCard) {
        return store.find("lawEntrants", e -> topicId.equals(Store.str(e, "topicId")) && e.has("endAnswerDate")
                && (idCard == null || idCard.equals(Store.str(e, "idCardNo"))));
    }

    /** A copy whose media paths point at this server. */
    private static JsonObject media(JsonObject row, Call call) {
        JsonObject copy = row.deepCopy();
        if (copy.has("multiMediaList")) {
            for (JsonElement m : copy.getAsJsonArray("multiMediaList")) {
                for (String field : new String[]{"content", "cover"}) {
                    String path = Store.str(m.getAsJsonObject(), field);
                    if (path != null && path.startsWith("/")) {
                        m.getAsJsonObject().addProperty(field, call.base() + path);
                    }
                }
            }
        }
        return copy;
    }

    /** Choices: exactly the keyed options; text: every key word in the answer. */
    private static boolean right(JsonObject question, JsonObject answer) {
        Set<String> key = new HashSet<>();
        question.getAsJsonArray("answer").forEach(k -> key.add(k.getAsString()));
        if (question.get("type").getAsInt() > 2) {
            String text = Store.str(answer, "userAnswer");
            return text != null && key.stream().allMatch(text::contains);
        }
        Set<String> right = new HashSet<>(), chosen = new HashSet<>();
        for (JsonElement o : question.getAsJsonArray("optionList")) {
            if (key.contains(Store.str(o.getAsJsonObject(), "optionFlag"))) {
                right.add(Store.str(o.getAsJsonObject(), "optionId"));
            }
        }
        if (answer.has("optionId")) {
            answer.getAsJsonArray("optionId").forEach(o -> chosen.add(o.getAsString()));
        }
        return right.equals(chosen);
    }
}
