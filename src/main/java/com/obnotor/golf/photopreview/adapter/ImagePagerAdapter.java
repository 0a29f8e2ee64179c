/*
 * Gives a view pager one detail fragment per photo item, creating each fragment on demand from the
 * list stored by reference at construction.
 */
package com.obnotor.golf.photopreview.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obnotor.golf.photopreview.activity.ImageDetailFragment;
import com.obnotor.golf.photopreview.bean.PhotoItem;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

  List<? extends PhotoItem> listPhotos;

  public ImagePagerAdapter(FragmentManager fm, List<? extends PhotoItem> listPhotos) {
    super(fm);
    this.listPhotos = listPhotos;
  }

  @Override public int getCount() {
    // A null list counts as zero pages, but getItem still reads the list directly.
    return listPhotos == null ? 0 : listPhotos.size();
  }

  @Override public Fragment getItem(int position) {
    return ImageDetailFragment.newInstance(listPhotos.get(position));
  }

  @Override public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
  }

  @Override public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes the pager treat every existing page as removed on each
    // notifyDataSetChanged, so all pages are rebuilt from the current list.
    return FragmentStatePagerAdapter.POSITION_NONE;
  }
}
