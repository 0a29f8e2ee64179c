package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

/**
 * Stand-in for Tencent's map screen base (see TencentMap). The stand-in map keeps no tiles or
 * connections, so the screen needs nothing beyond a plain activity.
 */
public class MapActivity extends Activity {
}
