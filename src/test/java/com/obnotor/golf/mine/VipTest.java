/*
 * Robolectric tests of the course membership screens, run against the stub server. The
 * certification list loads during setup. A row's undo button asks for confirmation and then sends
 * save/cancel with that row's id, and the server's answer is toasted whether it succeeds or
 * refuses. The form test taps submit repeatedly and reads the latest toast, filling one field at a
 * time so each tap stops at the next check. SignedIn puts user 1001 in place before each test and
 * clears it after.
 */
package com.obnotor.golf.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.CourseVIPApproveActivity;
import com.obnotor.golf.mine.activity.VipCertificationListActivity;
import com.obnotor.golf.mine.bean.SiteVipAuthenticationBean;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Course membership (VIP): the certifications of save/memberApprove, one of them undone
 * (save/cancel); and the certification form, which checks what it needs before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Each test gets a fresh stub server, so bodies must be set before the activity whose setup
     * sends the request.
     */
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
    public void certificationsAreListedAndOneIsUndone() {
        // The first row, with approveStatus 1, shows 认证成功; the second row, with status 3, is only
        // counted.
        server.body("save/memberApprove", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":\"31\",\"approveStatus\":\"1\",\"clubName\":\"滨海球会\",\"clubMemberTypeName\":\"金卡\",\"createTime\":1700000000000},"
                + "{\"id\":\"32\",\"approveStatus\":\"3\",\"clubName\":\"湖畔球会\",\"clubMemberTypeName\":\"银卡\",\"createTime\":1700000000000}]}}");
        server.body("save/cancel", "{\"status\":0,\"data\":\"ok\"}");
        VipCertificationListActivity activity = Robolectric.buildActivity(VipCertificationListActivity.class, new Intent()).setup().get();
        server.settle();

        // Header views are subtracted so only the two certifications are counted, and the first
        // one sits at position getHeaderViewsCount().
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_tickets)).getRefreshableView();
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, new FrameLayout(activity));
        assertEquals("认证成功", ((CommonItem) first.findViewById(R.id.item_match_name)).rightText.getText().toString());
        assertEquals("滨海球会", ((CommonItem) first.findViewById(R.id.item_match_time)).titleTv.getText().toString());

        // The undo button only opens a confirmation dialog. The confirm button sends save/cancel
        // with id 31, the row that was tapped.
        Ui.click(first.findViewById(R.id.text_relieve));
        Dialog ask = ShadowDialog.getLatestDialog();
        Ui.click(ask.findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();

        assertEquals("31", server.request("save/cancel").fields.get("id"));
        assertEquals("已解除认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedUndoIsToasted() {
        server.body("save/memberApprove", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,"
                + "\"list\":[{\"id\":\"31\",\"approveStatus\":\"1\",\"clubName\":\"滨海球会\"}]}}");
        // A string status 1 with a message is a refusal, and that message is what gets toasted.
        server.body("save/cancel", "{\"status\":\"1\",\"message\":\"认证审核中，不能解除\"}");
        VipCertificationListActivity activity = Robolectric.buildActivity(
                VipCertificationListActivity.class, new Intent()).setup().get();
        server.settle();

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_tickets))
                .getRefreshableView();
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null,
                new FrameLayout(activity));
        Ui.click(first.findViewById(R.id.text_relieve));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();

        assertEquals("认证审核中，不能解除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationFormIsCheckedBeforeSending() {
        // A previous certification passed as the bean extra pre-fills the club and the real name,
        // so the first check to fail is the phone number.
        SiteVipAuthenticationBean last = new SiteVipAuthenticationBean();
        last.setClubId("9");
        last.setClubName("滨海球会");
        last.setRealname("王小明");
        CourseVIPApproveActivity form = Robolectric.buildActivity(CourseVIPApproveActivity.class,
                new Intent().putExtra("bean", last)).setup().get();
        assertEquals("滨海球会", ((CommonItem) form.findViewById(R.id.tv_coursevip_club)).rightText.getText().toString());
        assertEquals("王小明", ((TextView) form.findViewById(R.id.et_coursevip_realname)).getText().toString());

        // Each submit stops at the first missing field, in this order: phone, card number, member
        // type. Each stop shows its own toast.
        Ui.click(form, R.id.tv_coursevip_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Ui.type(form, R.id.et_coursevip_phone, "13900139000");
        Ui.click(form, R.id.tv_coursevip_submit);
        assertEquals("请输入会员卡号", ShadowToast.getTextOfLatestToast());
        Ui.type(form, R.id.et_coursevip_cardNo, "VIP-0099");
        Ui.click(form, R.id.tv_coursevip_submit);
        assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());

        // Without a bean no club is chosen, so the member-type cell refuses with a toast. The null
        // request shows it never asked clubMemberType/findByClubId for the club's types.
        CourseVIPApproveActivity empty = Robolectric.buildActivity(CourseVIPApproveActivity.class, new Intent()).setup().get();
        Ui.click(empty, R.id.item_site_vip_id);
        assertEquals("请先选择球会", ShadowToast.getTextOfLatestToast());
        server.settle();
        assertNull(server.request("clubMemberType/findByClubId"));
    }
}
