/*
 * Part of the stand-in back end (see StandInServer): accounts, SMS codes, logins and tokens.
 * An SMS code is kept per phone in the table "smsCodes" (a test reads it there, as a user reads
 * the SMS); passwords are kept as the md5 the app sends.
 */
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;

import server.StandInServer.ApiError;
import server.StandInServer.Call;

final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.on("/common-api/user/getCode", call -> {
            String mobile = call.required("mobile");
            store.delete("smsCodes", c -> mobile.equals(Store.str(c, "mobile")));
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            store.table("smsCodes").add(code);
            return null;
        });
        server.on("/common-api/shouwei/userAdd/registerUserOrLogin", call -> {
            String mobile = call.required("mobile");
            JsonObject user = store.first("users", u -> mobile.equals(Store.str(u, "mobile")));
            if ("passwordLogin".equals(call.param("loginType"))) {
                if (user == null || !call.required("password").equals(Store.str(user, "password"))) {
                    throw new ApiError(1001, "账号或密码错误");
                }
            } else {
                checkCode(store, mobile, call.required("code"));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("mobile", mobile);
                    user.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
                    user.addProperty("realname", "");
                    // the registration page sends the md5 of the chosen password; a code login sends none
                    user.addProperty("password", call.param("password"));
                    user.addProperty("createDate", LocalDate.now().toString());
                    store.insert("users", user);
                }
            }
            return session(store, user);
        });
        server.on("/common-api/classroom/getToken", call -> {
            JsonObject user = call.user();
            // the RTC stand-in reads the user id before the '@'
            user.addProperty("ryToken", Store.str(user, "id") + "@" + store.newId());
            return Store.str(user, "ryToken");
        });
        server.on("/common-api/shouwei/user/updateUserPassword", call -> {
            String mobile = call.required("mobile");
            checkCode(store, mobile, call.required("code"));
            JsonObject user = store.first("users", u -> mobile.equals(Store.str(u, "mobile")));
            if (user == null) {
                throw new ApiError(1002, "该手机号未注册");
            }
            setPassword(store, user, call);
            return null;
        });
        server.on("/common-api/user/loginByPwd/setPwd", call -> {
            setPassword(store, call.user(), call);
            return null;
        });
    }

    /** The user's profile with a new token pair, as a login answers it. */
    private static JsonObject session(Store store, JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.addProperty("bijieAppToken", store.issueToken(Store.str(user, "id")));
        info.addProperty("jwtToken", store.issueToken(Store.str(user, "id")));
        return info;
    }

    /** A new password ends every session of the user. */
    private static void setPassword(Store store, JsonObject user, Call call) throws ApiError {
        user.addProperty("password", call.required("password"));
        store.dropTokens(Store.str(user, "id"));
    }

    /** The code must be the one last sent to this phone; it is used up. */
    private static void checkCode(Store store, String mobile, String code) throws ApiError {
        if (!store.delete("smsCodes", c -> mobile.equals(Store.str(c, "mobile")) && code.equals(Store.str(c, "code")))) {
            throw new ApiError(1003, "验证码错误");
        }
    }
}
