package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

/**
 * Stand-in for a reverse-geocoding answer (see com.tencent.lbssearch.TencentSearch, which gives
 * none): the address of the point and the places near it.
 */
public class Geo2AddressResultObject extends BaseObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public FormattedAddresses formatted_addresses;
        public List<Poi> pois;

        public static class FormattedAddresses {
            public String recommend;
        }

        public static class Poi {
            public String title;
            public String address;
            public Location location;
        }
    }
}
