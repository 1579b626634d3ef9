/*
 * Tab handler that shows colorPanel and hides the other three panels.
 */
package listeners;

import com.pridefen.smarty.activity.AddTextActivity;

public class ColorTabClickListener extends PanelTabClickListener {
    public ColorTabClickListener(AddTextActivity activity) {
        super(activity, activity.colorPanel);
    }
}
