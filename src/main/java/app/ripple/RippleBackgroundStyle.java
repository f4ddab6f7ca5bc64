/*
 * Holds an array of attribute ids for the ripple background and the position of each named
 * attribute within that array.
 */
package app.ripple;

public final class RippleBackgroundStyle {
    public static final int[] RippleBackground = {
            2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247
    };
    /**
     * Each index below points into RippleBackground; for example rb_scale = 4 selects the fifth id
     * and rb_type = 6 the last.
     */
    public static final int RippleBackground_rb_color = 0;
    public static final int RippleBackground_rb_duration = 1;
    public static final int RippleBackground_rb_radius = 2;
    public static final int RippleBackground_rb_rippleAmount = 3;
    public static final int RippleBackground_rb_scale = 4;
    public static final int RippleBackground_rb_strokeWidth = 5;
    public static final int RippleBackground_rb_type = 6;
}
