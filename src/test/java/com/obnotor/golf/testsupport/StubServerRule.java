package com.obnotor.golf.testsupport;

import android.os.Looper;

import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.manager.HttpManager;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in for a test: started on a free port with a temporary folder of bodies, with
 * BaseConfig (and its system property) pointed at it.
 * <pre>
 * &#64;Rule public StubServerRule server = new StubServerRule();
 * server.body("team/teamList", "{\"status\":0,\"data\":{...}}");
 * ... start the screen ...; server.settle();
 * server.request("team/teamList").fields.get("pageNo")
 * </pre>
 */
public class StubServerRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new StubServer(folder.getRoot()).start(0);
        String address = server.getAddress();
        System.setProperty(BaseConfig.SERVER_PROPERTY, address);
        BaseConfig.ip = address;
        BaseConfig.webip = address;
        BaseConfig.ROOT_SERVER_APIShare = "http://" + address + "/dingchang/";
    }

    @Override
    protected void after() {
        server.stop();
        folder.delete();
    }

    /** Puts the whole answer for a path, e.g. body("team/teamList", json). */
    public StubServerRule body(String path, String json) {
        try {
            File file = new File(folder.getRoot(), path + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public List<StubServer.Request> requests() {
        return server.getRequests();
    }

    /** The last request to a path, or null. */
    public StubServer.Request request(String path) {
        List<StubServer.Request> all = server.getRequests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** host:port of the stand-in */
    public String address() {
        return server.getAddress();
    }

    /** Stops answering (for network-error paths). */
    public void stop() {
        server.stop();
    }

    /**
     * Waits until no request of the app is running and the main looper is idle, so the answers have
     * reached the screens (up to 10 s).
     */
    public void settle() {
        Dispatcher dispatcher = HttpManager.client().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("requests still running after 10 s");
    }
}
