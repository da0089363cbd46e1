/*
 * Exercises booking service 7 from start to finish. The detail screen's 预约 opens the confirm
 * screen, whose fields start child screens for a result, and paying hands off to the Alipay and
 * WeChat payment classes, whose next outcome the tests set. Child screens are built from the
 * recorded intent by startFrom, and returnTo passes their result back under the request code the
 * confirm screen used: 0 contact name, 1 phone, 2 time, 3 address, 4 coupon. Setup that needs no
 * screen, such as adding an address, redeeming a coupon or creating an order, goes straight to the
 * backend through call. layout gives screens a 720 by 1280 size so that list and grid children
 * exist before they are read or clicked.
 */
package com.evneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evneren.activity.AConfirm_order;
import com.evneren.activity.ActivityContactPerson;
import com.evneren.activity.ActivityContactPhone;
import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityPay;
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.activity.ActivityServiceTime;
import com.evneren.activity.Aorder_particulars_item;
import com.evneren.common.UserUntil;
import com.evneren.entity.DateObject;
import com.evneren.fragment.FragmentAll;
import com.evneren.fragment.FragmentUnderway;
import com.evneren.meixiu.R;
import com.tencent.mm.sdk.openapi.WXPayApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Issue 7: booking a service from its detail's 预约 and paying for it. */
public class BookingTest extends AppTest {
    /** 深层清洁 by 赵婷, 138.00. */
    private static final String SERVICE = "7";

    /**
     * The order lists keep their newest instance in statics, and the order detail reloads them when it closes;
     * one left by an earlier test's home screen is not on screen in this one.
     */
    @Before
    public void forgetEarlierOrderLists() {
        FragmentAll.fragmentAll = null;
        FragmentUnderway.fragmentUnderway = null;
    }

    @Test
    public void confirmScreenShowsServiceAndContactAndTakesANewOne() throws Exception {
        newUserWithAddress();
        // This is the new user's current contact on the backend, which the confirm screen must
        // show unchanged.
        JSONObject mine = call("order&a=get_address").getJSONObject("data");
        AConfirm_order confirm = confirmScreen();
        assertEquals("赵婷", text(confirm, R.id.mastername));
        assertEquals("深层清洁", text(confirm, R.id.servicename));
        assertEquals("¥:138.00", text(confirm, R.id.price));
        assertEquals(mine.getString("name"), text(confirm, R.id.username));
        assertEquals(mine.getString("phone"), text(confirm, R.id.phonenumber));
        // The address shows as city, then address, then detail: user_addr 1 with 南山区海岸城 and 8栋
        // gives 深圳南山区海岸城8栋.
        assertEquals("深圳南山区海岸城8栋", text(confirm, R.id.address));

        // Request code 0 edits the contact name and 1 the phone; each new value replaces the shown
        // one once the result is delivered.
        Activity person = startFrom(confirm, R.id.username, 0);
        enter(person, "王芳");
        returnTo(confirm, 0, person);
        assertEquals("王芳", text(confirm, R.id.username));
        Activity phone = startFrom(confirm, R.id.phonenumber, 1);
        enter(phone, "13912345678");
        returnTo(confirm, 1, phone);
        assertEquals("13912345678", text(confirm, R.id.phonenumber));
    }

    @Test
    public void contactPersonChecksTheName() {
        Activity person = open(ActivityContactPerson.class, new Intent(app(), ActivityContactPerson.class));
        // The same rules as the profile name screen; the last case shows that a digit is refused
        // as a special character.
        String[][] bad = {{"  ", "请输入用户名!"}, {"王", "用户名不能小于2个字符"},
                {"abcdefghijklmnopq", "用户名不能大于16个字符"}, {"王芳1", "用户名不能包含特殊字符"}};
        for (String[] b : bad) {
            enter(person, b[0]);
            assertEquals(b[1], lastToast());
        }
        assertFalse(person.isFinishing());
        // Sixteen characters, the upper limit: 4 Latin letters, 2 Chinese characters and 10 more
        // Latin letters. It is accepted with result code 0 and the name in the extra called name.
        enter(person, "Lily王芳abcdefghij");
        assertTrue(person.isFinishing());
        assertEquals(0, shadowOf(person).getResultCode());
        assertEquals("Lily王芳abcdefghij", shadowOf(person).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void contactPhoneChecksTheNumber() {
        Activity phone = open(ActivityContactPhone.class, new Intent(app(), ActivityContactPhone.class));
        // Ten digits, a 12 prefix and twelve digits are all refused; the eleven-digit 199 number
        // below is accepted with result code 1.
        for (String bad : new String[]{"1391234567", "12345678901", "139123456789"}) {
            // Cleared before each try, so the checked toast comes from this input and not from an
            // earlier one.
            ShadowToast.reset();
            enter(phone, bad);
            assertEquals("请输入正确的电话号码", lastToast());
        }
        assertFalse(phone.isFinishing());
        enter(phone, "19912345678");
        assertTrue(phone.isFinishing());
        assertEquals(1, shadowOf(phone).getResultCode());
        assertEquals("19912345678", shadowOf(phone).getResultIntent().getStringExtra("phonenumber"));
    }

    @Test
    public void serviceTimeOffersThirtyDaysAndReturnsTheChosenSlot() throws Exception {
        login(newPhone());
        AConfirm_order confirm = confirmScreen();
        ActivityServiceTime time = (ActivityServiceTime) startFrom(confirm, R.id.time, 2);
        // The date strip's children exist only after layout.
        layout(time);
        ViewGroup strip = (ViewGroup) time.findViewById(R.id.horizontial_listview);
        assertEquals(30, strip.getChildCount());
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 30; i++) {
            LocalDate d = today.plusDays(i);
            // getDayOfWeek runs from Monday 1 to Sunday 7, and % 7 maps Sunday to 0, the index of
            // 日. So Sunday gives 周日 and Wednesday, 3, gives 周三, while the first two days read 今天
            // and 明天.
            String day = i == 0 ? "今天" : i == 1 ? "明天" : "周" + "日一二三四五六".charAt(d.getDayOfWeek().getValue() % 7);
            assertEquals(day, text(strip.getChildAt(i), R.id.textview1));
            // Month and day without padding, for example 3/7.
            assertEquals(d.getMonthValue() + "/" + d.getDayOfMonth(), text(strip.getChildAt(i), R.id.textview2));
        }
        waitForSlots(time);
        click(time.findViewById(R.id.confirm));
        assertEquals("请选择时间", lastToast());
        // Day 29 is the last of the 30. The result shows that day as year-month-day without
        // padding, followed by the slot.
        String slot = pickSlot(time, 29);
        click(time.findViewById(R.id.confirm));
        returnTo(confirm, 2, time);
        assertEquals(ymd(today.plusDays(29)) + " " + slot, text(confirm, R.id.time));
    }

    @Test
    public void addressAndCouponArePickedAndShown() throws Exception {
        newUserWithAddress();
        // Adds a second address with user_addr 2, shown as 广州, and redeems a coupon worth 20 for
        // the same user.
        call("user&a=add_address", "user_addr", "2", "address", "天河区体育西路1号", "addr_detail", "5楼", "type", "0");
        call("user&a=exchange", "sign", "BOOK20");
        AConfirm_order confirm = confirmScreen();
        Activity select = startFrom(confirm, R.id.address, 3);
        // Row 1 is the second address; row 0 of the coupons is the 20 one, shown as 20元.
        pickRow(select, R.id.adddress_listview, 1);
        returnTo(confirm, 3, select);
        assertEquals("广州天河区体育西路1号5楼", text(confirm, R.id.address));
        Activity coupons = startFrom(confirm, R.id.coupons, 4);
        pickRow(coupons, R.id.coupon_listview, 0);
        returnTo(confirm, 4, coupons);
        assertEquals("20元", text(confirm, R.id.coupons));
    }

    @Test
    public void payNeedsTimeAddressAndOneMethod() throws Exception {
        login(newPhone());
        AConfirm_order confirm = confirmScreen();
        // With neither time nor address chosen the pay button refuses, and with the time alone it
        // still does; the toast is reset so that the second refusal can be told from the first.
        click(confirm.findViewById(R.id.pay_money));
        assertEquals("您的信息还没有填写完整", lastToast());
        chooseTime(confirm, 1);
        ShadowToast.reset();
        click(confirm.findViewById(R.id.pay_money));
        assertEquals("您的信息还没有填写完整", lastToast());
        call("user&a=add_address", "user_addr", "1", "address", "南山区海岸城", "addr_detail", "8栋", "type", "1");
        Activity select = startFrom(confirm, R.id.address, 3);
        pickRow(select, R.id.adddress_listview, 0);
        returnTo(confirm, 3, select);
        click(confirm.findViewById(R.id.pay_money));
        assertEquals("请至少选择一种支付方式", lastToast());

        CheckBox alipay = (CheckBox) confirm.findViewById(R.id.checkboxzhifub);
        CheckBox wechat = (CheckBox) confirm.findViewById(R.id.checkboxweixin);
        // lin1 and lin2 act like radio buttons for Alipay and WeChat, except that tapping the
        // checked one clears it and leaves none selected.
        click(confirm.findViewById(R.id.lin1));
        assertTrue(alipay.isChecked() && !wechat.isChecked());
        click(confirm.findViewById(R.id.lin2));
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        click(confirm.findViewById(R.id.lin2));
        assertFalse(wechat.isChecked() || alipay.isChecked());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderWaitsWithItsCoupon() throws Exception {
        newUserWithAddress();
        // A coupon worth 10: 138.00 minus 10 shows in the order list as ¥128.00.
        call("user&a=exchange", "sign", "BOOK10");
        AConfirm_order confirm = confirmScreen();
        Activity coupons = startFrom(confirm, R.id.coupons, 4);
        pickRow(coupons, R.id.coupon_listview, 0);
        returnTo(confirm, 4, coupons);
        // chooseTime returns the date and slot separated by a space; index 1 is the slot.
        String slot = chooseTime(confirm, 2).split(" ")[1];
        click(confirm.findViewById(R.id.lin1));
        click(confirm.findViewById(R.id.pay_money));
        // Alipay without a preset result ends in 支付取消 and the confirm screen stays open, yet the
        // order list below shows the order was created, unpaid.
        waitForToast("支付取消");
        assertFalse(confirm.isFinishing());

        ActivityHomeMain home = open(ActivityHomeMain.class, new Intent(app(), ActivityHomeMain.class));
        click(home.findViewById(R.id.relorder));
        View order = firstOrder(home);
        assertEquals("待付款", text(order, R.id.state));
        assertEquals("¥128.00", text(order, R.id.service_money));

        ActivityServiceTime time = open(ActivityServiceTime.class,
                new Intent(app(), ActivityServiceTime.class).putExtra("pid", SERVICE).putExtra("isChoose", true));
        RecyclerView grid = waitForSlots(time);
        // slots compares labels only. The day shown first still offers this time, but after
        // choosing day 2, the booked day, it is gone, so an unpaid order keeps its slot.
        assertTrue(slots(grid).contains(slot));
        pickSlot(time, 2);
        assertFalse(slots(grid).contains(slot));
    }

    @Test
    public void aPaidWechatPaymentClosesTheBookingAndOpensTheOrders() throws Exception {
        newUserWithAddress();
        AConfirm_order confirm = confirmScreen();
        chooseTime(confirm, 3);
        click(confirm.findViewById(R.id.lin2));
        // errCode 0 makes the next WeChat payment report success.
        WXPayApi.setNextErrCode(0);
        click(confirm.findViewById(R.id.pay_money));
        waitUntil(() -> "支付成功".equals(lastToast()) && confirm.isFinishing());
        ActivityHomeMain home = open(ActivityHomeMain.class, started(confirm, ActivityHomeMain.class));
        // Home opens on the orders fragment under tag 2, with the new order first.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertEquals("深层清洁", text(firstOrder(home), R.id.service_items));
    }

    @Test
    public void orderDetailPaysThroughActivityPayAndCloses() throws Exception {
        String id = unpaidOrder();
        Aorder_particulars_item detail = orderDetail(id);
        click(detail.findViewById(R.id.payfor));
        Intent intent = nextStarted(detail);
        // The detail passes the price and the service title on to ActivityPay.
        assertEquals("138.00", intent.getStringExtra("price"));
        assertEquals("深层清洁", intent.getStringExtra("title"));
        ActivityPay pay = open(ActivityPay.class, intent);
        click(pay.findViewById(R.id.pay_reservedetail_next));
        assertEquals("请至少选择一种支付方式", lastToast());
        assertFalse(detail.isFinishing());
        CheckBox alipay = (CheckBox) pay.findViewById(R.id.pay_checkboxzhifub);
        CheckBox wechat = (CheckBox) pay.findViewById(R.id.pay_checkboxweixin);
        click(pay.findViewById(R.id.lin1));
        click(pay.findViewById(R.id.lin2));
        assertTrue(wechat.isChecked() && !alipay.isChecked());

        click(pay.findViewById(R.id.pay_reservedetail_next));
        // The detail closes as soon as payment starts with a method chosen, before the payment's
        // outcome is known.
        assertTrue(detail.isFinishing());
        waitForToast("支付取消");
        assertFalse(pay.isFinishing());
        click(pay.findViewById(R.id.lin1));
        assertTrue(alipay.isChecked() && !wechat.isChecked());
        // With 9000 preset as Alipay's next result, the payment succeeds, which closes ActivityPay
        // and starts home.
        PayTask.setNextResult("9000");
        click(pay.findViewById(R.id.pay_reservedetail_next));
        waitUntil(() -> "支付成功".equals(lastToast()) && pay.isFinishing());
        started(pay, ActivityHomeMain.class);
    }

    @Test
    public void payOrderShowsTheBackendMessageForAnOrderNoLongerUnpaid() throws Exception {
        String id = unpaidOrder();
        Aorder_particulars_item detail = orderDetail(id);
        // The order is cancelled on the backend while the detail is open, so paying it makes the
        // backend refuse with its own message.
        call("order&a=cancel_order", "orderid", id);
        click(detail.findViewById(R.id.payfor));
        ActivityPay pay = open(ActivityPay.class, nextStarted(detail));
        click(pay.findViewById(R.id.lin2));
        click(pay.findViewById(R.id.pay_reservedetail_next));
        waitForToast("该订单不是待付款订单");
        // Waits a while and reads the toast again, so that a later toast replacing the message
        // would fail the test.
        settle();
        assertEquals("该订单不是待付款订单", lastToast());
        assertFalse(pay.isFinishing());
    }

    /** The date strip's rule: day and weekday are passed unwrapped, as today's plus an offset. */
    @Test
    public void dateObjectRollsOverMonthYearAndWeekEnds() {
        // The arguments are year, month, day and weekday, and day and weekday may go past their
        // range. Day 16+16=32 in a 31-day December rolls to 1月1日, and since weekday 4 shows 星期三,
        // 4+16=20, two weeks and two days later, shows 星期五.
        assertEquals("12月16日星期三", new DateObject(2026, 12, 16, 4).getListItem());
        assertEquals("12月20日星期天", new DateObject(2026, 12, 16 + 4, 4 + 4).getListItem());
        assertEquals("1月1日星期五", new DateObject(2026, 12, 16 + 16, 4 + 16).getListItem());
        assertEquals("1月14日星期四", new DateObject(2026, 12, 16 + 29, 4 + 29).getListItem());
        assertEquals("2月1日星期四", new DateObject(2024, 1, 31 + 1, 4 + 1).getListItem());
        // In a leap year February keeps day 29, while day 29 of a common year's February rolls to
        // 3月1日.
        assertEquals("2月29日星期四", new DateObject(2024, 2, 28 + 1, 4 + 1).getListItem());
        assertEquals("3月1日星期六", new DateObject(2025, 2, 28 + 1, 6 + 1).getListItem());
        assertEquals("5月1日星期三", new DateObject(2024, 4, 30 + 1, 3 + 1).getListItem());
    }

    /** Opens the service's detail, taps 预约 and builds the confirm screen it starts, filled from get_address. */
    private static AConfirm_order confirmScreen() {
        ActivityServiceDetails details = open(ActivityServiceDetails.class,
                new Intent(app(), ActivityServiceDetails.class).putExtra("id", SERVICE));
        // Waits for the title so the detail's data has loaded before 预约 is tapped.
        waitUntil(() -> "深层清洁".equals(text(details, R.id.tv_title)));
        click(details.findViewById(R.id.go));
        AConfirm_order confirm = open(AConfirm_order.class, nextStarted(details));
        // A contact name that is not empty shows that the get_address reply has been applied.
        waitUntil(() -> text(confirm, R.id.username).length() > 0);
        return confirm;
    }

    /** Taps a field and builds the screen it starts for a result. */
    @SuppressWarnings("unchecked")
    private static Activity startFrom(Activity from, int field, int requestCode) throws Exception {
        click(from.findViewById(field));
        // Takes the intent the tap started for a result, checks its request code and builds that
        // screen by class name.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return open((Class<Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnTo(Activity to, int requestCode, Activity done) {
        // Reads the result from the finished screen and delivers it as if that screen had
        // returned.
        assertTrue(done.isFinishing());
        shadowOf(to).callOnActivityResult(requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The contact name and phone screens share the edittext and confirm ids.
     */
    private static void enter(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.edittext)).setText(text);
        click(screen.findViewById(R.id.confirm));
    }

    private static void pickRow(Activity screen, int list, int row) {
        ListView view = (ListView) screen.findViewById(list);
        // Waits until the list has more rows than the index. The row view is built fresh from the
        // adapter, since performItemClick only needs it as an argument.
        waitUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() > row);
        view.performItemClick(view.getAdapter().getView(row, null, view), row, 0);
    }

    private static View firstOrder(Activity home) {
        layout(home);
        ListView list = (ListView) home.findViewById(R.id.lv_list_all);
        // A new user has exactly one order, so a count of 1 means the list has loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return list.getAdapter().getView(0, null, list);
    }

    private static RecyclerView waitForSlots(Activity time) {
        RecyclerView grid = (RecyclerView) time.findViewById(R.id.recyclerview2);
        waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    /** Taps a day of the strip, waits for that day's slots and taps the first; returns it. */
    private static String pickSlot(Activity time, int day) {
        RecyclerView grid = waitForSlots(time);
        final boolean[] changed = {false};
        // Registered before the day is tapped so the reload of slots cannot be missed; only a full
        // data-set change sets the flag.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // Layout before the tap makes the strip's children exist, and layout after the change
        // makes the grid's children exist.
        layout(time);
        click(((ViewGroup) time.findViewById(R.id.horizontial_listview)).getChildAt(day));
        waitUntil(() -> changed[0]);
        layout(time);
        TextView slot = (TextView) grid.getChildAt(0).findViewById(R.id.myrecycle_textview);
        click(slot);
        return slot.getText().toString();
    }

    private static String slots(RecyclerView grid) {
        // Lays out first so the grid's children are the current slots. The labels are joined as
        // A,B, and a contains check on the result matches a substring.
        layout((Activity) grid.getContext());
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            s.append(text(grid.getChildAt(i), R.id.myrecycle_textview)).append(',');
        }
        return s.toString();
    }

    /** Picks a day and its first free slot through ActivityServiceTime; returns the time shown. */
    private static String chooseTime(AConfirm_order confirm, int day) throws Exception {
        Activity time = startFrom(confirm, R.id.time, 2);
        pickSlot(time, day);
        click(time.findViewById(R.id.confirm));
        returnTo(confirm, 2, time);
        return text(confirm, R.id.time);
    }

    private static Aorder_particulars_item orderDetail(String id) {
        Aorder_particulars_item detail = open(Aorder_particulars_item.class,
                new Intent(app(), Aorder_particulars_item.class).putExtra("orderid", id).putExtra("type", "立即支付"));
        // 去付款 appears once the detail has loaded an unpaid order.
        waitUntil(() -> "去付款".equals(text(detail, R.id.payfor)));
        return detail;
    }

    private static void newUserWithAddress() throws Exception {
        login(newPhone());
        call("user&a=add_address", "user_addr", "1", "address", "南山区海岸城", "addr_detail", "8栋", "type", "1");
    }

    /** A new user's unpaid order of SERVICE, made through the backend on a free slot a week ahead. */
    private static String unpaidOrder() throws Exception {
        newUserWithAddress();
        // Six days ahead, which falls inside the 30-day strip.
        String day = ymd(LocalDate.now().plusDays(6)), slot = null;
        JSONArray slots = call("index&a=obtain", "time", day, "pid", SERVICE).getJSONObject("data").getJSONArray("list");
        // Walks from the end, so the last value written is the first free slot: statuses 0,1,1 set
        // slot to the third title, then to the second, which stays.
        for (int i = slots.length() - 1; i >= 0; i--) {
            if (slots.getJSONObject(i).getInt("status") == 1) {
                slot = slots.getJSONObject(i).getString("title");
            }
        }
        // Creates the order unpaid and without a coupon, and returns its id.
        return call("order&a=confirm", "pid", SERVICE, "activity_id", "0", "name", "张三", "phone", "13912345678",
                "appointment_time", day + " " + slot, "address", "深圳南山区海岸城8栋", "coupon_id", "")
                .getJSONObject("data").getString("orderid");
    }

    /** A backend call as the logged-in user, for what a test needs beforehand. */
    private static void layout(Activity screen) {
        // Measures and lays out the window at exactly 720 by 1280 so that lists and grids create
        // their children.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String ymd(LocalDate d) {
        // Year, month and day without zero padding, the form the obtain call is sent and the
        // confirm screen shows.
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }
}
