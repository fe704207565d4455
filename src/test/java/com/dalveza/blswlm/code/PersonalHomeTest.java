/*
 * Checks the personal home screen, opened from the main screen's module entry after the city code
 * is set. The bottom indicator must show three tab titles, and each of the three pager pages must
 * list the same six city courses, read from the adapter's data. On the middle page, a tap on the
 * second row starts the live preview for course c801.
 */
package com.dalveza.blswlm.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.mine.PersonalHomeActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The personal home's three tabs, each a list of the city's courses. */
public class PersonalHomeTest extends AppTestCase {

    /**
     * Reads the adapter's data rather than the attached rows, so rows scrolled off screen count as
     * well. The unchecked cast holds only while the list's adapter is a RecyclerCommonAdapter of
     * CourseEntity.
     */
    @SuppressWarnings("unchecked")
    private static List<String> courses(RecyclerView list) {
        return ((RecyclerCommonAdapter<CourseEntity>) list.getAdapter()).getData().stream()
                .map(CourseEntity::getName).collect(Collectors.toList());
    }

    @Test
    public void eachTabListsTheCityCourses() {
        // the city a first start sets
        SystemScopeUtil.setCityCode("520500");
        PersonalHomeActivity home = openModule(openMain("2"), "个人主页", PersonalHomeActivity.class);
        assertTrue(textOf(home.findViewById(R.id.magicBottomIndicator)).contains("云课堂\n圈子\n动态\n"));
        List<String> city = Arrays.asList("校园防欺凌", "青少年心理健康讲座", "暑期安全第一课", "亲子沟通的艺术", "家校共育座谈", "禁毒知识微课");
        assertEquals(city, courses(UseGuideTest.page(home, 0)));
        assertEquals(city, courses(UseGuideTest.page(home, 2)));
        RecyclerView circles = UseGuideTest.page(home, 1);
        assertEquals(city, courses(circles));
        // Row 1 is the second course, whose id c801 goes to the preview screen as its id extra.
        assertEquals("c801", UseGuideTest.tap(circles, 1, CourseLivePreviewActivity.class).getIntent().getStringExtra("id"));
    }
}
