/*
 * Stores the tapped colour from activity.textColors in selectColor and applies it to the text at
 * once. The same colour array also backs the background choice.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.pridefen.smarty.activity.AddTextActivity;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public AddTextActivity activity;

    public ColorItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectColor = activity.textColors[position];
        activity.edittext.setTextColor(activity.selectColor);
    }
}
