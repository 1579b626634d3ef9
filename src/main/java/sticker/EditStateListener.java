package sticker;

/**
 * Told when the stickers on a screen should all leave their edit state, for example before the
 * picture is saved.
 */
public interface EditStateListener {
    void onClearEdit();
}
