/*
 * Shows a full-screen splash: it hides the action bar, starts the ripple animation of the layout's
 * content view, and 2000 ms later opens SuperMain and finishes itself. Because it finishes, Back
 * from SuperMain leaves the app instead of showing the splash again.
 */
package com.ralvovio.turkeydatingappsfree;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.skyfishjy.library.RippleBackground;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

public final class Splash extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        View contentView = this.findViewById(R.id.content);
        // The view with id content in activity_splash must be a RippleBackground, or this cast
        // throws ClassCastException.
        RippleBackground rippleBackground = (RippleBackground)contentView;
        rippleBackground.startRippleAnimation();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs on the main thread after the delay, since the Handler was created there
                // during onCreate.
                Intent intent = new Intent(Splash.this, SuperMain.class);
                Splash.this.startActivity(intent);
                Splash.this.finish();
            }
        }, 2000L);
    }

}
