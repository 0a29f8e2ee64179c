package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the base of Tencent place-search answers (see com.tencent.lbssearch.TencentSearch).
 */
public class BaseObject {
}
