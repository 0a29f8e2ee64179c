/*
 * Sends one real-name authentication call through BeanNetUnit and records every listener callback
 * as a string, so each test compares the whole ordered list. The outcome depends on what the
 * StubServerRule answers for PATH: a status-0 body, no body, a non-zero status, unreadable text, a
 * stopped server, or a cancel right after sending. In the first five cases, start comes first and
 * finished precedes the outcome callback; after a cancel, only start is recorded.
 */
package com.obnotor.golf.common.net;

import android.os.Build;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.real_name.presenter.manager.RealNameManager;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A request built by the app (RealNameManager over RealNameService) sent through BeanNetUnit to the
 * server stand-in, and each outcome reaching the listener in order.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanNetUnitTest {

    /**
     * The path the authentication call posts to; both registering a body and looking up the
     * request use it.
     */
    private static final String PATH = "common/user/authentication";

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Writes down every listener call. */
    private static class Recorder implements NetBeanListener<String> {
        /**
         * Each callback appends one entry, a prefix plus its arguments, so one assertEquals checks
         * both order and payload.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuc(String response) {
            calls.add("suc:" + response);
        }

        @Override
        public void onFail(String errCode, String errMsg) {
            calls.add("fail:" + errCode + ":" + errMsg);
        }

        @Override
        public void onLoadStart() {
            calls.add("start");
        }

        @Override
        public void onLoadFinished() {
            calls.add("finished");
        }

        @Override
        public void onNetErr() {
            calls.add("netErr");
        }

        @Override
        public void onSysErr(int sysCode, String sysMsg) {
            // Only the code is recorded, so assertions do not depend on the message's wording.
            calls.add("sysErr:" + sysCode);
        }
    }

    /**
     * settle waits until the answer has reached the recorder before the recorder is returned.
     */
    private Recorder authenticate() {
        Recorder recorder = new Recorder();
        new BeanNetUnit<String>().setCall(RealNameManager.authentication("张三", "110101199001011234", "1990-01-01"))
                .request(recorder);
        server.settle();
        return recorder;
    }

    @Test
    public void successReachesServerAndGivesData() {
        server.body(PATH, "{\"status\":0,\"message\":\"\",\"data\":\"verified\"}");

        Recorder recorder = authenticate();

        // finished is recorded before suc, so the loading state ends before the data is delivered.
        assertEquals(List.of("start", "finished", "suc:verified"), recorder.calls);
        StubServer.Request request = server.request(PATH);
        assertEquals("POST", request.method);
        assertEquals("张三", request.fields.get("realName"));
        assertEquals("110101199001011234", request.fields.get("idCardNumber"));
        assertEquals("1990-01-01", request.fields.get("birthday"));
        // platform "Android" is sent alongside the three fields passed in.
        assertEquals("Android", request.fields.get("platform"));
    }

    @Test
    public void oneInitAtStartGivesRequestsTheDeviceNameAndToken() {
        // Blanking the static fields first shows that init fills them, rather than a previous
        // test.
        ObnoTorUtils.VERSION_NAME = "";
        ObnoTorUtils.DEVICE_NAME = "";
        ObnoTorUtils.DEVICE_TOKEN = "";
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());

        authenticate();

        StubServer.Request request = server.request(PATH);
        // deviceName is Build.BRAND followed directly by Build.MODEL, with no separator.
        assertEquals(Build.BRAND + Build.MODEL, request.fields.get("deviceName"));
        assertFalse(request.fields.get("deviceToken").isEmpty());
    }

    @Test
    public void pathWithoutBodyIsAnEmptySuccess() {
        // With no body registered for PATH, the call still succeeds with null data, which string
        // concatenation records as "suc:null".
        Recorder recorder = authenticate();

        assertEquals(List.of("start", "finished", "suc:null"), recorder.calls);
    }

    @Test
    public void failureStatusGivesCodeAndMessage() {
        // The status is the string "1" here, where the success tests use the number 0; both forms
        // are read as a status.
        server.body(PATH, "{\"status\":\"1\",\"message\":\"身份证号不正确\"}");

        Recorder recorder = authenticate();

        assertEquals(List.of("start", "finished", "fail:1:身份证号不正确"), recorder.calls);
    }

    @Test
    public void unreadableAnswerIsASystemError() {
        // A non-JSON body is reported through onSysErr with code -1.
        server.body(PATH, "<html>bad gateway</html>");

        Recorder recorder = authenticate();

        assertEquals(List.of("start", "finished", "sysErr:-1"), recorder.calls);
    }

    @Test
    public void noServerIsANetworkError() {
        // With the server stopped the connection fails, which reaches onNetErr.
        server.stop();

        Recorder recorder = authenticate();

        assertEquals(List.of("start", "finished", "netErr"), recorder.calls);
    }

    @Test
    public void cancelledRequestCallsNothingMore() {
        server.body(PATH, "{\"status\":0,\"data\":\"verified\"}");
        Recorder recorder = new Recorder();

        new BeanNetUnit<String>().setCall(RealNameManager.authentication("张三", "1", "2"))
                .request(recorder).cancelRequest();
        server.settle();

        // Only start is recorded: onLoadStart fires inside request, before the cancel, and nothing
        // follows it.
        assertEquals(List.of("start"), recorder.calls);
    }
}
