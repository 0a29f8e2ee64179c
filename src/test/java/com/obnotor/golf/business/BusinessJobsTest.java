/*
 * Drives the merchant screens under Robolectric with canned server bodies and checks what they
 * request and what they show. Each test registers JSON bodies per path on the server rule, builds
 * an activity through its lifecycle, settles the server, then reads views and the recorded request
 * fields. The merchant list is found through the fragment whose type argument is 6. The detail
 * screen is opened with merchantId 91 and checked against both the detail answer and the
 * comment-list answer. The rating test carries the Intent the detail screen starts into a new
 * evaluate screen, and toasts and started activities are read after the main looper is idled.
 */
package com.obnotor.golf.business;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.business.activity.BusinessStoreActivity;
import com.obnotor.golf.business.fragment.BusinessFragment;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.detail.activity.BusinessDetailActivity;
import com.obnotor.golf.evaluate.activity.EvaluateActivity;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.testsupport.StubServerRule;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The merchants job on data from the server stand-in: the merchants of a kind, a merchant's detail
 * with its latest comments, and rating a merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own rule object and
     * registers its bodies before building the activity that asks for them.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void startUp() {
        // Runs with the Robolectric application before each test, ahead of every activity build.
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Casts the found view to TextView, so an id on another view type throws ClassCastException
     * and an id that is absent throws NullPointerException at getText.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theMerchantsOfTheFirstKindAreListed() {
        // Two rows on page 1 of totalPage 1, so the list should hold exactly these two merchants.
        server.body("merchantOrClub", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"91\",\"nickname\":\"高球用品店\",\"settleItem\":\"深圳福田\"},"
                + "{\"userId\":\"92\",\"nickname\":\"球杆维修\",\"settleItem\":\"深圳南山\"}]}}");

        // setup() drives the activity through create, start and resume, so its fragments and first
        // requests exist before the server is settled.
        BusinessStoreActivity activity = Robolectric.buildActivity(BusinessStoreActivity.class).setup().get();
        server.settle();

        // Keeps the last fragment whose type argument is 6; if none matches, first stays null and
        // the view lookup below throws NullPointerException.
        BusinessFragment first = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusinessFragment && fragment.getArguments().getInt("type") == 6) {
                first = (BusinessFragment) fragment;
            }
        }
        ListView merchants = ((PullToRefreshListView) first.getView().findViewById(R.id.lv_bussiness)).getRefreshableView();
        // Header views are counted by the adapter, so they are subtracted: with one header the
        // adapter reports 3, and 3 - 1 gives the 2 merchants.
        assertEquals(2, merchants.getAdapter().getCount() - merchants.getHeaderViewsCount());
        // Position 1 plus the header count is the second merchant, and a null convertView makes
        // the adapter inflate a fresh row.
        View second = merchants.getAdapter().getView(1 + merchants.getHeaderViewsCount(), null, merchants);
        assertEquals("球杆维修", text(second, R.id.tv_home_item_title));
        assertEquals("深圳南山", text(second, R.id.club_content));
        // Scans every recorded request, so the check holds however many times the list was
        // fetched, as long as one call sent userType 6 and pageNo 1.
        assertEquals(true, server.requests().stream().anyMatch(r -> r.path.equals("merchantOrClub")
                && "6".equals(r.fields.get("userType")) && "1".equals(r.fields.get("pageNo"))));
    }

    @Test
    public void aMerchantShowsItsDetailAndThreeLatestComments() {
        // The status value "1" here is what the trade label below is checked against, and
        // backgroundImg holds a single image.
        server.body("merchant/detail", "{\"status\":\"0\",\"data\":{\"name\":\"高球用品店\",\"address\":\"深圳福田\","
                + "\"status\":\"1\",\"score\":\"4.5\",\"openingHours\":\"9:00-21:00\",\"popularity\":\"120\",\"detail\":\"<p>店铺</p>\","
                + "\"backgroundImg\":[\"http://img/b.jpg\"]}}");
        // Builds five comment objects: for i = 1 no comma is added, and for i = 2 to 5 a leading
        // comma is, which gives a valid five-element array.
        StringBuilder comments = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            comments.append(i > 1 ? "," : "").append("{\"nickname\":\"球友").append(i)
                    .append("\",\"content\":\"不错").append(i).append("\",\"createTime\":\"1700000000000\"}");
        }
        server.body("comment/commentList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[" + comments + "]}}");

        BusinessDetailActivity activity = Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent().putExtra("merchantId", "91")).setup().get();
        server.settle();

        // The detail request carries the merchantId extra from the Intent unchanged.
        assertEquals("91", server.request("merchant/detail").fields.get("merchantId"));
        assertEquals("高球用品店", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("营业中", ((TextView) activity.findViewById(R.id.text_trade)).getText().toString());
        // The hours label is a fixed prefix followed by the openingHours value.
        assertEquals("营业时间:9:00-21:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // The comment list is asked for with commentType 6.
        assertEquals("6", server.request("comment/commentList").fields.get("commentType"));
        RecyclerView latest = activity.findViewById(R.id.rv_bottom_list);
        // Five comments come back but the bottom list holds 3, so the screen shows only three of
        // them.
        assertEquals(3, latest.getAdapter().getItemCount());
    }

    @Test
    public void collectingBeforeTheMerchantHasComeAsksToTryAgain() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "7", "13800000007");
        // The detail answer fails with status "1", so the screen holds no merchant data when
        // collect is tapped.
        server.body("merchant/detail", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        server.body("comment/commentList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent().putExtra("merchantId", "91")).setup().get();
        server.settle();

        detail.findViewById(R.id.ll_collect).performClick();
        // Idling the main looper runs the work the click posted, so the toast is up before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedInUserRatesAMerchant() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "7", "13800000007");
        // Two scoreVoList aspects with attr ids 1 and 2; their order sets the order of the attr_id
        // and score fields sent later.
        server.body("merchant/detail", "{\"status\":\"0\",\"data\":{\"name\":\"高球用品店\",\"status\":\"1\",\"score\":\"4\","
                + "\"backgroundImg\":[],\"scoreVoList\":[{\"attr_id\":\"1\",\"scoreName\":\"服务\"},{\"attr_id\":\"2\",\"scoreName\":\"环境\"}]}}");
        server.body("comment/commentList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent().putExtra("merchantId", "91")).setup().get();
        server.settle();
        // The report tap starts the evaluate screen, and getNextStartedActivity returns that
        // Intent, which is then given to a new EvaluateActivity so it has the same extras.
        detail.findViewById(R.id.ll_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), opened.getComponent().getClassName());

        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, opened).setup().get();
        RecyclerView aspects = evaluate.findViewById(R.id.rv_list);
        // One rating row per scoreVoList aspect, so 2.
        assertEquals(2, aspects.getAdapter().getItemCount());
        // Posting before any text is typed is refused with a toast, and nothing has been rated
        // yet.
        evaluate.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());

        // four and a half stars for the service, by a tap near the right end of its stars
        aspects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at width 1080 gives the rows and their rating bars real sizes; without this,
        // getWidth is 0 and the tap below would land at x 0.
        aspects.layout(0, 0, aspects.getMeasuredWidth(), aspects.getMeasuredHeight());
        View stars = aspects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ratingBar);
        // A lone ACTION_UP at 85% of the bar's width and y 1; for a bar 500 pixels wide that is x
        // 425. The label and the score of 4 checked below follow from where it lands.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.85f, 1, 0));
        // The label under the first aspect changes with that aspect's rating.
        assertEquals("非常满意", text(aspects.findViewHolderForAdapterPosition(0).itemView, R.id.tv_evaluate_attitude));
        ((EditText) evaluate.findViewById(R.id.et_comment)).setText("服务很好");
        evaluate.findViewById(R.id.tv_comment).performClick();
        server.settle();

        StubServer.Request sent = server.request("comment/commentAdd");
        // The add request carries the merchant id from the detail Intent, with product_type 6.
        assertEquals("91", sent.fields.get("product_id"));
        assertEquals("6", sent.fields.get("product_type"));
        // attr_id and score are joined with commas in aspect order: the tapped first aspect sends
        // 4 and the untouched second sends 0, which gives "1,2" and "4,0".
        assertEquals("1,2", sent.fields.get("attr_id"));
        assertEquals("4,0", sent.fields.get("score"));
        assertEquals("服务很好", sent.fields.get("content"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Signs out at the end so the signed-in state does not carry into later tests.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }
}
