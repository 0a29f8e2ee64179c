/*
 * Opens the business card from the commission screen and checks what it shows for a signed-in
 * user. The commission screen's two requests are answered with zero amounts and an empty list so
 * the screen can build. Tapping its QR image starts the card screen, and that Intent is used to
 * build the card so it gets the same extras. The card is checked for a name and a phone from the
 * signed-in account and for a QR image drawn as a bitmap.
 */
package com.obnotor.golf.business_card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.business_card.activity.BusinessCardActivity;
import com.obnotor.golf.commission.activity.CommissionActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The business card, opened from the commission screen: the user's name and phone and a QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        ObnoTorUtils.init(context);
        SignedIn.as(context, "7", "13800000007");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theCardShowsTheUserAndACode() {
        server.body("relationship/getBind", "{\"status\":\"0\",\"data\":{\"inAmount\":\"0\",\"withdrawnAmount\":\"0\",\"pageBean\":{\"pageNo\":1,\"totalPage\":1,\"totalCount\":\"0\",\"resultList\":[]}}}");
        server.body("manage/newTxBalance", "{\"status\":\"0\",\"data\":{\"canTxBalance\":\"0\"}}");
        CommissionActivity commission = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        server.settle();
        commission.findViewById(R.id.image_qrcode).performClick();
        // Idling runs the work the click posted, so the started Intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(commission).getNextStartedActivity();
        assertEquals(BusinessCardActivity.class.getName(), opened.getComponent().getClassName());

        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class, opened).setup().get();

        // The name ends in the signed-in id 7, and the phone line is a prefix followed by the
        // number given to SignedIn.as.
        assertEquals("球友7", ((TextView) card.findViewById(R.id.tv_card_name)).getText().toString());
        assertEquals("电话:13800000007", ((TextView) card.findViewById(R.id.tv_card_phone)).getText().toString());
        ImageView code = card.findViewById(R.id.iv_card_qrcode);
        // The code must be set as a BitmapDrawable 480 pixels wide.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        assertEquals(480, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
    }
}
