/*
 * Exercises the goods detail screens against a stub server. open() registers the esGoodsHotSpe
 * detail, starts ShopDetailActivity for goods 21 and settles, so the name, price and stock views
 * are bound before any test reads them. Buying opens a spec panel as a PopupWindow, and confirming
 * it starts GoodInfoActivity with the total and the chosen product; the cart test reads the
 * recorded esGoodsCart request instead. Tests sign in themselves when they need a user, and every
 * test ends signed out.
 */
package com.obnotor.golf.shop;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.shop.activity.GoodInfoActivity;
import com.obnotor.golf.shop.activity.ShopDedtailCommentActivity;
import com.obnotor.golf.shop.activity.ShopDetailActivity;
import com.obnotor.golf.shop.activity.ShopGeneralDetailActivity;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods: the detail of esGoodsHotSpe, and buying it at once: the spec panel takes the goods with
 * its price to the order form; a cart add sends the picked count (esGoodsCart). Buying needs a
 * signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {

    /**
     * One goods entry with price "899" and stock 5, plus one sellable product (id 301, spec 34寸);
     * the tests assert on these values.
     */
    private static final String DETAIL = "{\"status\":0,\"data\":{"
            + "\"goods\":[{\"goodsId\":\"21\",\"name\":\"推杆X\",\"price\":\"899\",\"mktprice\":\"999\",\"enableStore\":5,"
            + "\"carriage\":\"0\",\"cost\":\"0\",\"parentCatId\":3,\"intro\":\"<p>好杆</p>\"}],"
            + "\"marketList\":[{\"product_id\":301,\"goods_id\":21,\"name\":\"推杆X\",\"price\":899,\"specs\":\"34寸\","
            + "\"enable_store\":5}],"
            + "\"specVoList\":[{\"name\":\"长度\",\"value\":\"34寸\"}]}}";

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * No shared sign-in here, because buyingNeedsASignedInUser must run signed out.
     */
    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * The body is registered before the activity is built because the detail request is sent
     * during setup.
     */
    private ShopDetailActivity open() {
        server.body("esGoodsHotSpe", DETAIL);
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("goods_id", "21")).setup().get();
        server.settle();
        return activity;
    }

    @Test
    public void goodsIsShownAndBoughtAtItsPrice() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        ShopDetailActivity activity = open();

        // The goods id from the intent is sent as the goods_id form field.
        assertEquals("21", server.request("esGoodsHotSpe").fields.get("goods_id"));
        assertEquals("推杆X", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("899", ((TextView) activity.findViewById(R.id.tv_shop_price)).getText().toString());
        // enableStore 5 is shown in the remaining-stock label.
        assertEquals("剩余 5 件", ((TextView) activity.findViewById(R.id.tv_shop_surplus)).getText().toString());

        Ui.click(activity, R.id.gouMai);
        // Popups are tracked on the Application shadow; the latest one is the spec panel just
        // opened.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the panel, opened from the buy button, is expected to go straight to the
        // order form.
        Ui.click(panel.getContentView().findViewById(R.id.tv_cart_panel_add));

        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodInfoActivity.class.getName(), order.getComponent().getClassName());
        // The total here is the price formatted as a double, "899.0", unlike the cart's whole
        // "735".
        assertEquals("899.0", order.getStringExtra("TotalMoney"));
        @SuppressWarnings("unchecked")
        List<ShopCarBean> goods = (List<ShopCarBean>) order.getSerializableExtra("ShopOrderBean");
        // The ordered item is the market product 301 with its spec, not the goods id 21.
        assertEquals(301, goods.get(0).getProduct_id());
        assertEquals("34寸", goods.get(0).getSpecs());
    }

    @Test
    public void buyPanelOpensAfterAVisitToTheComments() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        // The comment screen loads the score list and the comment pages, so both are registered as
        // well.
        server.body("esGoodsHotSpe", DETAIL);
        server.body("productScoreList", "{\"status\":0,\"data\":{\"getScore\":[{\"scoreName\":\"质量\",\"rating\":4}]}}");
        server.body("moreCommentsList", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        ActivityController<ShopDetailActivity> detail = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("goods_id", "21")).setup();
        server.settle();
        // now_more opens the comments screen; its intent is taken and built by hand below.
        Ui.click(detail.get(), R.id.now_more);
        Intent comments = shadowOf(detail.get()).getNextStartedActivity();
        // The detail is paused and stopped as when another screen covers it.
        detail.pause().stop();
        ActivityController<ShopDedtailCommentActivity> visit = Robolectric.buildActivity(ShopDedtailCommentActivity.class, comments).setup();
        server.settle();
        visit.pause().stop().destroy();
        // The detail comes back to the front after the comments screen is destroyed; the buy panel
        // must still open afterwards.
        detail.restart().resume();

        Ui.click(detail.get(), R.id.gouMai);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // The panel shows the price with a yuan sign and one decimal.
        assertEquals("¥899.0", ((TextView) panel.getContentView().findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void chargedFreightIsShown() {
        // Inserts a second cost of 12 at the data level, next to specVoList, while the goods entry
        // keeps its cost "0".
        server.body("esGoodsHotSpe",
                DETAIL.replace("\"specVoList\"", "\"cost\":\"12\",\"specVoList\""));
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("goods_id", "21")).setup().get();
        server.settle();

        TextView freight = activity.findViewById(R.id.tv_shop_container_more);
        // The freight label is expected to show the data-level cost of 12.
        assertEquals("运费: 12", freight.getText().toString());
    }

    @Test
    public void buyingNeedsASignedInUser() {
        // No sign-in, so the buy button meets no current user.
        ShopDetailActivity activity = open();

        Ui.click(activity, R.id.gouMai);

        // Buying while signed out shows the un_login text and opens LoginActivity.
        assertEquals(activity.getString(R.string.un_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartAddSendsThePickedCount() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        // The general detail screen reads esGoods, served here with the same DETAIL body.
        server.body("esGoods", DETAIL);
        server.body("esGoodsCart", "{\"status\":0,\"data\":{\"mes\":\"已加入购物车\"}}");
        ShopGeneralDetailActivity activity = Robolectric.buildActivity(ShopGeneralDetailActivity.class,
                new Intent().putExtra("goods_id", "21")).setup().get();
        server.settle();

        Ui.click(activity, R.id.add_goodsCar);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One press of reduce before confirming; the sent count below is expected to be 2.
        Ui.click(panel.getContentView().findViewById(R.id.tv_reduce));
        Ui.click(panel.getContentView().findViewById(R.id.tv_cart_panel_add));
        server.settle();

        // goodsCartParam is a JSON array string; its first entry is the one product added.
        JSONObject goods = JSON.parseArray(server.request("esGoodsCart").fields.get("goodsCartParam")).getJSONObject(0);
        assertEquals(2, goods.getIntValue("num"));
        assertEquals(301, goods.getIntValue("product_id"));
    }
}
