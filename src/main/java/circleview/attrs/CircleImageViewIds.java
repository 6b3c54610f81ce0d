/*
 * Names positions in a four-entry attribute id array so code that reads styled attributes can
 * index it by meaning.
 */
package circleview.attrs;

// Attribute indices and ids of the CircleImageView styleable.
public final class CircleImageViewIds {
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    /**
     * Index constants 0 to 3 select these entries by position, so reordering the array changes
     * what each constant reads.
     */
    public static final int[] CircleImageView = {
            2130837591, 2130837592, 2130837593, 2130837594
    };
}
