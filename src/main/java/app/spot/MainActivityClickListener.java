/*
 * Routes clicks from MainActivity's views to one of six actions chosen by the integer given at
 * construction. These actions show or close the custom dialog, open the store page, swipe or
 * rewind cards in the card stack, and pace interstitial ads. Each branch casts the stored object
 * to MainActivity and reads or writes its public counters cardsPerPage and startIndex, so the ad
 * pacing state lives on the activity, not on the listener. Branches 0, 1 and 4 first check
 * MainActivity.isNetworkAvailable; when it returns false, cases 0 and 1 leave for SuperMain.
 */
package app.spot;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.turkeydatingappsfree.MainActivity;
import com.ralvovio.turkeydatingappsfree.SuperMain;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; only 0 to 5 are handled.
     */
    public final int action;
    /**
     * Held as Object but cast to MainActivity on every click, so any other type compiles yet fails
     * with a ClassCastException once the view is clicked.
     */
    public final Object activity;


    @Override
    public final void onClick(View view) {

        switch (action){

            case 0:

                if (MainActivity.isNetworkAvailable((MainActivity) activity)){
                    ((MainActivity) activity).getCustomDialog().show();
                }else {
                    // Calling finish() right after startActivity removes MainActivity from the
                    // back stack, so pressing back in SuperMain does not return here.
                    Toast.makeText(((MainActivity) activity), "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
                    //go to SuperMain activity
                    Intent superMainIntent = new Intent(((MainActivity) activity), SuperMain.class);
                    ((MainActivity) activity).startActivity(superMainIntent);
                    ((MainActivity) activity).finish();
                }

                break;

            case 1:

                if (MainActivity.isNetworkAvailable((MainActivity) activity)){
                    ((MainActivity) activity).getCustomDialog().cancel();

                    // The counter alternates the path. At 0 the message screen opens directly and
                    // the counter becomes 1. At 1 the ad path runs and, unless the fallback
                    // interstitial is still loading, the counter drops back to 0. So from a fresh
                    // start, clicks go message, ad, message, ad.
                    if (((MainActivity) activity).cardsPerPage < 1){
                        MainActivity.startMessageActivity((MainActivity) activity);
                        ((MainActivity) activity).cardsPerPage = ((MainActivity) activity).cardsPerPage + 1;
                    }else {

                        // When secondInterstitialAd is set, only its show(...) call runs; the message
                        // screen is started only in the else branch.
                        if (((MainActivity) activity).secondInterstitialAd != null){

                            ((MainActivity) activity).secondInterstitialAd.show(((MainActivity) activity));
                        }else {
                            // Here the message screen opens first and a second interstitial is
                            // requested for the next round; only then is the other interstitial
                            // checked.
                            MainActivity.startMessageActivity((MainActivity) activity);
                            ((MainActivity) activity).loadSecondInterstitial();

                            // Because of the break below, the next click still sees cardsPerPage
                            // at 1 and takes the ad path again.
                            if (!((MainActivity) activity).getMoPubInterstitial().isReady()){
                                ((MainActivity) activity).getMoPubInterstitial().load();
                                // the counter is left unchanged while the interstitial is loading
                                break;
                            }else {
                                ((MainActivity) activity).getMoPubInterstitial().show();
                            }
                        }

                        ((MainActivity) activity).cardsPerPage = 0;
                    }



                }else {
                    // On this path the custom dialog is not cancelled; the whole activity is
                    // finished instead.
                    Toast.makeText(((MainActivity) activity), "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
                    //go to SuperMain activity
                    Intent superMainIntent = new Intent(((MainActivity) activity), SuperMain.class);
                    ((MainActivity) activity).startActivity(superMainIntent);
                    ((MainActivity) activity).finish();
                }



                break;


            case 2:
                // open the app's store page

                ((MainActivity) activity).getCustomDialog().cancel();

                // The running app's package name builds the details link for both the market:
                // scheme and the web fallback.
                final String appPackageName = ((MainActivity) activity).getApplicationContext().getPackageName();
                final Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older devices get just
                // NO_HISTORY and MULTIPLE_TASK. NO_HISTORY keeps the store screen out of the
                // history once the user leaves it.
                final int flags = Build.VERSION.SDK_INT >= 21 ? Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT : Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                marketIntent.addFlags(flags);
                // When no app handles the market: scheme, startActivity throws
                // ActivityNotFoundException and the catch opens the same details page over http
                // instead; that fallback call is not guarded. Each path ends with its own break,
                // so control never falls into case 3.
                try {
                    ((MainActivity)activity).startActivity(marketIntent);
                    break;
                } catch (ActivityNotFoundException e) {
                    ((MainActivity) activity).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ((MainActivity) activity).getApplicationContext().getPackageName())));
                    break;
                }

            case 3:
                //swipe left

                Direction leftDirection = Direction.Left;
                AccelerateInterpolator leftInterpolator = new AccelerateInterpolator();
                // Only the direction differs from case 5; both use duration 200 and an
                // accelerating interpolator, set on the layout manager before swipe() is called.
                SwipeAnimationSetting leftSwipeSetting = new SwipeAnimationSetting(leftDirection, Duration.Normal.duration, leftInterpolator, null);

                ((MainActivity) activity).getLayoutManager().setSwipeAnimationSetting(leftSwipeSetting);
                ((MainActivity) activity).getCardStackView2().swipe();

                break;

            case 4:
                // rewind the last card

                if (MainActivity.isNetworkAvailable((MainActivity) activity)){
                    // Cards come back from the bottom with a decelerating interpolator, the
                    // reverse feel of the accelerating swipes in cases 3 and 5.
                    Direction rewindDirection = Direction.Bottom;
                    DecelerateInterpolator rewindInterpolator = new DecelerateInterpolator();
                    RewindAnimationSetting rewindSetting = new RewindAnimationSetting(rewindDirection, Duration.Normal.duration, rewindInterpolator, null);

                    ((MainActivity) activity).getLayoutManager().setRewindAnimationSetting(rewindSetting);
                    RecyclerView cardStackView = ((MainActivity) activity).getCardStackView2();
                    if (cardStackView.getLayoutManager() instanceof CardStackLayoutManager) {
                        // The call is skipped unless a CardStackLayoutManager is attached; the
                        // argument is the top position minus 1.
                        cardStackView.smoothScrollToPosition(((CardStackLayoutManager) cardStackView.getLayoutManager()).getTopPosition() - 1);
                    }

                    // startIndex paces ads per rewind. From 0, a rewind only sets it to 1. From 1,
                    // a ready interstitial is shown and the counter resets to 0, while one that is
                    // not ready is loaded and the counter stays 1, so the next rewind tries again.
                    if (((MainActivity) activity).startIndex == 1){

                        if (((MainActivity) activity).getMoPubInterstitial().isReady()){
                            ((MainActivity) activity).getMoPubInterstitial().show();
                            ((MainActivity) activity).startIndex = 0;
                        } else {
                            ((MainActivity) activity).getMoPubInterstitial().load();

                        }

                    }else {
                        ((MainActivity) activity).startIndex = 1;
                    }


                }else {
                    Toast.makeText(((MainActivity) activity), "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
                }


                break;

            case 5:

                // swipe right

                Direction rightDirection = Direction.Right;
                AccelerateInterpolator rightInterpolator = new AccelerateInterpolator();
                SwipeAnimationSetting rightSwipeSetting = new SwipeAnimationSetting(rightDirection, Duration.Normal.duration, rightInterpolator, null);

                ((MainActivity) activity).getLayoutManager().setSwipeAnimationSetting(rightSwipeSetting);
                ((MainActivity) activity).getCardStackView2().swipe();
                break;

            default:
                // Throwing null raises a NullPointerException, so an action outside 0 to 5 fails
                // only when the view is clicked, not when the listener is built.
                throw null;

        }

    }

    /**
     * Both arguments are stored unchecked, so a bad action or host type surfaces only on the first
     * click.
     */
    public MainActivityClickListener(int action, Object activity){
        this.action = action;
        this.activity = activity;
    }
}
