/*
 * Supplies one picture cell per ThemeItem, built by StickerAdapter.picture from the item's thumb
 * drawable. Effect thumbnails therefore take the same 80 dp width and padding as the sticker
 * cells.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import model.ThemeItem;

/**
 * The effects, each shown by its thumbnail.
 */
public class ThemeAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<ThemeItem> items;

    public ThemeAdapter(Context context, ArrayList<ThemeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call, and the whole cell comes from the shared helper.
        return StickerAdapter.picture(context, items.get(position).thumb);
    }
}
