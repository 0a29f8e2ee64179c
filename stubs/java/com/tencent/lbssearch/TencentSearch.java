package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;

/**
 * Stand-in for Tencent's place search. The search service cannot be reached here, so there are
 * no results: every request fails, and the listener's onFailure is called on the main thread.
 */
public class TencentSearch {

    /** The failure code: the service cannot be reached. */
    private static final int NO_SERVICE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        fail(listener);
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        fail(listener);
    }

    private void fail(final HttpResponseListener listener) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(NO_SERVICE, null, "no place search here", null);
            }
        });
    }
}
