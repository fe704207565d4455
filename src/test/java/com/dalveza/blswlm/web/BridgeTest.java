/*
 * Tests the JavaScript bridge of the app's web screen through the Page helper. Page.call returns a
 * method's JSON answer, while callAsync's answer is read afterwards with answer or answerJson.
 * Tests cover what a page can read, navigation within the web view and its history, and the native
 * screens and system intents a page can start. They also cover dialling after a confirm dialog,
 * saving a base64 image to the album, the course-category popup, registration handing over the
 * session, and profile updates. Album records inserted media rows and the written bytes, and
 * DeviceTest uses it as well.
 */
package com.dalveza.blswlm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.ui.activity.circle.SchoolCircleDetailsActivity;
import com.dalveza.blswlm.ui.activity.circle.SchoolParentsMeetingActivity;
import com.dalveza.blswlm.ui.activity.course.PublishLiveCourseActivity;
import com.dalveza.blswlm.ui.activity.device.DeviceInviteActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.dalveza.blswlm.ui.activity.login.RegisterActivity;
import com.dalveza.blswlm.ui.activity.search.SearchActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.wujiangenergy.meeting.XyCallActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The bridge between an H5 page and the app: what the page reads, where it navigates, the screens it opens. */
public class BridgeTest extends AppTestCase {

    @Test
    public void pageReadsTheSessionAndTheArea() throws Exception {
        // The area is saved to preferences before the page opens so the bridge can report it.
        SystemScopeUtil.setProvinceCode("520000");
        SystemScopeUtil.setProvinceName("贵州省");
        SystemScopeUtil.setCityCode("520500");
        SystemScopeUtil.setCityName("毕节市");
        SystemScopeUtil.setDistrictCode("520502");
        SystemScopeUtil.setDistrictName("七星关区");
        Page page = Page.open();

        JSONObject user = new JSONObject(page.call("getUserInfo", null).getString("data"));
        assertEquals("1", user.getString("id"));
        assertEquals("张老师", user.getString("nickName"));
        // getCityInfo gives the district name as areaName, while getAreaInfo also gives the
        // district code.
        JSONObject city = new JSONObject(page.call("getCityInfo", null).getString("data"));
        assertEquals("毕节市", city.getString("cityName"));
        assertEquals("七星关区", city.getString("areaName"));
        JSONObject area = new JSONObject(page.call("getAreaInfo", null).getString("data"));
        assertEquals("毕节市", area.getString("cityName"));
        assertEquals("520502", area.getString("districtCode"));
        assertEquals(SystemScopeUtil.getEnvironment(), page.call("getEnvironmentType", null).getString("data"));
        assertTrue(page.call("getStatusBarHeight", null).getInt("data") >= 0);
        // A method the bridge does not know answers with code -1.
        assertEquals(-1, page.call("getSomething", null).getInt("code"));
    }

    @Test
    public void pageNavigates() throws Exception {
        Page page = Page.open();
        // navigateTo loads the given url into the same web view. An empty url answers with a
        // message asking for the url parameter.
        page.callAsync("navigateTo", page.activity.getIntent().getStringExtra("url") + "?tab=2");
        assertEquals(0, page.answerJson().getInt("code"));
        idleFor(10);
        assertTrue(shadowOf(page.view).getLastLoadedUrl().endsWith("?tab=2"));
        page.callAsync("navigateTo", "");
        assertEquals("navigateTo 请携带跳转参数url", page.answerJson().getString("msg"));

        // Model 0 sets the light status bar flag, and a model that is not a number fails with a
        // message.
        page.callAsync("setStatusBarModel", "0");
        assertEquals(0, page.answerJson().getInt("code"));
        assertTrue((page.activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        page.callAsync("setStatusBarModel", "黑");
        assertEquals("setStatusBarModel 失败, 参数model异常非数字", page.answerJson().getString("msg"));

        // Four history entries are pushed so there is somewhere to go back to. navigateBack calls
        // goBack once, navigateToRoot moves to index 0, and a second navigateToRoot already at the
        // root answers code 1 and finishes the screen.
        for (String entry : new String[]{"a", "b", "c", "d"}) {
            shadowOf(page.view).pushEntryToHistory(entry);
        }
        page.callAsync("navigateBack", null);
        assertEquals(0, page.answerJson().getInt("code"));
        assertEquals(1, shadowOf(page.view).getGoBackInvocations());
        page.callAsync("navigateToRoot", null);
        assertEquals(0, page.answerJson().getInt("code"));
        assertEquals(0, page.view.copyBackForwardList().getCurrentIndex());
        page.callAsync("navigateToRoot", null);
        assertEquals(1, page.answerJson().getInt("code"));
        assertTrue(page.activity.isFinishing());

        Page other = Page.open();
        // an async method called without a callback
        assertEquals(0, other.call("backToApp", null).getInt("code"));
        // Waits until the second page's screen finishes.
        await(other.activity::isFinishing);
    }

    @Test
    public void pageOpensTheAppsScreens() throws Exception {
        Page page = Page.open();
        // Each call opens its native screen. The argument of the circle methods arrives as the
        // circleId extra, and a blank id answers with a parameter error instead.
        page.callAsync("openInvitePage", null);
        follow(DeviceInviteActivity.class);
        page.callAsync("jumpToSearch", null);
        follow(SearchActivity.class);
        page.callAsync("openMeetingHomeAction", "c1");
        assertEquals("c1", follow(SchoolParentsMeetingActivity.class).getIntent().getStringExtra("circleId"));
        page.callAsync("openSchoolCircle", "c2");
        assertEquals("c2", follow(SchoolCircleDetailsActivity.class).getIntent().getStringExtra("circleId"));
        page.callAsync("openSchoolCircle", " ");
        assertEquals("参数异常", page.answerJson().getString("msg"));

        // The terminal number reaches the meeting screen as its number extra, and an empty one is
        // rejected with a message.
        page.callAsync("callXyVideo", "900001");
        assertEquals("900001", follow(XyCallActivity.class).getIntent().getStringExtra("number"));
        page.callAsync("callXyVideo", "");
        assertEquals("终端号不能为空", page.answerJson().getString("msg"));

        // downloadVideo hands the url to the system as a view intent.
        page.callAsync("downloadVideo", "http://127.0.0.1/v.mp4");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/v.mp4", view.getDataString());
        page.callAsync("openShare", null);
        awaitToast("分享");
        // openLoginPage answers with a success message and opens the login screen.
        page.callAsync("openLoginPage", null);
        assertEquals("打开登录页面成功", page.answerJson().getString("msg"));
        follow(LoginActivity.class);
    }

    @Test
    public void callPhoneAsksBeforeDialling() throws Exception {
        // CALL_PHONE is granted first, so confirming leads to an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Page page = Page.open();
        // An empty number is rejected with a message before any dialog.
        page.callAsync("callPhone", "");
        assertEquals("电话号码不能为空", page.answerJson().getString("msg"));

        // A number shows a confirm dialog that contains it. Cancel answers with a cancel message,
        // and confirm starts a call to tel:12345.
        page.callAsync("callPhone", "12345");
        idleFor(10);
        assertTrue(textOf(page.activity.getWindow().getDecorView()).contains("确定要呼叫电话\n12345"));
        Page.tapText(page.activity.getWindow().getDecorView(), "取消");
        assertEquals("呼叫取消", page.answerJson().getString("msg"));

        page.callAsync("callPhone", "12345");
        idleFor(10);
        Page.tapText(page.activity.getWindow().getDecorView(), "确定");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345", call.getDataString());
    }

    /** The system's media store, as far as saving to the album goes: it keeps the rows and the file written. */
    public static class Album extends ContentProvider {
        /**
         * Rows in insertion order. Each row's uri ends in its position counting from 1, so the
         * first insert gets id 1.
         */
        public final List<ContentValues> rows = new ArrayList<>();
        /**
         * One buffer shared by all inserted rows, so it holds every byte written to any of them.
         */
        public final ByteArrayOutputStream image = new ByteArrayOutputStream();

        public boolean onCreate() {
            return true;
        }

        /**
         * Registers the shared buffer as the output stream for the new row's uri, and a supplier
         * that reads its current bytes back. The app can then write the image and read it again
         * through the shadow content resolver.
         */
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            shadowOf(getContext().getContentResolver()).registerOutputStream(row, image);
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(row, () -> new ByteArrayInputStream(image.toByteArray()));
            return row;
        }

        /**
         * Updates report one row changed; query and getType return null and delete removes
         * nothing.
         */
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void savedImageGoesToTheAlbum() {
        // The provider is set up before the page so the save reaches it.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        Page page = Page.open();
        page.callAsync("saveBase64ToThumb", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        awaitToast("已保存到系统相册");
        // A valid PNG data url gives one row and some written bytes.
        assertEquals(1, album.rows.size());
        assertTrue(album.image.size() > 0);

        // A payload that is not an image gives the save-failed toast, and an empty argument
        // answers with a parameter error.
        page.callAsync("saveBase64ToThumb", "data:image/png;base64,A");
        awaitToast("保存失败");
        page.callAsync("saveBase64ToThumb", "");
        assertEquals("参数异常", page.answer());
    }

    /** The course-category popup's page (NativeSimple2Api, as NativeSimpleApi) reads the user and hands back the choice. */
    @Test
    public void categoryPopupsPageHandsBackTheChoice() throws Exception {
        // The course tab's send button opens the live-course publish screen, and its category
        // field opens a popup holding a web view.
        MainActivity main = Page.main();
        click(main, R.id.rbTabCourse);
        click(main, R.id.ivTitleSend);
        PublishLiveCourseActivity publish = follow(PublishLiveCourseActivity.class);
        click(publish, R.id.tvCategory);
        // This Page wraps the popup's web view inside the publish screen, not a web activity.
        Page page = new Page(publish, publish.findViewById(R.id.webView));
        assertTrue(shadowOf(page.view).getLastLoadedUrl().endsWith("/pages/filter/filter"));
        assertEquals("1", new JSONObject(page.call("getUserInfo", null).getString("data")).getString("id"));
        // An empty choice answers with a parameter error. Two choices answer an empty string, and
        // the field shows their names joined by the ideographic comma.
        page.callAsync("filterCourseTypeAction", "");
        assertEquals("参数异常", page.answer());
        page.callAsync("filterCourseTypeAction", new JSONArray().put(new JSONObject().put("id", "t1").put("name", "法治"))
                .put(new JSONObject().put("id", "t2").put("name", "心理")));
        assertEquals("", page.answer());
        await(() -> "法治、心理".equals(((TextView) publish.findViewById(R.id.tvCategory)).getText().toString()));
    }

    /** The registration page registers the phone with the server and hands the session to the app. */
    @Test
    public void registrationPageLogsTheNewUserIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.etInputPhone, "13700000007");
        click(register, R.id.rtvGetCode);
        // Polls until the server holds a code for the phone.
        await(() -> smsCode("13700000007") != null);
        type(register, R.id.etInputCode, smsCode("13700000007"));
        type(register, R.id.etInputPassword1, "abc12345");
        type(register, R.id.etInputPassword2, "abc12345");
        click(register, R.id.rtvAgreement);
        click(register, R.id.tvRegister);
        // Registering opens a web page whose url carries the phone, code and password as query
        // parameters.
        WebViewActivity web = follow(WebViewActivity.class);
        Page page = new Page(web);
        Uri url = Uri.parse(web.getIntent().getStringExtra("url"));

        // Saving empty user info fails and leaves the app logged out.
        page.callAsync("saveUserInfo", "");
        assertEquals("注册失败", page.answer());
        assertFalse(MmkvLoginScopeUtil.isLogin());

        // Posts the register-or-login form to the test server with the url's values and the code
        // URL-encoded. The response's data object is then handed to saveUserInfo.
        HttpURLConnection post = (HttpURLConnection) new URL(TestApp.server.url()
                + "/common-api/shouwei/userAdd/registerUserOrLogin").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("mobile=" + url.getQueryParameter("phone") + "&code=" + URLEncoder.encode(url.getQueryParameter("code"), "UTF-8")
                    + "&password=" + url.getQueryParameter("password")).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        post.getInputStream().transferTo(answer);
        page.callAsync("saveUserInfo", new JSONObject(answer.toString("UTF-8")).getJSONObject("data"));
        // Saving opens the main screen marked as coming from login. Both the token and the JWT
        // token resolve to the new user, created today.
        assertTrue(follow(MainActivity.class).getIntent().getBooleanExtra("isFromLogin", false));
        assertTrue(MmkvLoginScopeUtil.isLogin());
        assertEquals("13700000007", Store.str(store().userByToken(MmkvLoginScopeUtil.getToken()), "mobile"));
        assertEquals(MmkvLoginScopeUtil.getUID(), Store.str(store().userByToken(MmkvLoginScopeUtil.getJwtToken()), "id"));
        assertEquals(LocalDate.now().toString(), Store.str(store().userByToken(MmkvLoginScopeUtil.getToken()), "createDate"));

        // the new user logs in with the password chosen on the registration screen
        LoginActivity login = start(LoginActivity.class);
        // Logging in with the new phone and password reaches the main screen, so the server stored
        // that password.
        type(login, R.id.etInputPhone, "13700000007");
        type(login, R.id.etInputPassword, "abc12345");
        click(login, R.id.rtvAgreement);
        click(login, R.id.tvLogin);
        follow(MainActivity.class);
    }

    /** The profile page hands the edited fields to the app, which shows them at once. */
    @Test
    public void profilePageUpdatesTheUserShown() throws Exception {
        Page page = Page.open();
        // The given fields replace the stored user's, and the id stays 1. After a short idle, the
        // main screen's name label shows the new real name.
        page.callAsync("updateUserInfo", new JSONObject().put("realName", "张晓雨").put("nickName", "小张")
                .put("locCity", "毕节市").put("villagesTownsName", "洪山街道"));
        UserInfo info = MmkvLoginScopeUtil.getUserInfo();
        assertEquals("1", info.getId());
        assertEquals("张晓雨", info.getRealname());
        assertEquals("小张", info.getNickName());
        assertEquals("洪山街道", info.getVillagesTownsName());
        idleFor(10);
        assertEquals("张晓雨", ((TextView) page.main.findViewById(R.id.tvUserName)).getText().toString());

        // A null argument answers with an update failure and leaves the stored user unchanged.
        page.callAsync("updateUserInfo", null);
        assertEquals("更新失败", page.answer());
        assertEquals("张晓雨", MmkvLoginScopeUtil.getUserInfo().getRealname());
    }
}
