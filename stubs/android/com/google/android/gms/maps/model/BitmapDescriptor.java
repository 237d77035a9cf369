// Stand-in for Google Maps' BitmapDescriptor (play-services-maps, not served here): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Either a drawable resource or a bitmap; made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
