/*
 * Drives the shop screens under Robolectric against StubServerRule. Each test writes a JSON body
 * for an API path, builds an activity, and calls settle() so the answer reaches the screen before
 * the list adapters are read. Recycling is checked by passing a row made for one position back as
 * the convertView of the next. Paging tests rewrite the body between steps, so each settle() sees
 * the body written just before it.
 */
package com.obnotor.golf.shop;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.shop.activity.LimmitQGActivity;
import com.obnotor.golf.shop.activity.MallCatActivity;
import com.obnotor.golf.shop.activity.RecommendGoodsActivity;
import com.obnotor.golf.shop.activity.ShopHomeActivity;
import com.obnotor.golf.shop.activity.ShopZoneAllActivity;
import com.obnotor.golf.shop.bean.NavigationBean;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop browsing: the shop home shows the categories, brands and zones of shopIndex; a category
 * opens its goods list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Builds one position's view straight from the adapter, with no convertView and a throwaway
     * FrameLayout parent, so a row can be read without a layout pass; the cast assumes the
     * AdapterView holds a ListAdapter.
     */
    private static View row(android.widget.AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter.getView(position, null, new FrameLayout(list.getContext()));
    }

    /**
     * The refreshable ListView may wrap its adapter in a HeaderViewListAdapter when header or
     * footer views exist; unwrapping it makes getCount the number of data rows only.
     */
    private static ListAdapter rows(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void homeShowsTheIndexAndACategoryOpensItsGoods() {
        // The thumbnail URL is built from server.address(), so it names this test's own host:port.
        // firstList has three categories with catId 7, 8 and 9, brandList has four brands, and
        // esSubjectList has one zone.
        server.body("shopIndex", "{\"status\":0,\"data\":{"
                + "\"advList\":[{\"thumbnail\":\"http://" + server.address() + "/img/a1.png\"}],"
                + "\"firstList\":[{\"catId\":7,\"name\":\"球杆\"},{\"catId\":8,\"name\":\"服饰\"},{\"catId\":9,\"name\":\"配件\"}],"
                + "\"brandList\":[{\"brandId\":\"1\",\"name\":\"甲\"},{\"brandId\":\"2\",\"name\":\"乙\"},"
                + "{\"brandId\":\"3\",\"name\":\"丙\"},{\"brandId\":\"4\",\"name\":\"丁\"}],"
                + "\"esSubjectList\":[{\"id\":\"5\",\"title\":\"新品专区\",\"goodsHotSpecVo\":[{\"goods_id\":21,\"name\":\"推杆\",\"price\":\"899\"}]}]}}");

        // The load runs on the OkHttp client whose dispatcher settle() watches, so settle() must
        // come before any view is read.
        ShopHomeActivity activity = Robolectric.buildActivity(ShopHomeActivity.class, new Intent()).setup().get();
        server.settle();

        android.widget.AdapterView<?> categories = activity.findViewById(R.id.gv_guid);
        assertEquals(3, categories.getAdapter().getCount());
        // Position 1 is the second entry of firstList, with catId 8 and the name 服饰.
        View second = row(categories, 1);
        assertEquals("服饰", ((TextView) second.findViewById(R.id.tv_na)).getText().toString());
        // the first two brands are shown big, the others in the grid
        assertEquals(2, ((android.widget.AdapterView<?>) activity.findViewById(R.id.gv_little_brands)).getAdapter().getCount());
        // The one esSubjectList entry gives one zone row; with four brands, the grid above holds 4
        // − 2 = 2.
        assertEquals(1, ((android.widget.AdapterView<?>) activity.findViewById(R.id.lv_zones)).getAdapter().getCount());

        Ui.click(second);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallCatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, ((NavigationBean) next.getSerializableExtra("catid")).getCatId());
    }

    @Test
    public void aZoneOpensTheGoodsOfThatZone() {
        server.body("shopIndex", "{\"status\":0,\"data\":{\"esSubjectList\":["
                + "{\"id\":\"5\",\"title\":\"新品专区\",\"goodsHotSpecVo\":[{\"goods_id\":21,\"name\":\"推杆\",\"price\":\"899\"}]}]}}");
        ShopHomeActivity activity = Robolectric.buildActivity(ShopHomeActivity.class, new Intent()).setup().get();
        server.settle();

        // The click goes to img_title inside zone row 0, not to the row itself.
        Ui.click(row(activity.findViewById(R.id.lv_zones), 0).findViewById(R.id.img_title));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopZoneAllActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed into ShopZoneAllActivity, whose load must send subjectId
        // 5, the zone's id.
        Robolectric.buildActivity(ShopZoneAllActivity.class, next).setup();
        server.settle();
        assertEquals("5", server.request("shopSubjectList").fields.get("subjectId"));
    }

    @Test
    public void aZoneWithoutGoodsKeepsNoGoodsOfARecycledRow() {
        server.body("shopIndex", "{\"status\":0,\"data\":{\"esSubjectList\":["
                + "{\"id\":\"5\",\"title\":\"新品专区\","
                + "\"goodsHotSpecVo\":[{\"goods_id\":21,\"name\":\"推杆\"}]},"
                + "{\"id\":\"6\",\"title\":\"清仓专区\"}]}}");
        ShopHomeActivity activity =
                Robolectric.buildActivity(ShopHomeActivity.class, new Intent()).setup().get();
        server.settle();

        ListAdapter zones = ((AbsListView) activity.findViewById(R.id.lv_zones)).getAdapter();
        // The row made for zone 5 is reused as convertView for zone 6, which has no
        // goodsHotSpecVo, so its gv_zone grid must end with no adapter or an empty one.
        View row = zones.getView(0, null, new FrameLayout(activity));
        zones.getView(1, row, new FrameLayout(activity));
        ListAdapter goods = ((AbsListView) row.findViewById(R.id.gv_zone)).getAdapter();
        assertEquals(0, goods == null ? 0 : goods.getCount());
    }

    @Test
    public void aPointsGiftShowsItsOwnTextOnARecycledRow() {
        server.body("esGoodsHot", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"goods_id\":21,\"name\":\"推杆\",\"reduction\":1,\"credit\":5},"
                + "{\"goods_id\":22,\"name\":\"球包\",\"reduction\":2}]}}");
        LimmitQGActivity activity =
                Robolectric.buildActivity(LimmitQGActivity.class, new Intent()).setup().get();
        server.settle();

        PullToRefreshListView list = activity.findViewById(R.id.pll_lv_limit);
        ListAdapter sales = rows(list);
        // The row is bound to item 21 (reduction 1, credit 5) and then reused for item 22
        // (reduction 2), so the label must come from the second binding.
        View row = sales.getView(0, null, new FrameLayout(activity));
        sales.getView(1, row, new FrameLayout(activity));
        TextView gift = row.findViewById(R.id.zengSongJuan_Name);
        assertEquals("赠送积分", gift.getText().toString());
    }

    @Test
    public void aFailedLoadMoreOfLimitedSalesAsksForTheSamePageAgain() {
        server.body("esGoodsHot", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":3,\"list\":["
                + "{\"goods_id\":21,\"name\":\"推杆\"},{\"goods_id\":22,\"name\":\"球包\"}]}}");
        LimmitQGActivity activity =
                Robolectric.buildActivity(LimmitQGActivity.class, new Intent()).setup().get();
        server.settle();
        PullToRefreshListView list = activity.findViewById(R.id.pll_lv_limit);

        // An error answer for the first load-more attempt; the page counter must stay where it
        // was.
        server.body("esGoodsHot", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        pullUp(list);
        server.settle();
        server.body("esGoodsHot", "{\"status\":0,\"data\":{\"pageNo\":2,\"totalPage\":3,\"list\":["
                + "{\"goods_id\":23,\"name\":\"球帽\"}]}}");
        // The retry must ask for pageNo 2 again, and its one item joins the two already shown: 2 +
        // 1 = 3 rows.
        pullUp(list);
        server.settle();
        assertEquals("2", server.request("esGoodsHot").fields.get("pageNo"));
        assertEquals(3, rows(list).getCount());
    }

    /**
     * A synthetic upward drag of 400 px, y 500 to 100 over 30 ms, ending in ACTION_UP: the
     * direction of a pull at the list's end.
     */
    private static void pullUp(PullToRefreshListView list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void anEmptyNextPageOfRecommendedGoodsKeepsTheRowsShown() {
        server.body("recommendGoodsList", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":3,"
                + "\"list\":[{\"goods_id\":21,\"name\":\"推杆\"},"
                + "{\"goods_id\":22,\"name\":\"球包\"}]}}");
        RecommendGoodsActivity activity =
                Robolectric.buildActivity(RecommendGoodsActivity.class, new Intent()).setup().get();
        server.settle();

        server.body("recommendGoodsList",
                "{\"status\":0,\"data\":{\"pageNo\":2,\"totalPage\":3,\"list\":[]}}");
        // Called directly to ask for the next page; the recorded pageNo 2 shows it did.
        activity.onNetData(false);
        server.settle();
        assertEquals("2", server.request("recommendGoodsList").fields.get("pageNo"));
        // The empty page 2 must leave throw_layout hidden and keep the two rows of page 1.
        assertEquals(View.GONE, activity.findViewById(R.id.throw_layout).getVisibility());
        PullToRefreshListView list = activity.findViewById(R.id.lv_comment_shops);
        assertEquals(2, rows(list).getCount());
    }
}
