// Stand-in for the card-stack view library (not served here): the directions a card leaves in.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
