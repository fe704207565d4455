/*
 * Tests the daily law quiz in LawChallengeQuestionActivity, started with "answerTime" in minutes
 * as its countdown. One test reads each shown question's bank row, picks exactly the options whose
 * flags are in its answer list, plays an attached video, hands in and checks the result screen and
 * the read-only review afterwards. The other picks a wrong option and lets the clock run out so
 * that the time-up popup hands the paper in. The view helpers are static methods of LawMatchTest,
 * and the EventBus is reset after each test the same way.
 */
package com.dalveza.blswlm.law;

import static com.dalveza.blswlm.law.LawMatchTest.choose;
import static com.dalveza.blswlm.law.LawMatchTest.find;
import static com.dalveza.blswlm.law.LawMatchTest.intent;
import static com.dalveza.blswlm.law.LawMatchTest.page;
import static com.dalveza.blswlm.law.LawMatchTest.popup;
import static com.dalveza.blswlm.law.LawMatchTest.rightText;
import static com.dalveza.blswlm.law.LawMatchTest.row;
import static com.dalveza.blswlm.law.LawMatchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.ui.activity.law.LawChallengeAnswerActivity;
import com.dalveza.blswlm.ui.activity.law.LawChallengeQuestionActivity;
import com.dalveza.blswlm.ui.activity.video.VideoPlayerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.Store;
import xyz.doikki.videoplayer.player.VideoView;

/** The daily quiz. */
public class LawChallengeTest extends AppTestCase {

    @After
    public void dropSubscribers() throws ReflectiveOperationException {
        // A throwaway LawMatchTest instance runs the same reflective EventBus reset.
        new LawMatchTest().dropSubscribers();
    }

    private static LawChallengeQuestionActivity quiz(int minutes) {
        LawChallengeQuestionActivity quiz = start(LawChallengeQuestionActivity.class,
                intent(LawChallengeQuestionActivity.class).putExtra("answerTime", minutes));
        ViewPager pager = quiz.findViewById(R.id.nsvpQuestion);
        // The pager's adapter stays null until the questions arrive.
        await(() -> pager.getAdapter() != null);
        return quiz;
    }

    /** The bank's question on the page shown. */
    private static JsonObject shown(LawChallengeQuestionActivity quiz) {
        // The title text is matched by containment, since the page shows more than the bare
        // question content.
        String title = textOf(page(quiz).findViewById(R.id.tvQuestionTitle));
        // first() returns the first lawDaily row whose questionContent occurs in the title.
        return store().first("lawDaily", q -> title.contains(Store.str(q, "questionContent")));
    }

    @Test
    public void dailyQuizThenTheRightAnswers() {
        // Removing law-d4 leaves three questions in the daily bank.
        store().delete("lawDaily", q -> "law-d4".equals(Store.str(q, "questionId")));
        LawChallengeQuestionActivity quiz = quiz(5);
        // Five minutes show as 05:00 in the title bar.
        assertTrue(textOf(quiz.titleBar).contains("倒计时 05:00"));
        assertEquals(3, ((ViewPager) quiz.findViewById(R.id.nsvpQuestion)).getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            JsonObject question = shown(quiz);
            for (int o = 0; o < question.getAsJsonArray("optionList").size(); o++) {
                JsonElement flag = question.getAsJsonArray("optionList").get(o).getAsJsonObject().get("optionFlag");
                // JsonArray.contains compares JSON values, so each option's optionFlag is matched
                // against the answer array as stored; every correct option of a multi-answer
                // question gets chosen.
                if (question.getAsJsonArray("answer").contains(flag)) {
                    choose(quiz, o);
                }
            }
            if (question.has("multiMediaList")) {
                String video = TestApp.server.url() + question.getAsJsonArray("multiMediaList").get(0).getAsJsonObject().get("content").getAsString();
                // Giving the shadow media player a 60-second duration for this URL lets the video
                // load, so the player can reach the playing state.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60_000, 0));
                RecyclerView media = page(quiz).findViewById(R.id.nslvImageList);
                // Tapping the cover of the first media row opens the video player with that URL.
                tap(row(media, 0).findViewById(R.id.ivItemVideoCover));
                VideoPlayerActivity player = follow(VideoPlayerActivity.class);
                assertEquals(video, player.getIntent().getStringExtra("playUrl"));
                idleFor(500);
                assertEquals(VideoView.STATE_PLAYING, ((VideoView) player.findViewById(R.id.player)).getCurrentPlayState());
            }
            // The last question has no next step, so the loop only presses next after the first
            // two.
            if (i < 2) {
                click(quiz, R.id.rtvNextQuestion);
            }
        }
        // The title bar's right action opens the hand-in confirmation, and 我要交卷 confirms it.
        tap(rightText(quiz));
        tap(find(quiz, "我要交卷"));
        LawChallengeAnswerActivity result = follow(LawChallengeAnswerActivity.class);
        assertEquals("挑战成功!", textOf(result.findViewById(R.id.tvChallengeSuccess)).trim());
        // All three correct answers earn 2 points.
        assertEquals("获得2积分", textOf(result.findViewById(R.id.tvObtain)).trim());
        assertTrue(textOf(row(result.findViewById(R.id.answerList), 0)).startsWith("1、"));

        click(result, R.id.tvShutDown);
        assertTrue(result.isFinishing());
        // Once the result is closed the quiz is in review mode: the title's right action is hidden
        // and each page shows its correct answer.
        assertEquals(View.GONE, ((View) rightText(quiz).getParent()).getVisibility());
        JsonObject last = shown(quiz);
        assertTrue(textOf(page(quiz)).contains("正确答案：" + last.getAsJsonArray("answer").get(0).getAsString()));
        choose(quiz, 0);
        // Choosing again in review mode is refused with 你已答题.
        assertEquals("你已答题", ShadowToast.getTextOfLatestToast());
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void timeUpHandsInAndAWrongAnswerFails() {
        // A one-minute countdown.
        LawChallengeQuestionActivity quiz = quiz(1);
        JsonObject question = shown(quiz);
        for (int o = 0; o < question.getAsJsonArray("optionList").size(); o++) {
            JsonElement flag = question.getAsJsonArray("optionList").get(o).getAsJsonObject().get("optionFlag");
            // Only the first option outside the answer array is picked, and break stops after it,
            // so the answer is wrong.
            if (!question.getAsJsonArray("answer").contains(flag)) {
                choose(quiz, o);
                break;
            }
        }
        // After 59 seconds one second remains.
        idleFor(59_000);
        assertTrue(textOf(quiz.titleBar).contains("00:01"));
        // Two more seconds pass zero and bring up the time-up confirm popup.
        idleFor(2_000);
        ConfirmPopupView timeUp = popup(quiz, ConfirmPopupView.class);
        assertTrue(textOf(timeUp).contains("答题时间到!"));
        tap(LawMatchTest.find(timeUp, "交卷"));
        LawChallengeAnswerActivity result = follow(LawChallengeAnswerActivity.class);
        // The wrong answer fails and earns 0 points.
        assertEquals("挑战失败!", textOf(result.findViewById(R.id.tvChallengeSuccess)).trim());
        assertEquals("获得0积分", textOf(result.findViewById(R.id.tvObtain)).trim());
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }
}
