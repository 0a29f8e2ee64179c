package com.yuntongxun.plugin.im.ui.location;

import com.tencent.lbssearch.object.Location;

/**
 * A place in the location screen's lists: its name, address and point; choice marks the one
 * that will be sent.
 */
public class NearByLocation {

    public String title;
    public String address;
    public Location location;
    public boolean choice;
}
