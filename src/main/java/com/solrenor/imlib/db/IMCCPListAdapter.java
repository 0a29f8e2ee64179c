package com.solrenor.imlib.db;

import android.content.Context;
import android.database.Cursor;
import android.widget.BaseAdapter;

/**
 * A list adapter over a database cursor: each row becomes an item through getItem(item, cursor).
 * The subclass says how its cursor is first made (initCursor) and made again when the data change
 * (notifyChange); the table tools call notifyChange(false) on the adapters registered with them.
 */
public abstract class IMCCPListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /** Rows of the cursor, counted once after each new cursor; -1 until then. */
    protected int mCount = -1;
    private Cursor mCursor;
    private final T mEmptyItem;

    public IMCCPListAdapter(Context context, T emptyItem) {
        mContext = context;
        mEmptyItem = emptyItem;
    }

    public interface OnListAdapterCallBackListener {
        void OnListAdapterCallBack();
    }

    /** Whether initCursor is running: a subclass's notifyChange there asks for the count again. */
    private boolean mIniting;

    public Cursor getCursor() {
        if (mCursor == null && !mIniting) {
            mIniting = true;
            try {
                initCursor();
            } finally {
                mIniting = false;
            }
        }
        return mCursor;
    }

    /** Takes the new cursor and closes the one before. */
    public void setCursor(Cursor cursor) {
        if (mCursor != null && mCursor != cursor && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = cursor;
        mCount = -1;
    }

    public void closeCursor() {
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;
        mCount = -1;
    }

    @Override
    public int getCount() {
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) {
            return 0;
        }
        if (mCount < 0) {
            mCount = cursor.getCount();
        }
        return mCount;
    }

    @Override
    public T getItem(int position) {
        Cursor cursor = getCursor();
        if (position < 0 || cursor == null || cursor.isClosed() || !cursor.moveToPosition(position)) {
            return null;
        }
        return getItem(mEmptyItem, cursor);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract T getItem(T item, Cursor cursor);

    protected abstract void initCursor();

    protected void notifyChange() {
        notifyChange(false);
    }

    public abstract void notifyChange(boolean flag);
}
