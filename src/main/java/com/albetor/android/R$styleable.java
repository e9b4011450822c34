/*
 * Holds arrays of attribute ids, each paired with index constants that name positions in that
 * array.
 */
package com.albetor.android;

public final class R$styleable {
    /**
     * The index constants 0 to 3 below select entries of this array, and of the TypedArray that
     * obtainStyledAttributes returns for it, so the array order must match them.
     */
    public static final int[] CircularImageView = {
        2130771968, 2130771969, 2130771970, 2130771971
    };
    public static final int CircularImageView_border = 0;
    public static final int CircularImageView_border_width = 1;
    public static final int CircularImageView_border_color = 2;
    public static final int CircularImageView_shadow = 3;
    public static final int[] Theme = {
        2130771972
    };
    public static final int Theme_circularImageViewStyle = 0;
}
