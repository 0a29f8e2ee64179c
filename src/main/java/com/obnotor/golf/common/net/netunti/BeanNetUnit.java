/*
 * Runs one Retrofit call whose body is a BaseResponseModel and hands its data to a
 * NetBeanListener. setCall must come before request, which reports onLoadStart, enqueues through a
 * BeanCallBack and forwards that callback's four outcomes to the listener. On success, as may
 * re-read the data from the raw response text when the listener's type argument differs from what
 * fastjson produced. cancelRequest cancels the stored call.
 */
package com.obnotor.golf.common.net.netunti;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.common.net.callback.BeanCallBack;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 一次Bean请求：setCall放入Retrofit的Call，request发出并把结果的data交给listener。
 * 回调顺序：onLoadStart，onLoadFinished，然后onSuc/onFail/onNetErr/onSysErr之一(结果页在收起进度之后显示)
 */
public class BeanNetUnit<T> implements IBaseBiz {

    private Call call;

    public BeanNetUnit<T> setCall(Call call) {
        this.call = call;
        return this;
    }

    /**
     * 监听的数据类型可以和接口声明的data类型不同，成功时data按监听的类型交出
     */
    @SuppressWarnings("unchecked")
    public BeanNetUnit<T> request(NetBeanListener<? extends T> beanListener) {
        // Unchecked cast: the listener's real type argument is honoured only later by as, not by
        // the compiler.
        final NetBeanListener<T> listener = (NetBeanListener<T>) beanListener;
        listener.onLoadStart();
        // Throws NullPointerException here when setCall was not called first.
        call.enqueue(new BeanCallBack<BaseResponseModel<T>>(listener) {
            @Override
            public void onSuc(Response<BaseResponseModel<T>> response) {
                listener.onSuc((T) as(response.body(), listener));
            }

            @Override
            public void onFail(String errorCode, String msg) {
                listener.onFail(errorCode, msg);
            }

            @Override
            public void onNetError() {
                listener.onNetErr();
            }

            @Override
            public void onSysError(int code, String msg) {
                listener.onSysErr(code, msg);
            }
        });
        return this;
    }

    /**
     * data不是listener监听的类型时，用fastjson把返回的data原文按监听的类型读出(String即原文)
     */
    private static Object as(BaseResponseModel<?> body, NetBeanListener<?> listener) {
        // Only interfaces declared directly by the listener's own class are seen, e.g. an
        // anonymous new NetBeanListener<String>(){...}; in any other case data is passed on as
        // parsed.
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (body.data != null && type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == NetBeanListener.class) {
                Type wanted = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!TypeUtils.getClass(wanted).isInstance(body.data)) {
                    // Example: the listener wants String and data was parsed to a JSONObject, so
                    // the data field of the raw text is re-serialised to its JSON text and passed
                    // on as a String. A data field that is itself a string is taken as JSON text.
                    Object data = JSON.parseObject(body.json).get("data");
                    String json = data instanceof String ? (String) data : JSON.toJSONString(data);
                    return wanted == String.class ? json : JSON.parseObject(json, wanted);
                }
            }
        }
        return body.data;
    }

    @Override
    public void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
