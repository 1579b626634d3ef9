/*
 * Supplies one TextView per font path, each showing the sample "Abc" at 22 sp in that font, so the
 * user sees the face before choosing it.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A sample of text in each font, given as paths from the assets root.
 */
public class FontAdapter extends BaseAdapter {
    public Context context;
    public String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast back to TextView, matching the views this adapter creates.
        TextView sample = convertView != null ? (TextView) convertView : new TextView(context);
        sample.setText("Abc");
        sample.setTextSize(22);
        sample.setGravity(Gravity.CENTER);
        // The typeface is read from the asset path again on each getView call, even when the cell
        // is recycled.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return sample;
    }
}
