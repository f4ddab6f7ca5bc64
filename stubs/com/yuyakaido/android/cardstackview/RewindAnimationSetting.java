// Stand-in for the card-stack view library: how the next rewind goes.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

public class RewindAnimationSetting {
    final Direction direction;
    final int duration;
    final Interpolator interpolator;

    public RewindAnimationSetting(Direction direction, int duration, Interpolator interpolator, Object unused) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
