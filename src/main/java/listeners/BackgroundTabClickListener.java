/*
 * Tab handler that shows bgPanel and hides the other panels through PanelTabClickListener.
 */
package listeners;

import com.pridefen.smarty.activity.AddTextActivity;

public class BackgroundTabClickListener extends PanelTabClickListener {
    public BackgroundTabClickListener(AddTextActivity activity) {
        super(activity, activity.bgPanel);
    }
}
