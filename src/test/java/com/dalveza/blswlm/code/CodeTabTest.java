/*
 * Robolectric tests of the code tab, which lists the signed-in user's minors with a QR code for
 * each. codeTab runs the app from its start to the tab and returns the fragment's view. The tests
 * wait for rows to appear, compare their text, and decode each row's QR image with ZXing. opens
 * taps a row, the title or a card entry, then reads the url extra of the WebViewActivity that
 * starts. The second test adds a minor to the store behind the list and reloads it from the empty
 * state.
 */
package com.dalveza.blswlm.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.base.BaseConstants;
import com.belratro.common.utils.SystemScopeUtil;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.App;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCodeFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** The code tab lists my minors, each with the QR code of its idCode. */
public class CodeTabTest extends AppTestCase {

    /** From the start, a user who agreed and logged in earlier opens the code tab. */
    private static View codeTab(String userId) {
        // Agreement and app initialisation come before login and start, so MainActivity opens as
        // for a returning user rather than at the first-run steps.
        SystemScopeUtil.setProtocolAgree(true);
        App.getInstance().appInit();
        loginAs(userId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbTabCode);
        // Scans the attached fragments for the first TabCodeFragment; if the tab click attached
        // none, the test fails with an AssertionError instead of a null view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabCodeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no code tab");
    }

    /**
     * Copies the drawable's pixels row by row (the stride is the width) into one int array, then
     * ZXing binarises and reads them. It fails with a ClassCastException if the drawable is not a
     * BitmapDrawable, and with a ZXing exception if no QR code is found.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The shown text view with the text. */
    static TextView shown(View view, String text) {
        // The view itself is checked before its children. isShown also requires every ancestor to
        // be visible, so hidden copies of the text are skipped. contentEquals compares the
        // CharSequence, so styled text matches too.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first in child order; the first match wins, and null comes back when no shown view
        // in the subtree has the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, a moment after the last tap; answers the page the app opens. */
    private static String opens(View view) {
        // The one-second advance of the test clock puts each tap in a sequence a second after the
        // previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        return follow(WebViewActivity.class).getIntent().getStringExtra("url");
    }

    @Test
    public void myMinorsShowTheirCodesAndOpenTheirVerification() throws Exception {
        View tab = codeTab("1501");
        RecyclerView list = tab.findViewById(R.id.recycler);
        // User 1501 has two minors, so the test waits until both rows are attached before reading
        // them.
        await(() -> list.getChildCount() == 2);
        // the ID card number when there is one, else the birth code
        assertEquals("黄小宇\n5224**********1501\n黄小雨\nO52240221502\n", textOf(list));
        // The image encodes the minor's idCode, not the number printed in the row.
        assertEquals("SW5224011501", decode(list.getChildAt(0).findViewById(R.id.ivItemCode)));
        assertEquals("SW5224021502", decode(list.getChildAt(1).findViewById(R.id.ivItemCode)));

        String h5 = BaseConstants.getAppH5Host();
        // The minor's fields go into the query in a fixed order, with the name percent-encoded by
        // Uri.encode. A minor with an ID card has an empty birthIdCodeShow and verificationType 0;
        // the birth-code minor below has the reverse and verificationType 1.
        assertEquals(h5 + "/pages/keyin-verification/keyin-verification?minorId=minor1501&name=" + Uri.encode("黄小宇")
                + "&idCardNoShow=5224**********1501&birthIdCodeShow=&last6No=111501&currentProgress=4"
                + "&idCode=SW5224011501&activeState=1&avatar=&verificationType=0&type=0", opens(list.getChildAt(0)));
        // Only the query is checked here, because the host part matches the first row's.
        assertTrue(opens(list.getChildAt(1)).endsWith("?minorId=minor1502&name=" + Uri.encode("黄小雨") + "&idCardNoShow="
                + "&birthIdCodeShow=O52240221502&last6No=221502&currentProgress=1&idCode=SW5224021502"
                + "&activeState=0&avatar=&verificationType=1&type=0"));

        // the title's 录入 and the card entries
        assertEquals(h5 + "/pages/keyin/first/first", opens(shown(tab, "录入")));
        // Each card entry opens its own path under the same H5 host.
        assertEquals(h5 + "/pages/card/self_print", opens(tab.findViewById(R.id.clPrintSelf)));
        assertEquals(h5 + "/pages/card/customized", opens(tab.findViewById(R.id.clCustomerCard)));
        assertEquals(h5 + "/pages/watcher/customized", opens(tab.findViewById(R.id.clSubjectService)));
    }

    @Test
    public void noMinorsShowNoDataUntilOneIsAdded() {
        // User 1502 starts with no minors.
        View tab = codeTab("1502");
        LoadingLayout loading = tab.findViewById(R.id.loadingLayout);
        RecyclerView list = tab.findViewById(R.id.recycler);
        // The empty state is only checked after loading ends, so that it is not mistaken for a
        // list still in flight.
        await(() -> !loading.isLoading());
        assertTrue(shown(loading, "暂无数据") != null);
        // A zero adapter count rules out rows that exist but are not shown.
        assertEquals(0, list.getAdapter().getItemCount());

        // a minor entered on the H5 page; a tap on the empty text loads again
        JsonObject minor = new JsonObject();
        // The row holds the owner's userId and the fields the list shows; the row then reads as
        // the name and idCardNoShow.
        minor.addProperty("minorId", "minor1503");
        minor.addProperty("userId", "1502");
        minor.addProperty("name", "许小安");
        minor.addProperty("idCode", "SW5224031503");
        minor.addProperty("idCardNoShow", "5224**********1503");
        store().insert("minors", minor);
        // The list does not refresh by itself; the tap on the empty text is what reloads it.
        shown(loading, "暂无数据").performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("许小安\n5224**********1503\n", textOf(list));
        // The empty text is hidden again once a row is loaded.
        assertTrue(shown(loading, "暂无数据") == null);
    }
}
