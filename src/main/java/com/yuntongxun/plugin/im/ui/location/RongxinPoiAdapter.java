/*
 * Keeps one list that the location screen's list view reads. setCurLocation holds the current
 * point at index 0, setNearBys appends pages of places after it, and setSelectPosition flags the
 * row at an index and clears the rest. getWillPageIndex turns the number of appended places into
 * the next page to ask for, and clean empties everything before a new search. Each change calls
 * notifyDataSetChanged so the view redraws.
 */
package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The places of the location screen: the current point first (when set), then the places near it
 * or found by a search, 20 a page. The chosen one is checked.
 */
public class RongxinPoiAdapter extends BaseAdapter {

    /** Places a page of search results holds. */
    private static final int PAGE_SIZE = 20;

    private final Context mContext;
    private final List<NearByLocation> mNearBys = new ArrayList<NearByLocation>();
    private NearByLocation mCurLocation;

    public RongxinPoiAdapter(Context context) {
        mContext = context;
    }

    public void clean() {
        mCurLocation = null;
        mNearBys.clear();
        notifyDataSetChanged();
    }

    /** The current point goes first, chosen. */
    public void setCurLocation(NearByLocation location) {
        // The old current point is taken out first, so at most one current point sits at the head;
        // NearByLocation does not override equals, so remove matches this exact object.
        if (mCurLocation != null) {
            mNearBys.remove(mCurLocation);
        }
        mCurLocation = location;
        if (location != null) {
            // Index 0 puts the point first; places already appended keep their order behind it.
            mNearBys.add(0, location);
        }
        notifyDataSetChanged();
    }

    /** Adds places after those shown. */
    public void setNearBys(List<NearByLocation> nearBys) {
        // A null page adds nothing but still notifies, which lets the list hide its loading
        // footer.
        if (nearBys != null) {
            mNearBys.addAll(nearBys);
        }
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        for (int i = 0; i < mNearBys.size(); i++) {
            // A position outside the list, e.g. -1, leaves every row unchosen.
            mNearBys.get(i).choice = i == position;
        }
        notifyDataSetChanged();
    }

    /** The page to load next. */
    public int getWillPageIndex() {
        // The current point is left out so only paged places count: with a current point and 40
        // places, count is 40 and the next page is 40 / 20 + 1 = 3; with 45 places it is still 3,
        // as integer division drops the short page.
        int count = mNearBys.size() - (mCurLocation == null ? 0 : 1);
        return count / PAGE_SIZE + 1;
    }

    @Override
    public int getCount() {
        return mNearBys.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= mNearBys.size()) {
            return null;
        }
        return mNearBys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when the list has none to recycle; the holder saved as the tag
        // spares repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rx_poi_list_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.poi_title);
            holder.address = (TextView) convertView.findViewById(R.id.poi_address);
            holder.check = (ImageView) convertView.findViewById(R.id.poi_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NearByLocation item = mNearBys.get(position);
        // With no title the address moves up into the title row and the second row is removed.
        if (TextUtils.isEmpty(item.title)) {
            holder.title.setText(item.address);
            holder.address.setVisibility(View.GONE);
        } else {
            holder.title.setText(item.title);
            holder.address.setText(item.address);
            holder.address.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the check's space, so rows line up whether chosen or
        // not.
        holder.check.setVisibility(item.choice ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView address;
        ImageView check;
    }
}
