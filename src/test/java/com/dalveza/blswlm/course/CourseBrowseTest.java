/*
 * Tests of the course tab, the course hall reached from it, my courses, and paging. The helpers
 * from CourseTestCase open tabs and pager pages, read course names and pass on messages from the
 * filter page. Seeded data gives six city courses. moreCourses adds copies for one owner to
 * exercise paging: 10 rows per load until the server returns nothing more.
 */
package com.dalveza.blswlm.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.course.CourseHomeActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.course.MyCourseHomeActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabMineFragment;
import com.dalveza.blswlm.web.DWebView;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The course tab, the course hall and my courses. */
public class CourseBrowseTest extends CourseTestCase {

    /** More approved courses of the seeded owner, newest last. */
    private static void moreCourses(String owner, int count) {
        // Each copy is c801 without its id, under the given owner. addTime rises with i, so copy 8
        // is the newest, and it comes first in the list checked below.
        for (int i = 1; i <= count; i++) {
            JsonObject row = course("c801").deepCopy();
            row.remove("id");
            row.addProperty("userId", owner);
            row.addProperty("name", "加开课程" + i);
            row.addProperty("addTime", 1800000000000L + i);
            store().insert("classrooms", row);
        }
    }

    /** Loads the next page as a pull-up does; answers the names the list then shows. */
    private static List<String> loadMore(View screen, RecyclerView list) {
        // Runs the next-page load, then reads the names now in the adapter.
        loadNextPage(screen, list);
        return courses(list);
    }

    @Test
    public void theCourseTabShowsTheCityCourses() {
        MainActivity main = openMain("2");
        View tab = tab(main, R.id.rbTabCourse, TabCourseFragment.class);
        RecyclerView list = tab.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("校园防欺凌", "青少年心理健康讲座", "暑期安全第一课", "亲子沟通的艺术", "家校共育座谈", "禁毒知识微课"), courses(list));
        // The waits are for the banner titles and for the department menu with its section title.
        await(() -> textOf(tab).contains("开学第一课\n防溺水专题\n精选课程")
                && textOf(tab).contains("学段分类\n心理辅导中心\n法治宣传科\n安全教育科\n专题课程"));
        // A row reads status, reservation count, name, category and school, in that order.
        assertTrue(textOf(list).contains("预约中\n1人已预约\n青少年心理健康讲座\n心理健康\n毕节市第一中学"));

        clickItem(list, 1);
        assertEquals("c801", follow(CourseLivePreviewActivity.class).getIntent().getStringExtra("id"));
        GridView depts = tab.findViewById(R.id.nsgvActionMenu);
        // Menu position 1 opens the hall with current set to 2, the same page index the department
        // page has below.
        depts.performItemClick(depts.getChildAt(1), 1, 1);
        assertEquals(2, follow(CourseHomeActivity.class).getIntent().getIntExtra("current", 0));
    }

    @Test
    public void theCourseHallFiltersAndSorts() throws Exception {
        View tab = tab(openMain("2"), R.id.rbTabCourse, TabCourseFragment.class);
        courses(tab.findViewById(R.id.recycler));
        tap(tab.findViewById(R.id.tvCourseMore));
        CourseHomeActivity hall = follow(CourseHomeActivity.class);
        View all = page(hall, 0);
        RecyclerView list = all.findViewById(R.id.recycler);
        assertEquals(6, courses(list).size());

        tap(all.findViewById(R.id.tvPageSort));
        clickText(hall.getWindow().getDecorView(), "人气排序");
        // The list reorders asynchronously, so the test waits for the new first course before
        // comparing the whole list.
        await(() -> courses(list).get(0).equals("禁毒知识微课"));
        assertEquals(Arrays.asList("禁毒知识微课", "暑期安全第一课", "亲子沟通的艺术", "家校共育座谈", "校园防欺凌", "青少年心理健康讲座"), courses(list));

        // the filter page hands over the categories picked on it
        tap(all.findViewById(R.id.tvPageCategory));
        // The filter page sends a JSON array of categories; the two picked leave four of the six
        // courses.
        filterPageSends(hall, "[{\"id\":\"t802\",\"name\":\"法治教育\"},{\"id\":\"t804\",\"name\":\"家庭教育\"}]");
        await(() -> courses(list).size() == 4);
        assertEquals(Arrays.asList("禁毒知识微课", "亲子沟通的艺术", "家校共育座谈", "校园防欺凌"), courses(list));
        tap(all.findViewById(R.id.tvPageCategory));
        // A bare string is not an array: the hall answers the page with JavaScript containing
        // 参数异常.
        filterPageSends(hall, "\"心理健康\"");
        WebView page = (WebView) find(DWebView.class, hall.getWindow().getDecorView()).getView();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("参数异常"));
        // An empty array clears the filter, and all six courses come back.
        filterPageSends(hall, "[]");
        await(() -> courses(list).size() == 6);

        View dept = page(hall, 2);
        // The department page lists just two of the city courses.
        assertEquals(Arrays.asList("校园防欺凌", "禁毒知识微课"), courses(dept.findViewById(R.id.recycler)));
    }

    @Test
    public void myReservedPublishedAndWatchedCourses() {
        View mine = tab(openMain("1"), R.id.rbTabMine, TabMineFragment.class);
        // The third top action opens my courses, with pages 0 to 2 for reserved, published and
        // watched courses.
        clickItem(mine.findViewById(R.id.rvTopAction), 2);
        MyCourseHomeActivity my = follow(MyCourseHomeActivity.class);
        assertEquals(Arrays.asList("校园防欺凌"), courses(page(my, 0).findViewById(R.id.recycler)));
        RecyclerView published = page(my, 1).findViewById(R.id.recycler);
        assertEquals(Arrays.asList("网络交友须知", "考前减压", "青少年心理健康讲座", "暑期安全第一课"), courses(published));
        // Published rows include courses that failed review or are still under review.
        assertTrue(textOf(published).startsWith("审核未通过\n0人已预约\n网络交友须知\n安全教育\n毕节市第一中学\n审核中\n"));
        assertEquals(Arrays.asList("禁毒知识微课"), courses(page(my, 2).findViewById(R.id.recycler)));
        clickItem(published, 2);
        assertEquals("c801", follow(CourseLivePreviewActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void listsPageUntilTheServerHasNoMore() {
        // Eight more courses for owner 1 give 14 on the tab: a first load of 10, a second of 4,
        // then nothing.
        moreCourses("1", 8);
        MainActivity main = openMain("1");
        View tab = tab(main, R.id.rbTabCourse, TabCourseFragment.class);
        RecyclerView list = tab.findViewById(R.id.recycler);
        assertEquals(10, courses(list).size());
        // Newest first: the last copy added leads.
        assertEquals("加开课程8", courses(list).get(0));
        assertEquals(14, loadMore(tab, list).size());
        assertEquals("禁毒知识微课", courses(list).get(13));
        loadMore(tab, list);
        // A third load finds no more, and the count stays at 14.
        assertEquals(14, courses(list).size());

        // my published courses page after the last one shown
        MyCourseHomeActivity my = start(MyCourseHomeActivity.class);
        View page = page(my, 1);
        RecyclerView published = page.findViewById(R.id.recycler);
        // User 1 has four seeded published courses plus the eight copies, 12 in all: 10, then 2,
        // then nothing.
        assertEquals(10, courses(published).size());
        assertEquals(12, loadMore(page, published).size());
        assertEquals("暑期安全第一课", courses(published).get(11));
        loadMore(page, published);
        assertEquals(12, courses(published).size());
    }
}
