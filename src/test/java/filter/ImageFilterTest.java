/*
 * Checks ImageFilter.apply on a 40 by 30 test photo for effect numbers inside and outside 0 to 16.
 * Effect 0 and out-of-range numbers return the source itself. Each of 1 to 16 gives a new bitmap
 * with the same size and alpha and leaves the source untouched. All 17 results must differ
 * pairwise by a mean channel difference above 12.
 */
package filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {

    private static final int W = 40, H = 30;
    private final ImageFilter filter = new ImageFilter();
    private final Bitmap source = photo();

    /** Four colour blocks on top, a colour gradient and a grey gradient below; the last row half transparent. */
    private static Bitmap photo() {
        int[] blocks = {0xffc82828, 0xff28b43c, 0xff3246c8, 0xffe6c83c};
        int[] px = new int[W * H];
        for (int i = 0; i < px.length; i++) {
            int x = i % W, y = i / W;
            // Rows 0 to 14 hold four 10 pixel wide blocks (x 25 falls in blocks[2]). Rows 15 to 21
            // hold a ramp with red 6x and green 255 - 6x. Rows from 22 hold a grey ramp up to 234
            // at x 39.
            int c = y < 15 ? blocks[x / 10] : y < 22 ? Color.rgb(x * 6, 255 - x * 6, 128) : Color.rgb(x * 6, x * 6, x * 6);
            // Row 29 keeps its colour but gets alpha 0x80, so the alpha check also covers partial
            // transparency.
            px[i] = y == H - 1 ? (c & 0xffffff) | 0x80000000 : c;
        }
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, W, 0, 0, W, H);
        return b;
    }

    private static int[] pixels(Bitmap b) {
        int[] px = new int[W * H];
        b.getPixels(px, 0, W, 0, 0, W, H);
        return px;
    }

    /** Mean absolute difference over the R, G and B channels of all pixels. */
    private static double diff(int[] a, int[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs(Color.red(a[i]) - Color.red(b[i])) + Math.abs(Color.green(a[i]) - Color.green(b[i]))
                    + Math.abs(Color.blue(a[i]) - Color.blue(b[i]));
        }
        // Dividing by three values per pixel gives a mean between 0 and 255 per channel.
        return sum / (3.0 * a.length);
    }

    @Test
    public void originalAndUnknownEffectsReturnTheSource() {
        assertSame(source, filter.apply(source, 0));
        assertSame(source, filter.apply(source, -1));
        assertSame(source, filter.apply(source, 17));
    }

    @Test
    public void everyEffectMakesANewSameSizedBitmapAndLeavesTheSourceAlone() {
        int[] before = pixels(source);
        for (int e = 1; e <= 16; e++) {
            Bitmap out = filter.apply(source, e);
            assertNotSame("effect " + e, source, out);
            assertEquals(W + "x" + H, out.getWidth() + "x" + out.getHeight());
            assertEquals(Bitmap.Config.ARGB_8888, out.getConfig());
            int[] after = pixels(out);
            for (int i = 0; i < after.length; i++) assertEquals("alpha", Color.alpha(before[i]), Color.alpha(after[i]));
            assertArrayEquals("source after effect " + e, before, pixels(source));
        }
    }

    @Test
    public void allEffectsDifferClearlyFromTheOriginalAndFromEachOther() {
        int[][] results = new int[17][];
        // Index 0 is the unchanged source, so each effect is also compared with the original; the
        // 17 results give 136 pairs.
        for (int e = 0; e <= 16; e++) results[e] = pixels(filter.apply(source, e));
        for (int a = 0; a <= 16; a++) {
            for (int b = a + 1; b <= 16; b++) {
                double d = diff(results[a], results[b]);
                assertTrue("effects " + a + " and " + b + " differ by " + d, d > 12);
            }
        }
    }
}
