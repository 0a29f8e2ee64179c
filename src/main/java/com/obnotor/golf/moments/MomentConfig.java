/*
 * Holds one shared, mutable UnrealizedHopeBean in a static field, created when the class loads.
 */
package com.obnotor.golf.moments;

import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;

public class MomentConfig {
    public static UnrealizedHopeBean publishbean = new UnrealizedHopeBean();
}
