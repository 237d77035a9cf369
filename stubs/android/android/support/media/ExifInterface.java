// Stands in for android.support.media.ExifInterface (com.android.support:exifinterface, not served here),
// which Picasso calls when it loads a local file: it reads the tag through androidx's ExifInterface.
package android.support.media;

import java.io.IOException;

/**
 * The EXIF tags of an image file.
 */
public class ExifInterface {
    public static final String TAG_ORIENTATION = androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION;
    public static final int ORIENTATION_NORMAL = androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL;

    private final androidx.exifinterface.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new androidx.exifinterface.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
