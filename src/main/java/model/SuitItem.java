package model;

/**
 * An item of an editor's list: the picture shown in the list, the picture added as a sticker,
 * and whether it must be unlocked first.
 */
public class SuitItem {
    public int thumb;
    public int drawable;
    public Boolean locked;

    public SuitItem(int thumb, int drawable, Boolean locked) {
        this.thumb = thumb;
        this.drawable = drawable;
        this.locked = locked;
    }
}
