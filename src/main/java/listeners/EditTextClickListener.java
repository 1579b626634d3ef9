/*
 * Gives the text field focus and then asks the input method to show the keyboard for it.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pridefen.smarty.activity.AddTextActivity;

/**
 * The row around the text focuses it for typing.
 */
public class EditTextClickListener implements View.OnClickListener {
    public AddTextActivity activity;

    public EditTextClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus comes first, because showSoftInput acts on the view that currently has input
        // focus.
        activity.edittext.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.edittext, InputMethodManager.SHOW_IMPLICIT);
    }
}
