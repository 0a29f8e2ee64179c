/*
 * Runs one Retrofit Call<String> and hands the listener either the raw body text or an error.
 * onLoadStart comes before enqueue, and onLoadFinished comes before any outcome except a cancelled
 * call, which gets no callbacks at all.
 */
package com.obnotor.golf.common.net.netunti;

import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.obnotor.golf.common.net.netlisenter.NetStringListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一次String请求：把服务器返回的原文交给listener自己解析
 */
public class StringNetUnit implements IBaseBiz {

    private Call<String> call;

    public StringNetUnit setCall(Call<String> call) {
        this.call = call;
        return this;
    }

    public StringNetUnit request(final NetStringListener listener) {
        listener.onLoadStart();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                listener.onLoadFinished();
                // isSuccessful covers 200-299; e.g. a 404 with message "Not Found" arrives as
                // onSysErr(404, "HTTP 404 Not Found").
                if (response.isSuccessful()) {
                    listener.onResponse(response.body());
                } else {
                    listener.onSysErr(response.code(), "HTTP " + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // 主动取消的请求不再回调
                if (call.isCanceled()) {
                    return;
                }
                listener.onLoadFinished();
                // IOException covers connection failures and timeouts; any other throwable becomes
                // onSysErr with code -1, and a null message becomes the text "null".
                if (t instanceof IOException) {
                    listener.onNetErr();
                } else {
                    listener.onSysErr(-1, String.valueOf(t.getMessage()));
                }
            }
        });
        return this;
    }

    @Override
    public void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
