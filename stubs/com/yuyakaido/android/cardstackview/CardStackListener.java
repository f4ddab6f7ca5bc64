// Stand-in for the card-stack view library: told when the top card is swiped away or rewound.
package com.yuyakaido.android.cardstackview;

/**
 * Unlike the library, this has no drag, cancel, appear or disappear callbacks.
 */
public interface CardStackListener {
    void onCardSwiped(Direction direction);

    void onCardRewound();
}
