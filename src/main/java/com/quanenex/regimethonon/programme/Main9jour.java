/*
 * Shows one day's screen of a programme, with buttons for the previous day, the next day, the
 * recipe list and the food replacements screen. onCreate loads a banner and an interstitial ad.
 * The interstitial arrives asynchronously in mInterstitialAd. The day and replacement buttons call
 * ShowAds after starting their activity, and it shows the ad only if loading has already finished.
 * Back and up navigation both go through Backhome, which closes this screen and opens Activity5.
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

public class Main9jour extends AppCompatActivity  {

    private TextView clicRecettes;
    private AdView mAdView;

    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails, so
     * ShowAds has to check it before each use.
     */
    private InterstitialAd mInterstitialAd;


    //Appelée a la creation de l'écran
    @Override
    protected void onCreate (Bundle savedInstanceState){

        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_9jour);

        // Enabling home-as-up puts an up arrow in the action bar, and tapping it calls
        // onSupportNavigateUp below.
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        getSupportActionBar ().setDisplayShowHomeEnabled (true);


        // Mettre nos publicités
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById (R.id.adView);
        AdRequest adRequest = new AdRequest.Builder ().build ();
        mAdView.loadAd (adRequest);

        // Publicité interstitielle
        InterstitialAd.load(this,this.getResources ().getString (R.string.Inter_ThononLite), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;

                    }
                });



        clicRecettes = findViewById (R.id.clicRecettes);
        // The recipe link opens Recettes without calling ShowAds, unlike the other buttons on this
        // screen.
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById (R.id.remplacent);

        // Both links are hidden only when the app_name resource equals this exact string, so
        // builds with other names show both.
        if (getResources().getString (R.string.app_name).equals ("Diet Thonon")){
            clicRecettes.setVisibility (View.GONE);
            remplacent.setVisibility (View.GONE);
        }
        else{
            clicRecettes.setVisibility (View.VISIBLE);
            remplacent.setVisibility (View.VISIBLE);
        }


        remplacent.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // Remplacement des aliments
                Intent intent = new Intent(Main9jour.this, Remplacements.class);
                startActivity(intent);
                // Called after startActivity, so any interstitial appears over the newly started
                // screen, and if no ad is ready only a debug line is logged.
                ShowAds();


            }
        });


        // Button aller à hier
        Button back9h = findViewById (R.id.back9);
        back9h.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Click sur le button Retour
                Intent main8j = new Intent (Main9jour.this, Main8jour.class);
                startActivity (main8j);
                ShowAds();


            }
        });


        // Button page suivante
        Button next9h = findViewById (R.id.next9);
        next9h.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Click sur le button Suivant
                Intent main10j = new Intent (Main9jour.this, Main10jour.class);
                startActivity (main10j);
                ShowAds();


            }
        });

        // Button page suivante
        Button next12h = findViewById (R.id.next12);
        // The next12 button opens the same next-day screen as next9 and follows the same ShowAds
        // step.
        next12h.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Click sur le button Suivant
                Intent main10j = new Intent (Main9jour.this, Main10jour.class);
                startActivity (main10j);
                ShowAds();


            }
        });

    }


    /**
     * Shows the stored interstitial over this activity when one has loaded. Otherwise it only
     * writes a debug log entry.
     */
    public void ShowAds(){

        if (mInterstitialAd != null) {
            mInterstitialAd.show(Main9jour.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * finish runs before Activity5 starts, so this day screen leaves the back stack, and pressing
     * back from Activity5 does not return here.
     */
    private void Backhome (){

        finish ();
        Intent intent = new Intent (this, Activity5.class);
        startActivity (intent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that up navigation was handled here.
        Backhome();
        return true;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always leads to Activity5 instead of the
        // screen that opened this one.
        Backhome();
    }


}
