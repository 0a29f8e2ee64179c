/*
 * Robolectric tests of buying a gift card against a stub server, with a user signed in before each
 * test and signed out after. The main test follows one path: the template list loads, a row's
 * button starts GiftBuyActivity with that template's id, the buy screen loads the template detail
 * and shows the discounted total, and the buy button submits the order and starts
 * ObnoTorPayActivity. Bodies are primed before the screen is built, and server.settle() lets
 * requests finish before assertions.
 */
package com.obnotor.golf.gift_card;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.gift_card.activity.GiftBuyActivity;
import com.obnotor.golf.gift_card.activity.GiftListHomeActivity;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gift cards: the template list (giftCardTemplate/list), and buying one: its price after the
 * discount, the order (giftCard/orderSubmit) and the payment screen for that order.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    /**
     * The detail has price 200, a discount with value 20, and two covers. The tests show that the
     * first cover, c1, is the one the order sends by default.
     */
    private static final String DETAIL = "{\"status\":0,\"data\":{\"name\":\"春季礼品卡\",\"price\":\"200\","
            + "\"discountUserScene\":{\"discountType\":\"2\",\"discountValue\":\"20\"},"
            + "\"giftCardCoverVoList\":[{\"id\":\"c1\",\"coverTitle\":\"绿\"},{\"id\":\"c2\",\"coverTitle\":\"金\"}]}}";

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // Signing in before each test and out after keeps tests from sharing a user.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Binds a fresh holder under a throwaway FrameLayout parent, so any position can be read
     * without layout.
     */
    private static android.view.View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()),
                adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void templateIsBoughtAtItsDiscountedPriceAndPaid() {
        server.body("giftCardTemplate/list", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"giftCardTemplateId\":\"t1\"},{\"giftCardTemplateId\":\"t2\"}]}}");
        GiftListHomeActivity list = Robolectric.buildActivity(GiftListHomeActivity.class, new Intent()).setup().get();
        server.settle();
        RecyclerView templates = list.findViewById(R.id.rv_list);
        assertEquals(2, templates.getAdapter().getItemCount());

        // Row 1 is template t2, so the started intent must carry "t2" rather than the first row's
        // id.
        Ui.click(item(templates, 1).findViewById(R.id.text_electronics));
        Intent toBuy = shadowOf(list).getNextStartedActivity();
        assertEquals(GiftBuyActivity.class.getName(), toBuy.getComponent().getClassName());
        assertEquals("t2", toBuy.getStringExtra("giftCardTemplateId"));

        server.body("giftCardTemplate/detail", DETAIL);
        server.body("giftCard/orderSubmit", "{\"status\":0,\"data\":{\"orderId\":\"g77\"}}");
        // The buy screen is built from the very intent the list started, so it receives what the
        // list passed. Both bodies are ready first, because the detail loads at start and the
        // order is sent on the click.
        GiftBuyActivity buy = Robolectric.buildActivity(GiftBuyActivity.class, toBuy).setup().get();
        server.settle();
        // With this discount the button shows 200 − 20 = 180.0.
        assertEquals("立即购买¥180.0元", ((TextView) buy.findViewById(R.id.text_buy)).getText().toString());

        Ui.click(buy.findViewById(R.id.text_buy));
        server.settle();
        StubServer.Request order = server.request("giftCard/orderSubmit");
        assertEquals("t2", order.fields.get("giftCardTemplateId"));
        assertEquals("c1", order.fields.get("giftCardCoverId"));
        // The order carries type "1". In cardByPostNeedsAnAddress, type "2" stops before any order
        // is sent.
        assertEquals("1", order.fields.get("type"));
        // realMoney is sent as the same text the button shows, "180.0".
        assertEquals("180.0", order.fields.get("realMoney"));
        Intent toPay = shadowOf(buy).getNextStartedActivity();
        assertEquals(ObnoTorPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("g77", toPay.getStringExtra("orderId"));
        // The payment screen receives the new order's id and the total as a double, compared
        // within 0.001.
        assertEquals(180.0, toPay.getDoubleExtra("money", 0), 0.001);
    }

    @Test
    public void aVoucherPriceWithCentsAddsUpPerCard() {
        // Only the discount value changes, to 30.1. Everything else in the detail stays the same.
        server.body("giftCardTemplate/detail", DETAIL.replace("\"discountValue\":\"20\"", "\"discountValue\":\"30.1\""));
        server.body("giftCard/orderSubmit", "{\"status\":0,\"data\":{\"orderId\":\"g78\"}}");
        GiftBuyActivity buy = Robolectric.buildActivity(GiftBuyActivity.class,
                new Intent().putExtra("giftCardTemplateId", "t1").putExtra("type", "1")).setup().get();
        server.settle();
        // 200 − 30.1 gives 169.9, printed without any trailing binary-fraction digits.
        assertEquals("立即购买¥169.9元", ((TextView) buy.findViewById(R.id.text_buy)).getText().toString());

        // Two taps raise the quantity from 1 to 3.
        Ui.click(buy.findViewById(R.id.img_add));
        Ui.click(buy.findViewById(R.id.img_add));
        // 169.9 × 3 = 509.7 per card total, and it must print exactly as "509.7".
        assertEquals("立即购买¥509.7元", ((TextView) buy.findViewById(R.id.text_buy)).getText().toString());
        Ui.click(buy.findViewById(R.id.text_buy));
        server.settle();
        assertEquals("3", server.request("giftCard/orderSubmit").fields.get("num"));
        assertEquals("509.7", server.request("giftCard/orderSubmit").fields.get("realMoney"));
    }

    @Test
    public void aRejectedOrderIsToldToTheBuyer() {
        server.body("giftCardTemplate/detail", DETAIL);
        // This refusal sends status as the string "1", while the successes use the number 0.
        server.body("giftCard/orderSubmit", "{\"status\":\"1\",\"message\":\"礼品卡已售罄\"}");
        GiftBuyActivity buy = Robolectric.buildActivity(GiftBuyActivity.class,
                new Intent().putExtra("giftCardTemplateId", "t1").putExtra("type", "1")).setup().get();
        server.settle();

        Ui.click(buy.findViewById(R.id.text_buy));
        server.settle();
        assertEquals("礼品卡已售罄", ShadowToast.getTextOfLatestToast());
        // No payment screen is started after a refused order.
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void cardByPostNeedsAnAddress() {
        server.body("giftCardTemplate/detail", DETAIL);
        // Type "2" means delivery by post, and no address has been chosen.
        GiftBuyActivity buy = Robolectric.buildActivity(GiftBuyActivity.class,
                new Intent().putExtra("giftCardTemplateId", "t1").putExtra("type", "2")).setup().get();
        server.settle();

        Ui.click(buy.findViewById(R.id.text_buy));
        // The toast is raised by the click itself, before any settle.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        server.settle();
        // request returns null for a path that was never called, which shows no order went out.
        assertNull(server.request("giftCard/orderSubmit"));
    }
}
