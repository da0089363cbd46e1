// Stand-in for the Baidu location SDK's LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    boolean needAddress;

    /** The stand-in gives one fix from a setting, so mode and cache flags change nothing. */
    public void setLocationMode(LocationMode mode) {
    }

    /** Only a client asking for the address gets a city in its fix. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }
}
