package filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The 17 effects of the edit screen, by position:
 * 0 original (the source itself), 1 grayscale, 2 sepia, 3 invert, 4 brighter,
 * 5 higher contrast, 6 more saturated, 7 cool (blue) tint, 8 warm tint,
 * 9 faded/vintage, 10 channel swap (RGB to BRG), 11 green tint, 12 darker,
 * 13 posterize (4 levels per channel), 14 black and white threshold,
 * 15 duotone (dark blue to gold), 16 vignette (darker towards the edges).
 * Effects 1..16 return a new ARGB_8888 bitmap of the source's size and keep its alpha;
 * the source is never modified. Any other position returns the source.
 */
public class ImageFilter {

    /** 4x5 colour matrices by effect; null where the effect is done per pixel. */
    private static final float[][] MATRICES = {
            null,
            {0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 60, 0, 1, 0, 0, 60, 0, 0, 1, 0, 60, 0, 0, 0, 1, 0},
            {1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0},
            {1.787f, -0.715f, -0.072f, 0, 0, -0.213f, 1.285f, -0.072f, 0, 0,
                    -0.213f, -0.715f, 1.928f, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 0.95f, 0, 0, 10, 0, 0, 1.2f, 0, 40, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 30, 0, 1.05f, 0, 0, 10, 0, 0, 0.75f, 0, 0, 0, 0, 0, 1, 0},
            {0.6f, 0.1f, 0.05f, 0, 60, 0.1f, 0.55f, 0.05f, 0, 55, 0.05f, 0.1f, 0.45f, 0, 45, 0, 0, 0, 1, 0},
            {0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 30, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 1, 0},
            null,
            null,
            {0.265f, 0.52f, 0.097f, 0, 30, 0.212f, 0.416f, 0.078f, 0, 20,
                    -0.012f, -0.023f, -0.004f, 0, 90, 0, 0, 0, 1, 0},
            null,
    };

    /** Returns {@code source} filtered by {@code effect}, or {@code source} itself for 0 or an unknown effect. */
    public Bitmap apply(Bitmap source, int effect) {
        if (source == null || effect < 1 || effect >= MATRICES.length) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (MATRICES[effect] != null) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setColorFilter(new ColorMatrixColorFilter(MATRICES[effect]));
            new Canvas(out).drawBitmap(source, 0, 0, paint);
            return out;
        }
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        float cx = (w - 1) / 2f;
        float cy = (h - 1) / 2f;
        float maxSq = cx * cx + cy * cy;
        for (int i = 0; i < px.length; i++) {
            int a = px[i] >>> 24;
            int r = (px[i] >> 16) & 0xff;
            int g = (px[i] >> 8) & 0xff;
            int b = px[i] & 0xff;
            if (effect == 13) {
                r = (r >> 6) * 85;
                g = (g >> 6) * 85;
                b = (b >> 6) * 85;
            } else if (effect == 14) {
                r = g = b = (r * 299 + g * 587 + b * 114) / 1000 >= 128 ? 255 : 0;
            } else {
                float dx = i % w - cx;
                float dy = i / w - cy;
                float k = maxSq == 0 ? 1 : 1 - 0.8f * (dx * dx + dy * dy) / maxSq;
                r = Math.round(r * k);
                g = Math.round(g * k);
                b = Math.round(b * k);
            }
            px[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
