/*
 * Supplies a list with one picture cell per drawable id in stickers. getView builds each cell
 * through the static picture helper, which ThemeAdapter also uses for its thumbnails.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The stickers, each shown by its picture.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> stickers;

    public StickerAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is built on every call, and convertView is not reused.
        return picture(context, stickers.get(position));
    }

    /** A list cell that shows one drawable. */
    static ImageView picture(Context context, int drawable) {
        // Sizes are in dp scaled by density, and the int casts truncate. At density 2 the cell is
        // 160 px wide with 12 px padding; at density 1.75 the padding is 10.5, cut to 10 px.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView picture = new ImageView(context);
        picture.setLayoutParams(new ViewGroup.LayoutParams((int) (80 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (6 * density);
        picture.setPadding(pad, pad, pad, pad);
        picture.setImageResource(drawable);
        return picture;
    }
}
