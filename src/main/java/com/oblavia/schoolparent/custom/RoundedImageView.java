/*
 * Draws the image cropped to a circle as wide as the view, in place of the normal image drawing,
 * since super.onDraw is not called. It renders the drawable at its intrinsic size, scales the
 * result so its shorter side equals the view width, and paints a filled circle into a w-by-w
 * bitmap. The image is then composited onto that circle with SRC_IN, and the result is drawn at
 * the view's top-left.
 */
package com.oblavia.schoolparent.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // There is nothing to draw without a drawable, or before layout has given the view a size.
        if (drawable == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas drawableCanvas = new Canvas(b);
            drawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
            drawable.draw(drawableCanvas);
        } catch (OutOfMemoryError e) {
            // Without the bitmap there is nothing to draw.
            return;
        }
        // A mutable copy is taken before scaling and compositing.
        Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        // width destination ImageView //
        int w = getWidth(), h = getHeight();
        if (bitmap.getWidth() != w || bitmap.getHeight() != w) {
            float smallest = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // For a 400x300 bitmap in a view 150 wide, smallest is 300 and factor is 2, so the
            // bitmap is scaled to 200x150.
            float factor = smallest / w;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / factor), (int) (bitmap.getHeight() / factor), false);
        }
        Bitmap circleBitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        final Canvas tempCanvas = new Canvas(circleBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, w);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        tempCanvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        // The circle fills the square; its colour only matters as the alpha mask for the next
        // step.
        tempCanvas.drawCircle(w / 2 + 0.7f, w / 2 + 0.7f, w / 2 + 0.1f, paint);
        // SRC_IN keeps image pixels only where the circle was painted, so everything outside it
        // stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source rect is the top-left w-by-w area of the scaled bitmap, so a wide image shows
        // its left part.
        tempCanvas.drawBitmap(bitmap, rect, rect, paint);
        canvas.drawBitmap(circleBitmap, 0, 0, null);
    }
}
