// Stand-in for the card-stack view library: how the next swipe goes. Nothing is animated here; its
// direction is what the listener is told.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

public class SwipeAnimationSetting {
    private final Direction direction;

    public SwipeAnimationSetting(Direction direction, int duration, Interpolator interpolator, Object unused) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }
}
