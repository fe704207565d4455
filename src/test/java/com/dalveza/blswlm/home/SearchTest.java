/*
 * Tests SearchActivity's search history in Realm and its switch between the history page and the
 * results page. open() logs in and empties SearchHistory, so every test starts with no history.
 * search() types a keyword and taps 搜索 in the title bar, which moves the pager to page 1 and
 * passes the keyword to the results fragments; 取消 returns to page 0, where the history is listed
 * newest first with one entry per keyword. Deleting one entry or all of them updates both the list
 * and Realm, and a blank keyword is refused before anything is stored.
 */
package com.dalveza.blswlm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.App;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.SearchHistory;
import com.dalveza.blswlm.ui.activity.search.SearchActivity;
import com.dalveza.blswlm.ui.fragment.search.SearchTypeAllFragment;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search: the history kept in Realm and the result pages. */
public class SearchTest extends HomeTestCase {

    /** The search screen as the H5 bridge's jumpToSearch opens it, with no history yet. */
    private static SearchActivity open() {
        SystemScopeUtil.setProtocolAgree(true);
        App.getInstance().appInit();
        loginAs("1");
        // Deleting every SearchHistory row means the history list starts empty.
        Realm.getDefaultInstance().where(SearchHistory.class).findAll().deleteAllFromRealm();
        return start(SearchActivity.class);
    }

    private static void search(SearchActivity screen, String keyword) {
        type(screen, R.id.etSearchContent, keyword);
        // tapText waits until a shown view with exactly that text exists in the title bar and then
        // taps it.
        tapText(screen.titleBar, "搜索");
    }

    /** The history shown, one line each. */
    private static String history(SearchActivity screen) {
        return textOf(screen.findViewById(R.id.nslvSearchHistory));
    }

    private static View historyRow(SearchActivity screen, int position) {
        ListView list = screen.findViewById(R.id.nslvSearchHistory);
        // ListView children exist only after layout, so this waits for enough of them before
        // reading one.
        await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void searchesAreKeptNewestFirstUntilDeleted() {
        SearchActivity screen = open();
        ViewPager pages = screen.findViewById(R.id.ntvpSearchPage);
        assertEquals("", history(screen));
        // An empty history shows the tip view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvHistoryTip).getVisibility());

        // The spaces around the keyword are trimmed before the search, as the fragment's keyword
        // shows.
        search(screen, " 防溺水 ");
        assertEquals(1, pages.getCurrentItem());
        await(() -> textOf(pages).contains("全部\n直播\n课程\n动态\n家长会\n"));
        // The second fragment of the activity holds the results pages, and its first child
        // fragment is the 全部 page; this one instance is checked again after later searches.
        SearchTypeAllFragment all = (SearchTypeAllFragment) screen.getSupportFragmentManager().getFragments().get(1)
                .getChildFragmentManager().getFragments().get(0);
        assertEquals("防溺水", all.getKeyword());
        tapText(screen.titleBar, "取消");
        assertEquals(0, pages.getCurrentItem());
        await(() -> history(screen).equals("防溺水\n"));

        search(screen, "交通安全");
        await(() -> history(screen).equals("交通安全\n防溺水\n"));
        // The same 全部 fragment receives each new keyword; it is not replaced.
        assertEquals("交通安全", all.getKeyword());
        tapText(screen.titleBar, "取消");
        // searching again keeps one entry in its place
        search(screen, "防溺水");
        tapText(screen.titleBar, "取消");
        search(screen, "禁毒");
        // Searching 防溺水 again added no second entry and left it below 交通安全, while the new keyword
        // 禁毒 went to the top.
        await(() -> history(screen).equals("禁毒\n交通安全\n防溺水\n"));
        tapText(screen.titleBar, "取消");

        // a tap on an entry searches it
        ListView list = screen.findViewById(R.id.nslvSearchHistory);
        // Tapping the history row at position 1 (交通安全) fills the search box and runs the search.
        list.performItemClick(historyRow(screen, 1), 1, 1);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("交通安全", ((EditText) screen.findViewById(R.id.etSearchContent)).getText().toString());
        assertEquals("交通安全", all.getKeyword());
        tapText(screen.titleBar, "取消");

        // Clearing row 0 removes 禁毒 only.
        tap(historyRow(screen, 0).findViewById(R.id.ivItemClear));
        await(() -> history(screen).equals("交通安全\n防溺水\n"));
        tap(screen.findViewById(R.id.tvHistoryClear));
        await(() -> history(screen).isEmpty());
        // After clear-all the clear button is hidden and the tip shown again.
        assertEquals(View.GONE, screen.findViewById(R.id.tvHistoryClear).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvHistoryTip).getVisibility());
        assertTrue(Realm.getDefaultInstance().where(SearchHistory.class).findAll().isEmpty());
    }

    @Test
    public void anEmptyKeywordIsNotSearchedAndAGoneEntryNotDeleted() {
        SearchActivity screen = open();
        // A keyword of spaces only is refused with a toast before anything else happens.
        search(screen, "  ");
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion can only pass on a new toast from the keyboard
        // action.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.etSearchContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        idleFor(1000);
        // After a second of idling the pager is still on page 0 and Realm is still empty.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.ntvpSearchPage)).getCurrentItem());
        assertTrue(Realm.getDefaultInstance().where(SearchHistory.class).findAll().isEmpty());

        // an entry another screen has cleared meanwhile
        search(screen, "防溺水");
        tapText(screen.titleBar, "取消");
        await(() -> history(screen).equals("防溺水\n"));
        // The entry is removed from Realm behind the list, which still shows it.
        Realm.getDefaultInstance().where(SearchHistory.class).findAll().deleteAllFromRealm();
        // Clearing the stale row finds nothing to delete and shows 删除失败.
        tap(historyRow(screen, 0).findViewById(R.id.ivItemClear));
        awaitToast("删除失败");
    }
}
