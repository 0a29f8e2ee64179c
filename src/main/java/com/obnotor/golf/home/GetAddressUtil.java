/*
 * Reverse geocodes a coordinate into one display string with Android's Geocoder, asking for a
 * single match and joining its first two address lines with the locality; an IOException is
 * printed and yields an empty string, as does an empty result.
 */
package com.obnotor.golf.home;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

public class GetAddressUtil {

    Context context;

    public GetAddressUtil(Context context){
        this.context = context;
    }

    public String getAddress(double longitude, double latitude){

        Geocoder geocoder = new Geocoder(context);
        Geocoder.isPresent();

        StringBuilder sb = new StringBuilder();
        List<Address> list = null;
        try {
            // Geocoder takes latitude first, the reverse of this method's parameter order.
            list = geocoder.getFromLocation(latitude, longitude, 1);
            if (list != null && list.size() > 0) {
                Address a = list.get(0);

                // Example: lines A and B with locality C give A-BC, while a single line A gives A-
                // followed by the locality.
                for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                    if (i == 0) {
                        sb.append(a.getAddressLine(i));
                        sb.append("-");
                    }
                    if (i == 1) {
                        sb.append(a.getAddressLine(i));
                        break;
                    }
                }
                sb.append(a.getLocality());
                sb.append("");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
