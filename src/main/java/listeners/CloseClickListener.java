/*
 * Closes the add-text screen with RESULT_CANCELED, so its opener can tell this apart from the
 * RESULT_OK that DoneClickListener sets.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.pridefen.smarty.activity.AddTextActivity;

public class CloseClickListener implements View.OnClickListener {
    public AddTextActivity activity;

    public CloseClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
