/*
 * Checks the shopping cart screen built from esGoodsCartList. The stubbed cart has three rows, of
 * which only some are checked. The test reads the bound row views and the total price, then
 * presses checkout and inspects the intent sent to GoodInfoActivity: it carries the total as a
 * string and the checked rows as a serializable list. A second test unchecks every row and expects
 * checkout to be refused with a toast. Sign-in and sign-out wrap each test.
 */
package com.obnotor.golf.shop;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.shop.activity.GoodInfoActivity;
import com.obnotor.golf.shop.activity.ShopCarActivity;
import com.obnotor.golf.shop.bean.ShopCarBean;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart: its rows come from esGoodsCartList; the total is what the checked rows cost, and
 * checking out takes the checked rows to the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {

    /**
     * Rows 11 (300 x 2) and 13 (45 x 3) are checked and row 12 (150 x 1) is not; this drives the
     * total of 735 and the two chosen rows.
     */
    private static final String CART = "{\"status\":0,\"data\":{\"itemList\":["
            + "{\"cart_id\":11,\"product_id\":101,\"goods_id\":1,\"name\":\"球杆A\",\"price\":300,\"num\":2,\"is_check\":1,\"specs\":\"S\"},"
            + "{\"cart_id\":12,\"product_id\":102,\"goods_id\":2,\"name\":\"球包B\",\"price\":150,\"num\":1,\"is_check\":0,\"specs\":\"M\"},"
            + "{\"cart_id\":13,\"product_id\":103,\"goods_id\":3,\"name\":\"手套C\",\"price\":45,\"num\":3,\"is_check\":1,\"specs\":\"L\"}]}}";

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cartShowsEveryRowAndCheckoutTakesTheCheckedOnes() {
        server.body("esGoodsCartList", CART);
        // The cart is loaded when the activity is set up; settle delivers the reply to the list.
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class, new Intent()).setup().get();
        server.settle();

        ListView list = activity.findViewById(R.id.lv_goods_car);
        // the rows the list shows, bound by the list itself
        assertEquals(3, list.getChildCount());
        // Rows keep the server's order, so child 1 is the unchecked bag.
        assertEquals("球包B", ((TextView) list.getChildAt(1).findViewById(R.id.tv_shop_name)).getText().toString());
        // The count view shows num as plain text, here 3 for the gloves.
        assertEquals("3", ((TextView) list.getChildAt(2).findViewById(R.id.tv_count)).getText().toString());
        // 2 x 300 + 3 x 45, the unchecked bag left out
        assertEquals("735", ((TextView) activity.findViewById(R.id.total_price)).getText().toString());

        // ll_gouMai is the checkout button.
        Ui.click(activity.findViewById(R.id.ll_gouMai));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodInfoActivity.class.getName(), order.getComponent().getClassName());
        // The total is passed on as the same string the screen shows, "735" with no decimal part.
        assertEquals("735", order.getStringExtra("TotalMoney"));
        @SuppressWarnings("unchecked")
        List<ShopCarBean> chosen = (List<ShopCarBean>) order.getSerializableExtra("ShopOrderBean");
        // Only the two checked rows travel to the order form, in cart order, so the second one is
        // cart 13.
        assertEquals(2, chosen.size());
        assertEquals(13, chosen.get(1).getCart_id());
    }

    @Test
    public void checkoutNeedsACheckedRow() {
        // Replacing every "is_check":1 leaves all three rows unchecked.
        server.body("esGoodsCartList", CART.replace("\"is_check\":1", "\"is_check\":0"));
        ShopCarActivity activity = Robolectric.buildActivity(ShopCarActivity.class, new Intent()).setup().get();
        server.settle();

        Ui.click(activity.findViewById(R.id.ll_gouMai));
        // With nothing checked, checkout shows this toast and opens no order form.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
