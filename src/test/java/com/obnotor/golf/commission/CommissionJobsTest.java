/*
 * Drives the commission, achievement and commissioner screens under Robolectric, with user 7
 * signed in and JSON answers registered per path on the StubServerRule. Tests check what each
 * screen shows and the fields of the request it sent. Three tests cover a load or unbind that
 * fails: a failing answer is registered, the call is made, the good answer is swapped in, and the
 * retry's request fields are checked. signIn and signOut bracket every test, so screens that read
 * the signed-in user always find one.
 */
package com.obnotor.golf.commission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.commission.activity.AchievementActivity;
import com.obnotor.golf.commission.activity.CommissionActivity;
import com.obnotor.golf.commissioner.activity.CommissionerActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The commission job on data from the server stand-in: a distributor's month, balance and bound
 * customers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        ObnoTorUtils.init(context);
        // "7" is the id that getBind must send as userId.
        SignedIn.as(context, "7", "13800000007");
    }

    @After
    public void signOut() {
        // Signing out here keeps the signed-in state from carrying into the next test.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Binds one position into a fresh holder, so the row can be read without a layout pass.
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
    public void theMonthAndTheCustomersAreShown() {
        // inAmount 120 and withdrawnAmount 30 feed the header line, and totalCount "2" feeds the
        // customer count.
        server.body("relationship/getBind", "{\"status\":\"0\",\"data\":{\"inAmount\":\"120\",\"withdrawnAmount\":\"30\","
                + "\"pageBean\":{\"pageNo\":1,\"totalPage\":1,\"totalCount\":\"2\",\"resultList\":["
                + "{\"userId\":\"61\",\"userName\":\"赵六\",\"phone\":\"13900000061\",\"balance\":\"10\"},"
                + "{\"userId\":\"62\",\"userName\":\"钱七\",\"phone\":\"13900000062\",\"balance\":\"0\"}]}}}");
        // canTxBalance "12.5" is expected back as "12.50", with two decimals.
        server.body("manage/newTxBalance", "{\"status\":\"0\",\"data\":{\"canTxBalance\":\"12.5\"}}");

        CommissionActivity activity = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        server.settle();

        assertEquals("7", server.request("relationship/getBind").fields.get("userId"));
        assertEquals("本月收入¥120 | 提现¥30", ((TextView) activity.findViewById(R.id.text_detail)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.text_number)).getText().toString());
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.text_money)).getText().toString());
        RecyclerView customers = activity.findViewById(R.id.rv_list);
        assertEquals(2, customers.getAdapter().getItemCount());
        View second = row(customers, 1);
        assertEquals("钱七", text(second, R.id.text_name));
        // text_number is used twice: the screen's copy shows the count, and the row's copy shows
        // the phone. Each findViewById searches only under its own root.
        assertEquals("13900000062", text(second, R.id.text_number));
    }

    @Test
    public void aFailedLoadMoreOfCustomersIsShownAndItsRetryAsksForTheSamePage() {
        // totalPage 3 leaves a page 2 to load.
        server.body("relationship/getBind", "{\"status\":\"0\",\"data\":{\"inAmount\":\"120\",\"withdrawnAmount\":\"30\","
                + "\"pageBean\":{\"pageNo\":1,\"totalPage\":3,\"totalCount\":\"25\",\"resultList\":["
                + "{\"userId\":\"61\",\"userName\":\"赵六\",\"phone\":\"13900000061\",\"balance\":\"10\"}]}}}");
        server.body("manage/newTxBalance", "{\"status\":\"0\",\"data\":{\"canTxBalance\":\"12.5\"}}");
        CommissionActivity activity = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        server.settle();

        // A non-zero status makes the next load fail.
        server.body("relationship/getBind", "{\"status\":\"1\",\"message\":\"请稍后再试\"}");
        // false makes this a load-more call rather than a refresh.
        activity.individualityPage(false);
        server.settle();
        // The failure shows throw_layout, and clicking it retries the load.
        View error = activity.findViewById(R.id.throw_layout);
        assertEquals(View.VISIBLE, error.getVisibility());

        server.body("relationship/getBind", "{\"status\":\"0\",\"data\":{\"inAmount\":\"120\",\"withdrawnAmount\":\"30\","
                + "\"pageBean\":{\"pageNo\":2,\"totalPage\":3,\"totalCount\":\"25\",\"resultList\":["
                + "{\"userId\":\"62\",\"userName\":\"钱七\",\"phone\":\"13900000062\",\"balance\":\"0\"}]}}}");
        Ui.click(error);
        server.settle();
        // The retry asks for page 2 again, so the failed attempt did not advance the page, and the
        // list grows from 1 to 2 rows.
        assertEquals("2", server.request("relationship/getBind").fields.get("pageNo"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreOfRecordsDoesNotSkipAPage() {
        // The same page-1 body serves both the first load and the final retry.
        String page = "{\"status\":\"0\",\"data\":{\"inAmount\":\"80\",\"withdrawnAmount\":\"0\","
                + "\"pageBean\":{\"pageNo\":1,\"totalPage\":3,\"totalCount\":\"25\",\"resultList\":["
                + "{\"id\":\"5\",\"typeText\":\"佣金\",\"orderNo\":\"A5\",\"createTime\":\"2026-12-01\",\"moneyText\":\"+8\",\"outIn\":\"1\"}]}}}";
        server.body("distribution/record/commissionRecordPage", page);
        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        server.settle();

        server.body("distribution/record/commissionRecordPage", "{\"status\":\"1\",\"message\":\"请稍后再试\"}");
        activity.initIndividualRecordPage(false);
        server.settle();
        server.body("distribution/record/commissionRecordPage", page);
        // After one failed load-more, the repeated load-more must still ask for page 2, not page
        // 3.
        activity.initIndividualRecordPage(false);
        server.settle();

        assertEquals("2", server.request("distribution/record/commissionRecordPage").fields.get("pageNo"));
    }

    @Test
    public void aRejectedUnbindIsShownAndItsRetryRepeatsTheUnbind() {
        // This answers the profile request for inviter 88, which the screen loads on opening.
        server.body("quanziMine", "{\"status\":\"0\",\"data\":{\"userInfo\":"
                + "{\"userId\":\"88\",\"nickName\":\"专员小李\",\"phone\":\"13900000088\"}}}");
        // The first unbind is rejected.
        server.body("relationship/unBind", "{\"status\":\"1\",\"message\":\"请稍后再试\"}");
        CommissionerActivity activity = Robolectric.buildActivity(CommissionerActivity.class,
                new Intent().putExtra("inviterId", "88")).setup().get();
        server.settle();

        // Unbinding first asks for confirmation; only the dialog's confirm button sends the
        // request.
        Ui.click(activity, R.id.text_unbind);
        Dialog ask = ShadowDialog.getLatestDialog();
        Ui.click(ask.findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();
        View error = activity.findViewById(R.id.throw_layout);
        assertEquals(View.VISIBLE, error.getVisibility());

        server.body("relationship/unBind", "{\"status\":\"0\",\"data\":\"ok\"}");
        // The retry repeats the unbind. Its success closes the screen.
        Ui.click(error);
        server.settle();
        assertEquals("88", server.request("relationship/unBind").fields.get("inviterId"));
        assertTrue(activity.isFinishing());
    }
}
