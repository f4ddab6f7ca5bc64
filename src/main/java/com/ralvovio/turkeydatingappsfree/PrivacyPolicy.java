/*
 * Shows the policy screen and waits for its accept button. A tap stores the string accepted under
 * key priv in the private preferences file myPref, then opens Splash and finishes, so Back from
 * the splash cannot return here.
 */
package com.ralvovio.turkeydatingappsfree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {

    public Button acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        acceptButton = (Button) findViewById(R.id.accepted);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
                editor.putString("priv", "accepted");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so starting Splash below does not wait on the disk.
                editor.apply();

                Intent intent = new Intent(PrivacyPolicy.this, Splash.class);
                startActivity(intent);
                 finish();
            }
        });
    }
}
