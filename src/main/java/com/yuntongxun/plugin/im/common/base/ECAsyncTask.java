package com.yuntongxun.plugin.im.common.base;

import android.content.Context;
import android.os.AsyncTask;

/**
 * A background task of a chat screen, knowing the screen's context.
 */
public abstract class ECAsyncTask extends AsyncTask<Object, Object, Object> {

    protected final Context mContext;

    public ECAsyncTask(Context context) {
        mContext = context;
    }
}
