package com.dalveza.blswlm.course;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.web.DWebView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import server.Store;

/** What the course tests share: opening screens, tapping list rows and popup texts. */
public abstract class CourseTestCase extends AppTestCase {

    /** The view of the tab the bar button opens. */
    public static View tab(MainActivity main, int button, Class<?> fragment) {
        click(main, button);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
    }

    /** The view of the pager's page at index, once shown. */
    public static View page(FragmentActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.vpBottomPage);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index, false);
        View[] view = new View[1];
        await(() -> (view[0] = ((FragmentViewPagerAdapter) pager.getAdapter()).getItem(index).getView()) != null);
        return view[0];
    }

    static CourseLivePreviewActivity preview(String id) {
        return start(CourseLivePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseLivePreviewActivity.class).putExtra("id", id));
    }

    /** The names of the courses a list shows, once it shows some. */
    public static List<String> courses(RecyclerView list) {
        await(() -> list.getAdapter().getItemCount() > 0);
        return ((RecyclerCommonAdapter<CourseEntity>) list.getAdapter()).getData().stream()
                .map(CourseEntity::getName).collect(Collectors.toList());
    }

    /** Taps a row of a list, a moment after the last tap. */
    public static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the text shown somewhere in the view's tree (a popup's button, a title bar's action). */
    public static void clickText(View root, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = findText(root, text)) != null);
        tap(found[0]);
    }

    /** Taps a view, a moment after the last tap. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idleFor(500);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T find(Class<T> type, View root) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(type, ((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What the filter page of a category popup sends through its DWebView bridge. */
    static void filterPageSends(Activity screen, String json) throws Exception {
        DWebView web = find(DWebView.class, screen.getWindow().getDecorView());
        Object bridge = shadowOf((WebView) web.getView()).getJavascriptInterface("_nativeBridge");
        bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge,
                "native.filterCourseTypeAction", "{\"data\":" + json + ",\"callback\":\"cb\"}");
        idleFor(1000);
    }

    /** The picture selector the screen opened hands back a picture (a PNG, or none if blank). */
    public static void pickPicture(Activity screen, String name) throws Exception {
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        if (!name.isEmpty()) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            media.setCompressPath(file.getPath());
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        idleFor(500);
    }

    /** The address the stand-in server answers a seeded file at. */
    public static String served(String path) {
        return TestApp.server.url() + path;
    }

    public static JsonObject course(String id) {
        JsonObject row = store().first("classrooms", c -> id.equals(Store.str(c, "id")));
        assertNotNull(row);
        return row;
    }
}
