/*
 * Tests the delivery-address screens that a web page opens through selectAddress. A Page is opened
 * and asked for an address, then the list and edit screens are driven. Each screen's result is
 * handed back with Page.returnResult, and the page's answer and the store's addresses table are
 * checked. Helpers wait for a row count and tap a view in a row a second after the previous tap.
 */
package com.dalveza.blswlm.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.address.AddressEditActivity;
import com.dalveza.blswlm.ui.activity.address.AddressListActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Delivery addresses chosen for a page: the list, adding, editing, the default and deleting. */
public class AddressTest extends AppTestCase {

    private static JsonObject address(String linkName) {
        // The first stored address with this contact name, or null.
        return store().first("addresses", a -> linkName.equals(Store.str(a, "linkName")));
    }

    private static RecyclerView rows(AddressListActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Waits for the adapter count, then idles briefly so rows are laid out before view holders
        // are looked up.
        await(() -> rows.getAdapter().getItemCount() == count);
        idleFor(10);
        return rows;
    }

    /** Taps the view in the list's row, a moment after the last tap. */
    private static void tapInRow(RecyclerView rows, int position, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // findViewHolderForAdapterPosition is null for a row not yet laid out, which is why
        // callers pass through rows() first.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idleFor(10);
    }

    @Test
    public void pageGetsTheAddressAddedAndChosen() throws Exception {
        Page page = Page.open();
        page.callAsync("selectAddress", null);
        AddressListActivity list = follow(AddressListActivity.class);
        RecyclerView rows = rows(list, 2);
        // The default address is listed first.
        assertTrue(textOf(rows).startsWith("张晓\n13800000001\n贵州省毕节市七星关区洪山路18号\n"));

        click(list, R.id.rtvAddAddress);
        AddressEditActivity edit = follow(AddressEditActivity.class);
        // Submit checks the fields in order (contact, phone, region, detail) and toasts the first
        // one missing, so each field is filled only after its error appears.
        click(edit, R.id.rtvSubmit);
        assertEquals("请输入收发货联系人", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.etUserName, "王芳");
        click(edit, R.id.rtvSubmit);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.etUserPhone, "13900000003");
        click(edit, R.id.rtvSubmit);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // Opening the region picker and confirming straight away sets the region shown in the
        // field.
        click(edit, R.id.tvProvinceCity);
        click(edit, R.id.tvCityConfirm);
        assertEquals("贵州省 贵阳市 南明区", textOf(edit.findViewById(R.id.tvProvinceCity)).trim());
        click(edit, R.id.rtvSubmit);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.etAddressDetails, "观山湖路1号");
        click(edit, R.id.rtvSubmit);
        awaitToast("保存成功");
        assertTrue(edit.isFinishing());
        JsonObject added = address("王芳");
        assertEquals("贵阳市", Store.str(added, "city"));
        assertEquals("南明区", Store.str(added, "district"));
        // The new address is saved with the default flag off.
        assertFalse(added.get("defaultAddress").getAsBoolean());

        // The list gets the edit result and reloads to three rows. Tapping the third row, the new
        // address, picks it and finishes the list.
        Page.returnResult(edit, list);
        Page.tapRow(rows(list, 3), 2);
        assertTrue(list.isFinishing());
        Page.returnResult(list, page.activity);
        // The page's answer has code 0 and carries the chosen address's id and detail.
        JSONObject chosen = page.answerJson();
        assertEquals(0, chosen.getInt("code"));
        assertEquals(Store.str(added, "addressId"), chosen.getJSONObject("data").getString("addressId"));
        assertEquals("观山湖路1号", chosen.getJSONObject("data").getString("linkAddress"));
    }

    @Test
    public void addressesAreMadeDefaultEditedAndDeleted() {
        Page page = Page.open();
        page.callAsync("selectAddress", null);
        AddressListActivity list = follow(AddressListActivity.class);
        RecyclerView rows = rows(list, 2);
        // the default address cannot be deleted
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvItemDelete).isShown());

        // Ticking row 1's default box makes addr2 the default. It moves to the top of the list,
        // and addr1 loses the flag.
        tapInRow(rows, 1, R.id.rcbItemDefaultCheck);
        await(() -> textOf(rows(list, 2)).startsWith("张晓\n13800000001\n贵州省贵阳市南明区中华南路6号\n"));
        assertTrue(store().first("addresses", a -> "addr2".equals(Store.str(a, "addressId"))).get("defaultAddress").getAsBoolean());
        assertFalse(store().first("addresses", a -> "addr1".equals(Store.str(a, "addressId"))).get("defaultAddress").getAsBoolean());

        tapInRow(rows, 0, R.id.tvItemEdit);
        AddressEditActivity edit = follow(AddressEditActivity.class);
        assertEquals("编辑地址", textOf(edit.titleBar).trim());
        assertEquals("贵州省贵阳市南明区", textOf(edit.findViewById(R.id.tvProvinceCity)).trim());
        // A detail of a single space is rejected like an empty one.
        type(edit, R.id.etAddressDetails, " ");
        click(edit, R.id.rtvSubmit);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.etAddressDetails, "中华南路8号");
        click(edit, R.id.rtvSubmit);
        awaitToast("保存成功");
        JsonObject edited = store().first("addresses", a -> "addr2".equals(Store.str(a, "addressId")));
        assertEquals("中华南路8号", Store.str(edited, "linkAddress"));
        // Editing keeps the address's default flag.
        assertTrue(edited.get("defaultAddress").getAsBoolean());
        Page.returnResult(edit, list);

        // Row 1 is now addr1, which is deleted once the dialog is confirmed. The list drops to one
        // row while the store still holds two addresses in all.
        tapInRow(rows(list, 2), 1, R.id.tvItemDelete);
        Page.tapText(list.getWindow().getDecorView(), "确定");
        rows(list, 1);
        assertNull(store().first("addresses", a -> "addr1".equals(Store.str(a, "addressId"))));
        assertEquals(2, store().find("addresses", a -> true).size());
    }
}
