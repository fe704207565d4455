/*
 * Drives WebViewActivity through a Page: opening it from MainActivity, what it loads, how it
 * treats the web cache as the stored page version changes, the back key, and the page's file
 * input. TestApp.server serves the pages, and store() holds the h5Version record behind the
 * version check. Each Page.open() starts again from a fresh MainActivity.
 */
package com.dalveza.blswlm.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Opening an H5 page: the version check, the page, back navigation and the page's file input. */
public class WebViewTest extends AppTestCase {

    /**
     * Both the down and the up event are dispatched, as a real key press delivers.
     */
    private static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void mineEntryOpensThePageAfterTheVersionCheck() throws Exception {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbTabMine);
        // The first row of the mine tab's top-action list opens the page. The Page constructor
        // waits until a URL has been loaded.
        Page.tapRow(main.findViewById(R.id.rvTopAction), 0);
        Page page = new Page(follow(WebViewActivity.class));
        String url = TestApp.server.url() + "/pages/book/book";
        assertEquals(url, shadowOf(page.view).getLastLoadedUrl());
        // The version from the check is kept by the activity as its local version.
        assertEquals("2024.06.01", ((WebViewActivity) page.activity).getLocalVersionText());
        // This first open clears the web view's cache; the next test shows that a repeat open with
        // an unchanged version does not.
        assertTrue(shadowOf(page.view).wasClearCacheCalled());
        assertTrue(page.view.getSettings().getUserAgentString().endsWith(" SwlmBrowser/1.0  UCBrowser/11.6.4.950 "));
        // The test server answers any page path with HTML whose title is that path.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>/pages/book/book</title>"));
        }

        // back goes back in the page's history first, then leaves
        shadowOf(page.view).pushEntryToHistory(url);
        // Two history entries mean the page can go back once. The first back calls goBack and
        // keeps the activity; the second finishes it.
        shadowOf(page.view).pushEntryToHistory(url + "?tab=2");
        back(page.activity);
        assertEquals(1, shadowOf(page.view).getGoBackInvocations());
        assertFalse(page.activity.isFinishing());
        back(page.activity);
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void theCacheIsKeptWhileTheVersionStays() {
        Page.open();
        Page again = Page.open();
        // The same version as the last open leaves the cache alone.
        assertFalse(shadowOf(again.view).wasClearCacheCalled());

        // Raising the stored version makes the next open clear the cache and keep the new version.
        store().first("h5Version", v -> true).addProperty("version", "2024.07.01");
        Page newer = Page.open();
        assertTrue(shadowOf(newer.view).wasClearCacheCalled());
        assertEquals("2024.07.01", ((WebViewActivity) newer.activity).getLocalVersionText());
    }

    @Test
    public void fileInputTakesThePickedImage() throws Exception {
        Page page = Page.open();
        Uri[][] chosen = new Uri[1][];
        // Describes a single-file input that accepts images, with capture off.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
        // Calls onShowFileChooser as the web view would for a file input; the callback stores what
        // it is handed.
        shadowOf(page.view).getWebChromeClient().onShowFileChooser(page.view, uris -> chosen[0] = uris, params);
        Intent picker = page.startedForResult(PictureSelectorSupporterActivity.class);

        File photo = File.createTempFile("photo", ".jpg");
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked file reaches the page's callback as its file Uri.
        shadowOf(page.activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, chosen[0]);
    }
}
