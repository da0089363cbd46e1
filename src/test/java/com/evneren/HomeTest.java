/*
 * Exercises the home tab and the screens reached from it under Robolectric: city choice from a
 * location fix, category, master and promotion lists, search, service and master detail, comments
 * and image preview. A system property sets the city that the location step reports, and each test
 * that sets it clears it in a finally block, so later tests see the default city 深圳. Shared step
 * helpers read texts, count adapter items, draw a row through its adapter, click items, drag a
 * refresh layout and check intent extras. Most of them are package-visible, and CollectTest uses
 * expectToast.
 */
package com.evneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evneren.activity.AConfirm_order;
import com.evneren.activity.ActivityActivityDiscounts;
import com.evneren.activity.ActivityActivityNew;
import com.evneren.activity.ActivityCustomerComment;
import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityImagePerview;
import com.evneren.activity.ActivityLoginMain;
import com.evneren.activity.ActivityMasterDetails;
import com.evneren.activity.ActivityMasterScreen;
import com.evneren.activity.ActivitySearch;
import com.evneren.activity.ActivitySelectCity;
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.activity.ActivityServiceScreen;
import com.evneren.common.UserUntil;
import com.evneren.entity.ActivityMasterEntity;
import com.evneren.entity.HotEntity;
import com.evneren.meixiu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home tab and city choice; category, master, promotion and search screens; service and master detail. */
public class HomeTest extends AppTest {

    /**
     * Loads the home tab for the default city, then checks its titles, banners, paging of the hot
     * grid and banner taps.
     */
    @Test
    public void locatedCityFillsHomeAndHotGridPages() {
        Activity home = home();
        // The default location gives 深圳 with city id 1, and R.id.views stays GONE while the city
        // is served.
        assertEquals("深圳", text(home, R.id.tv_address));
        assertEquals("1", UserUntil.getCityId(app()));
        assertEquals("美甲美睫美容大师", text(home, R.id.tv_title1) + text(home, R.id.tv_title2)
                + text(home, R.id.tv_title3) + text(home, R.id.tv_title4));
        assertEquals("新人专享首单享新人价", text(home, R.id.tv_activity1_tv1) + text(home, R.id.tv_activity1_tv2));
        assertEquals("限时折扣", text(home, R.id.tv_activity2_tv1));
        assertEquals(View.GONE, home.findViewById(R.id.views).getVisibility());
        // The cycle view's first child is a ViewPager, and three banner pages are expected.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.cycleview)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(4, count(home, R.id.gridview));
        assertTrue(row(home, R.id.gridview, 0).contains("日式美甲"));
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.gridview);
        // Finds the first hot item whose activity id is "0", one without a promotion, so that cell
        // 0's tagged view can be recycled for it; the loop would run past the end if no such item
        // existed.
        int plain = 0;
        while (!((HotEntity.DataBean.ListBean) grid.getAdapter().getItem(plain)).getActivity_id().equals("0")) plain++;
        tagClearedInARecycledCell(grid, 0, plain);

        // The first pull up loads a second page, 4 to 7 items; the second finds nothing more, and
        // the count stays at 7.
        pull(home, true);
        waitUntil(() -> count(home, R.id.gridview) == 7);
        pull(home, true);
        settle();
        assertEquals(7, count(home, R.id.gridview));
        // Item 6 is the last one on the second page: 深层清洁, id 7.
        item(home, R.id.gridview, 6);
        assertExtras(nextStarted(home), ActivityServiceDetails.class, "id", "7", "title", "深层清洁");

        // banners with a pid open that service; the one without opens nothing
        click(pager.getChildAt(0));
        assertExtras(nextStarted(home), ActivityServiceDetails.class, "id", "1");
        // Jumps to the last banner without animation, and the pager's last child is tapped as that
        // page.
        pager.setCurrentItem(2, false);
        click(pager.getChildAt(pager.getChildCount() - 1));
        assertNull(nextStarted(home));
    }

    /**
     * Checks that a failed location fix offers the network settings and a manual city pick, and
     * that the picked city then fills the home tab.
     */
    @Test
    public void failedLocationLetsTheUserPickACity() {
        // An empty city makes the location fail. The property is cleared in finally even if
        // opening throws, so other tests still get the default city.
        System.setProperty("baidu.city", "");
        final Activity home;
        try {
            home = open(ActivityHomeMain.class, new Intent());
            settle();
        } finally {
            System.clearProperty("baidu.city");
        }
        assertEquals("定位失败", text(home, R.id.tv_address));
        // Both buttons are pressed on the same dialog, and press asserts that it is still showing,
        // so the first press must leave it up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("定位失败！请检查网络"));
        press(dialog, "检查网络");
        assertEquals(Settings.ACTION_SETTINGS, nextStarted(home).getAction());
        press(dialog, "手动选择");
        Intent request = nextStarted(home);
        assertExtras(request, ActivitySelectCity.class, "selectcity", "selectcity");

        Activity picker = picker(request);
        // In selectcity mode, row 1 (广州, id 2) returns result code 8 with type 8.
        item(picker, R.id.select_city_listview, 1);
        assertEquals(8, shadowOf(picker).getResultCode());
        assertExtras(shadowOf(picker).getResultIntent(), null, "city", "广州", "id", "2", "type", 8);
        answer(home, request, picker);
        waitUntil(() -> count(home, R.id.gridview) == 1);
        assertEquals("广州", text(home, R.id.tv_address));
        assertTrue(row(home, R.id.gridview, 0).contains("基础美甲护理"));
    }

    @Test
    public void locatedNameWithoutShiMatchesNoCityAndAsksForOne() {
        // The fix reports 深圳 without the 市 suffix; as asserted, that leaves both the city id and
        // the address empty and raises the not-served dialog.
        Activity home = homeLocatedIn("深圳", () -> inDialog("该城市暂未开通！") != null);
        assertEquals("", UserUntil.getCityId(app()));
        assertEquals("", text(home, R.id.tv_address));
    }

    @Test
    public void tapsBeforeTheDataArriveDoNothing() {
        login(newPhone());
        // Every tap here happens before any reply has arrived, and none of them may start an
        // activity.
        beforeReplies(() -> {
            Activity home = open(ActivityHomeMain.class, new Intent());
            for (int id : new int[]{R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.activity1, R.id.activity2}) click(home.findViewById(id));
            click(home.findViewById(R.id.relreserve));
            for (int id : new int[]{R.id.lin1, R.id.lin2, R.id.lin3}) click(home.findViewById(id));
            assertNull(nextStarted(home));
            Activity d = open(ActivityServiceDetails.class, new Intent(app(), ActivityServiceDetails.class).putExtra("id", "1").putExtra("title", "日式美甲"));
            for (int id : new int[]{R.id.go, R.id.rel_colloc, R.id.contactme}) click(d.findViewById(id));
            assertNull(nextStarted(d));
            click(open(ActivityMasterDetails.class, new Intent().putExtra("id", "2").putExtra("title", "王雅")).findViewById(R.id.coll));
        });
    }

    @Test
    public void unservedCityAsksForAnotherUntilOneIsChosen() {
        // 拉萨市 is shown as 拉萨 with the suffix dropped; since it has no city id, the custom dialog
        // asks for another city.
        final Activity home = homeLocatedIn("拉萨市", () -> ShadowDialog.getLatestDialog() instanceof com.evneren.custom.CustomDialog);
        assertEquals("拉萨", text(home, R.id.tv_address));
        assertEquals("", UserUntil.getCityId(app()));
        press(ShadowDialog.getLatestDialog(), "该城市暂未开通！", "确定");
        Intent request = nextStarted(home);
        assertExtras(request, ActivitySelectCity.class, "selectcity", "selectcity");

        // the back key returns no city, so the home tab asks again
        Activity picker = picker(request);
        // Back from the picker returns type 6 with no city and finishes it, so the home tab raises
        // the same dialog again.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertExtras(shadowOf(picker).getResultIntent(), null, "type", 6);
        assertTrue(picker.isFinishing());
        answer(home, request, picker);
        settle();
        press(ShadowDialog.getLatestDialog(), "该城市暂未开通！", "确定");
        request = nextStarted(home);
        picker = picker(request);
        // Row 0 is 深圳, whose hot grid holds 4 items.
        item(picker, R.id.select_city_listview, 0);
        answer(home, request, picker);
        waitUntil(() -> count(home, R.id.gridview) == 4);
        assertEquals("深圳", text(home, R.id.tv_address));
    }

    @Test
    public void locationRowSwitchesTheHomeCity() {
        // A controller lets the home tab be paused while the picker's result is delivered, as it
        // is while the picker covers it.
        ActivityController<ActivityHomeMain> controller = Robolectric.buildActivity(ActivityHomeMain.class).setup();
        final Activity home = controller.get();
        waitUntil(() -> count(home, R.id.gridview) == 4);
        pull(home, true);
        waitUntil(() -> count(home, R.id.gridview) == 7);

        click(home.findViewById(R.id.rel_location));
        Intent request = nextStarted(home);
        // addresscity mode passes the current city's name and id, and the picker shows that name
        // in its header row.
        assertExtras(request, ActivitySelectCity.class, "addresscity", "addcity", "cityname", "深圳", "cityid", "1");
        Activity picker = picker(request);
        assertEquals("深圳", text(picker, R.id.select_city_name_tv));
        // Tapping the header keeps the city with code 9 and type 3; back gives type 2 and a list
        // row gives type 1. Each case uses a new picker built from the same request.
        click(picker.findViewById(R.id.select_city_layout));
        assertEquals(9, shadowOf(picker).getResultCode());
        assertExtras(shadowOf(picker).getResultIntent(), null, "city", "深圳", "id", "1", "type", 3);
        picker = picker(request);
        clickBack(picker);
        assertExtras(shadowOf(picker).getResultIntent(), null, "city", "深圳", "id", "1", "type", 2);
        assertTrue(picker.isFinishing());

        picker = picker(request);
        item(picker, R.id.select_city_listview, 1);
        assertExtras(shadowOf(picker).getResultIntent(), null, "city", "广州", "id", "2", "type", 1);
        // The result arrives while the tab is paused; after resume it must switch to city id 2 and
        // reload, replacing the 7 items of two pages with 广州's single item.
        controller.pause();
        answer(home, request, picker);
        controller.resume();
        waitUntil(() -> "2".equals(UserUntil.getCityId(app())) && row(home, R.id.gridview, 0).contains("基础美甲护理"));
        settle();
        assertEquals("广州", text(home, R.id.tv_address));
        assertEquals(1, count(home, R.id.gridview));
    }

    @Test
    public void cityWithoutHotServicesEmptiesTheHotGrid() {
        final Activity home = home();
        click(home.findViewById(R.id.rel_location));
        Intent request = nextStarted(home);
        Activity picker = picker(request);
        // Row 2 is 杭州, id 3, which has no hot services, so the grid drops from 4 items to 0.
        item(picker, R.id.select_city_listview, 2);
        answer(home, request, picker);
        waitUntil(() -> "3".equals(UserUntil.getCityId(app())) && count(home, R.id.gridview) == 0);
        assertEquals("杭州", text(home, R.id.tv_address));
    }

    @Test
    public void unservedCityAfterAServedOneAsksForAnother() {
        // home() first settles on the served default city; the second open then reports 拉萨市 and
        // must clear the city id and show R.id.views.
        home();
        Activity home = homeLocatedIn("拉萨市", () -> inDialog("该城市暂未开通！") != null);
        assertEquals("", UserUntil.getCityId(app()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.views).getVisibility());
    }

    /**
     * Opens a category tile and a master tile from home, then checks sorting, paging, item taps
     * and the empty tip.
     */
    @Test
    public void categoryAndMasterTilesListTheirScreens() {
        Activity home = home();
        click(home.findViewById(R.id.title1));
        Intent intent = nextStarted(home);
        assertExtras(intent, ActivityServiceScreen.class, "id", "1", "title", "美甲");
        final Activity services = open(ActivityServiceScreen.class, intent);
        waitUntil(() -> count(services, R.id.gridview) == 3);
        assertEquals("美甲", text(services, R.id.tv_title));
        assertTrue(row(services, R.id.gridview, 0).contains("日式美甲"));
        // screen3 reloads the list with 手足护理 first and moves the visible marker from iv1 to iv3.
        click(services.findViewById(R.id.screen3));
        waitUntil(() -> row(services, R.id.gridview, 0).contains("手足护理"));
        assertEquals(View.VISIBLE, services.findViewById(R.id.iv3).getVisibility());
        assertEquals(View.INVISIBLE, services.findViewById(R.id.iv1).getVisibility());
        // Pulling up finds no next page and toasts; pulling down refreshes. Both leave three
        // items.
        pull(services, true);
        waitForToast("没有更多了");
        assertEquals(3, count(services, R.id.gridview));
        pull(services, false);
        settle();
        assertEquals(3, count(services, R.id.gridview));
        assertEquals(View.GONE, services.findViewById(R.id.orderemptytip).getVisibility());
        item(services, R.id.gridview, 0);
        assertExtras(nextStarted(services), ActivityServiceDetails.class, "id", "3", "title", "手足护理");

        click(home.findViewById(R.id.title4));
        intent = nextStarted(home);
        assertExtras(intent, ActivityMasterScreen.class, "id", "1", "title", "美甲");
        final Activity masters = open(ActivityMasterScreen.class, intent);
        waitUntil(() -> count(masters, R.id.gridview) == 2);
        assertTrue(row(masters, R.id.gridview, 0).contains("李小美"));
        // expectToast is used because the last toast already has this text, so waiting on the text
        // alone would pass at once.
        expectToast("没有更多了", () -> pull(masters, true));
        item(masters, R.id.gridview, 1);
        assertExtras(nextStarted(masters), ActivityMasterDetails.class, "id", "2", "title", "王雅");

        // a city without that category's services or masters shows the empty tip
        UserUntil.setCityId(app(), "2");
        // The same intent is reused with category id 2 while the city id is 2, and both screens
        // must show their empty tip.
        intent.putExtra("id", "2");
        final Activity none = open(ActivityMasterScreen.class, intent);
        waitUntil(() -> none.findViewById(R.id.orderemptytip).getVisibility() == View.VISIBLE);
        final Activity empty = open(ActivityServiceScreen.class, intent);
        waitUntil(() -> empty.findViewById(R.id.orderemptytip).getVisibility() == View.VISIBLE);
    }

    @Test
    public void promotionsListTheirServices() {
        Activity home = home();
        click(home.findViewById(R.id.activity1));
        Intent intent = nextStarted(home);
        assertExtras(intent, ActivityActivityNew.class, "id", "1", "title", "新人专享");
        final Activity news = open(ActivityActivityNew.class, intent);
        // The wait is on listview3; listview1 and listview2 are read only after it holds its item.
        waitUntil(() -> count(news, R.id.listview3) == 1);
        assertEquals("新人专享", text(news, R.id.tv_title));
        assertEquals("美甲美睫美容", text(news, R.id.tv1) + text(news, R.id.tv2) + text(news, R.id.tv3));
        assertEquals(View.VISIBLE, news.findViewById(R.id.activity3).getVisibility());
        assertTrue(row(news, R.id.listview1, 0).contains("￥59.00"));
        item(news, R.id.listview2, 0);
        assertExtras(nextStarted(news), ActivityServiceDetails.class, "id", "4", "title", "自然嫁接睫毛");

        click(home.findViewById(R.id.activity2));
        intent = nextStarted(home);
        assertExtras(intent, ActivityActivityDiscounts.class, "id", "2", "title", "限时折扣");
        final Activity discounts = open(ActivityActivityDiscounts.class, intent);
        waitUntil(() -> count(discounts, R.id.gridview) == 3);
        assertTrue(row(discounts, R.id.gridview, 2).contains("浓密睫毛"));
        item(discounts, R.id.gridview, 1);
        assertExtras(nextStarted(discounts), ActivityServiceDetails.class, "id", "2", "title", "法式美甲");
    }

    @Test
    public void searchListsPagesAndCloses() {
        Activity home = home();
        click(home.findViewById(R.id.rel_search));
        final Activity search = open(ActivitySearch.class, nextStarted(home));
        TextView box = (TextView) search.findViewById(R.id.edittext);
        // The oper button reads 取消 while the box is empty and 搜索 once it has text; with an empty
        // box, tapping it closes the screen.
        assertEquals("取消", text(search, R.id.oper));
        box.setText("美甲");
        assertEquals("搜索", text(search, R.id.oper));
        click(search.findViewById(R.id.oper));
        waitUntil(() -> count(search, R.id.gridview) == 2);
        assertTrue(row(search, R.id.gridview, 1).contains("法式美甲"));
        // Paging past the two results toasts 暂无数据哦 and keeps the count at 2.
        pull(search, true);
        waitForToast("暂无数据哦");
        assertEquals(2, count(search, R.id.gridview));
        // a new search after paging starts again from the first page
        box.setText("睫毛");
        click(search.findViewById(R.id.oper));
        // Both conditions are needed, because the old 美甲 results also number 2 and would end the
        // wait too early.
        waitUntil(() -> count(search, R.id.gridview) == 2 && row(search, R.id.gridview, 0).contains("自然嫁接睫毛"));
        pull(search, false);
        settle();
        assertEquals(2, count(search, R.id.gridview));
        item(search, R.id.gridview, 1);
        assertExtras(nextStarted(search), ActivityServiceDetails.class, "id", "5", "title", "浓密睫毛");

        box.setText("没有这种服务");
        // A search with no match shows the same toast again, so toast counts are compared, and the
        // grid is emptied.
        expectToast("暂无数据哦", () -> click(search.findViewById(R.id.oper)));
        assertEquals(0, count(search, R.id.gridview));
        box.setText("");
        assertEquals("取消", text(search, R.id.oper));
        click(search.findViewById(R.id.oper));
        assertTrue(search.isFinishing());
    }

    @Test
    public void serviceDetailShowsItsParts() {
        Activity d = detail("1", "日式美甲");
        View head = head(d);
        assertEquals("日式美甲", ((TextView) head.findViewById(R.id.title)).getText());
        assertEquals(3, ((ViewPager) ((ViewGroup) head.findViewById(R.id.cycleview)).getChildAt(0)).getAdapter().getCount());
        // texts ends every TextView with a bar, so 99.|00| is the current price split across two
        // views and 168.00| is the second price.
        assertEquals("99.|00|168.00|", texts(head.findViewById(R.id.tv_price1_tv2)) + texts(head.findViewById(R.id.tv_price1_tv3))
                + texts(head.findViewById(R.id.tv_price2_tv1)));
        assertEquals(View.VISIBLE, head.findViewById(R.id.tag1).getVisibility());
        assertEquals(View.VISIBLE, head.findViewById(R.id.tag2).getVisibility());
        assertTrue(texts(head.findViewById(R.id.tv_info)).startsWith("进口甲油胶"));
        assertTrue(texts(head.findViewById(R.id.master)).contains("李小美|"));
        assertEquals(3, count(d, R.id.lv_detail));

        // Service 3 has no description, no tags and no album, and its detail list holds only the
        // header row.
        d = detail("3", "手足护理");
        head = head(d);
        assertEquals("暂无服务描述|", texts(head.findViewById(R.id.tv_info)));
        assertEquals(View.GONE, head.findViewById(R.id.tag1).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.tag2).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.xiangcerel1).getVisibility());
        assertEquals(1, count(d, R.id.lv_detail));
    }

    @Test
    public void detailActionsNeedALoginThenCollectBookAndShare() {
        Activity d = detail("4", "自然嫁接睫毛");
        // While logged out, collect and book open the login screen, and share only toasts.
        click(d.findViewById(R.id.rel_colloc));
        assertEquals(ActivityLoginMain.class.getName(), nextStarted(d).getComponent().getClassName());
        click(d.findViewById(R.id.go));
        assertEquals(ActivityLoginMain.class.getName(), nextStarted(d).getComponent().getClassName());
        click(d.findViewById(R.id.iv_share));
        waitForToast("请登录！");

        login(newPhone());
        d = detail("4", "自然嫁接睫毛");
        // The icon's source resource shows the state: colloc when not collected, collocp when
        // collected. A newly opened screen shows the same state, so it is read back rather than
        // kept per screen.
        assertEquals(R.mipmap.colloc, icon(d, R.id.iv_colloc));
        click(d.findViewById(R.id.rel_colloc));
        waitForToast("收藏成功");
        assertEquals(R.mipmap.collocp, icon(d, R.id.iv_colloc));
        Activity again = detail("4", "自然嫁接睫毛");
        assertEquals(R.mipmap.collocp, icon(again, R.id.iv_colloc));
        click(again.findViewById(R.id.rel_colloc));
        waitForToast("取消收藏成功");
        assertEquals(R.mipmap.colloc, icon(again, R.id.iv_colloc));
        assertEquals(R.mipmap.colloc, icon(detail("4", "自然嫁接睫毛"), R.id.iv_colloc));

        // Booking from the first screen passes the service, its master, its price and promotion id
        // 1 to the order confirmation.
        click(d.findViewById(R.id.go));
        assertExtras(nextStarted(d), AConfirm_order.class, "id", "4", "mastername", "王雅", "servicename", "自然嫁接睫毛",
                "serviceprice", "158.00", "activity_id", "1");
        click(d.findViewById(R.id.iv_share));
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The share board lists five targets, and tapping the first ends in the failure toast.
        assertEquals(5, board.getItems().length);
        board.clickOnItem(0);
        waitForToast("分享失败啦");
    }

    @Test
    public void masterCardShowsServicesCommentsAndCollect() {
        login(newPhone());
        Activity d = detail("4", "自然嫁接睫毛");
        click(head(d).findViewById(R.id.master));
        Intent intent = nextStarted(d);
        assertExtras(intent, ActivityMasterDetails.class, "id", "2", "title", "王雅");
        final Activity m = open(ActivityMasterDetails.class, intent);
        waitUntil(() -> count(m, R.id.gridview) == 2);
        // The name and the comment count sit side by side: 王雅 followed by (1).
        assertEquals("王雅(1)", text(m, R.id.tv_name) + text(m, R.id.tv_talknum));
        item(m, R.id.gridview, 0);
        assertExtras(nextStarted(m), ActivityServiceDetails.class, "id", "3", "title", "手足护理");
        AdapterView<?> grid = (AdapterView<?>) m.findViewById(R.id.gridview);
        // Item 0 carries no promotion, so tagged cell 1 is recycled for it below.
        assertEquals("0", ((ActivityMasterEntity.DataEntity.ServiceEntity) grid.getAdapter().getItem(0)).getActivity_id());
        tagClearedInARecycledCell(grid, 1, 0);
        // This screen marks collection by its background resource (collcb off, collocp on), not by
        // an image drawable as the service screen does.
        assertEquals(R.mipmap.collcb, back(m, R.id.iv_collc));
        click(m.findViewById(R.id.coll));
        waitForToast("收藏成功");
        assertEquals(R.mipmap.collocp, back(m, R.id.iv_collc));
        final Activity again = open(ActivityMasterDetails.class, intent);
        waitUntil(() -> count(again, R.id.gridview) == 2);
        assertEquals(R.mipmap.collocp, back(again, R.id.iv_collc));
        click(again.findViewById(R.id.coll));
        waitForToast("取消收藏成功");
        assertEquals(R.mipmap.collcb, back(again, R.id.iv_collc));

        // talk opens the comments with the master id as tid; the single comment survives a pull in
        // either direction.
        click(m.findViewById(R.id.talk));
        intent = nextStarted(m);
        assertExtras(intent, ActivityCustomerComment.class, "tid", "2");
        final Activity c = open(ActivityCustomerComment.class, intent);
        waitUntil(() -> count(c, R.id.lv_customercomment) == 1);
        assertTrue(row(c, R.id.lv_customercomment, 0).contains("睫毛很自然"));
        pull(c, true);
        waitForToast("没有数据了喔！");
        assertEquals(1, count(c, R.id.lv_customercomment));
        pull(c, false);
        settle();
        assertEquals(1, count(c, R.id.lv_customercomment));
    }

    /** A cell that showed a promotion tag (tagged), recycled for an item without one (plain), shows none. */
    private static void tagClearedInARecycledCell(AdapterView<?> grid, int tagged, int plain) {
        // A null convertView makes the adapter build a new cell, so the tag drawable seen here
        // comes from this bind alone.
        View cell = grid.getAdapter().getView(tagged, null, (ViewGroup) grid);
        assertNotNull(((ImageView) cell.findViewById(R.id.image2)).getDrawable());
        // Passing that cell back as convertView mimics recycling; the assertion then needs the
        // adapter to bind into that same cell and clear its tag.
        grid.getAdapter().getView(plain, cell, (ViewGroup) grid);
        assertNull(((ImageView) cell.findViewById(R.id.image2)).getDrawable());
    }

    @Test
    public void introImagesPreviewPagesDeletesAndCloses() {
        Activity d = detail("1", "日式美甲");
        click(head(d).findViewById(R.id.beautifulpic));
        Intent intent = nextStarted(d);
        // The two intro images travel as a string list. The preview shows position/total and the
        // done button shows the count.
        assertEquals(2, intent.getStringArrayListExtra("list").size());
        Activity p = open(ActivityImagePerview.class, intent);
        assertEquals("1/2完成(2)", text(p, R.id.tv_img_postion) + text(p, R.id.btn_over));
        ((ViewPager) p.findViewById(R.id.image_preview)).setCurrentItem(1);
        assertEquals("2/2", text(p, R.id.tv_img_postion));
        // The first delete goes from 2 images to 1; the second is refused with a toast, so the
        // last image stays.
        click(p.findViewById(R.id.btn_del));
        assertEquals("完成(1)", text(p, R.id.btn_over));
        click(p.findViewById(R.id.btn_del));
        waitForToast("只剩一张照片，请在相册重新选择！");
        assertEquals("完成(1)", text(p, R.id.btn_over));
        click(p.findViewById(R.id.btn_over));
        assertTrue(p.isFinishing());
    }

    /**
     * Opens a service detail, waits for its list, then settles so that pending replies land before
     * the caller reads the screen.
     */
    private static Activity detail(String id, String title) {
        Intent intent = new Intent(app(), ActivityServiceDetails.class).putExtra("id", id).putExtra("title", title);
        final Activity d = open(ActivityServiceDetails.class, intent);
        waitUntil(() -> count(d, R.id.lv_detail) > 0);
        settle();
        return d;
    }

    /** The header of the detail list: banner, prices, tags, description and master card. */
    private static View head(Activity d) {
        ListView list = (ListView) d.findViewById(R.id.lv_detail);
        // Draws position 0 again with no convertView, so a new view is returned rather than the
        // one on screen; listeners set while binding still work on it, as the master card click
        // shows.
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * The resource id the ImageView's drawable was created from, as recorded by Robolectric's
     * drawable shadow; back reads the same for a view's background.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int back(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    // ---- steps ----

    /** Opens the home tab at the default located city and waits for its hot grid. */
    static Activity home() {
        // Also waits for the first category title, so that both the titles and the grid are in
        // before returning.
        final Activity home = open(ActivityHomeMain.class, new Intent());
        waitUntil(() -> count(home, R.id.gridview) == 4 && text(home, R.id.tv_title1).length() > 0);
        return home;
    }

    /** Opens the home tab with a location fix in this city, and waits until the condition holds. */
    private static Activity homeLocatedIn(String city, java.util.concurrent.Callable<Boolean> condition) {
        // The property stays set through the open and the wait, then is cleared in finally, so it
        // affects only this one screen.
        System.setProperty("baidu.city", city);
        try {
            Activity home = open(ActivityHomeMain.class, new Intent());
            waitUntil(condition);
            return home;
        } finally {
            System.clearProperty("baidu.city");
        }
    }

    private static Activity picker(Intent request) {
        final Activity picker = open(ActivitySelectCity.class, request);
        // All three cities must be loaded before a row can be tapped; rows 0 to 2 are 深圳, 广州 and
        // 杭州 in these tests.
        waitUntil(() -> count(picker, R.id.select_city_listview) == 3);
        return picker;
    }

    /** Hands the callee's result to the caller, as returning from it does. */
    private static void answer(Activity caller, Intent request, Activity callee) {
        // Robolectric does not pass results back by itself; this delivers the callee's code and
        // intent to the caller's onActivityResult.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
        // A view with no adapter counts 0, so a wait on 0 alone cannot tell an empty list from one
        // not yet loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The texts of row pos of a list, as the adapter draws it. */
    static String row(Activity a, int id, int pos) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
        // Draws the row afresh with no convertView, so it works for positions off screen too and
        // reflects what the adapter binds.
        return texts(list.getAdapter().getView(pos, null, (ViewGroup) list));
    }

    static void item(Activity a, int id, int pos) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
        // Passes a freshly drawn view and uses pos as the id too, then settles so that any request
        // the click starts has completed.
        list.performItemClick(list.getAdapter().getView(pos, null, (ViewGroup) list), pos, pos);
        settle();
    }

    /**
     * Depth-first join of every TextView's text, each followed by a bar; a TextView subclass such
     * as a Button counts as a leaf, and other leaves add nothing. A row with a title and a price
     * view gives "title|price|".
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Checks the dialog shows each text but the last, then taps the last. */
    static void press(Dialog dialog, String... texts) {
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // Every text, the last included, must be found, and a failing assertion names the missing
        // text.
        for (String t : texts) {
            assertTrue(t, find(root, t) != null);
        }
        click(find(root, texts[texts.length - 1]));
    }

    /** Runs the step and waits for it to show this toast anew. */
    static void expectToast(String text, Runnable step) {
        // Taking the count before the step lets a repeat of the last toast's text count; comparing
        // text alone would pass before the step had any effect.
        int shown = ShadowToast.shownToastCount();
        step.run();
        waitUntil(() -> ShadowToast.shownToastCount() > shown && text.equals(lastToast()));
    }

    static void clickBack(Activity a) {
        // Clicks every ImageButton in the toolbar; the screen must have R.id.toolbar, or this
        // throws.
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                click(bar.getChildAt(i));
            }
        }
    }

    /** A finger drag on the screen's refresh layout: up at the bottom loads more, down at the top refreshes. */
    static void pull(Activity a, boolean up) {
        // The refresh layout's first child is first scrolled to one end so that the drag is read
        // at the bottom or the top; 1 << 20 (1048576) pixels goes past the end of any of these
        // lists.
        ViewGroup layout = (ViewGroup) a.findViewById(R.id.refresh);
        View child = layout.getChildAt(0);
        if (child instanceof AbsListView) {
            ((AbsListView) child).scrollListBy(up ? 1 << 20 : -1 << 20);
        } else {
            child.scrollTo(0, up ? 1 << 20 : 0);
        }
        // Pulling up drags y 300, 200, 100 and pulling down 100, 200, 300: a down, a move to the
        // midpoint and an up, at times 0, 10 and 20 ms.
        float from = up ? 300 : 100, to = up ? 100 : 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** The intent names the class (unless null) and carries these extras (key, value, ...). */
    static void assertExtras(Intent intent, Class<?> type, Object... extras) {
        // A null type skips the component check, as used for result intents.
        if (type != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        // Extras come in key/value pairs and are compared with equals, so the Integer 8 matches an
        // int extra but not the string "8"; an odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals((String) extras[i], extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
    }
}
