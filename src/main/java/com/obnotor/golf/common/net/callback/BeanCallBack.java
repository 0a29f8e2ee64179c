/*
 * Callback base that a subclass completes by implementing the four result methods; exactly one of
 * them runs for each delivered response or uncancelled failure.
 */
package com.obnotor.golf.common.net.callback;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;
import com.obnotor.golf.common.net.bean.BaseResponseModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把Retrofit回调分成：成功、业务失败(status不为成功)、网络异常、系统异常(HTTP错误或解析失败)，
 * 交出结果之前先通知listener(可为空)加载结束：收起进度在前，随后显示的无数据、错误和重试页面才不会被收起
 */
public abstract class BeanCallBack<T extends BaseResponseModel> implements Callback<T> {

    private IBaseListener listener;

    public BeanCallBack(IBaseListener listener) {
        this.listener = listener;
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String errorCode, String msg);

    public abstract void onNetError();

    public abstract void onSysError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs before the body is examined, so the listener sees the load end on every response
        // path.
        finished();
        T body = response.body();
        // A non-2xx code or an empty body is a system error, even if the server sent a JSON
        // status.
        if (!response.isSuccessful() || body == null) {
            onSysError(response.code(), "HTTP " + response.code() + " " + response.message());
        } else if (body.isSuccess()) {
            onSuc(response);
        } else {
            onFail(body.status, body.message);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // 主动取消的请求不再回调
        if (call.isCanceled()) {
            return;
        }
        // Cancelled calls return above without reaching this, so the listener is not told that the
        // load ended.
        finished();
        if (t instanceof IOException) {
            onNetError();
        } else {
            // -1 marks failures that have no HTTP code, such as a parse error; a throwable without
            // a message gives the text "null".
            onSysError(-1, String.valueOf(t.getMessage()));
        }
    }

    private void finished() {
        if (listener != null) {
            listener.onLoadFinished();
        }
    }
}
