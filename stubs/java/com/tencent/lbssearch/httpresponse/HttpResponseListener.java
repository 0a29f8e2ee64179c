package com.tencent.lbssearch.httpresponse;

import org.apache.http.Header;

/**
 * Stand-in for Tencent place search's answer listener (see com.tencent.lbssearch.TencentSearch).
 */
public interface HttpResponseListener {

    void onSuccess(int statusCode, Header[] headers, BaseObject object);

    void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
