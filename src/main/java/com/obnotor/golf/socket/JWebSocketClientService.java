/*
 * Keeps one WebSocket open for the logged-in user and reopens it after any close or failure.
 * onStartCommand and the reconnect Runnable both go through connect, which does nothing once the
 * service is stopped and stops the service when no user is logged in. OkHttp reports close and
 * failure on its own thread, so onSocketEnded hands them to the main-thread handler. That handler
 * owns webSocket and schedules the retry.
 */
package com.obnotor.golf.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jalsarex.rootlibs.utils.LogUtils;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 登录用户与服务器之间的长连接(WebSocket，地址 wss://{BaseConfig.ip}/websocket/{userId})。
 * 首页在有登录用户时启动，退出登录时停止；断开后每隔 RECONNECT_DELAY 毫秒重连，直到服务停止。
 */
public class JWebSocketClientService extends Service {

    private static final long RECONNECT_DELAY = 10 * 1000;

    /**
     * The client sends a ping every 30 seconds on each socket it opens.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    /**
     * The handler is bound to the main looper, so webSocket is read and written only on the main
     * thread. This covers onStartCommand, onDestroy, the reconnect Runnable and the posted end
     * events.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;
    /**
     * stopped is set only in onDestroy. It makes a reconnect that is already queued or running
     * return without opening a socket.
     */
    private boolean stopped;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (webSocket == null) {
            // A start that arrives while a retry is waiting connects at once and drops the pending
            // retry, so two sockets are not opened.
            handler.removeCallbacks(reconnect);
            connect();
        }
        return START_STICKY;
    }

    private void connect() {
        if (stopped) {
            return;
        }
        UserInfoBean user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (user == null) {
            // With no logged-in user the service stops itself and schedules no retry.
            stopSelf();
            return;
        }
        Request request = new Request.Builder()
                .url("wss://" + BaseConfig.ip + "/websocket/" + user.getUserId())
                .build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                LogUtils.d("websocket: " + text);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                onSocketEnded(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                onSocketEnded(socket);
            }
        });
    }

    private void onSocketEnded(final WebSocket socket) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The identity check ignores end events from a socket that is no longer current.
                // After onDestroy sets webSocket to null, the closing socket does not match, so no
                // retry is scheduled.
                if (webSocket == socket) {
                    scheduleReconnect();
                }
            }
        });
    }

    private void scheduleReconnect() {
        // Clearing webSocket lets onStartCommand connect immediately during the 10-second wait.
        webSocket = null;
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, RECONNECT_DELAY);
    }

    @Override
    public void onDestroy() {
        stopped = true;
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            // Code 1000 is the WebSocket normal-closure status.
            webSocket.close(1000, null);
            webSocket = null;
        }
        super.onDestroy();
    }
}
