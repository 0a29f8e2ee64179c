/*
 * Drives the shop's address screens against a stub server. After signing in, each test registers
 * canned JSON per endpoint, builds AddressListActivity or AddAddressActivity, and calls settle so
 * queued requests are answered before the views are read. The region picker is always fed from
 * esRegion, which setUp registers and one test overrides. The submitted form is then read back
 * from the recorded esMemberAdd request, and tests that must send nothing assert that no such
 * request exists. The user is signed out after each test.
 */
package com.obnotor.golf.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.shop.activity.AddAddressActivity;
import com.obnotor.golf.shop.activity.AddressListActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses: the list of memberAddress, and a new address sent as typed with its picked region ids
 * (esMemberAdd, form "1");
 * an address must be complete.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * A fresh rule per test, so registered bodies and recorded requests never leak between tests.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // Address calls need a signed-in member; user id 1001 and the phone number are just fixed
        // test values.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        // A three-level region tree with one entry per level (ids 1, 2, 3), so the picker's
        // default choice is fully known.
        server.body("esRegion", "{\"status\":0,\"data\":{\"regions\":[{\"localName\":\"北京\",\"regionId\":1,"
                + "\"children\":[{\"localName\":\"北京市\",\"regionId\":2,\"children\":[{\"localName\":\"朝阳区\",\"regionId\":3}]}]}]}}");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addressesAreListedAndANewOneIsSentAsTyped() {
        // Two addresses, the first marked as default; the second row's province, city, region and
        // street are checked below.
        server.body("memberAddress", "{\"status\":0,\"data\":["
                + "{\"addr_id\":\"1\",\"name\":\"王小明\",\"mobile\":\"13900139000\",\"province\":\"北京\",\"city\":\"北京市\","
                + "\"region\":\"朝阳区\",\"addr\":\"建国路1号\",\"def_addr\":\"1\"},"
                + "{\"addr_id\":\"2\",\"name\":\"李四\",\"mobile\":\"13700137000\",\"province\":\"天津\",\"city\":\"天津市\","
                + "\"region\":\"和平区\",\"addr\":\"南京路2号\",\"def_addr\":\"0\"}]}");
        // The list is opened with type "2", the same extra the other list test uses.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        // Without settling, the memberAddress reply would not have reached the adapter yet.
        server.settle();

        ListView addresses = ((PullToRefreshListView) list.findViewById(R.id.pll_lv_limit)).getRefreshableView();
        // The pull-to-refresh list adds header rows to the adapter, so they are subtracted before
        // counting addresses.
        assertEquals(2, addresses.getAdapter().getCount() - addresses.getHeaderViewsCount());
        // The adapter position is offset by the header count; 1 + headers is the second address,
        // Tianjin.
        View second = addresses.getAdapter().getView(1 + addresses.getHeaderViewsCount(), null, new FrameLayout(list));
        // The row joins province, city, region and street with single spaces.
        assertEquals("天津 天津市 和平区 南京路2号", ((TextView) second.findViewById(R.id.address)).getText().toString());

        // Tapping ll_address on the list is expected to open the add form, not pick an address.
        Ui.click(list, R.id.ll_address);
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), toAdd.getComponent().getClassName());

        // The reply is registered before submitting, so the form gets a success message to show.
        server.body("esMemberAdd", "{\"status\":0,\"data\":{\"mes\":\"添加成功\"}}");
        // The add form is built from the intent the list started, keeping whatever extras the list
        // passed.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAdd).setup().get();
        server.settle();
        // Opens the region picker dialog; pressing its 确定 button keeps the default choice, which
        // the id check below shows is 1/2/3.
        Ui.click(add, R.id.ll_address);
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        Ui.click(ok.get(0));
        Ui.type(add, R.id.name, "赵六");
        Ui.type(add, R.id.phone, "13600136000");
        Ui.type(add, R.id.content_detail, "长安街8号");
        // Submits the form; settle then delivers the esMemberAdd request and its reply.
        Ui.click(add, R.id.tv_common_btn);
        server.settle();

        StubServer.Request sent = server.request("esMemberAdd");
        // form "1" marks an add, as the class comment describes.
        assertEquals("1", sent.fields.get("from"));
        // The address goes as a JSON string in one form field, so it is parsed before checking its
        // keys.
        JSONObject address = JSON.parseObject(sent.fields.get("memberAddress"));
        assertEquals("赵六", address.getString("name"));
        assertEquals("13600136000", address.getString("mobile"));
        assertEquals("长安街8号", address.getString("addr"));
        // The picked region ids are sent one per key and joined here: province 1, city 2, region
        // 3.
        assertEquals("1/2/3", address.getString("province_id") + "/" + address.getString("city_id") + "/" + address.getString("region_id"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The form finishes only after the main looper advances 500 ms, so the toast is checked
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aCityWithoutAreasCanBePicked() {
        // A city whose children list is empty, so the picker has no third level to offer.
        server.body("esRegion", "{\"status\":0,\"data\":{\"regions\":[{\"localName\":\"台湾\","
                + "\"regionId\":7,\"children\":[{\"localName\":\"台北市\",\"regionId\":8,"
                + "\"children\":[]}]}]}}");
        // An empty AddressBean with address_tag "2", the same extras the completeness test uses.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, new Intent()
                .putExtra("address", new com.obnotor.golf.shop.bean.AddressBean())
                .putExtra("address_tag", "2")).setup().get();
        server.settle();
        Ui.click(add, R.id.ll_address);
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        Ui.click(ok.get(0));

        TextView region = add.findViewById(R.id.address);
        // The region label joins the province and city with no separator, unlike the spaced list
        // row, and adds nothing for the missing area.
        assertEquals("台湾台北市", region.getText().toString());
    }

    @Test
    public void aRecycledRowSendsNoDefaultChange() {
        // Rows carry only id, name and default flag; the first is the default and the second is
        // not.
        server.body("memberAddress", "{\"status\":0,\"data\":["
                + "{\"addr_id\":\"1\",\"name\":\"王小明\",\"def_addr\":\"1\"},"
                + "{\"addr_id\":\"2\",\"name\":\"李四\",\"def_addr\":\"0\"}]}");
        // Registered so that any default-change request would get an answer and be recorded.
        server.body("esMemberAdd", "{\"status\":0,\"data\":{\"mes\":\"设置成功\"}}");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        server.settle();

        ListView addresses =
                ((PullToRefreshListView) list.findViewById(R.id.pll_lv_limit)).getRefreshableView();
        int first = addresses.getHeaderViewsCount();
        // Binds the first row, the default one, into a brand-new view.
        View row = addresses.getAdapter().getView(first, null, new FrameLayout(list));
        // Rebinds that same view for the second, non-default row, as the ListView does when
        // recycling a row on scroll.
        addresses.getAdapter().getView(first + 1, row, new FrameLayout(list));
        server.settle();
        // Rebinding a recycled view must not count as a user changing the default, so no
        // esMemberAdd may be recorded.
        assertNull(server.request("esMemberAdd"));
    }

    @Test
    public void addressMustBeComplete() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("address", new com.obnotor.golf.shop.bean.AddressBean()).putExtra("address_tag", "2")).setup().get();
        server.settle();
        // Only the name is filled in; phone, detail and region are left empty.
        Ui.type(add, R.id.name, "赵六");
        Ui.click(add, R.id.tv_common_btn);

        // The incomplete form is rejected on the device with this toast before anything is sent.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        server.settle();
        // Settling first makes sure no request was merely queued and still unsent.
        assertNull(server.request("esMemberAdd"));
    }
}
