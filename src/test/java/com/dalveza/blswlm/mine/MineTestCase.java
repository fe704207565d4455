/*
 * Shared helpers for the mine-tab tests, built on AppTestCase. openMineTab logs in, starts
 * MainActivity and selects the mine tab, after which mineTab can find the tab's fragment. findText
 * and clickText locate and tap the shown view holding a text, and pick answers the media picker a
 * screen started. photo writes a JPEG that carries text in its comment segment. clickText and pick
 * idle the main looper after acting, so callers can assert at once.
 */
package com.dalveza.blswlm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabMineFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/** What the mine-tab tests share: the tab, taps on texts, permission answers and picked media. */
abstract class MineTestCase extends AppTestCase {

    /** The picker's own double-tap guard keeps the last test's clock; it starts again too. */
    /** MainActivity of a stored login, on its mine tab. */
    static MainActivity openMineTab(String userId) {
        loginAs(userId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbTabMine);
        return main;
    }

    /**
     * Returns the first attached TabMineFragment. Before the mine tab is selected there may be
     * none, and then the lookup fails with an AssertionError rather than returning null.
     */
    static TabMineFragment mineTab(FragmentActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMineFragment) {
                return (TabMineFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals text. A view is tested
     * before its children, and children are tried from last to first, so among shown matches the
     * one added last wins; null means no match.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the row holding it) in the window of the activity or dialog. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        // Climbs from the text to its first clickable ancestor, so a label inside a clickable row
        // taps the row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // Each tap lands one second after the previous one on the shadow clock, and the looper is
        // idled afterwards so work the click posted has run before the caller asserts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the activity's decor view, which holds the content and anything added to the
     * activity's window.
     */
    static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Hands the files back from the media picker the screen opened for requestCode. */
    static void pick(Activity screen, int requestCode, File... files) {
        // Takes the next recorded start-for-result and checks that it was for requestCode before
        // answering it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(requestCode, picker.requestCode);
        ArrayList<LocalMedia> medias = new ArrayList<>();
        // Files ending in .mp4 go back as video/mp4 and all others as image/jpeg, so a.jpg and
        // clip.mp4 give one image and one video.
        for (File file : files) {
            medias.add(LocalMedia.generateLocalMedia(file.getAbsolutePath(), file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg"));
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(medias));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG photo; its comment holds the text printed on what it shows. */
    static File photo(String name, String printed) throws IOException {
        // A blank 428 by 270 image is encoded first. The text is then spliced in after the
        // two-byte start-of-image marker as a JPEG COM segment: marker FF FE, then a big-endian
        // length that counts its own two bytes. For a 10-byte text the length bytes are 0x00 0x0C.
        // The field has 16 bits, so printed must encode to at most 65533 bytes.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] image = jpeg.toByteArray();
        byte[] text = printed.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(image, 0, 2);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
        out.write(text);
        out.write(image, 2, image.length - 2);
        // The file goes into the app's cache directory under the given name, replacing any earlier
        // file of that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }
}
