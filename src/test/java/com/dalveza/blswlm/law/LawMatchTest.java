/*
 * Tests the law competition screens: the list with its status filter and load-more, the search,
 * the rules of the details screen, the enrolment form with its validation and school lookup,
 * answering a paper with resume, the time limit, refusal of repeat submission and enrolment, and
 * the results ranking with ID lookup. Enrolment writes lawEntrants rows to the test store; the
 * answer screen keeps the saved enrolment, the answers and the start time in MmkvLoginScopeUtil
 * under keys prefixed by the topic id, and tests rewrite the start-time key to move the clock. Its
 * static helpers (tap, find, rightText, popup, next, row, page, choose) are shared with
 * LawChallengeTest. The EventBus default instance is dropped after each test.
 */
package com.dalveza.blswlm.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalveza.blswlm.AppTestCase;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.customer.CustomerImageViewerPopupView;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.LawUserMatchInfo;
import com.dalveza.blswlm.ui.activity.law.LawMatchAnswerQuestionActivity;
import com.dalveza.blswlm.ui.activity.law.LawMatchDetailsActivity;
import com.dalveza.blswlm.ui.activity.law.LawMatchEditUserInfoActivity;
import com.dalveza.blswlm.ui.activity.law.LawMatchHomeActivity;
import com.dalveza.blswlm.ui.activity.law.LawMatchResultActivity;
import com.dalveza.blswlm.ui.activity.law.LawMatchSearchActivity;
import com.dalveza.blswlm.ui.activity.law.SchoolSearchActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Law competitions: browsing, enrolling, answering a paper, results. */
public class LawMatchTest extends AppTestCase {

    /** Screens of the last test stay subscribed to the bus: a fresh bus for the next one. */
    @After
    public void dropSubscribers() throws ReflectiveOperationException {
        // EventBus keeps its default bus in the static field defaultInstance; with it set to null,
        // the next EventBus.getDefault() builds a new bus with no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * An explicit intent for the given screen class within the test application.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Taps a view found some other way than by id. */
    static void tap(View view) {
        // A null view fails here with a clear message instead of a later NullPointerException.
        assertNotNull(view);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Unlike HomeTestCase.tap, this only runs the main-looper tasks already due and does not
        // advance the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with this text anywhere in the screen's window (popups included). */
    static TextView find(Activity screen, String text) {
        // Popups are attached to the window's decor view, so searching from there finds their
        // texts too.
        return find(screen.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must equal the whole string, not just contain it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View rightText(BaseActivity<?> screen) {
        // Takes the first child of the title bar's third child, which the tests tap as the bar's
        // right-hand action.
        return ((ViewGroup) screen.titleBar.getChildAt(2)).getChildAt(0);
    }

    /** The open popup of this kind over the screen. */
    static <T extends View> T popup(Activity screen, Class<T> kind) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // Searching from the last child finds the most recently added popup of that kind first; if
        // there is none, null is returned.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (kind.isInstance(decor.getChildAt(i))) {
                return kind.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** Waits for the app to open the screen and answers the intent it was opened with. */
    static Intent next(Class<?> screen) {
        Intent[] next = new Intent[1];
        // Each poll consumes one started intent, so intents for other screens are dropped until
        // one for the wanted screen arrives.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at 2000×2000 pixels makes the RecyclerView bind rows
        // without a real window; only rows that fit in that area get a view holder.
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The question page the pager shows. */
    static View page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.nsvpQuestion);
        // For the current page, instantiateItem returns the fragment the adapter already holds.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Taps the page's option at index. */
    static void choose(Activity screen, int index) {
        GridView options = page(screen).findViewById(R.id.nslvOptionList);
        // A null view and id 0 are passed, so the grid's listener gets only the index.
        options.performItemClick(null, index, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LawMatchDetailsActivity details(String topicId) {
        LawMatchDetailsActivity details = start(LawMatchDetailsActivity.class, intent(LawMatchDetailsActivity.class).putExtra("topicId", topicId));
        // The title is filled in once the competition has loaded.
        await(() -> !((TextView) details.findViewById(R.id.tvMatchTitle)).getText().toString().isEmpty());
        return details;
    }

    /** The enrolment form, opened from the running competition's details. */
    private static LawMatchEditUserInfoActivity form() {
        // law-t1 is the running competition, whose start button opens the enrolment form.
        click(details("law-t1"), R.id.rtvStartAnswer);
        return follow(LawMatchEditUserInfoActivity.class);
    }

    /** Picks the district at index under 贵州省 贵阳市 in the area picker. */
    private static void pickArea(Activity form, int district) {
        click(form, R.id.tvAddress);
        ((NumberPicker) form.findViewById(R.id.npArea)).setValue(district);
        click(form, R.id.tvCityConfirm);
    }

    /** Enrols in law-t1 as 其他 (no school); answers the intent of the answer screen it opens. */
    private static Intent enrol(String idCard) {
        LawMatchEditUserInfoActivity form = form();
        type(form, R.id.etUserIdcard, idCard);
        pickArea(form, 0);
        // Choosing 其他 lets the form be saved without a school.
        click(form, R.id.rbOther);
        click(form, R.id.rtvSave);
        return next(LawMatchAnswerQuestionActivity.class);
    }

    private static ActivityController<LawMatchAnswerQuestionActivity> answer(Intent intent) {
        // Returning the controller lets a test destroy the answer screen and later reopen it.
        ActivityController<LawMatchAnswerQuestionActivity> screen = Robolectric.buildActivity(LawMatchAnswerQuestionActivity.class, intent).setup();
        ViewPager pager = screen.get().findViewById(R.id.nsvpQuestion);
        await(() -> pager.getAdapter() != null);
        return screen;
    }

    private static void submit(Activity screen) {
        tap(rightText((BaseActivity<?>) screen));
        tap(find(screen, "我要交卷"));
    }

    private static JsonObject entry(String idCard) {
        // The first entrant row with this ID number, or null if none.
        return store().first("lawEntrants", e -> idCard.equals(Store.str(e, "idCardNo")));
    }

    @Test
    public void browseFilterAndOpenACompetition() {
        LawMatchHomeActivity home = openModule(openMain("1"), "法治竞赛", LawMatchHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler);
        // The first page holds five competitions; load-more adds the sixth.
        await(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(textOf(row(list, 0)).contains("2025年青少年法治知识竞赛\n2099.12.31 18:00结束\n进行中"));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(textOf(row(list, 5)).contains("网络安全知识竞赛"));

        tap(rightText(home));
        // The filter opened from the title bar, set to ended and confirmed, leaves two
        // competitions.
        click(home, R.id.rtvMeetingEnded);
        click(home, R.id.rtvConfirmSelect);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(textOf(row(list, 0)).contains("2023年宪法知识竞赛\n2023.03.01 08:00至2023.03.31 18:00\n已结束"));
        assertTrue(textOf(row(list, 1)).contains("2022年禁毒知识竞赛"));

        tap(row(list, 0));
        LawMatchDetailsActivity details = follow(LawMatchDetailsActivity.class);
        await(() -> textOf(details.findViewById(R.id.tvMatchTitle)).contains("2023年宪法知识竞赛"));
        assertTrue(textOf(details.findViewById(R.id.tvMatchContent)).contains("学习宪法"));
        // An ended competition hides the bottom bar with its start button.
        assertEquals(View.GONE, details.findViewById(R.id.clBottomContainer).getVisibility());
        // a running one shows its picture and lets the user start
        LawMatchDetailsActivity running = details("law-t1");
        assertEquals(View.VISIBLE, running.findViewById(R.id.clHasMediaPanel).getVisibility());
        assertEquals("开始答题", textOf(running.findViewById(R.id.rtvStartAnswer)).trim());
    }

    @Test
    public void searchAndDetailsRules() {
        LawMatchSearchActivity search = openModule(openMain("1"), "竞赛搜索", LawMatchSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recycler);
        assertNotNull(find(search, "请输入关键字搜索"));
        click(search, R.id.rtvSure);
        // Searching with an empty box sends nothing and leaves the list empty.
        assertEquals(0, list.getAdapter().getItemCount());
        type(search, R.id.etSearch, "宪法");
        click(search, R.id.rtvSure);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(textOf(row(list, 0)).contains("2023年宪法知识竞赛"));
        type(search, R.id.etSearch, "刑法");
        click(search, R.id.rtvSure);
        // A keyword with no match shows 暂无内容.
        await(() -> find(search, "暂无内容") != null);
        assertEquals(0, list.getAdapter().getItemCount());

        // A topicId of one space counts as missing: toast and immediate finish.
        LawMatchDetailsActivity blank = start(LawMatchDetailsActivity.class, intent(LawMatchDetailsActivity.class).putExtra("topicId", " "));
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.isFinishing());
        LawMatchDetailsActivity unknown = start(LawMatchDetailsActivity.class, intent(LawMatchDetailsActivity.class).putExtra("topicId", "law-t9"));
        await(() -> find(unknown, "比赛不存在") != null);
        LawMatchDetailsActivity upcoming = details("law-t4");
        assertEquals("即将开始", textOf(upcoming.findViewById(R.id.rtvStartAnswer)).trim());
        // A competition not yet started shows 即将开始 with its button disabled.
        assertFalse(upcoming.findViewById(R.id.rtvStartAnswer).isEnabled());
    }

    @Test
    public void enrolWithASchoolFromTheSearch() {
        loginAs("1");
        LawMatchEditUserInfoActivity form = form();
        // Name and phone come prefilled from the logged-in user's profile.
        assertEquals("张晓", textOf(form.findViewById(R.id.etUserName)).trim());
        assertEquals("13800000001", textOf(form.findViewById(R.id.etUserPhone)).trim());
        type(form, R.id.etUserIdcard, "520102200805061234");
        pickArea(form, 0);
        assertEquals("贵州省  贵阳市  南明区", textOf(form.findViewById(R.id.tvAddress)).trim());
        // the district's schools load behind the picker; the school field opens the search once they are in
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // Each poll taps the school field again; before the district's schools have loaded the tap
        // only toasts, so the loop ends at the first tap that starts SchoolSearchActivity for a
        // result.
        await(() -> {
            click(form, R.id.rtvSchoolName);
            return (opened[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                    && opened[0].intent.getComponent().getClassName().equals(SchoolSearchActivity.class.getName());
        });
        ShadowActivity.IntentForResult forResult = opened[0];
        // The chosen district's code reaches the school search as the int extra "cityCode".
        assertEquals(520102, forResult.intent.getIntExtra("cityCode", 0));

        // The test starts the school search with the captured intent itself, since Robolectric
        // only records the request.
        SchoolSearchActivity search = start(SchoolSearchActivity.class, forResult.intent);
        RecyclerView list = search.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivChoose).getVisibility());
        type(search, R.id.etSearch, "外国语");
        click(search, R.id.rtvSure);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Confirming the chosen school sets result code 100, and receiveResult feeds that result
        // back into the form.
        tap(rightText(search));
        assertEquals(100, shadowOf(search).getResultCode());
        shadowOf(form).receiveResult(forResult.intent, 100, shadowOf(search).getResultIntent());
        assertEquals("南明区外国语学校", textOf(form.findViewById(R.id.rtvSchoolName)).trim());

        type(form, R.id.etUserClassmate, "初二(3)班");
        type(form, R.id.etTeacherName, "刘老师");
        click(form, R.id.rtvSave);
        Intent answer = next(LawMatchAnswerQuestionActivity.class);
        JsonObject entry = entry("520102200805061234");
        assertEquals("1", Store.str(entry, "uid"));
        assertEquals("张晓", Store.str(entry, "userName"));
        assertEquals("law-s3", Store.str(entry, "schoolId"));
        assertEquals("1", Store.str(entry, "identity"));
        assertEquals("520102", Store.str(entry, "cityCode"));
        assertEquals("初二(3)班", Store.str(entry, "classInfo"));
        // The answer screen's entity carries the new entrant's userFlagId.
        assertEquals(Store.str(entry, "userFlagId"), ((LawUserMatchInfo) answer.getSerializableExtra("entity")).getUserFlagId());
        assertTrue(form.isFinishing());
    }

    @Test
    public void enrolmentRules() {
        loginAs("1");
        LawMatchEditUserInfoActivity form = form();
        type(form, R.id.etUserName, " ");
        click(form, R.id.rtvSave);
        // The checks run in order: name, phone, 18-character ID number, area, and only then the
        // school.
        assertEquals("请输入参赛人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etUserName, "张晓");
        type(form, R.id.etUserPhone, "1380000");
        click(form, R.id.rtvSave);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etUserPhone, "13800000001");
        type(form, R.id.etUserIdcard, "52010220080506123");
        click(form, R.id.rtvSave);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etUserIdcard, "520102200805061234");
        click(form, R.id.rtvSave);
        assertEquals("请选择所属地区", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rtvSchoolName);
        // The school field is refused before an area has been picked.
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        // District index 5 has no schools, so picking it toasts 暂无学校数据 and the school field then
        // refuses.
        pickArea(form, 5);
        awaitToast("暂无学校数据");
        click(form, R.id.rtvSchoolName);
        assertEquals("所在区域暂无学校", ShadowToast.getTextOfLatestToast());
        // None of the failed saves wrote an entrant for law-t1.
        assertTrue(store().find("lawEntrants", e -> "law-t1".equals(Store.str(e, "topicId"))).isEmpty());

        SchoolSearchActivity search = start(SchoolSearchActivity.class, intent(SchoolSearchActivity.class).putExtra("cityCode", 520111));
        await(() -> find(search, "暂无内容") != null);
        tap(rightText(search));
        // Confirming without choosing a school is refused.
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerAPaperResumeAndGetItMarked() {
        loginAs("1");
        Intent intent = enrol("520102200805061234");
        ActivityController<LawMatchAnswerQuestionActivity> first = answer(intent);
        LawMatchAnswerQuestionActivity screen = first.get();
        assertTrue(textOf(screen.titleBar).contains("倒计时 30:00"));
        idleFor(2000);
        // Two seconds of looper time move the countdown from 30:00 to 29:58.
        assertTrue(textOf(screen.titleBar).contains("倒计时 29:58"));
        LawMatchAnswerQuestionActivity shown = screen;
        // shown is a final copy for the lambda, because screen is reassigned later.
        await(() -> textOf(page(shown)).contains("第1题 单选 未成年人保护法所称未成年人是指未满几周岁的公民？(30分)"));
        assertTrue(textOf(page(screen)).contains("C、十八周岁"));
        tap(row(page(screen).findViewById(R.id.nslvImageList), 0));
        // Tapping the first image row opens the image viewer popup.
        assertNotNull(popup(screen, CustomerImageViewerPopupView.class));
        choose(screen, 1);
        choose(screen, 2);
        click(screen, R.id.rtvNextQuestion);
        assertTrue(textOf(page(screen)).contains("第2题 多选"));
        choose(screen, 0);
        choose(screen, 1);
        click(screen, R.id.rtvNextQuestion);
        // On the third and last question the next button is disabled.
        assertFalse(screen.findViewById(R.id.rtvNextQuestion).isEnabled());
        ((TextView) page(screen).findViewById(R.id.etUserClassmate)).setText(" 告诉老师，必要时报警 ");
        // leaving and coming back from the details keeps the answers, the page and the clock
        first.pause().stop().destroy();
        click(details("law-t1"), R.id.rtvStartAnswer);
        screen = answer(next(LawMatchAnswerQuestionActivity.class)).get();
        ViewPager pager = screen.findViewById(R.id.nsvpQuestion);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("告诉老师，必要时报警", textOf(page(screen).findViewById(R.id.etUserClassmate)).trim());
        // Only the prefix 29:5 is checked, since some clock time has passed since the first
        // screen.
        assertTrue(textOf(screen.titleBar).contains("倒计时 29:5"));
        click(screen, R.id.rtvAllQuestion);
        ((GridView) screen.findViewById(R.id.nsgvIndexGrid)).performItemClick(null, 1, 1);
        idleFor(1000);
        assertEquals(1, pager.getCurrentItem());
        // The index grid jumps back to question 2, which still holds both chosen options.
        assertEquals(2, screen.getAnswerList().get(1).getOptionId().size());

        submit(screen);
        LawMatchAnswerQuestionActivity done = screen;
        await(() -> find(done, "分数：60") != null);
        JsonObject entry = entry("520102200805061234");
        // The store records the score of 60 and the trimmed text answer.
        assertEquals(60, entry.get("totalGiveScore").getAsInt());
        assertTrue(Store.str(entry, "answer").contains("告诉老师，必要时报警"));
        assertTrue(MmkvLoginScopeUtil.getString("law-t1-LawMatchUserInfo", "").isEmpty());
        // Handing in clears the saved enrolment and answers for law-t1.
        assertTrue(MmkvLoginScopeUtil.getString("law-t1-LawMatchUseAnswerContent", "").isEmpty());
        // the handed-in paper's clock has stopped, so it does not run out and hand the paper in again
        idleFor(30 * 60 * 1000);
        assertFalse(textOf(screen.titleBar).contains("时间到"));
        tap(find(screen, "确定"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timeRulesAndASecondSubmission() {
        loginAs("1");
        Intent intent = enrol("520102200805061234");
        ActivityController<LawMatchAnswerQuestionActivity> first = answer(intent);
        first.pause().stop().destroy();
        // started 30 minutes and a second ago: the details end it
        String started = String.valueOf(TimeUtils.getNowMills() - 30 * 60 * 1000 - 1000);
        MmkvLoginScopeUtil.putString("law-t1-LawMatchUseAnswerTime", started);
        LawMatchDetailsActivity details = details("law-t1");
        click(details, R.id.rtvStartAnswer);
        assertEquals("比赛已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // Ending the attempt clears the saved enrolment too.
        assertTrue(MmkvLoginScopeUtil.getString("law-t1-LawMatchUserInfo", "").isEmpty());

        // a second left: the paper goes in by itself when the clock runs out
        // entering again before handing in keeps the entry
        Intent again = enrol("520102200805061234");
        assertEquals(((LawUserMatchInfo) intent.getSerializableExtra("entity")).getUserFlagId(),
                ((LawUserMatchInfo) again.getSerializableExtra("entity")).getUserFlagId());
        answer(again).pause().stop().destroy();
        // A start time 1.5 seconds short of 30 minutes back leaves 1.5 seconds on the clock.
        MmkvLoginScopeUtil.putString("law-t1-LawMatchUseAnswerTime", String.valueOf(TimeUtils.getNowMills() - 30 * 60 * 1000 + 1500));
        LawMatchAnswerQuestionActivity screen = answer(again).get();
        choose(screen, 2);
        // Three seconds of idling let the clock expire, and the paper goes in by itself with
        // option 2 chosen, scoring 30.
        idleFor(3000);
        await(() -> find(screen, "分数：30") != null);
        assertEquals(30, entry("520102200805061234").get("totalGiveScore").getAsInt());
        // the same paper once more is refused
        submit(screen);
        // A second hand-in is refused and the stored score stays at 30.
        awaitToast("试卷已提交，请勿重复交卷");
        assertEquals(30, entry("520102200805061234").get("totalGiveScore").getAsInt());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // and so is entering again with the same ID number
        LawMatchEditUserInfoActivity form = form();
        type(form, R.id.etUserIdcard, "520102200805061234");
        pickArea(form, 0);
        click(form, R.id.rbOther);
        click(form, R.id.rtvSave);
        // After handing in, enrolling with the same ID number is refused.
        awaitToast("该身份证号已参加过本次比赛");
    }

    @Test
    public void resultsRankingLookupAndWinners() {
        LawMatchDetailsActivity details = details("law-t2");
        click(details, R.id.ivActionHjmdView);
        // The winners icon opens a web page whose URL ends with the topic's winners page.
        assertTrue(next(WebViewActivity.class).getStringExtra("url").endsWith("/winning-info.html?topicId=law-t2"));
        click(details, R.id.ivActionCjcxView);
        LawMatchResultActivity result = follow(LawMatchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 4);
        // Rows are ranked by score and show name, school, score with ′ and time taken.
        assertTrue(textOf(row(list, 0)).contains("王五\n云岩区第二中学\n95′\n07:00"));
        assertTrue(textOf(row(list, 1)).contains("张三"));
        assertTrue(textOf(row(list, 2)).contains("李四\n南明区实验小学\n88.5′"));
        assertTrue(textOf(row(list, 3)).contains("4\n赵六"));

        click(result, R.id.rtvDoSearch);
        // An empty ID number is refused before any lookup.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(result, R.id.retSearchInput, "520102200001011234");
        click(result, R.id.rtvDoSearch);
        awaitToast("未查询到该身份证号的成绩");
        type(result, R.id.retSearchInput, "520102200802021112");
        click(result, R.id.rtvDoSearch);
        await(() -> result.findViewById(R.id.clResultPanel).getVisibility() == View.VISIBLE);
        // A known ID number shows the result panel with that entrant's score.
        assertEquals("您的成绩为:88.5", textOf(result.findViewById(R.id.tvSearchResult)).trim());
        click(result, R.id.rtvAgainSearch);
        // 再次查询 returns to the search panel.
        assertEquals(View.VISIBLE, result.findViewById(R.id.clSearchPanel).getVisibility());

        click(details("law-t3"), R.id.ivActionHjmdView);
        // For law-t3 the winners list is not open yet.
        assertEquals("获奖名单查看暂未开放", ShadowToast.getTextOfLatestToast());
        LawMatchResultActivity none = start(LawMatchResultActivity.class, intent(LawMatchResultActivity.class).putExtra("topicId", "law-t3"));
        idleFor(1000);
        // With no results for law-t3 the list stays hidden.
        assertEquals(View.GONE, none.findViewById(R.id.recycler).getVisibility());
    }
}
