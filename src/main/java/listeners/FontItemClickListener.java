/*
 * Sets the text field's typeface from the asset path at the tapped position in
 * AddTextActivity.ttf_files. The font list must follow that array's order.
 */
package listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.pridefen.smarty.activity.AddTextActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public AddTextActivity activity;

    public FontItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.edittext.setTypeface(Typeface.createFromAsset(activity.getAssets(), AddTextActivity.ttf_files[position]));
    }
}
