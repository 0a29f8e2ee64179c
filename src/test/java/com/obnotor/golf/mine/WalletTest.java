/*
 * Robolectric tests of the wallet screens, run against the stub server. Each next screen is built
 * by hand from the intent the previous one started, because Robolectric only records those starts.
 * On the withdrawal path, the amount and activityType travel as string extras from the withdrawal
 * screen through the card form to the SMS step. The password screen sends the amount to
 * manage/submitWithdrawal and starts the result screen. The check tests assert that refused input
 * is toasted and goes no further.
 */
package com.obnotor.golf.mine;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.BalanceActivity;
import com.obnotor.golf.mine.activity.BalanceBandCardActivity;
import com.obnotor.golf.mine.activity.BalanceMessageVerificationActivity;
import com.obnotor.golf.mine.activity.BalanceRecordActivity;
import com.obnotor.golf.mine.activity.BalanceScannerLoginPwdActivity;
import com.obnotor.golf.mine.activity.BalanceWithdrawalSufActivity;
import com.obnotor.golf.mine.activity.BalanceWithdrawalActivity;
import com.obnotor.golf.mine.activity.EnterPayPasswordActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: the balance (manage/balance), and a withdrawal from the withdrawable amount
 * (manage/newTxBalance) through the bank card form (authenticationBank) to the SMS step; the login
 * password submits it (manage/submitWithdrawal) and the result shows the amount withdrawn; the
 * balance records (manage/record) page on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // SignedIn stores a type 1 user. This changes the returned bean to type 3 with isSetting
        // false and stores it again; the 3 later reaches manage/newTxBalance as userType.
        UserInfoBean info = SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        info.setUserType("3");
        info.setIsSetting("false");
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Unlike Ui.type, this sets the text without idling the main looper; the Ui.click that follows
     * idles it.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void balanceIsShownAndWithdrawalGoesThroughTheCardForm() {
        server.body("manage/balance", "{\"status\":0,\"data\":{\"balance\":\"268.50\"}}");
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class, new Intent()).setup().get();
        server.settle();
        assertEquals("268.50", ((TextView) wallet.findViewById(R.id.balanceMoney)).getText().toString());
        // The title bar button is expected to be showing for this user.
        assertTrue(wallet.findViewById(R.id.tv_common_btn).isShown());

        Ui.click(wallet.findViewById(R.id.tiXian));
        Intent toWithdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BalanceWithdrawalActivity.class.getName(), toWithdraw.getComponent().getClassName());

        // canTxBalance 120 is the amount shown as withdrawable, displayed with two decimals as
        // 120.00.
        server.body("manage/newTxBalance", "{\"status\":0,\"data\":{\"canTxBalance\":\"120\",\"allTxBalance\":\"268.50\","
                + "\"day\":\"7\",\"scale\":\"0.6%\"}}");
        BalanceWithdrawalActivity withdraw = Robolectric.buildActivity(BalanceWithdrawalActivity.class, toWithdraw).setup().get();
        server.settle();
        assertEquals("3", server.request("manage/newTxBalance").fields.get("userType"));
        assertEquals("120.00", ((TextView) withdraw.findViewById(R.id.tixianMoney)).getText().toString());
        // Typing 50 is passed on as the string 50.0, with one decimal, while the withdrawable
        // amount is shown with two.
        type(withdraw, R.id.edit_amount, "50");
        Ui.click(withdraw.findViewById(R.id.btn_Money));
        Intent toCard = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(BalanceBandCardActivity.class.getName(), toCard.getComponent().getClassName());
        assertEquals("50.0", toCard.getStringExtra("amount"));

        // The answer has an outer and an inner status, both 0 here, along with a message.
        server.body("authenticationBank", "{\"status\":0,\"data\":{\"status\":0,\"message\":\"验证通过\"}}");
        BalanceBandCardActivity card = Robolectric.buildActivity(BalanceBandCardActivity.class, toCard).setup().get();
        type(card, R.id.bankNo, "6222020200112233445");
        type(card, R.id.bankNanme, "工商银行");
        type(card, R.id.bankAllNanme, "中国工商银行北京分行");
        type(card, R.id.PersonName, "王小明");
        type(card, R.id.PersonRecordNo, "110101199001011234");
        type(card, R.id.PersonPhone, "13900139000");
        Ui.click(card.findViewById(R.id.btn_next));
        server.settle();

        // The field names differ from the views: bankNo is sent as bankCard, PersonName as
        // iderName, PersonRecordNo as idNumber and PersonPhone as phone. bankName carries the full
        // branch text from bankAllNanme, not bankNanme.
        StubServer.Request sent = server.request("authenticationBank");
        assertEquals("6222020200112233445", sent.fields.get("bankCard"));
        assertEquals("王小明", sent.fields.get("iderName"));
        assertEquals("110101199001011234", sent.fields.get("idNumber"));
        assertEquals("13900139000", sent.fields.get("phone"));
        assertEquals("中国工商银行北京分行", sent.fields.get("bankName"));
        // The SMS step gets the card's phone as bankPhone, plus the amount 50.0 and the
        // activityType 3 carried along the chain.
        Intent toSms = shadowOf(card).getNextStartedActivity();
        assertEquals(BalanceMessageVerificationActivity.class.getName(), toSms.getComponent().getClassName());
        assertEquals("13900139000", toSms.getStringExtra("bankPhone"));
        assertEquals("50.0", toSms.getStringExtra("amount"));
        assertEquals("3", toSms.getStringExtra("activityType"));
    }

    @Test
    public void balanceIsShownWhenThePayPasswordFlagIsEmpty() {
        UserInfoBean info = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(RuntimeEnvironment.getApplication());
        // With the pay-password flag set to null instead of false, the balance must still be
        // shown.
        info.setIsSetting(null);
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), info);
        server.body("manage/balance", "{\"status\":0,\"data\":{\"balance\":\"268.50\"}}");
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class, new Intent()).setup().get();
        server.settle();
        assertEquals("268.50", ((TextView) wallet.findViewById(R.id.balanceMoney)).getText().toString());
    }

    @Test
    public void tappingThePayPasswordCellsShowsTheKeyboard() {
        EnterPayPasswordActivity setPwd = Robolectric.buildActivity(EnterPayPasswordActivity.class,
                new Intent().putExtra("firstSetBool", "true")).setup().get();
        // With firstSetBool true, tapping child 1 of the old_pwd group must bring up the soft
        // keyboard.
        Ui.click(((ViewGroup) setPwd.findViewById(R.id.old_pwd)).getChildAt(1));
        assertTrue(shadowOf((InputMethodManager) setPwd.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void withdrawalAmountAndCardFormAreChecked() {
        server.body("manage/newTxBalance", "{\"status\":0,\"data\":{\"canTxBalance\":\"120\",\"allTxBalance\":\"120\"}}");
        BalanceWithdrawalActivity withdraw = Robolectric.buildActivity(BalanceWithdrawalActivity.class,
                new Intent().putExtra("activityType", "3")).setup().get();
        server.settle();
        // An empty amount, an amount above the withdrawable 120, and zero are refused in that
        // order, each with its own toast; 121 is over by one.
        Ui.click(withdraw.findViewById(R.id.btn_Money));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_amount, "121");
        Ui.click(withdraw.findViewById(R.id.btn_Money));
        assertEquals("提现的金额不能大于可提余额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_amount, "0");
        Ui.click(withdraw.findViewById(R.id.btn_Money));
        assertEquals("提现的金额不能为0", ShadowToast.getTextOfLatestToast());
        // None of the three refused amounts started the card form.
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        BalanceBandCardActivity card = Robolectric.buildActivity(BalanceBandCardActivity.class,
                new Intent().putExtra("amount", "50.0")).setup().get();
        // The empty form fails first on the card number. With every field then filled but a
        // seven-digit phone, 1390013, the phone check refuses it.
        Ui.click(card.findViewById(R.id.btn_next));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(card, R.id.bankNo, "6222020200112233445");
        type(card, R.id.bankNanme, "工商银行");
        type(card, R.id.bankAllNanme, "中国工商银行北京分行");
        type(card, R.id.PersonName, "王小明");
        type(card, R.id.PersonRecordNo, "110101199001011234");
        type(card, R.id.PersonPhone, "1390013");
        Ui.click(card.findViewById(R.id.btn_next));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        server.settle();
        assertNull(server.request("authenticationBank"));
    }

    @Test
    public void submittedWithdrawalShowsItsAmount() {
        // The request carries 50.0, while the result screen is expected to show 50.00.
        server.body("manage/submitWithdrawal", "{\"status\":0,\"data\":{\"lastTxBalance\":\"50\","
                + "\"bankCard\":\"6222020200112233445\",\"iderName\":\"王小明\",\"txTime\":1712016000000}}");
        BalanceScannerLoginPwdActivity pwd = Robolectric.buildActivity(BalanceScannerLoginPwdActivity.class,
                new Intent().putExtra("activityType", "3").putExtra("amount", "50.0")).setup().get();
        type(pwd, R.id.tixianPwd, "123456");
        Ui.click(pwd.findViewById(R.id.btn_quren));
        server.settle();

        assertEquals("50.0", server.request("manage/submitWithdrawal").fields.get("amount"));
        // The result screen is built from the intent the password screen started after the answer
        // arrived.
        Intent toResult = shadowOf(pwd).getNextStartedActivity();
        BalanceWithdrawalSufActivity result = Robolectric.buildActivity(BalanceWithdrawalSufActivity.class, toResult).setup().get();
        assertEquals("50.00", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
    }

    /**
     * Presses at y 500, moves to 300 and then 100, and lifts at 100: a 400-pixel upward drag that
     * asks the list for its next page.
     */
    private static void pullUp(PullToRefreshListView list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void recordsAskForTheSamePageAgainAfterALoadMoreFailed() {
        // Page 1 of 3 holds two records, so more pages remain.
        server.body("manage/record", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":3,\"list\":["
                + "{\"id\":1,\"typeText\":\"充值\",\"moneyText\":\"+100\",\"outIn\":1,\"createTime\":\"2026-01-01\"},"
                + "{\"id\":2,\"typeText\":\"提现\",\"moneyText\":\"-50\",\"outIn\":2,\"createTime\":\"2026-01-02\"}]}}");
        BalanceRecordActivity records = Robolectric.buildActivity(BalanceRecordActivity.class, new Intent()).setup().get();
        server.settle();
        PullToRefreshListView list = records.findViewById(R.id.lv_tickets);

        server.body("manage/record", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        pullUp(list);
        server.settle();
        // The failed load-more asked for page 2.
        assertEquals("2", server.request("manage/record").fields.get("pageNo"));

        server.body("manage/record", "{\"status\":0,\"data\":{\"pageNo\":2,\"totalPage\":3,\"list\":["
                + "{\"id\":3,\"typeText\":\"充值\",\"moneyText\":\"+20\",\"outIn\":1,\"createTime\":\"2026-01-03\"}]}}");
        pullUp(list);
        server.settle();
        // The retry asks for page 2 again. Its single record makes three rows once the header
        // views are subtracted: 2 + 1.
        assertEquals("2", server.request("manage/record").fields.get("pageNo"));
        assertEquals(3, list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount());
    }
}
