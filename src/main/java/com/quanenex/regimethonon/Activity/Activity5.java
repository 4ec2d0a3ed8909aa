/*
 * Shows the programme screen from activity_5 with a banner ad. Its next1 button opens Main2jour,
 * and the Up arrow closes this screen.
 */
package com.quanenex.regimethonon.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.programme.Main2jour;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The programme: how it runs, then the menu of its first day; next1 opens the second day.
 */
public class Activity5 extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The empty callback means the banner request below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Main2jour is started without finishing this screen, so this one stays beneath it.
        final Button next = this.findViewById(R.id.next1);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity5.this, Main2jour.class);
                Activity5.this.startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the screen that opened this one; returning true marks Up as
        // handled.
        finish();
        return true;
    }
}
