/*
 * Drives the address, coupon and favourites screens end to end under Robolectric, each test
 * starting from a freshly logged-in phone. The tests click views and type into fields. One
 * screen's result is handed to the screen that asked for it through shadowOf(...).receiveResult.
 * The local helpers read a TextView's text from a view or an activity, type into an EditText, and
 * wait for a ListView to hold a given number of rows, because the lists fill only after the
 * backend replies. Within a test the order of steps matters: later steps read records that earlier
 * steps created, such as the address edited after it was added.
 */
package com.evneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evneren.activity.AMypacket;
import com.evneren.activity.ASelectAddress;
import com.evneren.activity.ActivityBaiduLoc;
import com.evneren.activity.ActivityCollect;
import com.evneren.activity.ActivityCoupon;
import com.evneren.activity.ActivityDiscount;
import com.evneren.activity.ActivityMasterDetails;
import com.evneren.activity.ActivitySelectCity;
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.activity.Aedit_address;
import com.evneren.activity.AmyCollect;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Addresses, coupons and favourites (issue 6). */
public class CollectTest extends AppTest {

    /**
     * Casts whatever the id finds under root to TextView, so the id must name a TextView or
     * subclass in that subtree; a missing id gives null and getText then throws
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so ids in the toolbar as well as in the content are
     * found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the whole text at once; text watchers on the field still run, but no key events are
     * sent.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Fully qualified name of the intent's explicit component; an intent with no component throws
     * here.
     */
    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** Waits until the list shows n rows. */
    private static ListView rows(final Activity a, final int id, final int n) {
        // Both checks are needed: with no adapter yet the child count is already 0, which would
        // end a wait for n == 0 before the list has loaded. getChildCount counts laid-out row
        // views, not adapter items, so n must be small enough to fit on screen.
        waitUntil(() -> list(a, id).getAdapter() != null && list(a, id).getChildCount() == n);
        return list(a, id);
    }

    /**
     * Walks one address through its whole life: empty list, validation toasts, a city and a map
     * pick returned as results, save, edit, making it the default, picking it in select mode, and
     * deleting it.
     */
    @Test
    public void addressesAddEditDefaultPickDelete() {
        login(newPhone());
        // A controller is kept so the manage screen can later be paused and resumed; the row
        // counts asserted after each resume depend on that reload.
        ActivityController<ASelectAddress> lc = Robolectric.buildActivity(ASelectAddress.class, new Intent()).setup();
        ASelectAddress manage = lc.get();
        rows(manage, R.id.adddress_listview, 0);
        click(manage.findViewById(R.id.add_address));
        Intent toAdd = nextStarted(manage);
        Aedit_address add = open(Aedit_address.class, toAdd);
        // Deleting from a fresh add screen only toasts, because no stored address is open yet.
        click(add.findViewById(R.id.address_de_r));
        assertEquals("请返回选择要删除的地址", lastToast());
        // Each save click is checked against the first field still missing, in the order address,
        // detailed address, city.
        View save = add.findViewById(R.id.writes);
        click(save);
        assertEquals("请填写地址", lastToast());
        type(add, R.id.address_address_edit, "天河路1号");
        click(save);
        assertEquals("请填写详细地址", lastToast());
        type(add, R.id.address_particulars_edit, "3楼");
        click(save);
        assertEquals("请选择城市", lastToast());

        click(add.findViewById(R.id.address_city_r));
        Intent toCity = nextStarted(add);
        ActivitySelectCity city = open(ActivitySelectCity.class, toCity);
        // Row 1 of the three-city list is chosen; its result code 0 and intent are fed back to the
        // add screen by hand.
        shadowOf(rows(city, R.id.select_city_listview, 3)).performItemClick(1);
        assertEquals(0, shadowOf(city).getResultCode());
        shadowOf(add).receiveResult(toCity, 0, shadowOf(city).getResultIntent());
        assertEquals("广州", text(add, R.id.address_city_tv));

        click(add.findViewById(R.id.address_image));
        Intent toMap = nextStarted(add);
        ActivityBaiduLoc map = open(ActivityBaiduLoc.class, toMap);
        type(map, R.id.city, "广州");
        type(map, R.id.geocodekey, "体育西路5号");
        click(map.findViewById(R.id.btn));
        // The map screen's own result code is forwarded; the address field then holds the city and
        // the geocode key joined with no separator, 广州 + 体育西路5号.
        shadowOf(add).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("广州体育西路5号", text(add, R.id.address_address_edit));
        click(save);
        // Saving finishes the add screen, and only after that is the success toast awaited.
        waitUntil(add::isFinishing);
        waitForToast("添加成功！");

        // After pause and resume the row reads city + address + detail with no separators: 广州 +
        // 广州体育西路5号 + 3楼.
        lc.pause().resume();
        ListView l = rows(manage, R.id.adddress_listview, 1);
        assertEquals("广州广州体育西路5号3楼", text(l.getChildAt(0), R.id.address_tv_item));
        shadowOf(l).performItemClick(0);
        Intent toEdit = nextStarted(manage);
        // The edit intent carries the mode marker mUp and city id 2, the id of the city picked
        // from row 1 above.
        Bundle x = toEdit.getExtras();
        assertEquals("mUp", x.getString("mUp"));
        assertEquals("2", x.getString("city_id"));
        Aedit_address edit = open(Aedit_address.class, toEdit);
        assertEquals("3楼", text(edit, R.id.address_particulars_edit));
        type(edit, R.id.address_particulars_edit, "5楼501");
        click(edit.findViewById(R.id.writes));
        waitUntil(edit::isFinishing);
        waitForToast("更新成功！");

        lc.pause().resume();
        // Waits on the text rather than on the row count, because the count stays at 1 while the
        // edited row reloads.
        waitUntil(() -> "广州广州体育西路5号5楼501".equals(text(list(manage, R.id.adddress_listview).getChildAt(0), R.id.address_tv_item)));
        // Tapping the row's checkbox sets the default and, as asserted, closes the manage screen.
        click(list(manage, R.id.adddress_listview).getChildAt(0).findViewById(R.id.address_ch_item));
        waitUntil(manage::isFinishing);
        waitForToast("设置默认地址成功!");

        // The selectaddress extra puts the screen in pick mode, where a row tap returns result
        // code 3 with the full address text as "address".
        Intent pickIntent = new Intent(app(), ASelectAddress.class).putExtra("selectaddress", "selectaddress");
        ASelectAddress pick = open(ASelectAddress.class, pickIntent);
        l = rows(pick, R.id.adddress_listview, 1);
        // The default address's checkbox is shown checked in pick mode.
        assertTrue(((android.widget.CheckBox) l.getChildAt(0).findViewById(R.id.address_ch_item)).isChecked());
        shadowOf(l).performItemClick(0);
        assertEquals(3, shadowOf(pick).getResultCode());
        assertEquals("广州广州体育西路5号5楼501", shadowOf(pick).getResultIntent().getStringExtra("address"));

        // the last address deleted: back in the list, nothing is left to pick
        ActivityController<ASelectAddress> left = Robolectric.buildActivity(ASelectAddress.class, pickIntent).setup();
        // A second pick-mode screen stays open while the address is deleted from an edit screen
        // rebuilt from the same edit intent; its own pause and resume must then show zero rows.
        rows(left.get(), R.id.adddress_listview, 1);
        edit = open(Aedit_address.class, toEdit);
        click(edit.findViewById(R.id.address_de_r));
        waitUntil(edit::isFinishing);
        waitForToast("删除成功！");
        left.pause().resume();
        rows(left.get(), R.id.adddress_listview, 0);
    }

    /**
     * Two addresses are added straight through the backend call, so the list starts with two rows
     * without going through the add screen.
     */
    @Test
    public void addressRowsKeepTheirOwnTextAndARefusedDefaultKeepsTheList() throws Exception {
        login(newPhone());
        // call takes an action, then key/value pairs; user_addr is the city id, and ids 2 and 3
        // show as 广州 and 杭州 in the rows below.
        call("user&a=add_address", "user_addr", "2", "address", "天河路1号", "addr_detail", "3楼", "type", "0");
        call("user&a=add_address", "user_addr", "3", "address", "西湖路2号", "addr_detail", "5楼", "type", "0");
        ASelectAddress manage = open(ASelectAddress.class, new Intent());
        ListView l = rows(manage, R.id.adddress_listview, 2);
        String first = text(l.getChildAt(0), R.id.address_tv_item), second = text(l.getChildAt(1), R.id.address_tv_item);
        assertEquals("广州天河路1号3楼 杭州西湖路2号5楼", first + " " + second);
        l.getAdapter().getView(0, l.getChildAt(0), l); // the list binding its first row again
        // The assertion holds only if binding a position writes that row's view alone and leaves
        // the other row's text as it was.
        assertEquals(first + " " + second, text(l.getChildAt(0), R.id.address_tv_item) + " " + text(l.getChildAt(1), R.id.address_tv_item));

        UserUntil.setCode(app(), "expired"); // a session the backend no longer knows
        // With the session refused, setting a default toasts a login prompt and the screen stays
        // open, unlike the success path, which closes it.
        click(l.getChildAt(1).findViewById(R.id.address_ch_item));
        waitForToast("请先登录");
        assertFalse(manage.isFinishing());
    }

    /**
     * Redeems a coupon code, then checks the coupon list in browse mode and in pick mode.
     */
    @Test
    public void couponsRedeemAndPick() {
        login(newPhone());
        ActivityCoupon coupons = open(ActivityCoupon.class, new Intent());
        // The empty tip becomes visible once the first, empty coupon list has loaded.
        final View empty = coupons.findViewById(R.id.orderemptytip);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        click(coupons.findViewById(R.id.writes));
        AMypacket redeem = open(AMypacket.class, nextStarted(coupons));
        View go = redeem.findViewById(R.id.mypacket_btn);
        click(go);
        assertEquals("请输入兑换号码!", lastToast());
        // An unknown code leaves the redeem screen open; settle lets its reply arrive before that
        // is checked.
        type(redeem, R.id.mypacket_num, "NOSUCH");
        click(go);
        settle();
        assertFalse(redeem.isFinishing());
        // The code padded with spaces still redeems, as the finish and the toast show.
        type(redeem, R.id.mypacket_num, " MX6666 ");
        click(go);
        waitUntil(redeem::isFinishing);
        waitForToast("兑换成功");

        coupons = open(ActivityCoupon.class, new Intent());
        ListView l = rows(coupons, R.id.coupon_listview, 1);
        assertEquals("50", text(l.getChildAt(0), R.id.coupon_price_item));
        assertEquals("50元代金券", text(l.getChildAt(0), R.id.coupon_title_item));
        // Outside pick mode a tap on a coupon neither returns a result nor closes the list.
        shadowOf(l).performItemClick(0);
        assertFalse(coupons.isFinishing());

        // The coupon extra turns on pick mode: a tap returns code 4 with the coupon's money, 50,
        // and a non-empty id.
        ActivityCoupon pick = open(ActivityCoupon.class, new Intent(app(), ActivityCoupon.class).putExtra("coupon", "coupon"));
        shadowOf(rows(pick, R.id.coupon_listview, 1)).performItemClick(0);
        assertEquals(4, shadowOf(pick).getResultCode());
        assertEquals("50", shadowOf(pick).getResultIntent().getStringExtra("money"));
        assertFalse(shadowOf(pick).getResultIntent().getStringExtra("id").isEmpty());
    }

    /** Collects a service or a master through its detail screen, once the detail (label) is in. */
    private static void collect(Class<? extends Activity> screen, int button, final int label, String id) {
        // An empty title is passed. Waiting for the label's text keeps the collect tap from
        // landing before the detail has loaded; HomeTest shows that taps made before replies
        // arrive do nothing.
        final Activity a = open(screen, new Intent(app(), screen).putExtra("id", id).putExtra("title", ""));
        waitUntil(() -> text(a, label).length() > 0);
        click(a.findViewById(button));
        waitForToast("收藏成功");
    }

    /**
     * Collects services and masters, then browses, edits and deletes them on the two pages of the
     * favourites screen.
     */
    @Test
    public void favouritesListOpenAndDelete() {
        login(newPhone());
        // Services 1 and 4 and masters 2, 3 and 4 are collected, so the two lists should hold 2
        // and 3 rows.
        collect(ActivityServiceDetails.class, R.id.rel_colloc, R.id.tv_title, "1");
        collect(ActivityServiceDetails.class, R.id.rel_colloc, R.id.tv_title, "4");
        collect(ActivityMasterDetails.class, R.id.coll, R.id.tv_name, "2");
        collect(ActivityMasterDetails.class, R.id.coll, R.id.tv_name, "3");
        collect(ActivityMasterDetails.class, R.id.coll, R.id.tv_name, "4");

        final ActivityCollect fav = open(ActivityCollect.class, new Intent());
        ListView services = rows(fav, R.id.collect_listview_service, 2);
        assertEquals("日式美甲", text(services.getChildAt(0), R.id.collect_tv_title_fw));
        // Row 1 is service 4, the second one collected; opening it starts its detail screen and
        // closes the favourites screen.
        shadowOf(services).performItemClick(1);
        Intent detail = nextStarted(fav);
        assertEquals(ActivityServiceDetails.class.getName(), target(detail));
        assertEquals("4", detail.getStringExtra("id"));
        assertTrue(fav.isFinishing());

        final ActivityCollect fav2 = open(ActivityCollect.class, new Intent());
        services = rows(fav2, R.id.collect_listview_service, 2);
        // writes1 toggles service edit mode: it reads 完成 while editing and 删除 otherwise, and
        // editing shows the delete bar and the row checkboxes.
        click(fav2.findViewById(R.id.writes1));
        assertEquals("完成", text(fav2, R.id.writes1));
        assertEquals(View.VISIBLE, fav2.findViewById(R.id.select_delete_fw).getVisibility());
        assertEquals(View.VISIBLE, services.getChildAt(0).findViewById(R.id.collect_cb_fw).getVisibility());
        // a checked row's view bound again for an unchecked one, as the list recycles it, keeps the count
        View checked = services.getChildAt(0);
        click(checked.findViewById(R.id.collect_cb_fw));
        // Position 1 is bound into row 0's checked view; the dialog still asks about 1 item, so
        // the selection count does not follow that view.
        services.getAdapter().getView(1, checked, services);
        click(fav2.findViewById(R.id.select_delete_fw_btn));
        assertTrue(inDialog("确定删除1个收藏吗？") != null);
        click(inDialog("取消"));
        // delect_cb_fw selects every row, raising the count to 2; confirming then empties the
        // page.
        click(fav2.findViewById(R.id.delect_cb_fw));
        click(fav2.findViewById(R.id.select_delete_fw_btn));
        click(inDialog("确定删除2个收藏吗？"));
        // Each pager page has its own empty tip, so the one beside the service list is looked up
        // through the list's parent.
        final View page = (View) fav2.findViewById(R.id.collect_listview_service).getParent();
        waitUntil(() -> page.findViewById(R.id.orderemptytip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fav2.findViewById(R.id.select_delete_fw).getVisibility());
        click(fav2.findViewById(R.id.writes1));
        assertEquals("删除", text(fav2, R.id.writes1));
        // the next selection starts empty
        click(fav2.findViewById(R.id.writes1));
        // With nothing selected, delete toasts instead of asking for confirmation.
        click(fav2.findViewById(R.id.select_delete_fw_btn));
        assertEquals("请选择要删除的服务！", lastToast());
        click(fav2.findViewById(R.id.writes1));

        // the swipe to 大师 (a smooth scroll never runs its frames here, so jump)
        ((ViewPager) fav2.findViewById(R.id.viewpager_collect)).setCurrentItem(1, false);
        // The masters page has its own edit toggle, writes2, shown once that page is current.
        assertEquals(View.VISIBLE, fav2.findViewById(R.id.writes2).getVisibility());
        ListView masters = rows(fav2, R.id.collect_fgeat_listview, 3);
        assertEquals("王雅", text(masters.getChildAt(0), R.id.collect_tv_name));
        click(fav2.findViewById(R.id.writes2));
        // Row 2 is checked and its view is rebound for position 0, then delete is pressed: one
        // master goes and two rows remain.
        click(masters.getChildAt(2).findViewById(R.id.collect_cb));
        masters.getAdapter().getView(0, masters.getChildAt(2), masters); // its view bound again for an unchecked one
        click(fav2.findViewById(R.id.select_delete_btn));
        click(inDialog("确定删除1个收藏吗？"));
        masters = rows(fav2, R.id.collect_fgeat_listview, 2);
        // Two toggles leave edit mode and enter it again, so the selection is empty. expectToast
        // compares toast counts because this text was already shown earlier in the test.
        click(fav2.findViewById(R.id.writes2));
        click(fav2.findViewById(R.id.writes2));
        HomeTest.expectToast("请选择要删除的服务！", () -> click(fav2.findViewById(R.id.select_delete_btn)));
        click(fav2.findViewById(R.id.writes2));
        // A long press asks to delete that single row; after confirming, the one master left is
        // 陈静, and tapping it opens its detail with that title.
        masters.getChildAt(0).performLongClick();
        click(inDialog("确定"));
        shadowOf(rows(fav2, R.id.collect_fgeat_listview, 1)).performItemClick(0);
        detail = nextStarted(fav2);
        assertEquals(ActivityMasterDetails.class.getName(), target(detail));
        assertEquals("陈静", detail.getStringExtra("title"));
        assertTrue(fav2.isFinishing());
    }

    /**
     * Checks that service edit mode waits for the list to load and still works after the screen is
     * recreated.
     */
    @Test
    public void favouritesEditBeforeTheListAndAfterTheScreenIsRecreated() {
        login(newPhone());
        collect(ActivityServiceDetails.class, R.id.rel_colloc, R.id.tv_title, "1");
        beforeReplies(() -> { // edit before the list has come does nothing
            ActivityCollect early = open(ActivityCollect.class, new Intent());
            click(early.findViewById(R.id.writes1));
            assertEquals(View.GONE, early.findViewById(R.id.select_delete_fw).getVisibility());
        });
        // Built through a controller so that recreate can take it through a configuration change.
        ActivityController<ActivityCollect> c = Robolectric.buildActivity(ActivityCollect.class, new Intent()).setup();
        rows(c.get(), R.id.collect_listview_service, 1);
        c.recreate(); // as a rotation does: the pager gets its pages back from the fragment manager
        final ActivityCollect fav = c.get();
        // The new instance must load its own rows again, and edit mode must still act on them.
        rows(fav, R.id.collect_listview_service, 1);
        click(fav.findViewById(R.id.writes1));
        assertEquals("完成", text(fav, R.id.writes1));
        assertEquals(View.VISIBLE, fav.findViewById(R.id.select_delete_fw).getVisibility());
    }

    /**
     * Checks the demo grid's tap and edit behaviour, then closes the discount screen from its
     * toolbar.
     */
    @Test
    public void demoCollectGridAndDiscountScreen() {
        AmyCollect grid = open(AmyCollect.class, new Intent());
        RecyclerView r = (RecyclerView) grid.findViewById(R.id.recycler);
        // The grid holds 30 items. Outside edit mode a tap toasts the position followed by 单击; in
        // edit mode a tap removes the item, 30 to 29.
        assertEquals(30, r.getAdapter().getItemCount());
        click(r.getChildAt(0));
        assertEquals("0单击", lastToast());
        click(grid.findViewById(R.id.writes));
        assertEquals("完成", text(grid, R.id.writes));
        click(r.getChildAt(0));
        assertEquals(29, r.getAdapter().getItemCount());
        click(grid.findViewById(R.id.writes));
        assertEquals("编辑", text(grid, R.id.writes));

        ActivityDiscount discount = open(ActivityDiscount.class, new Intent());
        ViewGroup bar = (ViewGroup) discount.findViewById(R.id.toolbar);
        // Taps every ImageButton in the toolbar; the asserted result is that the screen finishes.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                click(bar.getChildAt(i));
            }
        }
        assertTrue(discount.isFinishing());
    }
}
