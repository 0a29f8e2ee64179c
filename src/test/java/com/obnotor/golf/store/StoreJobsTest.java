/*
 * Checks the popular-merchant list of StoreHomeListActivity against a body served by
 * StubServerRule. The test writes the body, builds the activity, and waits with settle(). It then
 * checks the request's pageNo and the bound rows.
 */
package com.obnotor.golf.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.store.activity.StoreHomeListActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The stores job on data from the server stand-in: the popular merchants of the city.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void startUp() {
        // Runs before each test, giving ObnoTorUtils the Robolectric Application before any screen
        // is built.
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates a holder for the view type at that position and binds it directly. The row can then
     * be read without the RecyclerView laying anything out.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void thePopularMerchantsAreListed() {
        server.body("merchant/getHotMerchantByCity", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"91\",\"nickName\":\"高球用品店\",\"address\":\"深圳福田\",\"distance\":\"2.5\",\"score\":\"4.5\"},"
                + "{\"userId\":\"92\",\"nickName\":\"球杆维修\",\"address\":\"深圳南山\",\"distance\":\"6\",\"score\":\"4\"}]}}");

        StoreHomeListActivity activity = Robolectric.buildActivity(StoreHomeListActivity.class).setup().get();
        server.settle();

        assertEquals("1", server.request("merchant/getHotMerchantByCity").fields.get("pageNo"));
        RecyclerView merchants = activity.findViewById(R.id.rv_list);
        assertEquals(2, merchants.getAdapter().getItemCount());
        View second = row(merchants, 1);
        assertEquals("球杆维修", text(second, R.id.text_name));
        assertEquals("深圳南山", text(second, R.id.text_addresss));
        // The raw distance "6" is shown as 距离您6Km, with prefix and unit added around the server's
        // value.
        assertEquals("距离您6Km", text(second, R.id.text_distance));
    }
}
