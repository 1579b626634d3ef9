/*
 * Handles a tap on a sticker in EditActivity's list. It decodes the drawable id at that position
 * in stickerIds, wraps it in a new StickerView spanning the sticker container, and records it in
 * stickerViews. The listener it attaches keeps stickerViews in step with the container on delete
 * and bring-to-front, and passes edits back to selectSticker.
 */
package listener;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.pridefen.smarty.activity.EditActivity;

import sticker.StickerView;

/**
 * Adds the tapped sticker to the picture, in edit.
 */
public class StickerClickListener implements AdapterView.OnItemClickListener {
    public EditActivity activity;

    public StickerClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final StickerView stickerView = new StickerView(activity);
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        stickerView.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onDelete() {
                activity.stickerViews.remove(stickerView);
                activity.stickerContainer.removeView(stickerView);
            }

            @Override
            public void onBringToFront(StickerView sticker) {
                int index = activity.stickerViews.indexOf(sticker);
                // If the sticker is already last there is nothing to move. Otherwise it is taken
                // out and appended at the end of stickerViews; only that list is reordered here.
                if (index == activity.stickerViews.size() - 1) return;
                activity.stickerViews.add(activity.stickerViews.remove(index));
            }

            @Override
            public void onEdit(StickerView sticker) {
                activity.selectSticker(sticker);
            }
        });
        activity.stickerContainer.addView(stickerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        activity.stickerViews.add(stickerView);
        // The new sticker becomes the selected one straight away.
        activity.selectSticker(stickerView);
    }
}
