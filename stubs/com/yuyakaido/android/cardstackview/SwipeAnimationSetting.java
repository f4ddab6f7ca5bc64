// Stand-in for the card-stack view library: how the next swipe goes (its direction tells the listener).
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

public class SwipeAnimationSetting {
    private final Direction direction;
    final int duration;
    final Interpolator interpolator;

    public SwipeAnimationSetting(Direction direction, int duration, Interpolator interpolator, Object unused) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public Direction getDirection() {
        return direction;
    }
}
