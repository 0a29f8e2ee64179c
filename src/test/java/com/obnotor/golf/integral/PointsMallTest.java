/*
 * Drives the points-mall detail and order screens under Robolectric against answers registered on
 * a StubServerRule. The open helper registers one goods answer for goods/new/goodsDetail, builds
 * the detail activity for goods id 66, then settles the server so the answer has been applied
 * before any view is read. The order tests sign a user in first, and the After method signs out
 * again so that state does not carry into the next test.
 */
package com.obnotor.golf.integral;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.integral.activity.IntegralGoodInfoActivity;
import com.obnotor.golf.integral.activity.PointsMallDetailActivity;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points mall: a points goods (goods/new/goodsDetail) shows its cash and points price and the
 * rule for its points; a sold-out goods cannot be bought; the buy panel of a goods without specs
 * takes its taps; a goods that fails to load says so; the points a buyer uses are taken off the
 * order once.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The store argument is written as enable_store into both the goods and its single product, so
     * 8 gives a goods in stock and 0 a sold-out one; usePointLimit 200 is the figure the points
     * label and remark must show.
     */
    private PointsMallDetailActivity open(int store) {
        server.body("goods/new/goodsDetail", "{\"status\":0,\"data\":{\"cost\":\"12\",\"goods\":{\"goods_id\":\"66\","
                + "\"name\":\"球帽\",\"price\":\"39\",\"mktprice\":\"59\",\"enable_store\":" + store + ",\"carriage\":\"0\","
                + "\"usePointLimit\":\"200\",\"usePointType\":\"2\",\"intro\":\"<p>帽</p>\"},"
                + "\"marketList\":[{\"product_id\":660,\"goods_id\":66,\"name\":\"球帽\",\"price\":39,\"specs\":\"白\",\"enable_store\":" + store + "}]}}");
        PointsMallDetailActivity activity = Robolectric.buildActivity(PointsMallDetailActivity.class,
                new Intent().putExtra("goods_id", "66")).setup().get();
        server.settle();
        return activity;
    }

    private static String text(PointsMallDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsShowsItsPriceAndPointsRule() {
        PointsMallDetailActivity activity = open(8);

        // The goods_id extra must go out as the goodsId field, so the request itself proves the id
        // was passed on.
        assertEquals("66", server.request("goods/new/goodsDetail").fields.get("goodsId"));
        assertEquals("球帽", text(activity, R.id.tv_shop_name));
        assertEquals("+200积分", text(activity, R.id.tv_integral));
        assertEquals("该商品需使用200积分", text(activity, R.id.general_remarks));
        assertEquals("8 件", text(activity, R.id.general_limitcount));
        assertTrue(activity.findViewById(R.id.gouMai).isEnabled());
    }

    @Test
    public void soldOutGoodsCannotBeBought() {
        PointsMallDetailActivity activity = open(0);

        // With enable_store 0 the buy button takes the yishouqin string and is disabled, so a tap
        // cannot start a purchase.
        assertEquals(activity.getString(R.string.yishouqin), text(activity, R.id.gouMai));
        assertFalse(activity.findViewById(R.id.gouMai).isEnabled());
    }

    @After
    public void signOut() {
        AppState.signOut();
    }

    @Test
    public void buyPanelOfAGoodsWithoutSpecsTakesAMoreTap() {
        AppState.signIn("7", "张三");
        PointsMallDetailActivity activity = open(8);

        Ui.click(activity, R.id.gouMai);
        // The buy panel is a PopupWindow rather than a view of the activity, so it is fetched from
        // the application shadow.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(panel.getContentView().findViewById(R.id.tv_reduce));
        // A tap on the reduce control must leave the panel open rather than dismiss it or throw.
        assertTrue(panel.isShowing());
    }

    @Test
    public void goodsThatFailsToLoadSaysSoAndShareWaitsForIt() {
        server.body("goods/new/goodsDetail", "{\"status\":\"1\",\"message\":\"商品已下架\"}");
        PointsMallDetailActivity activity = Robolectric.buildActivity(PointsMallDetailActivity.class,
                new Intent().putExtra("goods_id", "66")).setup().get();
        // The share button is tapped before the server is settled, so it is pressed while no goods
        // has arrived; the test needs that tap not to fail and the error dialog to appear
        // afterwards.
        Ui.click(activity, R.id.iv_common_image_right);
        server.settle();

        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(error.isShowing());
    }

    @Test
    public void pointsUsedAgainReplaceThePointsUsedBefore() {
        UserInfoBean user = AppState.signIn("7", "张三");
        // Saving the user with 1000 points through UserInfoManager gives the buyer more than both
        // the 500 limit and the 100 points used below.
        user.setScoreTotal(1000);
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), user);
        ShopCarBean cap = new ShopCarBean();
        cap.setName("球帽");
        cap.setNum(1);
        cap.setPrice(100);
        cap.setCarriage("1");
        ArrayList<ShopCarBean> order = new ArrayList<>();
        order.add(cap);
        IntegralGoodInfoActivity activity = Robolectric.buildActivity(IntegralGoodInfoActivity.class,
                new Intent().putExtra("ShopOrderBean", order).putExtra("TotalMoney", "100")
                        .putExtra("usePointType", "1").putExtra("usePointLimit", "500")
                        .putExtra("pointsMoneyRatio", "0.1")).setup().get();
        server.settle();

        // At pointsMoneyRatio 0.1, 100 points are worth 100 × 0.1 = 10, so the total of 100 drops
        // to 90.0.
        usePoints(activity, "100");
        assertEquals("90.0", text(activity, R.id.shop_price));
        // Using 100 points a second time must replace the first use, not add to it: stacking would
        // give 100 − 20 = 80.0, but the price must stay 90.0.
        usePoints(activity, "100");
        assertEquals("90.0", text(activity, R.id.shop_price));
    }

    /**
     * Opens the points dialog from the cart's points control, types the amount and confirms; the
     * latest dialog is the one that tap just opened.
     */
    private static void usePoints(IntegralGoodInfoActivity activity, String points) {
        Ui.click(activity, R.id.shop_cart_integral);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_dialog)).setText(points);
        Ui.click(dialog.findViewById(R.id.tv_sure));
    }

    private static String text(IntegralGoodInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
