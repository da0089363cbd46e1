/*
 * Robolectric tests of the orders tab of the home screen: each test logs in, opens the tab with
 * ordersTab, finds a ViewPager page fragment by its pager tag and reads that page's ListView
 * through its adapter. Orders for a new user are created straight on the backend by book, which
 * reads the user id and code from UserUntil and so has to run after login. The tests then drive
 * taps, drags, dialogs and the activities an order opens, and check rows, panels, toasts and
 * started intents. The helpers keep no state and look the list up again on every call, so a
 * waiting condition always reads the current adapter.
 */
package com.evneren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneren.activity.ActivityCustomerComment;
import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityOrderCancle;
import com.evneren.activity.ActivityOrderComment;
import com.evneren.activity.ActivityPay;
import com.evneren.activity.Aorder_particulars_item;
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.entity.OrderEntity.DataBean.ListBean;
import com.evneren.fragment.FragmentWaitComment;
import com.evneren.meixiu.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Tab 2: the four order pages, the row panels by status, and the screens an order leads to. */
public class OrdersTest extends AppTest {

    /**
     * A new user starts with empty pages, so eleven orders booked after the first load only show
     * up once the page is pulled.
     */
    @Test
    public void ordersTabShowsFourPagesThatLoadWhenShownRefreshAndPage() {
        login(newPhone());
        ActivityHomeMain home = ordersTab();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        String titles = "";
        // Each title is followed by a space, so the expected string ends with one.
        for (int i = 0; i < tabs.getChildCount(); i++) titles += ((TextView) tabs.getChildAt(i)).getText() + " ";
        assertEquals("全部 进行中 待评价 退款 ", titles);
        final Fragment all = page(home, 0);
        // A fresh user has no orders yet, so the 全部 page shows its empty tip.
        waitUntil(() -> tip(all).getVisibility() == View.VISIBLE);
        // Eleven orders, one more than the ten rows a pull brings, so the load-more step below has
        // exactly one row left to fetch.
        for (int i = 0; i < 11; i++) book(i);
        // From y 20 down to y 300 is a downward drag, which pulls to refresh.
        drag(all, 20, 300);
        waitUntil(() -> rows(all) == 10);
        assertNotEquals(View.VISIBLE, tip(all).getVisibility());
        ListView lv = list(all);
        // Row 9 is selected and the list is laid out again so that it sits at its last row, where
        // an upward drag (300 to 20) asks for the next page.
        lv.setSelection(9);
        layout(lv);
        drag(all, 300, 20);
        waitUntil(() -> rows(all) == 11);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // A fake drag of 70% of the pager width to the left swipes from page 0 to page 1.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = home.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        window.draw(screen); // the frames that run the page's scroll to its end, which a host without a screen never draws
        window.draw(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pager.getCurrentItem());
        final Fragment underway = page(home, 1);
        // The new orders are all in progress, so the 进行中 page also fills its first ten rows.
        waitUntil(() -> rows(underway) == 10);
        tab(home, 2);
        final Fragment toComment = page(home, 2);
        waitUntil(() -> tip(toComment).getVisibility() == View.VISIBLE);
        tab(home, 3);
        assertEquals(3, pager.getCurrentItem());
        final Fragment refunds = page(home, 3);
        waitUntil(() -> tip(refunds).getVisibility() == View.VISIBLE);
        // The refund page of a new user stays empty under its tip.
        assertEquals(0, rows(refunds));
        UserUntil.setCode(app(), "expired"); // a session the backend no longer knows: logged out, home tab asked for
        drag(refunds, 20, 300);
        // The expired code must send the app back to the home tab with a login toast and leave an
        // empty stored code.
        waitUntil(() -> LSharePreference.getInstance(app()).getBoolean("isMain") && "请先登录".equals(lastToast()));
        assertEquals("", UserUntil.getCode(app()));
    }

    /**
     * The seeded user's lists hold one order of each status, and each row is checked against the
     * panel its status should show.
     */
    @Test
    public void orderPanelsByStatus() {
        login(SEEDED_PHONE);
        ActivityHomeMain home = ordersTab();
        final Fragment all = page(home, 0);
        waitUntil(() -> rows(all) == 10);
        String seen = "";
        View row = null; // one row view reused for each next order, as the list recycles it
        // Twenty passes over ten rows (i % 10) hand every row through the one reused view twice,
        // so a panel shown for an earlier status must be hidden again for the next.
        for (int i = 0; i < 20; i++) {
            row = list(all).getAdapter().getView(i % 10, row, list(all));
            seen += checkPanel(home, row, (ListBean) list(all).getAdapter().getItem(i % 10));
        }
        // Run while the list is full, so the pull really has rows to drop.
        refreshEmptiesTheListAtOnce(all);
        tab(home, 3);
        final Fragment refunds = page(home, 3);
        // The refund page of the seeded user holds at least four orders.
        waitUntil(() -> rows(refunds) >= 4);
        refreshEmptiesTheListAtOnce(refunds);
        for (int i = 0; i < rows(refunds); i++) {
            row = list(refunds).getAdapter().getView(i, row, list(refunds));
            seen += checkPanel(home, row, (ListBean) list(refunds).getAdapter().getItem(i));
        }
        // Every listed status must have turned up at least once across both pages.
        for (String s : "待付款 已支付 待服务 待评价 待退款 已完成 已取消 已退款 退款失败".split(" ")) assertTrue(s, seen.contains(s));
    }

    /** What a row shows, and what its panel does, for the order's status. */
    private String checkPanel(Activity home, View row, ListBean o) {
        // Checks one row against its order for the status s and returns s with a trailing space,
        // so the caller can gather the statuses it has seen.
        String s = o.getStatus();
        // The row texts read in the same order as the order fields, with the price prefixed by ¥.
        assertEquals(o.getName() + o.getTitle() + s + o.getAppointment_time() + "¥" + o.getPay_price(),
                text(row, R.id.name) + text(row, R.id.service_items) + text(row, R.id.state)
                        + text(row, R.id.service_time) + text(row, R.id.service_money));
        // Six digits, one per panel in the order rel1 to rel5 then lin, 1 if visible: "010000"
        // means only rel2 is shown.
        String panels = "";
        for (int id : new int[]{R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.lin})
            panels += row.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
        // The duration line, in minutes, is shown for every status but 待付款, 正在服务 and 待评价.
        assertEquals(s, !"待付款 正在服务 待评价".contains(s), shown(row, R.id.time) && text(row, R.id.time).equals("服务时长:  " + o.getTime() + "分钟"));
        // Pay label, then a slash, then the cancel label only if it is visible: "去评价/" means no
        // cancel button.
        String buttons = text(row, R.id.pay) + "/" + (shown(row, R.id.cancle_order) ? text(row, R.id.cancle_order) : "");
        String money = "退款金额:  ¥" + o.getPay_price();
        switch (s) {
            case "待付款":
                assertEquals(s, "100000 去付款/取消订单", panels + " " + buttons);
                // The pay button of an unpaid order opens the order detail screen with the order
                // id, not the pay screen.
                click(row.findViewById(R.id.pay));
                Intent pay = nextStarted(home);
                assertEquals(Aorder_particulars_item.class.getName(), pay.getComponent().getClassName());
                assertEquals(o.getOrder_id(), pay.getStringExtra("orderid"));
                break;
            case "已支付":
            case "待服务":
                assertEquals(s, "010000", panels);
                // Both statuses share rel2 and differ only in the waiting text and the dialog it
                // opens.
                assertEquals(s.equals("已支付") ? "等待大师接单中" : "大师即将上门", text(row, R.id.wait));
                click(row.findViewById(R.id.wait));
                dialog(s.equals("已支付") ? "大师马上就接单了哦" : "大师会按时上门的哦").dismiss();
                break;
            // In service and ended share the rel1 panel, where the pay button confirms the service
            // and the cancel button asks for a refund.
            case "正在服务":
            case "已结束":
                assertEquals(s, "100000 确认服务/退款", panels + " " + buttons);
                break;
            case "待评价":
                assertEquals(s, "100000 去评价/", panels + " " + buttons);
                break;
            case "待退款":
                // A reason selects rel3, which also shows it; without one rel5 is used, and each
                // panel has its own money text and its own tapped view.
                boolean why = !o.getReason().isEmpty();
                assertEquals(s, why ? "001000" : "000010", panels);
                if (why) assertEquals("退款原因:  " + o.getReason(), text(row, R.id.reason));
                assertEquals(money, text(row, why ? R.id.rebackmoney : R.id.rel5rebackmoney));
                click(row.findViewById(why ? R.id.rel3underrebackmoney : R.id.rel5underrebackmoney));
                dialog("客服再以最快的速度帮您处理中").dismiss();
                break;
            default: // 已完成 已取消 已退款 退款失败
                // Closed orders show rel4 with a delete button; refunded and failed-refund orders
                // also show the lin notice and the refund amount.
                boolean refund = s.equals("已退款") || s.equals("退款失败");
                assertEquals(s, refund ? "000101" : "000100", panels);
                assertEquals(s, refund, shown(row, R.id.rel4rebackmoney) && text(row, R.id.rel4rebackmoney).equals(money));
                if (refund) {
                    TextView notice = (TextView) row.findViewById(R.id.lin_tv);
                    // Only a failed refund has a notice starting with the master's refusal.
                    assertEquals(s.equals("退款失败"), notice.getText().toString().startsWith("由于大师拒绝"));
                    ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
                    clickButton(dialog("确定呼叫客服吗？"), "确定");
                    Intent call = nextStarted(home);
                    assertEquals(Intent.ACTION_CALL + " tel:400-000-0000", call.getAction() + " " + call.getData());
                }
                click(row.findViewById(R.id.rel4delete));
                // 我再想想 dismisses the delete dialog, so the order stays for later passes and later
                // tests.
                clickButton(dialog("请确认解决相关问题之后"), "我再想想");
        }
        return s + " ";
    }

    /**
     * A new user's two orders are cancelled and deleted from both pages, then the seeded user's
     * ended order is confirmed.
     */
    @Test
    public void cancelUnpaidDeleteClosedAndConfirmEndedOrders() {
        login(newPhone());
        final String other = book(0);
        final String first = book(1);
        ActivityHomeMain home = ordersTab();
        final Fragment all = page(home, 0);
        waitUntil(() -> rows(all) == 2);
        click(row(all, first).findViewById(R.id.cancle_order));
        clickButton(dialog("确定取消订单吗？"), "确认取消");
        waitForToast("取消成功");
        // A cancelled order stays on 全部 with its new status, so the row count is still two.
        waitUntil(() -> rows(all) == 2 && "已取消".equals(item(all, first).getStatus()));
        click(row(all, first).findViewById(R.id.rel4delete));
        clickButton(dialog("请确认解决相关问题之后"), "确认删除");
        waitForToast("删除成功");
        // Deleting removes the row; item returns null once the order is gone.
        waitUntil(() -> rows(all) == 1 && item(all, first) == null);
        // the last order cancelled from 进行中, then deleted: each page is left empty under its tip
        tab(home, 1);
        final Fragment underway = page(home, 1);
        waitUntil(() -> rows(underway) == 1);
        click(row(underway, other).findViewById(R.id.cancle_order));
        clickButton(dialog("确定取消订单吗？"), "确认取消");
        // Cancelling takes the order off 进行中 at once, leaving that page empty under its tip.
        waitUntil(() -> tip(underway).getVisibility() == View.VISIBLE && rows(underway) == 0);
        tab(home, 0);
        waitUntil(() -> item(all, other) != null && "已取消".equals(item(all, other).getStatus()));
        click(row(all, other).findViewById(R.id.rel4delete));
        clickButton(dialog("请确认解决相关问题之后"), "确认删除");
        waitUntil(() -> tip(all).getVisibility() == View.VISIBLE && rows(all) == 0);

        login(SEEDED_PHONE); // 已结束 comes only from the master's side: the seeded order, changed by this test alone
        home = ordersTab();
        final Fragment seeded = page(home, 0);
        waitUntil(() -> rows(seeded) == 10);
        // idOf picks the last listed order in that status, the seeded one.
        final String ended = idOf(seeded, "已结束");
        // On an ended order the pay button is 确认服务; tapping it moves the order on to 待评价.
        click(row(seeded, ended).findViewById(R.id.pay));
        waitForToast("确认成功");
        waitUntil(() -> "待评价".equals(item(seeded, ended).getStatus()));
    }

    @Test
    public void refundAnOrderInService() {
        login(SEEDED_PHONE); // the seeded 正在服务 order, changed by this test alone
        ActivityHomeMain home = ordersTab();
        final Fragment all = page(home, 0);
        waitUntil(() -> rows(all) == 10);
        final String id = idOf(all, "正在服务");
        // On an order in service 确认服务 only warns with a dialog; confirming it starts no screen.
        click(row(all, id).findViewById(R.id.pay));
        clickButton(dialog("在大师结束服务后"), "确认");
        assertNull(nextStarted(home));
        // The cancel button, 退款 here, opens the refund screen with the order id.
        click(row(all, id).findViewById(R.id.cancle_order));
        Intent intent = nextStarted(home);
        assertEquals(id, intent.getStringExtra("orderid"));
        beforeReplies(() -> { // a submit before the reasons have come asks for them
            click(open(ActivityOrderCancle.class, intent).findViewById(R.id.btn));
            assertEquals("请填写完整信息", lastToast());
        });
        final ActivityOrderCancle cancel = open(ActivityOrderCancle.class, intent);
        final ListView reasons = (ListView) cancel.findViewById(R.id.lv_list);
        waitUntil(() -> reasons.getAdapter() != null);
        assertEquals(6, reasons.getAdapter().getCount()); // five reasons and the footer
        // Position 1 is a reason row whose text is the reason itself.
        assertEquals("预约时间有变", ((TextView) reasons.getAdapter().getView(1, null, reasons)).getText().toString());
        TextView counter = (TextView) cancel.findViewById(R.id.number);
        assertEquals("0/250", counter.getText().toString());
        click(cancel.findViewById(R.id.btn));
        // With no reason picked and no text, submitting asks for complete information.
        assertEquals("请填写完整信息", lastToast());
        ((EditText) cancel.findViewById(R.id.edittext)).setText("时间不合适");
        assertEquals("5/250", counter.getText().toString());
        click(cancel.findViewById(R.id.btn));
        // Five characters of text are under the ten required.
        assertEquals("反馈信息不能少于10个字符！", lastToast());
        // Picking a reason lets the same five characters through.
        click(reasons.getAdapter().getView(1, null, reasons));
        click(cancel.findViewById(R.id.btn));
        waitUntil(() -> "提交成功".equals(lastToast()) && cancel.isFinishing());
        waitUntil(() -> "待退款".equals(item(all, id).getStatus()));
        tab(home, 3);
        final Fragment refunds = page(home, 3);
        waitUntil(() -> item(refunds, id) != null);
        // The stored reason is the picked reason and the typed text joined by a space.
        assertEquals("预约时间有变 时间不合适", item(refunds, id).getReason());
    }

    /**
     * Comments the seeded 待评价 order and finds the comment first in master 1's list.
     */
    @Test
    public void commentAnOrderThenItShowsUnderTheMaster() {
        FragmentWaitComment.fragmentWaitComment = null; // as in a fresh start, before the 待评价 page was ever shown
        login(SEEDED_PHONE); // the seeded 待评价 order (of master 1), changed by this test alone
        ActivityHomeMain home = ordersTab();
        final Fragment all = page(home, 0);
        waitUntil(() -> rows(all) == 10);
        final String id = idOf(all, "待评价");
        ListBean o = item(all, id);
        click(row(all, id).findViewById(R.id.pay));
        Intent intent = nextStarted(home);
        // The comment screen gets order id, master name and head image through the extras.
        assertEquals(id + o.getName() + o.getHead_img(),
                intent.getStringExtra("orderid") + intent.getStringExtra("name") + intent.getStringExtra("img"));
        final ActivityOrderComment comment = open(ActivityOrderComment.class, intent);
        assertEquals(o.getName(), text(comment.getWindow().getDecorView(), R.id.name));
        waitUntil(() -> { // Picasso hands its result on after a delay: let the clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) comment.findViewById(R.id.img)).getDrawable() != null;
        });
        int[] bars = {R.id.ratingBar, R.id.ratingBarzhuanye, R.id.ratingBarshoushi, R.id.ratingBargoutong};
        // The four bars get 2, 3, 4 and 5 stars.
        for (int i = 0; i < 4; i++) ((RatingBar) comment.findViewById(bars[i])).setRating(2 + i);
        click(comment.findViewById(R.id.ordercomment_time));
        Dialog wheel = dialog("选择服务时长");
        // The duration wheel row with exactly 90分钟 is tapped, then the dialog confirmed; the
        // picked value shows on the comment screen.
        click(find(wheel.getWindow().getDecorView(), "90分钟", true));
        click(wheel.findViewById(R.id.confirm));
        assertEquals("90分钟", text(comment.getWindow().getDecorView(), R.id.ordercomment_time));
        EditText edit = (EditText) comment.findViewById(R.id.edittext);
        // Empty text asks for complete information, blanks only ask for a comment, and two
        // characters are under ten.
        click(comment.findViewById(R.id.btn));
        assertEquals("请填写完整信息", lastToast());
        edit.setText("     ");
        click(comment.findViewById(R.id.btn));
        assertEquals("请输入您的评价！", lastToast());
        edit.setText("很好");
        click(comment.findViewById(R.id.btn));
        assertEquals("评价内容不能少于10个字符！", lastToast());
        // The order id makes the words unique, so the newest comment under master 1 can be told
        // from earlier runs.
        String words = "手法专业，准时上门，下次还约" + id;
        edit.setText(words);
        // The counter shows the typed length out of 250.
        assertEquals(words.length() + "/250", text(comment.getWindow().getDecorView(), R.id.number));
        click(comment.findViewById(R.id.btn));
        waitForToast("提交成功");
        waitUntil(comment::isFinishing);
        // A commented order moves to 已完成 on the orders list.
        waitUntil(() -> "已完成".equals(item(all, id).getStatus()));
        final ActivityCustomerComment master = open(ActivityCustomerComment.class, new Intent().putExtra("tid", "1"));
        final ListView lv = (ListView) master.findViewById(R.id.lv_customercomment);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals(words, text(first, R.id.comment_content));
    }

    /**
     * Checks the detail screen of an unpaid order: its fields, the pay screen it starts and the
     * call it makes, plus the row of a service that is gone and the detail of a paid order.
     */
    @Test
    public void orderDetailPayCallAndServiceGone() {
        login(SEEDED_PHONE);
        ActivityHomeMain home = ordersTab();
        final Fragment all = page(home, 0);
        waitUntil(() -> rows(all) == 10);
        String gone = null; // an order of a service no longer listed
        // Keeps the last order whose state is not "1"; if there is none, gone stays null and row
        // below throws.
        for (int i = 0; i < rows(all); i++)
            if (!"1".equals(((ListBean) list(all).getAdapter().getItem(i)).getState())) gone = ((ListBean) list(all).getAdapter().getItem(i)).getOrder_id();
        // Tapping the row of a gone service only shows a toast and starts nothing.
        click(row(all, gone).findViewById(R.id.order_item));
        assertEquals("该服务已下架或不存在！", lastToast());
        assertNull(nextStarted(home));
        String unpaid = idOf(all, "待付款");
        click(row(all, unpaid).findViewById(R.id.order_item));
        Intent toDetail = nextStarted(home);
        beforeReplies(() -> { // a call before the detail has come: no number, no call
            Aorder_particulars_item early = open(Aorder_particulars_item.class, toDetail);
            click(early.findViewById(R.id.telephone));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pics));
            clickButton(dialog("确定联系商家吗？"), "确定");
            assertNull(nextStarted(early));
        });
        final Aorder_particulars_item detail = open(Aorder_particulars_item.class, toDetail);
        final View root = detail.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.payfor).equals("去付款"));
        // The detail fields are read in this order and joined by single spaces.
        assertEquals("小美 13800138000 2030-6-18 10:00 李小美 日式美甲 99.00 0.00元 99.00",
                String.join(" ", text(root, R.id.username), text(root, R.id.phonenumber), text(root, R.id.orderdetail_time),
                        text(root, R.id.name), text(root, R.id.title), text(root, R.id.total_price),
                        text(root, R.id.coupon_price), text(root, R.id.pay_price)));
        assertFalse(text(root, R.id.orderdetail_address).isEmpty());
        // The pay button sends title, price and order id to ActivityPay.
        click(detail.findViewById(R.id.payfor));
        Intent pay = nextStarted(detail);
        assertEquals(ActivityPay.class.getName(), pay.getComponent().getClassName());
        assertEquals("日式美甲 99.00 " + unpaid, pay.getStringExtra("title") + " " + pay.getStringExtra("price") + " " + pay.getStringExtra("orderid"));
        // The phone button shows a sheet with the merchant's number; its button and the confirm
        // dialog lead to ACTION_CALL with that number.
        click(detail.findViewById(R.id.telephone));
        Dialog sheet = dialog("商家电话:13900000001");
        click(sheet.findViewById(R.id.btn_pics));
        clickButton(dialog("确定联系商家吗？"), "确定");
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL + " tel:13900000001", call.getAction() + " " + call.getData());

        // A paid order's detail shows 返回 in place of 去付款, and the button closes the screen.
        Intent paid = new Intent(app(), Aorder_particulars_item.class).putExtra("orderid", idOf(all, "已支付"));
        final Aorder_particulars_item other = open(Aorder_particulars_item.class, paid);
        waitUntil(() -> text(other.getWindow().getDecorView(), R.id.payfor).equals("返回"));
        click(other.findViewById(R.id.payfor));
        assertTrue(other.isFinishing());
    }

    /**
     * A recreated home screen must keep the orders tab shown and the home tab hidden, and its
     * pages must load again.
     */
    @Test
    public void homeRecreatedOnTheOrdersTabShowsThatTabAlone() {
        login(newPhone());
        ActivityController<ActivityHomeMain> c = Robolectric.buildActivity(ActivityHomeMain.class, new Intent()).setup();
        click(c.get().findViewById(R.id.relorder));
        settle();
        c.recreate(); // as a rotation does: the fragment managers give the tabs and pages back
        ActivityHomeMain home = c.get();
        // The fragment tagged "2" holds the order pages (page looks them up under it) and "0" is
        // the home tab.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("2").isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        final Fragment all = page(home, 0);
        // A new user's 全部 page loads again and shows its empty tip.
        waitUntil(() -> tip(all).getVisibility() == View.VISIBLE);
    }

    // ---- steps ----

    /** A pull to refresh empties the page's list, and its list view is told: a scroll before the reply finds no rows. */
    private static void refreshEmptiesTheListAtOnce(final Fragment f) {
        // The row count before the pull is the count the reply must bring back.
        final int n = rows(f);
        beforeReplies(() -> {
            drag(f, 20, 300);
            // A scroll by one list height before the reply must not reach rows the pull has
            // dropped.
            list(f).scrollListBy(list(f).getHeight());
        });
        waitUntil(() -> rows(f) == n);
    }

    /** Opens the home screen of the logged-in user and taps the 订单 tab. */
    private static ActivityHomeMain ordersTab() {
        // Opened with no intent, as the launcher does.
        ActivityHomeMain home = open(ActivityHomeMain.class, null);
        click(home.findViewById(R.id.relorder));
        settle();
        return home;
    }

    /** Taps the title of page i in the tab strip. */
    private static void tab(ActivityHomeMain home, int i) {
        // The tab strip's first child holds one title view per page, in page order.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(i));
    }

    /**
     * Pages live in the child fragment manager of the tab tagged "2", under the tag
     * FragmentPagerAdapter gives them: "android:switcher:", the pager id, a colon and the
     * position.
     */
    private static Fragment page(ActivityHomeMain home, int i) {
        return home.getSupportFragmentManager().findFragmentByTag("2").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    private static ListView list(Fragment f) {
        // The list is the first child of the refresh layout.
        return (ListView) ((ViewGroup) f.getView().findViewById(R.id.refresh)).getChildAt(0);
    }

    private static View tip(Fragment f) {
        return f.getView().findViewById(R.id.orderemptytip);
    }

    /**
     * A page that has not loaded yet has no adapter and counts as zero rows, so waits made before
     * the first load do not throw.
     */
    private static int rows(Fragment f) {
        return list(f).getAdapter() == null ? 0 : list(f).getAdapter().getCount();
    }

    /**
     * Returns null when the order is not listed, which is what the deletion waits check for.
     */
    private static ListBean item(Fragment f, String id) {
        for (int i = 0; i < rows(f); i++) {
            ListBean o = (ListBean) list(f).getAdapter().getItem(i);
            if (o.getOrder_id().equals(id)) return o;
        }
        return null;
    }

    /** The last listed order in that state: for the seeded user, the seeded one (new orders come first). */
    private static String idOf(Fragment f, String status) {
        // Walks from the last row up, so the last order in that status wins.
        for (int i = rows(f) - 1; i >= 0; i--) {
            ListBean o = (ListBean) list(f).getAdapter().getItem(i);
            if (o.getStatus().equals(status)) return o.getOrder_id();
        }
        throw new AssertionError("no order " + status);
    }

    private static View row(Fragment f, String id) {
        for (int i = 0; i < rows(f); i++)
            if (((ListBean) list(f).getAdapter().getItem(i)).getOrder_id().equals(id)) return list(f).getAdapter().getView(i, null, list(f));
        throw new AssertionError("no order " + id);
    }

    /** A finger drag on the page's refresh layout: down means pull to refresh, up means load more. */
    private static void drag(Fragment f, float from, float to) {
        // The drag runs at x 50 with events 10 ms apart: down, a move to the midpoint, a move to
        // the end, then up there; from 20 to 300 the y values are 20, 160, 300 and 300.
        View v = f.getView().findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        float[] ys = {from, (from + to) / 2, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 50, ys[i], 0));
    }

    private static void layout(View v) {
        // Measures the view at its current size and lays it out at its current bounds, so a
        // selection change takes effect without drawing a frame.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Books service 9 for the logged-in user, as AConfirm_order does, at a slot of a day of its own. */
    private static String book(int slot) {
        try {
            // The booking day is a fixed start day moved on by uid days, so users do not share
            // days; the replace drops leading zeros from month and day, as in -01- to -1-.
            int uid = UserUntil.getId(app());
            String day = java.time.LocalDate.of(2031, 1, 1).plusDays(uid).toString().replace("-0", "-");
            // The hour is 9 plus the slot, two digits: slot 0 gives 09:00 and slot 10 gives 19:00;
            // the reply's data.orderid is returned.
            String body = new OkHttpClient().newCall(new Request.Builder().url(app().getString(R.string.app_base_url) + "g=api&m=order&a=confirm")
                    .post(new FormEncodingBuilder().add("uid", "" + uid).add("code", UserUntil.getCode(app())).add("name", "顾客")
                            .add("activity_id", "0").add("phone", "13900001111").add("appointment_time", day + " " + String.format("%02d:00", 9 + slot))
                            .add("address", "人民路1号").add("pid", "9").add("coupon_id", "").build()).build()).execute().body().string();
            return new org.json.JSONObject(body).getJSONObject("data").getString("orderid");
        } catch (Exception e) {
            // Any network or JSON failure fails the test.
            throw new AssertionError(e);
        }
    }

    private static Dialog dialog(String text) {
        // Searches the shown dialogs newest first and skips those no longer showing, matching any
        // view whose text contains the given text.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text, false) != null) return shown.get(i);
        throw new AssertionError("no dialog " + text);
    }

    private static void clickButton(Dialog d, String label) {
        // The label must match a view's whole text, so a button is not confused with a message
        // that contains its label.
        click(find(d.getWindow().getDecorView(), label, true));
    }

    /** The first view whose text is, or holds, the given text. */
    private static View find(View v, String text, boolean exact) {
        // Searches depth first, the view itself before its children, and returns the first match
        // or null.
        String t = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (t != null && (exact ? t.equals(text) : t.contains(text))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        return null;
    }

    private static String text(View root, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
