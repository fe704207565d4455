/*
 * Drives the main screen's home tab under Robolectric against the test server's store, checking
 * that the banners, notice and news marquees, module grid, games, search box and course pager
 * load, and that each tap starts the expected screen, web page or link. Started intents are taken
 * with next() from HomeTestCase, and page() turns a web intent into a server-relative path so the
 * assertions compare short paths. Tests change store() rows before openMain so the first load
 * already sees them, or afterwards and then refresh. The area test picks a new area in
 * SelectAreaPopup, which rewrites the SystemScopeUtil codes and must reload both the home and
 * course tabs.
 */
package com.dalveza.blswlm.home;

import static com.dalveza.blswlm.course.CourseTestCase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.belratro.common.Api;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.dialog.SelectAreaPopup;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.ui.activity.circle.CircleHomeActivity;
import com.dalveza.blswlm.ui.activity.course.CourseHomeActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabHomeFragment;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import server.Store;

/** The home tab and the area it is for. */
public class HomeTest extends HomeTestCase {

    /**
     * Takes the first TabHomeFragment among the activity's fragments and returns its view; get()
     * throws if that fragment has not been added, so this is only called once openMain or a tab
     * click has built it.
     */
    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(TabHomeFragment.class::isInstance).findFirst().get().getView();
    }

    /** The page the next WebViewActivity opens. */
    private static String page() {
        // next() waits until the app starts some activity and consumes that intent, so each page()
        // call matches exactly one tap.
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Cutting the server base URL out turns a full URL into a path such as
        // "/pages/search/search", keeping assertions independent of the test server's address;
        // callers comparing with Api constants add server.url() back.
        return web.getStringExtra("url").replace(TestApp.server.url(), "");
    }

    /**
     * Grid counterpart of tap(): same one-second clock step, but it does not idle afterwards, so
     * callers rely on next() to wait for the result.
     */
    private static void tapItem(GridView grid, int position) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The child at that index is passed as the clicked view and the position doubles as the
        // item id, so the grid must already have laid out that child.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void theHomeTabShowsItsSectionsAndOpensThem() {
        View home = home(openMain("1"));
        ViewPager2 banner = find(ViewPager2.class, home.findViewById(R.id.ultraBanner));
        // The banner's ViewPager2 is found inside the ultraBanner view; three banners come from
        // the seeded store.
        await(() -> banner.getAdapter().getItemCount() == 3);
        MarqueeView notices = home.findViewById(R.id.mvNoticeMarquee);
        MarqueeView news = home.findViewById(R.id.mvNewsMarquee);
        await(() -> notices.getChildCount() == 3 && news.getChildCount() == 2);
        // textOf joins the shown texts with a newline after each, so this checks the four module
        // labels and the five game names in display order.
        await(() -> textOf(home).contains("家长学校\n法治宣传\n心理咨询\n安全知识\n")
                && textOf(home).contains("交通安全大闯关\n认识交通标志\n防溺水知识问答\n夏季安全必修\n消防小卫士\n"));
        ViewPager courses = home.findViewById(R.id.vpBottomPage);
        // The pager's adapter stays null until the home data arrives, so the null check has to
        // come before getCount().
        await(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 4);
        // Four pages: 最新课程 followed by the three department pages.
        assertTrue(textOf(home).contains("最新课程\n心理辅导中心\n法治宣传科\n安全教育科\n"));

        // web links in the web view, the circle home by its link
        tapRow((RecyclerView) banner.getChildAt(0), 0);
        assertEquals("/pages/activity/summer", page());
        GridView modules = home.findViewById(R.id.nsgvActionMenu);
        // The first module is a deep link rather than a web page: the intent carries the
        // custom-scheme URI, and target() asks the package manager which activity would handle it.
        tapItem(modules, 0);
        Intent link = next();
        assertEquals("swlm://tv.wanst.shouwei/circleHome", link.getDataString());
        assertEquals(CircleHomeActivity.class.getName(), target(link));
        tapItem(modules, 1);
        assertEquals("/pages/law/law_home", page());

        tap(notices.getChildAt(0));
        assertEquals("/pages/article/newsDetails?id=an702", page());
        tap(news.getChildAt(0));
        assertEquals("/pages/discover/discover_detail?id=nw702", page());
        tapRow(home.findViewById(R.id.rvGameList), 1);
        // Game detail URLs are built as Api.H5_GAME_DETAILS plus the game id, so the stripped path
        // gets the server URL added back before comparing.
        assertEquals(Api.H5_GAME_DETAILS + "gm702", TestApp.server.url() + page());
        tap(home.findViewById(R.id.tvGameMore));
        assertEquals(Api.H5_GAME_LIST, TestApp.server.url() + page());
        tap(home.findViewById(R.id.rtvTitleSearch));
        assertEquals("/pages/search/search", page());

        // a course of the city; 更多 opens the course hall at the page shown
        RecyclerView latest = ((FragmentViewPagerAdapter) courses.getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        // Row 1 of the latest-course list is course c801, which reaches the live preview as the
        // "id" extra.
        tapRow(latest, 1);
        Intent preview = next();
        assertEquals(CourseLivePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("c801", preview.getStringExtra("id"));
        // Switching without animation changes the current page at once, so 更多 is tapped while page
        // 2 is shown.
        courses.setCurrentItem(2, false);
        tap(home.findViewById(R.id.tvCourseMore));
        Intent hall = next();
        assertEquals(CourseHomeActivity.class.getName(), hall.getComponent().getClassName());
        // The expected value differs from getIntExtra's default of 0, so the check fails if the
        // extra is never sent.
        assertEquals(2, hall.getIntExtra("current", 0));
    }

    @Test
    public void emptySectionsHideAndTheCoursesPageToTheEnd() {
        // Eight extra classrooms give the stored area more courses than one page of 10 can show.
        for (int i = 1; i <= 8; i++) {
            // deepCopy keeps the stored c801 row untouched when the copy loses its id and is
            // renamed.
            JsonObject row = store().first("classrooms", c -> "c801".equals(Store.str(c, "id"))).deepCopy();
            row.remove("id");
            row.addProperty("name", "加开课程" + i);
            store().insert("classrooms", row);
        }
        // With every department deleted, the course pager is left with only the latest-courses
        // page.
        store().delete("departments", r -> true);
        View home = home(openMain("1"));
        View games = home.findViewById(R.id.clGamePanel);
        ViewPager2 banner = find(ViewPager2.class, home.findViewById(R.id.ultraBanner));
        // Waiting for banners and games confirms that the first load has finished before the pager
        // is read.
        await(() -> banner.getAdapter().getItemCount() == 3 && textOf(games).contains("消防小卫士"));
        // no departments: the latest courses alone, paged until the server has no more
        ViewPager pager = home.findViewById(R.id.vpBottomPage);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        View latest = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = latest.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The first page holds 10 rows; one load-more brings the list to 14 and a second adds
        // nothing, so paging ends when the server runs out of rows.
        assertEquals(14, loadNextPage(latest, list));
        assertEquals(14, loadNextPage(latest, list));

        // a refresh after the banners, games and notices are gone hides them
        for (String table : new String[]{"banners", "games", "announcements"}) {
            // These rows are removed after the first load, so the hiding comes from the refresh
            // and not from the initial load.
            store().delete(table, r -> true);
        }
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh has to empty the banner adapter and set the games panel and notice marquee
        // to GONE, not just leave them blank.
        await(() -> banner.getAdapter().getItemCount() == 0 && games.getVisibility() == View.GONE
                && home.findViewById(R.id.mvNoticeMarquee).getVisibility() == View.GONE);
    }


    @Test
    public void anotherAreaReloadsTheHomeAndCourseTabs() {
        MainActivity main = openMain("1");
        // Opening the course tab first makes its fragment load six courses for the stored area, so
        // the later area change has to reload it too.
        RecyclerView hall = tab(main, R.id.rbTabCourse, TabCourseFragment.class).findViewById(R.id.recycler);
        await(() -> hall.getAdapter().getItemCount() == 6);
        click(main, R.id.rbTabHome);
        View home = home(main);
        ViewPager pager = home.findViewById(R.id.vpBottomPage);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        RecyclerView latest = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        await(() -> latest.getAdapter().getItemCount() == 6);

        tap(home.findViewById(R.id.rtvTitleCity));
        // find searches the window's decor view, where the popup is attached; the same search
        // returns null once it is dismissed.
        View popup = find(SelectAreaPopup.class, main.getWindow().getDecorView());
        // the stored area is picked; closed areas are left out
        await(() -> textOf(popup).equals("贵州省 毕节市 七星关区\n贵州省\n四川省\n贵阳市\n毕节市\n七星关区\n大方县\n"));
        // Picking 四川省 replaces the city list with 成都市 and leaves the district list empty until a
        // city is picked.
        tapRow(popup.findViewById(R.id.rvProvince), 1);
        assertEquals("贵州省 毕节市 七星关区\n贵州省\n四川省\n成都市\n", textOf(popup));
        tapRow(popup.findViewById(R.id.rvCity), 0);
        tapRow(popup.findViewById(R.id.rvDistrict), 0);
        // Picking a district stores the province, city and district codes and the area id in
        // SystemScopeUtil together.
        assertEquals("510000 510100 510104 a510104", SystemScopeUtil.getProvinceCode() + " " + SystemScopeUtil.getCityCode()
                + " " + SystemScopeUtil.getDistrictCode() + " " + SystemScopeUtil.getAreaId());
        assertEquals("锦江区", ((TextView) home.findViewById(R.id.rtvTitleCity)).getText().toString());
        await(() -> find(SelectAreaPopup.class, main.getWindow().getDecorView()) == null);

        // both course lists are the new city's
        await(() -> latest.getAdapter().getItemCount() == 1 && hall.getAdapter().getItemCount() == 1);
        for (RecyclerView list : new RecyclerView[]{latest, hall}) {
            assertEquals("成都市交通安全课", ((RecyclerCommonAdapter<CourseEntity>) list.getAdapter()).getData().get(0).getName());
        }
    }
}
