/*
 * Covers the profile screen and real-name authentication, driven from MainActivity or started
 * directly, against the test server's store. Edits go through child screens started for a result.
 * Robolectric does not deliver those results by itself, so handBack finds the recorded request and
 * replays the finished screen's result to its caller. Authentication runs edit, recognition,
 * confirmation and face capture in that order; recognise performs the first part and keeps the
 * profile and edit screens in fields for the later steps. Photos come from photo, whose embedded
 * text is what recognition reads, and uploads are checked by comparing stored bytes with the file.
 */
package com.dalveza.blswlm.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.auth.AuthenticationEditActivity;
import com.dalveza.blswlm.ui.activity.auth.AuthenticationSuccessActivity;
import com.dalveza.blswlm.ui.activity.auth.AuthenticationSureActivity;
import com.dalveza.blswlm.ui.activity.auth.AuthenticationWaitActivity;
import com.dalveza.blswlm.ui.activity.face.FaceLivingActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.mine.ProfileActivity;
import com.dalveza.blswlm.ui.activity.mine.SetIntroduceActivity;
import com.dalveza.blswlm.ui.activity.mine.SetNicknameActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Editing the profile and real-name authentication. */
public class ProfileTest extends MineTestCase {

    /**
     * The text embedded in the front photo. Recognition yields the name and the 18-character ID
     * number that the confirmation screen then shows.
     */
    private static final String FRONT = "姓名 李明\n性别 男 民族 汉\n出生 1985年6月1日\n住址 贵州省贵阳市云岩区中华北路1号\n公民身份号码 520102198506010017";

    /** Waits for the caller to start the screen for a result. */
    private static ShadowActivity.IntentForResult startedForResult(Activity caller, Class<?> screen) {
        // A one-element array lets the lambda keep the request it read. Each poll consumes one
        // recorded start-for-result, so requests for other screens read while waiting are dropped.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        await(() -> (request[0] = shadowOf(caller).getNextStartedActivityForResult()) != null
                && screen.getName().equals(request[0].intent.getComponent().getClassName()));
        return request[0];
    }

    /** Hands the result of the finished screen back to the one that started it for a result. */
    private static void handBack(Activity caller, Activity screen) {
        ShadowActivity.IntentForResult request = startedForResult(caller, screen.getClass());
        // The screen must already have finished, since its result code and intent are read from
        // the shadow as they were set.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the caller's result handling run before the next step.
        idleFor(0);
    }

    private static JsonObject user(String id) {
        return store().first("users", u -> id.equals(Store.str(u, "id")));
    }

    private static byte[] stored(String url) {
        // Uploaded files are keyed by the URL path without its leading slash: a URL with path
        // /files/a.jpg reads the key files/a.jpg.
        return store().files.get(URI.create(url).getPath().substring(1));
    }

    @Test
    public void editProfileSavesEachChangeAndTheMineTabFollows() throws Exception {
        MainActivity main = openMain("1");
        ProfileActivity profile = openModule(main, "个人信息", ProfileActivity.class);
        click(main, R.id.rbTabMine);
        View tab = mineTab(main).getView();
        assertEquals("张晓", textOf(profile.findViewById(R.id.tvNickName)).trim());

        click(profile, R.id.tvNickName);
        SetNicknameActivity nick = follow(SetNicknameActivity.class);
        // A single space is refused with a toast and the screen stays open, so only the second
        // entry is saved.
        type(nick, R.id.etText, " ");
        click(nick, R.id.tvSure);
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.etText, "张小晓");
        click(nick, R.id.tvSure);
        // After the result is handed back, the new name must reach three places: the mine tab
        // header, the profile field and the user row's realname.
        handBack(profile, nick);
        await(() -> textOf(tab).contains("张小晓\n"));
        assertEquals("张小晓", textOf(profile.findViewById(R.id.tvNickName)).trim());
        assertEquals("张小晓", Store.str(user("1"), "realname"));

        click(profile, R.id.retIntroduce);
        SetIntroduceActivity intro = follow(SetIntroduceActivity.class);
        type(intro, R.id.etText, "十年班主任");
        click(intro, R.id.tvSure);
        // The introduction is saved to selfIntroduction and shown on the profile row once the
        // result comes back.
        handBack(profile, intro);
        await(() -> textOf(profile.findViewById(R.id.retIntroduce)).contains("十年班主任"));
        assertEquals("十年班主任", Store.str(user("1"), "selfIntroduction"));

        // The avatar picker answers request code 100. The test waits until the cached avatar is
        // set; that URL must then match the user row, and the uploaded bytes must match the file.
        File avatar = photo("avatar.jpg", "");
        click(profile, R.id.ivUserAvatar);
        pick(profile, 100, avatar);
        await(() -> !MmkvLoginScopeUtil.getUserInfo().getAvatar().isEmpty());
        String url = Store.str(user("1"), "avatar");
        assertEquals(url, MmkvLoginScopeUtil.getUserInfo().getAvatar());
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), stored(url));
    }

    /**
     * Set by recognise and read after it returns, to hand results back to the edit screen and to
     * tap the profile again.
     */
    private ProfileActivity profile;
    private AuthenticationEditActivity edit;

    /** From the profile through recognition to the screen that confirms the identity. */
    private AuthenticationSureActivity recognise(File front) throws Exception {
        // User 2 starts unauthenticated. The front goes to request code 100 and the back to 200,
        // and submitting reaches the confirmation screen only when the front is recognised.
        profile = openModule(openMain("2"), "个人信息", ProfileActivity.class);
        click(profile, R.id.tvAuthState);
        edit = follow(AuthenticationEditActivity.class);
        click(edit, R.id.ivIdcardPositive);
        pick(edit, 100, front);
        click(edit, R.id.ivIdcardNegative);
        pick(edit, 200, photo("back.jpg", "中华人民共和国 居民身份证\n签发机关 贵阳市公安局云岩分局"));
        click(edit, R.id.rtvSubmit);
        return follow(AuthenticationSureActivity.class);
    }

    @Test
    public void realNameAuthenticationRecognisesConfirmsAndTakesTheFace() throws Exception {
        AuthenticationSureActivity sure = recognise(photo("front.jpg", FRONT));
        assertEquals("李明", textOf(sure.findViewById(R.id.etRealName)).trim());
        assertEquals("520102198506010017", textOf(sure.findViewById(R.id.etIdCard)).trim());
        // Submit shows a confirmation after the delay, and rtvSure accepts it, which leads to the
        // face capture screen.
        click(sure, R.id.rtvSubmit);
        idleFor(500);
        click(sure, R.id.rtvSure);
        idleFor(500);

        // no licence file: the face SDK refuses the capture and the screen says so
        FaceLivingActivity face = follow(FaceLivingActivity.class);
        awaitToast("人脸识别未授权，无法进行人脸检测");
        assertTrue(textOf(face.getWindow().getDecorView()).contains("人脸识别未授权"));
        // The identity row is already written at this point, with the name and both ID images
        // uploaded, before any face image exists.
        JsonObject identity = store().first("identities", i -> "2".equals(Store.str(i, "userId")));
        assertEquals("李明", Store.str(identity, "fullName"));
        assertTrue(stored(Store.str(identity, "imageFront")).length > 0);
        assertTrue(stored(Store.str(identity, "imageReverse")).length > 0);

        // from here as if a licensed capture had handed back its image
        File image = photo("face.jpg", "");
        // The capture screen is bypassed by answering its recorded request with an image path. The
        // confirmation screen uploads that image as facePhoto before finishing with RESULT_OK.
        ShadowActivity.IntentForResult capture = startedForResult(sure, FaceLivingActivity.class);
        shadowOf(sure).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("path", image.getAbsolutePath()));
        await(sure::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sure).getResultCode());
        assertArrayEquals(Files.readAllBytes(image.toPath()), stored(Store.str(identity, "facePhoto")));
        // The recognised name is written into the user's info object both on the server and in the
        // cached user.
        assertEquals("李明", user("2").getAsJsonObject("info").get("name").getAsString());
        assertEquals("李明", MmkvLoginScopeUtil.getUserInfo().getInfo().getName());
        // Passing the confirmation's result back makes the edit screen finish too.
        handBack(edit, sure);
        assertTrue(edit.isFinishing());
        // Once the user is authenticated, tapping the auth state starts nothing, so the latest
        // started intent is unchanged.
        Intent last = shadowOf(profile).peekNextStartedActivity();
        click(profile, R.id.tvAuthState);
        assertSame(last, shadowOf(profile).peekNextStartedActivity());
    }

    @Test
    public void authenticationRules() throws Exception {
        loginAs("2");
        AuthenticationEditActivity edit = start(AuthenticationEditActivity.class);
        // The checks run in order: missing front, missing back, then a front photo whose text
        // yields no ID details, which is reported asynchronously.
        click(edit, R.id.rtvSubmit);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.ivIdcardPositive);
        pick(edit, 100, photo("blurred.jpg", "看不清"));
        click(edit, R.id.rtvSubmit);
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.ivIdcardNegative);
        pick(edit, 200, photo("back.jpg", ""));
        click(edit, R.id.rtvSubmit);
        awaitToast("未识别到身份证信息，请上传清晰的身份证正面照片");

        // Started without the recognition extras, the confirmation screen reports a data error.
        start(AuthenticationSureActivity.class);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        AuthenticationSureActivity sure = recognise(photo("front.jpg", FRONT));
        // A blank name and then an empty number are each refused at once with a toast. A 14-digit
        // number passes these checks and is refused asynchronously only after confirmation.
        type(sure, R.id.etRealName, " ");
        click(sure, R.id.rtvSubmit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(sure, R.id.etRealName, "李明");
        type(sure, R.id.etIdCard, "");
        click(sure, R.id.rtvSubmit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(sure, R.id.etIdCard, "52010219850601");
        click(sure, R.id.rtvSubmit);
        idleFor(500);
        click(sure, R.id.rtvSure);
        awaitToast("身份证号码格式不正确");
        type(sure, R.id.etIdCard, "520102198506010017");
        click(sure, R.id.rtvSubmit);
        idleFor(500);
        click(sure, R.id.rtvSure);
        idleFor(500);
        ShadowActivity.IntentForResult capture = startedForResult(sure, FaceLivingActivity.class);
        // A capture result without a path gives the failure toast and leaves the user's info
        // unset.
        shadowOf(sure).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertEquals("人脸检测失败", ShadowToast.getTextOfLatestToast());
        assertNull(user("2").get("info"));
    }

    @Test
    public void resultScreensClose() {
        // Both result screens close on their button.
        AuthenticationSuccessActivity success = start(AuthenticationSuccessActivity.class);
        click(success, R.id.rtvSubmit);
        assertTrue(success.isFinishing());
        AuthenticationWaitActivity wait = start(AuthenticationWaitActivity.class);
        click(wait, R.id.rtvSubmit);
        assertTrue(wait.isFinishing());
    }
}
