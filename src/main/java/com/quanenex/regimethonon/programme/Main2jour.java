/*
 * Sets up the day-2 screen of the programme: a banner ad, a preloaded interstitial, buttons that
 * open other screens, and two links whose visibility depends on the app name. Every button except
 * the recipe link starts its target screen first and then calls ShowAds, so an interstitial shows
 * only once its load callback has stored one in mInterstitialAd. That field is the only state
 * shared between the load callback and the click handlers.
 */
package com.quanenex.regimethonon.programme;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.Activity.Activity5;
import com.quanenex.regimethonon.Activity.Remplacements;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.recette.Recettes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Day 2 of the programme, the first after Activity5's day 1: its back button steps back to
 * Activity5, the forward ones to day 3, and leaving it by Up or Back returns to Activity5.
 */
public class Main2jour extends AppCompatActivity {

    /**
     * Kept as a field, though onCreate is the only method that uses it.
     */
    private TextView clicRecettes;
    private AdView mAdView;
    /**
     * Stays null until onAdLoaded stores an ad, and is reset to null by onAdFailedToLoad; ShowAds
     * reads it on each click.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2jour);
        // The Up arrow enabled here is handled by onSupportNavigateUp below.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The completion listener is empty, so nothing in this screen waits for initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        // The same request is used for both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial's ad unit id comes from a string resource rather than code.
        InterstitialAd.load(this,getResources().getString(R.string.Inter_ThononLite), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes ShowAds log instead of showing anything.
                        mInterstitialAd = null;
                    }
                });
        final Button back = this.findViewById(R.id.back2);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main2jour.this, Activity5.class);
                Main2jour.this.startActivity(intent);
                // Called after startActivity, so any interstitial appears as the next screen
                // opens.
                ShowAds();


            }

        });
        final Button next = this.findViewById(R.id.next2);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main2jour.this, Main3jour.class);
                Main2jour.this.startActivity(intent);
                ShowAds();


            }

        });
        // This second forward button opens Main3jour exactly as next2 does.
        final Button jumpnext = this.findViewById(R.id.next12);
        jumpnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main2jour.this, Main3jour.class);
                Main2jour.this.startActivity(intent);
                ShowAds();


            }

        });

        clicRecettes = findViewById(R.id.clicRecettes);
        // Unlike the other links, opening recipes never calls ShowAds.
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById(R.id.remplacent);

        // The exact, case-sensitive app name picks which branch below runs.
        String sAppName = getResources().getString(R.string.app_name);

        // Only the build named "Diet Thonon" hides the recipe link and the replacements entry.
        if (sAppName.equals("Diet Thonon")) {
            clicRecettes.setVisibility(View.GONE);
            remplacent.setVisibility(View.GONE);
        } else {
            clicRecettes.setVisibility(View.VISIBLE);
            remplacent.setVisibility(View.VISIBLE);
        }

        // The listener is set in both branches, but a GONE view cannot be tapped.
        remplacent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Main2jour.this, Remplacements.class);
                Main2jour.this.startActivity(intent);
                ShowAds();


            }

        });
    }
    /**
     * Shows the loaded interstitial if there is one.
     */
    public void ShowAds(){
        // A tap before any ad has loaded, or after a failed load, only writes a debug log.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Main2jour.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }




    /**
     * Finishes this day before opening Activity5.
     */
    private void Backhome() {
        // Finishing first takes this day off the back stack before Activity5 opens.
        this.finish();
        final Intent intent = new Intent(this, Activity5.class);
        this.startActivity(intent);

    }

    public boolean onSupportNavigateUp() {
        this.Backhome();
        // Returning true tells the framework that Up was handled here.
        return true;
    }

    /**
     * Back always goes to Activity5.
     */
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default close does not happen.
        this.Backhome();
    }


}
