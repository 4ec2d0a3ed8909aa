/*
 * Shows the activity_7jour layout with a banner ad, loads one interstitial, and wires buttons to
 * Main6jour, Main8jour, the recipes screen and the replacements screen. onCreate starts both ad
 * loads before attaching any click handler. The interstitial load callback fills mInterstitialAd,
 * which ShowAds reads after each navigation click except the recipes link. Back and up both call
 * Backhome, which ends this page and opens Activity5. The recipes and replacements links are
 * hidden when app_name is exactly "Diet Thonon".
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

public class Main7jour extends AppCompatActivity {

    private TextView clicRecettes;
    private AdView mAdView;
    /**
     * Remains null until the load callback delivers an ad, and goes back to null when the load
     * fails. ShowAds tests it before showing.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_7jour);
        // These calls need the theme to supply an action bar, since getSupportActionBar returns
        // null otherwise. The enabled arrow is handled in onSupportNavigateUp.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The completion callback is empty, and the ad requests that follow do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner's AdRequest is reused for the interstitial. The result comes back
        // asynchronously, so clicks made right after the page opens find the field still null.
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
                        // A failed load leaves the field null, so ShowAds falls back to its log
                        // line.
                        mInterstitialAd = null;
                    }
                });
        final Button back = this.findViewById(R.id.back7);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The earlier page opens without this one finishing. Any ready interstitial is
                // shown after startActivity has been requested.
                Intent intent = new Intent(Main7jour.this, Main6jour.class);
                Main7jour.this.startActivity(intent);
                ShowAds();


            }

        });


        clicRecettes = findViewById(R.id.clicRecettes);
        // The recipes link is the only navigation here that does not call ShowAds.
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById(R.id.remplacent);

        String sAppName = getResources().getString(R.string.app_name);

        // An exact, case-sensitive check. "Diet Thonon" sets both links to GONE, taking no layout
        // space; any other string leaves them visible.
        if (sAppName.equals("Diet Thonon")) {
            clicRecettes.setVisibility(View.GONE);
            remplacent.setVisibility(View.GONE);
        } else {
            clicRecettes.setVisibility(View.VISIBLE);
            remplacent.setVisibility(View.VISIBLE);
        }

        remplacent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Main7jour.this, Remplacements.class);
                Main7jour.this.startActivity(intent);
                ShowAds();


            }

        });
        final Button next = this.findViewById(R.id.next7);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main7jour.this, Main8jour.class);
                Main7jour.this.startActivity(intent);
                ShowAds();


            }

        });
        // next12 leads to the same page as next7 and shows the ad the same way.
        final Button jumpnext = this.findViewById(R.id.next12);
        jumpnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main7jour.this, Main8jour.class);
                Main7jour.this.startActivity(intent);
                ShowAds();


            }

        });

    }
    /**
     * Displays the interstitial only after a successful load. Otherwise it only logs, and the
     * navigation already started by the caller still goes ahead.
     */
    public void ShowAds(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Main7jour.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
    /**
     * Starting Activity5 after finish() still works, because finish only takes effect once this
     * callback has returned.
     */
    private void Backhome() {
        this.finish();
        final Intent intent = new Intent(this, Activity5.class);
        this.startActivity(intent);

    }

    /**
     * Returning true tells the support library the up event was handled, so default parent
     * navigation is not performed.
     */
    public boolean onSupportNavigateUp() {
        this.Backhome();
        return true;
    }

    /**
     * Skipping super means back always goes to Activity5, not to the page underneath.
     */
    public void onBackPressed() {
        this.Backhome();
    }
}
