/*
 * Base tab handler. It keeps the panel it was built with and, on click, hides all four panels of
 * AddTextActivity before showing that one.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.pridefen.smarty.activity.AddTextActivity;

/**
 * A tab that shows its own panel and hides the other three.
 */
public class PanelTabClickListener implements View.OnClickListener {
    public AddTextActivity activity;
    public LinearLayout panel;

    public PanelTabClickListener(AddTextActivity activity, LinearLayout panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        activity.fontPanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.bgPanel.setVisibility(View.GONE);
        activity.opacityPanel.setVisibility(View.GONE);
        // Showing comes last, so the chosen panel ends up visible even though it was one of the
        // four just hidden.
        panel.setVisibility(View.VISIBLE);
    }
}
