/*
 * Tab handler that shows fontPanel and hides the other three panels.
 */
package listeners;

import com.pridefen.smarty.activity.AddTextActivity;

public class FontTabClickListener extends PanelTabClickListener {
    public FontTabClickListener(AddTextActivity activity) {
        super(activity, activity.fontPanel);
    }
}
