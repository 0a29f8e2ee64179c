package com.obnotor.golf.common.net.netunti;

import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.common.net.callback.BeanCallBack;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;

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
     * 监听的数据类型可以比T具体(new BeanNetUnit<>()推断出Object时)，成功时data按监听的类型交出
     */
    @SuppressWarnings("unchecked")
    public BeanNetUnit<T> request(NetBeanListener<? extends T> beanListener) {
        final NetBeanListener<T> listener = (NetBeanListener<T>) beanListener;
        listener.onLoadStart();
        call.enqueue(new BeanCallBack<BaseResponseModel<T>>(listener) {
            @Override
            public void onSuc(Response<BaseResponseModel<T>> response) {
                listener.onSuc(response.body().data);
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

    @Override
    public void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
