/*
 * Shows the activity_5jour layout with a banner ad, loads one interstitial, and wires buttons to
 * Main4jour, Main6jour, the recipes screen and the replacements screen. In onCreate the ad loads
 * start first and the click handlers are attached after them. The asynchronous load callback fills
 * mInterstitialAd, and the navigation handlers, except the recipes link, call ShowAds after
 * starting their target. Back and up both run Backhome, which finishes this page and opens
 * Activity5. The recipes and replacements links disappear when app_name equals "Diet Thonon".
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

public class Main5jour extends AppCompatActivity {

    private TextView clicRecettes;
    private AdView mAdView;
    /**
     * Holds the loaded interstitial, or null while loading is pending and after a failed load.
     * ShowAds relies on that null check.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_5jour);
        // These calls need an action bar from the theme, because getSupportActionBar returns null
        // without one. Home-as-up enables the arrow handled by onSupportNavigateUp.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Nothing happens on completion, and the loads below run straight away instead of waiting
        // for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The interstitial is requested with the same AdRequest as the banner. The result arrives
        // later through the callbacks, so early clicks see a null field.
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
                        // With the field null after a failure, ShowAds only logs.
                        mInterstitialAd = null;
                    }
                });
        final Button back = this.findViewById(R.id.back5);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The earlier page is started without finishing this one. The ad is then shown, if
                // loaded, after the navigation request.
                Intent intent = new Intent(Main5jour.this, Main4jour.class);
                Main5jour.this.startActivity(intent);
                ShowAds();


            }

        });
        final Button next = this.findViewById(R.id.next5);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main5jour.this, Main6jour.class);
                Main5jour.this.startActivity(intent);
                ShowAds();


            }

        });
        // next12 opens the same page as next5 and also calls ShowAds.
        final Button jumpnext = this.findViewById(R.id.next12);
        jumpnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main5jour.this, Main6jour.class);
                Main5jour.this.startActivity(intent);
                ShowAds();


            }

        });

        clicRecettes = findViewById(R.id.clicRecettes);
        // Unlike the other links, opening recipes does not call ShowAds.
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById(R.id.remplacent);

        String sAppName = getResources().getString(R.string.app_name);

        // A case-sensitive exact match: for "Diet Thonon" both links become GONE and take no
        // space; for every other name they stay visible.
        if (sAppName.equals("Diet Thonon")) {
            clicRecettes.setVisibility(View.GONE);
            remplacent.setVisibility(View.GONE);
        } else {
            clicRecettes.setVisibility(View.VISIBLE);
            remplacent.setVisibility(View.VISIBLE);
        }

        remplacent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Main5jour.this, Remplacements.class);
                Main5jour.this.startActivity(intent);
                ShowAds();
            }

        });

    }
    /**
     * Shows the interstitial only once a load has succeeded. Otherwise it logs at debug level, and
     * the caller's startActivity has already happened, so navigation is unaffected.
     */
    public void ShowAds(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Main5jour.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
    /**
     * Calling finish() first does not stop the following startActivity, because the activity
     * closes only after this callback returns.
     */
    private void Backhome() {
        this.finish();
        final Intent intent = new Intent(this, Activity5.class);
        this.startActivity(intent);

    }

    /**
     * Returning true means the up action is handled here, so the default parent navigation is
     * skipped.
     */
    public boolean onSupportNavigateUp() {
        this.Backhome();
        return true;
    }

    /**
     * super is not called, so back always leads to Activity5 and never to the page underneath.
     */
    public void onBackPressed() {
        this.Backhome();
    }


}
