// Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location, not in the build).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Status codes of a failed location settings check, besides the common ones.
 */
public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
}
