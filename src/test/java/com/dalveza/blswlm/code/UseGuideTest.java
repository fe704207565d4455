/*
 * Walks the user guide: the home screen's two pager pages (hot questions and the manual), then
 * child screens down to an entry's web page. An entry with entries under it opens
 * UseGuideChildActivity with its name, and an isHot flag when it came from the hot page. A leaf
 * opens WebViewActivity on a manual.html url carrying its id. page and tap are package-visible so
 * that PersonalHomeTest can drive its pager the same way.
 */
package com.dalveza.blswlm.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.mine.UseGuideChildActivity;
import com.dalveza.blswlm.ui.activity.mine.UseGuideHomeActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** The user guide, level by level down to an entry's page. */
public class UseGuideTest extends AppTestCase {

    /** The list of the pager's page at index, once it shows the rows it loaded. */
    static RecyclerView page(Activity screen, int index) {
        // false switches pages without smooth scrolling, so the page is selected at once.
        ViewPager pager = screen.findViewById(R.id.vpBottomPage);
        pager.setCurrentItem(index, false);
        // A one-slot array lets the lambda store the view it found, because a lambda can only
        // capture effectively final locals.
        View[] view = new View[1];
        // The fragment's view stays null until the pager has created that page, so the lambda
        // polls until it appears.
        await(() -> (view[0] = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(index).getView()) != null);
        RecyclerView list = view[0].findViewById(R.id.recycler);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Waits for the single list on a screen to show rows.
     */
    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /** Taps the row, a moment after the last tap; answers what the app starts. */
    static <T extends Activity> T tap(RecyclerView list, int row, Class<T> screen) {
        // Advances the test clock by a second, then returns the activity of the given class that
        // the tap starts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(row).performClick();
        return follow(screen);
    }

    @Test
    public void hotQuestionsLeadToTheirPages() {
        UseGuideHomeActivity home = openModule(openMain("1"), "使用指南", UseGuideHomeActivity.class);
        assertTrue(textOf(home.findViewById(R.id.magicBottomIndicator)).contains("常见问题\n操作手册\n"));
        RecyclerView hot = page(home, 0);
        // The hot page has only these two entries, fewer than the manual's three.
        assertEquals("账号与登录\n如何绑定孩子\n", textOf(hot));

        // an entry with entries under it opens the next level, which keeps to the hot ones
        UseGuideChildActivity child = tap(hot, 0, UseGuideChildActivity.class);
        assertEquals("账号与登录", child.getIntent().getStringExtra("name"));
        assertTrue(child.getIntent().getBooleanExtra("isHot", false));
        // Under 账号与登录 the hot path shows only 忘记密码怎么办, while the manual path later shows 如何注销账号 as
        // well.
        assertEquals("忘记密码怎么办\n", textOf(list(child)));
        Intent leaf = tap(list(child), 0, WebViewActivity.class).getIntent();
        // A leaf's page is opened with the url ending in its id and with hasTitle set.
        assertTrue(leaf.getStringExtra("url").endsWith("/manual.html?id=g11"));
        assertTrue(leaf.getBooleanExtra("hasTitle", false));
        // a leaf on the first level opens its page at once
        assertTrue(tap(hot, 1, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/manual.html?id=g3"));
    }

    @Test
    public void theManualGoesDownEveryLevelOfAnEntry() {
        UseGuideHomeActivity home = openModule(openMain("1"), "使用指南", UseGuideHomeActivity.class);
        RecyclerView manual = page(home, 1);
        // The manual adds 云课堂, which does not appear among the hot entries.
        assertEquals("账号与登录\n云课堂\n如何绑定孩子\n", textOf(manual));
        UseGuideChildActivity account = tap(manual, 0, UseGuideChildActivity.class);
        assertEquals("忘记密码怎么办\n如何注销账号\n", textOf(list(account)));

        UseGuideChildActivity course = tap(manual, 1, UseGuideChildActivity.class);
        assertEquals("直播课\n", textOf(list(course)));
        // Three levels deep: 云课堂 leads to 直播课, then to 如何预约直播, whose page is g211.
        UseGuideChildActivity live = tap(list(course), 0, UseGuideChildActivity.class);
        assertEquals("直播课", live.getIntent().getStringExtra("name"));
        assertEquals("如何预约直播\n", textOf(list(live)));
        assertTrue(tap(list(live), 0, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/manual.html?id=g211"));
    }
}
