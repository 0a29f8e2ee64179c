package com.obnotor.golf.integral;

import android.content.Intent;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.integral.activity.PointsMallDetailActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The points mall: a points goods (goods/new/goodsDetail) shows its cash and points price and the
 * rule for its points; a sold-out goods cannot be bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Rule
    public StubServerRule server = new StubServerRule();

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

        assertEquals(activity.getString(R.string.yishouqin), text(activity, R.id.gouMai));
        assertFalse(activity.findViewById(R.id.gouMai).isEnabled());
    }
}
