package model;

/**
 * An effect of the edit screen: its thumbnail. Its position in the list tells the effect.
 */
public class ThemeItem {
    public int thumb;

    public ThemeItem(int thumb) {
        this.thumb = thumb;
    }
}
