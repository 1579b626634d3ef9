/*
 * Supplies one cell per SuitItem: a FrameLayout holding the item's thumb picture, with a small
 * lock drawable stacked above it when the item is locked. Every getView call builds new views, so
 * a changed locked flag shows once the list asks for its views again.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridefen.smarty.R;

import java.util.ArrayList;

import model.SuitItem;

/**
 * Each item's picture, with a lock sign in its corner while it is locked.
 */
public class SuitAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<SuitItem> items;

    public SuitAdapter(Context context, ArrayList<SuitItem> items) {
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
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(context);
        // The cell is 80 dp wide and full height; at density 2 this is 160 px, with 8 px padding
        // from the 4 dp below.
        cell.setLayoutParams(new ViewGroup.LayoutParams((int) (80 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (4 * density);
        cell.setPadding(pad, pad, pad, pad);

        ImageView picture = new ImageView(context);
        picture.setImageResource(items.get(position).thumb);
        cell.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The lock is added after the picture so the FrameLayout draws it on top, as a 20 dp
        // square in the top right corner.
        if (items.get(position).locked) {
            ImageView lock = new ImageView(context);
            lock.setImageResource(R.drawable.ic_lock);
            int size = (int) (20 * density);
            cell.addView(lock, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        }
        return cell;
    }
}
