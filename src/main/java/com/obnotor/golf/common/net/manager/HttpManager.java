package com.obnotor.golf.common.net.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.bean.BaseResponseModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit(OkHttp)请求管理：服务器地址为 http://{BaseConfig.ip}/，返回体用fastjson解析(String原样返回)，
 * 结果回到主线程。读不懂的返回体是解析异常(不是IOException)，和网络异常分开
 */
public class HttpManager {

    private static final String TAG = "HttpManager";

    private static HttpManager instance;

    private static HttpManager realName;

    private static OkHttpClient client;

    final String baseUrl;

    private final Retrofit retrofit;

    protected HttpManager(String baseUrl, boolean log) {
        this.baseUrl = baseUrl;
        OkHttpClient.Builder builder = client().newBuilder();
        if (log) {
            // Logs the method, URL and status code of each exchange; if proceed throws, nothing is
            // logged and the IOException reaches the Call's failure callback.
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    okhttp3.Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                }
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(new FastJsonConverterFactory())
                .callbackExecutor(new MainThreadExecutor())
                .build();
    }

    /**
     * 共用的OkHttpClient(共用连接池和调度器)
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            // Every manager's client comes from this one through newBuilder, so the 15 s connect
            // timeout and the 30 s read and write timeouts apply to all of them.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    static String baseUrl() {
        // Read on every call, so a changed BaseConfig.ip is seen at the next getter call; Retrofit
        // rejects a base URL without the trailing slash.
        return "http://" + BaseConfig.ip + "/";
    }

    /**
     * 服务器地址变了(设置改了)就重建
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null || !instance.baseUrl.equals(baseUrl())) {
            // Services already made from an older instance keep using the old address.
            instance = new HttpManager(baseUrl(), true);
        }
        return instance;
    }

    /**
     * 实名认证接口的请求管理，同样走BaseConfig.ip的服务器
     */
    public static synchronized HttpManager getRealName() {
        if (realName == null || !realName.baseUrl.equals(baseUrl())) {
            realName = new HttpManager(baseUrl(), true);
        }
        return realName;
    }

    public <T> T req(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T reqReal(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 声明为Call<String>的接口拿到返回原文，其它按声明的类型用fastjson解析(BaseResponseModel另留原文)
     */
    private static class FastJsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    String text = value.string();
                    // Services declared as Call<String> get the text untouched, and any other
                    // declared type goes to fastjson. string() reads and closes the body, so the
                    // text is kept in a local for BaseResponseModel.json, which BeanNetUnit.as
                    // re-reads.
                    Object body = type == String.class ? text : JSON.parseObject(text, type);
                    if (body instanceof BaseResponseModel) {
                        ((BaseResponseModel<?>) body).json = text;
                    }
                    return body;
                }
            };
        }
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Retrofit hands every callback to this executor, so callbacks run on the UI thread.
            handler.post(command);
        }
    }
}
