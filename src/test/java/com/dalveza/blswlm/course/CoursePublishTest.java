/*
 * Drives the live-course publish and manage forms under Robolectric: it fills fields, answers the
 * time, department and category popups and the picture selector, submits, and then checks the
 * server's classrooms row. The helpers answer screens the forms start. pickCategories ticks rows
 * on the category screen and hands its result back, setDuration turns the hour and minute wheels
 * of the picker popup, and fields flattens several row fields into one string. The form-check
 * tests fix one field per submit, so the order of the expected toasts follows the order in which
 * each form validates. Tests that empty Store tables or edit rows change what later screen loads
 * receive.
 */
package com.dalveza.blswlm.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.Api;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.dialog.ChooseAreaDeptPopup;
import com.dalveza.blswlm.dialog.ChooseAreaPopup;
import com.dalveza.blswlm.dialog.time.TimePickerPopup;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.dalveza.blswlm.ui.activity.course.CourseCategoryActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLiveManageActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.course.MyCourseHomeActivity;
import com.dalveza.blswlm.ui.activity.course.PublishLiveCourseActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Publishing a live course, editing or cancelling it. */
public class CoursePublishTest extends CourseTestCase {

    /**
     * Popups are attached to the activity's window, so find searches from its decor view.
     */
    private static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * Opens the manage screen directly with the course id extra, as a preview's manage button
     * would.
     */
    private static CourseLiveManageActivity manage(String id) {
        return start(CourseLiveManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseLiveManageActivity.class).putExtra("id", id));
    }

    /** Ticks the rows of the category screen the form opened and confirms them. */
    private static void pickCategories(Activity form, int... rows) {
        // Waits for all four categories to load before ticking, because rows are ticked by index;
        // each row index also serves as the click id.
        CourseCategoryActivity categories = follow(CourseCategoryActivity.class);
        GridView grid = categories.findViewById(R.id.gvCourseCategory);
        await(() -> grid.getAdapter().getCount() == 4);
        for (int row : rows) {
            grid.performItemClick(null, row, row);
        }
        clickText(categories.titleBar, "确定");
        // Robolectric does not pass results between activities by itself, so when confirming
        // finishes the category screen, its result code and intent are delivered to the form for
        // the intent it started. When the screen stays open, as with no row ticked in
        // manageFormChecks, nothing is delivered.
        if (categories.isFinishing()) {
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                    shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        }
    }

    /**
     * Publishes from the course tab's send button and compares the server's new classrooms row
     * with every value entered.
     */
    @Test
    public void publishALiveCourse() throws Exception {
        View tab = tab(openMain("1"), R.id.rbTabCourse, TabCourseFragment.class);
        tap(tab.findViewById(R.id.ivTitleSend));
        PublishLiveCourseActivity publish = follow(PublishLiveCourseActivity.class);
        RecyclerView covers = publish.findViewById(R.id.nsgvThumbGrid);
        // The grid holds four cells once loaded; cell 0 opens the picture selector later.
        await(() -> covers.getAdapter().getItemCount() == 4);
        type(publish, R.id.etCurseName, "防震减灾演练");
        type(publish, R.id.etUnitName, "七星关区实验小学");
        type(publish, R.id.etDescription, "地震来了怎么办。");

        click(publish, R.id.tvStartTime);
        // Confirming without turning any wheel must still give a start time later than now.
        clickText(find(TimePickerPopup.class, decor(publish)), "确定");
        // The field shows minutes only, so later the server's startTime is cut to the minute
        // before comparing.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(publish, R.id.tvStartTime)).getTime();
        assertTrue(start > System.currentTimeMillis());
        // 1 hour 30 minutes is shown as 1小时30分钟 and must reach the server as endTime − startTime =
        // 90 × 60,000 = 5,400,000 ms.
        setDuration(publish, 1, 30);
        assertEquals("1小时30分钟", text(publish, R.id.tvDuration));

        click(publish, R.id.tvDepartment);
        View area = find(ChooseAreaDeptPopup.class, decor(publish));
        // City row 2, district row 1 and department row 1 give 七星关区 法治宣传科; the row then stores
        // department d802 and codes 520000/520500.
        clickItem(area.findViewById(R.id.rvCity), 2);
        clickItem(area.findViewById(R.id.rvDict), 1);
        clickItem(area.findViewById(R.id.rvDept), 1);
        tap(area.findViewById(R.id.tvSure));
        assertEquals("七星关区 法治宣传科", text(publish, R.id.tvDepartment));

        click(publish, R.id.tvCategory);
        // Categories are chosen on a DWebView page: filterPageSends calls its JavaScript bridge
        // with the list, and the form joins the names with 、.
        filterPageSends(publish, "[{\"id\":\"t801\",\"name\":\"心理健康\"},{\"id\":\"t803\",\"name\":\"安全教育\"}]");
        assertEquals("心理健康、安全教育", text(publish, R.id.tvCategory));

        clickItem(covers, 0);
        pickPicture(publish, "cover.png");
        // The upload adds a fifth cell at position 1, which must be marked chosen.
        await(() -> covers.getAdapter().getItemCount() == 5);
        // the uploaded picture is shown chosen, not as a second add cell
        await(() -> covers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivItemGou).isShown());
        String cover = ((RecyclerCommonAdapter<ThumbEntity>) covers.getAdapter()).getData().get(1).getCoverUrl();
        // coverUrl is the served address plus the stored key; stripping served("/") gives the key,
        // and its length 4 matches the four bytes pickPicture wrote.
        assertEquals(4, store().files.get(cover.substring(served("/").length())).length);

        click(publish, R.id.tvSubmit);
        awaitToast("提交成功");
        // After success a web page opens at H5_COURSE_PUBLISH_SUCCESS followed by the new row's
        // id.
        String url = follow(WebViewActivity.class).getIntent().getStringExtra("url");
        JsonObject row = store().first("classrooms", c -> "防震减灾演练".equals(Store.str(c, "name")));
        assertEquals(Api.H5_COURSE_PUBLISH_SUCCESS + Store.str(row, "id"), url);
        assertEquals("[七星关区实验小学, d802, 520000, 520500, 毕节市, " + cover + ", 地震来了怎么办。, 0, true]",
                fields(row, "companyName", "departmentId", "provinceCode", "cityCode", "cityName", "coverUrl", "desc", "isChecked", "playBack"));
        assertEquals("[{\"id\":\"t801\",\"name\":\"心理健康\"},{\"id\":\"t803\",\"name\":\"安全教育\"}]", row.get("courseTypeList").toString());
        // Integer division drops seconds and milliseconds, e.g. 1,700,000,059,000 / 60,000 ×
        // 60,000 = 1,700,000,040,000.
        assertEquals(start, row.get("startTime").getAsLong() / 60_000 * 60_000);
        assertEquals(90 * 60_000, row.get("endTime").getAsLong() - row.get("startTime").getAsLong());

        // Page 1 of the user's course pager lists the new course first, shown as under review with
        // 0 reservations.
        View mine = page(start(MyCourseHomeActivity.class), 1);
        assertEquals("防震减灾演练", courses(mine.findViewById(R.id.recycler)).get(0));
        assertTrue(textOf(mine).contains("审核中\n0人已预约\n防震减灾演练\n心理健康\n七星关区实验小学"));
    }

    /**
     * Joins Store.str of each named field with ", " inside brackets, the way List.toString would,
     * so one assertion covers many fields.
     */
    private static String fields(JsonObject row, String... names) {
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            out.append(out.length() > 0 ? ", " : "").append(Store.str(row, name));
        }
        return "[" + out + "]";
    }

    /** Sets the duration picker the screen opens to h:m and confirms it. */
    public static void setDuration(Activity screen, int hours, int minutes) {
        click(screen, R.id.tvDuration);
        TimePickerPopup picker = find(TimePickerPopup.class, decor(screen));
        // The hour wheel is child 3 of the first NumberPicker's parent and the minute wheel is
        // child 4; both indices depend on the popup's layout.
        NumberPicker hour = (NumberPicker) ((android.view.ViewGroup) find(NumberPicker.class, picker).getParent()).getChildAt(3);
        NumberPicker minute = (NumberPicker) ((android.view.ViewGroup) hour.getParent()).getChildAt(4);
        turn(hour, hours);
        turn(minute, minutes);
        clickText(picker, "确定");
    }

    /**
     * NumberPicker.setValue does not notify its listener, so the listener Robolectric recorded is
     * called with the old and new values to let the popup see the turn.
     */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /**
     * Validation errors are read from the latest toast right after each click, in the order the
     * form checks them.
     */
    @Test
    public void publishFormChecks() throws Exception {
        // With no covers on the server the grid holds only the add cell, so one upload brings it
        // to 2.
        store().delete("courseCovers", c -> true);
        loginAs("1");
        PublishLiveCourseActivity publish = start(PublishLiveCourseActivity.class);
        click(publish, R.id.tvSubmit);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.etCurseName, "应急救护");
        click(publish, R.id.tvSubmit);
        assertEquals("请选择发起部门", ShadowToast.getTextOfLatestToast());
        click(publish, R.id.tvDepartment);
        View area = find(ChooseAreaDeptPopup.class, decor(publish));
        // Confirming without choosing takes the default 贵州省级 心理辅导中心 once the popup's lists have
        // loaded.
        await(() -> textOf(area).contains("安全教育科"));
        tap(area.findViewById(R.id.tvSure));
        assertEquals("贵州省级 心理辅导中心", text(publish, R.id.tvDepartment));
        click(publish, R.id.tvSubmit);
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.etUnitName, "红十字会");
        click(publish, R.id.tvSubmit);
        assertEquals("请选择云课堂分类", ShadowToast.getTextOfLatestToast());
        click(publish, R.id.tvCategory);
        // t999 is no category on the server, so a form that passes every local check is refused
        // there with 分类不存在 and stays open.
        filterPageSends(publish, "[{\"id\":\"t999\",\"name\":\"急救\"}]");
        click(publish, R.id.tvSubmit);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        RecyclerView covers = publish.findViewById(R.id.nsgvThumbGrid);
        clickItem(covers, 0);
        // A blank name returns a LocalMedia with no compress path, which the form rejects with
        // 请选择图片 and leaves the grid as it was.
        pickPicture(publish, "");
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        clickItem(covers, 0);
        pickPicture(publish, "aid.png");
        await(() -> covers.getAdapter().getItemCount() == 2);
        click(publish, R.id.tvSubmit);
        assertEquals("请输入课程详情", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.etDescription, "心肺复苏。");

        // A 0:0 duration is refused while the picker stays shown; 取消 then closes it.
        setDuration(publish, 0, 0);
        assertEquals("请选择正确的时长", ShadowToast.getTextOfLatestToast());
        TimePickerPopup picker = find(TimePickerPopup.class, decor(publish));
        assertTrue(picker.isShow());
        clickText(picker, "取消");

        // what the server refuses comes back as its message
        click(publish, R.id.tvSubmit);
        awaitToast("分类不存在");
        assertFalse(publish.isFinishing());

        // With no departments on the server, the popup still lists areas but confirming gives 请选择.
        store().delete("departments", d -> true);
        click(publish, R.id.tvDepartment);
        View empty = find(ChooseAreaDeptPopup.class, decor(publish));
        await(() -> textOf(empty).contains("贵州省级"));
        tap(empty.findViewById(R.id.tvSure));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Editing from the preview's manage button: the form is prefilled, and after 更新成功 and the
     * review notice it finishes. The preview reloads as under review, and the row carries the new
     * area, department d803, cover course2.png and isChecked 0.
     */
    @Test
    public void editMyCourse() {
        loginAs("1");
        CourseLivePreviewActivity preview = preview("c801");
        await(() -> "立即进入".equals(text(preview, R.id.rtvBottomAction)));
        click(preview, R.id.rtvCourseManage);
        CourseLiveManageActivity manage = follow(CourseLiveManageActivity.class);
        await(() -> "青少年心理健康讲座".equals(text(manage, R.id.etCurseName)));
        assertEquals("贵州省 毕节市", text(manage, R.id.tvDisplayArea));
        assertEquals("1小时0分钟", text(manage, R.id.tvDuration));
        RecyclerView covers = manage.findViewById(R.id.nsgvThumbGrid);
        await(() -> covers.getAdapter().getItemCount() == 4);

        type(manage, R.id.etCurseName, "青少年心理健康讲座（二）");
        click(manage, R.id.tvCategory);
        // Category rows 1 and 2 give 法治教育、安全教育.
        pickCategories(manage, 1, 2);
        assertEquals("法治教育、安全教育", text(manage, R.id.tvCategory));
        click(manage, R.id.tvDisplayArea);
        View area = find(ChooseAreaPopup.class, decor(manage));
        clickItem(area.findViewById(R.id.rvProvince), 1);
        tap(area.findViewById(R.id.tvSure));
        assertEquals("四川省 成都市", text(manage, R.id.tvDisplayArea));
        click(manage, R.id.tvDepartment);
        clickText(decor(manage), "安全教育科");
        setDuration(manage, 2, 0);
        clickItem(covers, 2);

        click(manage, R.id.tvSubmit);
        awaitToast("更新成功");
        assertTrue(ShadowToast.showedToast("提交成功， 等待管理员审核"));
        assertTrue(manage.isFinishing());
        await(() -> "青少年心理健康讲座（二）".equals(text(preview, R.id.tvCourseName)));
        assertEquals("审核中", text(preview, R.id.rtvLiveStatus));
        assertEquals("安全教育科", text(preview, R.id.tvPublishDept));
        JsonObject row = course("c801");
        assertEquals("[510000, 四川省, 510100, 成都市, d803, /static/cover/course2.png, 0]",
                fields(row, "provinceCode", "provinceName", "cityCode", "cityName", "departmentId", "coverUrl", "isChecked").replace(served(""), ""));
        // Two hours: 2 × 3,600,000 = 7,200,000 ms between start and end.
        assertEquals(2 * 3_600_000, row.get("endTime").getAsLong() - row.get("startTime").getAsLong());
    }

    /**
     * Setting runStatus to 1 makes the server refuse cancelling; after resetting it to 0
     * cancelling succeeds. The row is then marked cancelled, the open preview shows no course, and
     * the user's list drops it.
     */
    @Test
    public void cancelMyCourse() {
        loginAs("1");
        CourseLivePreviewActivity preview = preview("c801");
        CourseLiveManageActivity manage = manage("c801");
        // Both the title bar's cancel action and the preview's button must have loaded before the
        // row is changed.
        await(() -> textOf(manage.titleBar).contains("取消") && "立即进入".equals(text(preview, R.id.rtvBottomAction)));
        // it went live meanwhile
        course("c801").addProperty("runStatus", 1);
        clickText(manage.titleBar, "取消");
        clickText(decor(manage), "确定取消");
        awaitToast("直播已开始，无法取消");
        course("c801").addProperty("runStatus", 0);
        clickText(manage.titleBar, "取消");
        clickText(decor(manage), "确定取消");
        awaitToast("取消成功");
        assertTrue(manage.isFinishing());
        await(() -> "暂无课程信息".equals(text(preview, R.id.rtvLiveStatus)));
        assertTrue(course("c801").has("cancelled"));
        assertFalse(courses(page(start(MyCourseHomeActivity.class), 1).findViewById(R.id.recycler)).contains("青少年心理健康讲座"));
    }

    /**
     * Each block meets one guard of the manage form: no id extra, a whitespace name and a start
     * time that has passed, a course lacking department, categories and cover, and a course owned
     * by another user.
     */
    @Test
    public void manageFormChecks() {
        loginAs("1");
        assertTrue(Robolectric.buildActivity(CourseLiveManageActivity.class).create().get().isFinishing());
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());

        // the planned start passed before the course went live
        course("c801").addProperty("startTime", 1700000000000L);
        CourseLiveManageActivity late = manage("c801");
        await(() -> !text(late, R.id.etCurseName).isEmpty());
        // A name of only a space counts as empty.
        type(late, R.id.etCurseName, " ");
        click(late, R.id.tvSubmit);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(late, R.id.etCurseName, "讲座");
        click(late, R.id.tvSubmit);
        assertEquals("开始时间必须在大于当前时间", ShadowToast.getTextOfLatestToast());
        setDuration(late, 0, 0);
        assertEquals("请选择正确的时长", ShadowToast.getTextOfLatestToast());

        // a course saved without department, categories or cover
        JsonObject bare = course("c806");
        bare.addProperty("departmentId", "");
        bare.addProperty("departmentName", "");
        bare.add("courseTypeList", new JsonArray());
        bare.addProperty("coverUrl", "");
        // With no server covers and no coverUrl, nothing is chosen, so the cover check is reached
        // last.
        store().delete("courseCovers", c -> true);
        CourseLiveManageActivity form = manage("c806");
        await(() -> "考前减压".equals(text(form, R.id.etCurseName)));
        click(form, R.id.tvSubmit);
        assertEquals("请选择发起部门", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tvDepartment);
        clickText(decor(form), "心理辅导中心");
        click(form, R.id.tvSubmit);
        assertEquals("请选择云课堂分类", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tvCategory);
        // Confirming with no category ticked gives 请选择.
        pickCategories(form);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tvCategory);
        pickCategories(form, 0);
        click(form, R.id.tvSubmit);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());

        // only the owner may change a course
        loginAs("2");
        CourseLiveManageActivity other = manage("c802");
        await(() -> ((RecyclerView) other.findViewById(R.id.nsgvThumbGrid)).getAdapter().getItemCount() == 2);
        click(other, R.id.tvSubmit);
        // The server refuses user 2's change to c802, and the row is still there afterwards.
        awaitToast("无权操作该课程");
        assertNotNull(course("c802"));
    }
}
