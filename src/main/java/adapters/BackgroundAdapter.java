package adapters;

import android.content.Context;

/**
 * The background colours: one swatch per colour, as in the text colour grid.
 */
public class BackgroundAdapter extends ColorAdapter {
    public BackgroundAdapter(Context context, int[] colors) {
        super(context, colors);
    }
}
