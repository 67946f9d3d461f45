package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the colors and paints used to draw shadows.
 */
public class ShadowPainter {

    /**
     * Static, so every instance shares these arrays and their contents.
     */
    public static final int[] colors3 = new int[3];
    /**
     * Gradient stop offsets from 0 to 1, paired with the colors by index. In positions4 the first
     * two stops share offset 0.
     */
    public static final float[] positions3 = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] colors4 = new int[4];
    public static final float[] positions4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};


    /**
     * Start, middle and end colors used to draw the shadow.
     */
    public int startColor;
    public int midColor;
    public int endColor;

    /**
     * Reused path, to minimize allocations. 路径
     */
    public final Path path = new Path();
    /**
     * Transparent fill paint.
     */
    public Paint fillPaint = new Paint();
    /**
     * Paint using the shadow start color.
     */
    public final Paint strokePaint = new Paint();
    /**
     * Dithered fill paint for the shadow.
     */
    public final Paint blurPaint;

    /**
     * Copy of blurPaint.
     */
    public final Paint clearPaint;

    public ShadowPainter() {
        // strokePaint is initialized at its declaration, so it exists before this call sets its
        // color.
        setBaseColor(Color.BLACK); // 黑色
        fillPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy takes blurPaint's flags and style as they are now. Later changes to either
        // paint do not affect the other.
        clearPaint = new Paint(blurPaint);
    }

    /**
     * Set a new source color for desired shadow.
     * @param sourceColor Source shadow color.
     */
    public void setBaseColor(int sourceColor) {
         // Alpha 68 of 255 is about 27%, 20 is about 8%, and 0 is fully transparent, so the shadow
         // fades out.
         startColor = ColorUtils.setAlphaComponent(sourceColor, 68);// 0x44;
         midColor = ColorUtils.setAlphaComponent(sourceColor, 20);// 0x14;
         endColor = ColorUtils.setAlphaComponent(sourceColor, 0);// 0x0;
        strokePaint.setColor(startColor);
    }

}
