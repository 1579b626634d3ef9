package listeners;

import android.widget.SeekBar;

import com.pridefen.smarty.activity.AddTextActivity;

import store.BitmapStore;

/**
 * Previews the opacity on the text and keeps it in BitmapStore.alpha for the edit screen.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public AddTextActivity activity;

    public OpacitySeekListener(AddTextActivity activity) {
        this.activity = activity;
        // Each new screen starts from the bar's own position, not a value left by an earlier one.
        BitmapStore.alpha = activity.seek_opacity.getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.edittext.setAlpha(progress / 255f);
        BitmapStore.alpha = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
