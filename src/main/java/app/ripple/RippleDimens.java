/*
 * Holds two constant integer ids for the ripple's radius and stroke width.
 */
package app.ripple;

public final class RippleDimens {
    public static final int rippleRadius = 2131165597;
    public static final int rippleStrokeWidth = 2131165598;
}
