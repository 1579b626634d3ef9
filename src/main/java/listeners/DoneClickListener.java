package listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.pridefen.smarty.activity.AddTextActivity;

import store.BitmapStore;

/**
 * Draws the typed text into BitmapStore.workingBitmap and closes with RESULT_OK. An empty text
 * is refused and the screen stays.
 */
public class DoneClickListener implements View.OnClickListener {
    public AddTextActivity activity;

    public DoneClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddTextActivity.hideSoftKeyboard(activity);
        if (activity.edittext.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, "Please enter some text.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cursor and focus are dropped so that only the text is drawn.
        activity.edittext.setCursorVisible(false);
        activity.edittext.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(activity.edittext.getWidth(), activity.edittext.getHeight(), Bitmap.Config.ARGB_8888);
        activity.edittext.draw(new Canvas(bitmap));
        BitmapStore.workingBitmap = bitmap;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
