/*
 * Click handler for the text screen's shadow tab: each click toggles the activity's shadow flag,
 * then applies or removes the text field's shadow layer and swaps the icon to match.
 */
package listeners;

import android.view.View;

import com.pridefen.smarty.R;
import com.pridefen.smarty.activity.AddTextActivity;

/**
 * Switches the text's shadow on and off; the layout starts the text with it on.
 */
public class ShadowTabClickListener implements View.OnClickListener {
    public AddTextActivity activity;

    public ShadowTabClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the test, so the branch reads the new state; since the text
        // starts with the shadow on, the first click turns it off.
        activity.shadow = !activity.shadow;
        if (activity.shadow) {
            activity.edittext.setShadowLayer(4, 3, 3, 0xFF000000);
            activity.ic_shadow.setImageResource(R.drawable.ic_shadow_on);
        } else {
            activity.edittext.setShadowLayer(0, 0, 0, 0);
            activity.ic_shadow.setImageResource(R.drawable.ic_shadow_off);
        }
    }
}
