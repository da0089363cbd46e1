// Stand-in for the Baidu location SDK's BDLocation: one fix, of which the app reads the city.
package com.baidu.location;

public class BDLocation {
    private final String city;

    public BDLocation(String city) {
        this.city = city;
    }

    /** The city name, e.g. "深圳市", or null when the fix has no address. */
    public String getCity() {
        return city;
    }
}
