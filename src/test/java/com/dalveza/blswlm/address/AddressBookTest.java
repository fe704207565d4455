/*
 * Opens the address-book module from the home tab as a chosen user and area, then reads the two
 * pages of its pager: page 0 lists the area's supervisors, page 1 the user's organisations as a
 * tree. Rows are read through textOf, so assertions follow the visible text with a newline after
 * each TextView. The second test adds supervisor rows to the server's store to page past the first
 * load, then opens a user and an area with no data.
 */
package com.dalveza.blswlm.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.address.AddressBookHomeActivity;
import com.dalveza.wujiangenergy.meeting.XyCallActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The address books: supervisors of the area, the user's organisations, calling a contact. */
public class AddressBookTest extends AppTestCase {

    private static final String AREA = "5f574915b191a62dc8701b7f";

    private static AddressBookHomeActivity openBook(String userId, String areaId) {
        // The area is stored before openMain so the book's requests use it.
        SystemScopeUtil.setAreaId(areaId);
        return openModule(openMain(userId), "通讯录", AddressBookHomeActivity.class);
    }

    /** Turns the book to the page. */
    private static View page(AddressBookHomeActivity book, int index) {
        ViewPager pager = book.findViewById(R.id.vpBottomPage);
        pager.setCurrentItem(index);
        // The pager creates pages lazily; waiting until it holds more than index children makes
        // sure the page's view exists.
        await(() -> pager.getChildCount() > index);
        return pager.getChildAt(index);
    }

    private static void awaitText(View view, String text) {
        await(() -> textOf(view).contains(text));
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler);
    }

    @Test
    public void supervisorsAndOrganisationTreeCallAContact() {
        AddressBookHomeActivity book = openBook("1", AREA);
        View supervisors = page(book, 0);
        await(() -> list(supervisors).getChildCount() == 2);
        String text = textOf(list(supervisors));
        assertTrue(text, text.contains("王建国\n13800000501\n") && text.contains("赵敏\n13800000502\n"));
        assertFalse(text.contains("陈红"));

        View organisations = page(book, 1);
        RecyclerView tree = list(organisations);
        await(() -> tree.getChildCount() == 4);
        // ▾ marks an open node, ▸ a shut one, and a leaf has no marker: 吴江区教育局 and 实验小学 are open,
        // 一年级组 is a leaf.
        assertEquals("▾\n吴江区教育局\n▾\n实验小学\n一年级组\n▸\n第二中学\n", textOf(tree));
        // 第二中学 is not the user's: it stays shut
        tree.getChildAt(3).performClick();
        assertEquals(4, tree.getChildCount());
        tree.getChildAt(1).performClick();
        // Tapping 实验小学 shuts it and hides its one child, so 4 rows become 3.
        await(() -> tree.getChildCount() == 3);

        // One of the taps above started XyCallActivity; follow takes that intent and checks the
        // number it dials.
        XyCallActivity call = follow(XyCallActivity.class);
        assertEquals("894920", call.getIntent().getStringExtra("number"));
    }

    @Test
    public void emptyBooksAndPagingPastTheLastSupervisor() {
        for (int i = 0; i < 20; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", "502");
            row.addProperty("supervisorSName", "监督员" + i);
            row.addProperty("mobile", "1390000" + (1000 + i));
            row.addProperty("areaId", AREA);
            // With the area's 2 seeded supervisors this makes 22 rows: the first load shows 20 and
            // one load more brings the last 2.
            store().insert("supervisors", row);
        }
        AddressBookHomeActivity book = openBook("2", AREA);
        View supervisors = page(book, 0);
        RecyclerView list = list(supervisors);
        await(() -> list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = supervisors.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 22);
        idleFor(1000);
        // A further load still starts, but the server has nothing left, so the footer shows its
        // nothing-more text and the count stays 22.
        assertTrue(refresh.autoLoadMore());
        String noMore = book.getString(R.string.srl_footer_nothing);
        // the footer's animations run on the clock
        await(() -> {
            idleFor(50);
            return textOf(refresh).contains(noMore);
        });
        assertEquals(22, list.getAdapter().getItemCount());

        // a user in no organisation, an area with no supervisor
        awaitText(page(book, 1), "暂无数据");
        AddressBookHomeActivity empty = openBook("1", "5f574915b191a62dc87000ff");
        awaitText(page(empty, 0), "暂无数据");
    }
}
