package listener;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.pridefen.smarty.activity.EditActivity;

import filter.ImageFilter;
import store.BitmapStore;

/**
 * Shows the photo through the tapped effect, computed from the untouched photo so that effects
 * do not stack. The progress card shows while the effect is worked out.
 */
public class ThemeClickListener implements AdapterView.OnItemClickListener {
    public EditActivity activity;

    public ThemeClickListener(EditActivity activity) {
        this.activity = activity;
        activity.imageFilter = new ImageFilter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int effect = position;
        activity.selectedIndex = effect;
        activity.progressCard.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... none) {
                return activity.imageFilter.apply(BitmapStore.sourceBitmap, effect);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                activity.overlayBitmap = result;
                activity.mainImage.setImageBitmap(result);
                activity.progressCard.setVisibility(View.GONE);
            }
        }.execute();
    }
}
