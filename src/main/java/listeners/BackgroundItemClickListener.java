/*
 * Fills the text field's background with the tapped colour, looked up by position in
 * activity.textColors. The list must therefore present those colours in the same order.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.pridefen.smarty.activity.AddTextActivity;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public AddTextActivity activity;

    public BackgroundItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.edittext.setBackgroundColor(activity.textColors[position]);
    }
}
