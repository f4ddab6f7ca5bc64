/*
 * Holds one constant integer id, rippelColor, used as the ripple's color reference.
 */
package app.ripple;

public final class RippleColors {
    public static final int rippelColor = 2131099872;
}
