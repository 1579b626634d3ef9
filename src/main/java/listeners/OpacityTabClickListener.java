/*
 * Tab handler that shows opacityPanel and hides the others through PanelTabClickListener.
 */
package listeners;

import com.pridefen.smarty.activity.AddTextActivity;

public class OpacityTabClickListener extends PanelTabClickListener {
    public OpacityTabClickListener(AddTextActivity activity) {
        super(activity, activity.opacityPanel);
    }
}
