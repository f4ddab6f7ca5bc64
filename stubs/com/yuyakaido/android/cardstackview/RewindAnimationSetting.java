// Stand-in for the card-stack view library: how the next rewind goes. Nothing is animated here.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

public class RewindAnimationSetting {
    public RewindAnimationSetting(Direction direction, int duration, Interpolator interpolator, Object unused) {
    }
}
