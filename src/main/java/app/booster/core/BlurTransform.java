package app.booster.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gaussian blur of a bitmap on the RenderScript intrinsic (radius up to 25 pixels).
 */
public class BlurTransform {
    private static final float MAX_RADIUS = 25f;

    private final Context context;

    public BlurTransform(Context context) {
        this.context = context.getApplicationContext();
    }

    public Bitmap apply(int radius, Bitmap source) {
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, output);
            Allocation result = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setRadius(Math.max(1f, Math.min(radius, MAX_RADIUS)));
            blur.setInput(input);
            blur.forEach(result);
            result.copyTo(output);
            input.destroy();
            result.destroy();
            blur.destroy();
        } finally {
            rs.destroy();
        }
        return output;
    }
}
