/*
 * Reads the current weight, height and age saved by the earlier screens, loads them into static
 * fields of CalculImc and computes one result with CalculImc.ImcInfo. The two sex buttons then
 * compute the sex-specific values with the matching CalculImc methods. Each saves those values
 * with the first result and the chosen sex to the same preferences file, opens MainActivity and
 * shows an interstitial ad if one has loaded. The static fields are set once in onCreate, before
 * either button can be pressed. Back and Up return to Page4Activity.
 */
package com.quanenex.regimethonon.UserInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.Parametres.CalculImc;
import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Page5Activity extends AppCompatActivity {
    private Button FEMME, HOMME;
    /**
     * The three shrd strings hold the stored answers as text; the other three hold strings
     * returned by CalculImc.
     */
    String shrdPoidsActuel, shrdTaille, shrdAge, ValeurIMC, ValeurIMG, PoidsIdeal;
    SharedPreferences shrd;
    SharedPreferences.Editor editor;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loads in the background: the callbacks set mInterstitialAd on success and clear it on
        // failure, and the button handlers check it for null before showing it.
        InterstitialAd.load(this,getResources().getString(R.string.Inter_ThononLite), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });


        FEMME = findViewById(R.id.BtnFemme);
        HOMME = findViewById(R.id.BtnHomme);

        shrd = getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE);
        // Each read falls back to an empty string when its key is absent.
        shrdPoidsActuel = shrd.getString(getResources().getString(R.string.PoidsActuelshrd), "");
        shrdTaille = shrd.getString(getResources().getString(R.string.Tailleshrd), "");
        shrdAge = shrd.getString(getResources().getString(R.string.Ageshrd), "");

        CalculImc.PoidsUser = Double.parseDouble(shrdPoidsActuel);
        // Height is divided by 100, so a stored 175 is passed as 1.75; weight and age are passed
        // unchanged.
        CalculImc.TailleUser = Double.parseDouble(shrdTaille) / 100;
        CalculImc.Age = Double.parseDouble(shrdAge);
        // Computed once here and reused by both buttons, since none of its inputs change on this
        // screen.
        ValeurIMC = CalculImc.ImcInfo();

        // One editor serves both buttons; each click adds its values and then calls apply().
        editor = shrd.edit();

        FEMME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The FEMME handler; the HOMME handler below differs only in its two CalculImc
                // methods and in the Sexeshrd value.
                ValeurIMG = CalculImc.Imgfemme();
                PoidsIdeal = CalculImc.PoidsIdealFemme();
                editor.putString(getResources().getString(R.string.IMCusershrd), ValeurIMC);
                editor.putString(getResources().getString(R.string.IMGusershrd), ValeurIMG);
                editor.putString(getResources().getString(R.string.PoidsIdealshrd), PoidsIdeal);
                editor.putString(getResources().getString(R.string.Sexeshrd), getResources().getString(R.string.Femmeshrd));
                // apply() updates the in-memory preferences at once, so MainActivity sees the new
                // values when it reads them.
                editor.apply();
                // MainActivity is started first and the interstitial is shown afterwards from this
                // activity, both within the same click.
                Intent intent = new Intent(Page5Activity.this, MainActivity.class);
                startActivity(intent);
                // If the ad is still loading or failed to load, the user goes on without it and
                // only a debug log line records it.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Page5Activity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });

        HOMME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same sequence as the FEMME handler, using the HOMME calculations and the
                // Hommeshrd value.
                ValeurIMG = CalculImc.ImgHomme();
                PoidsIdeal = CalculImc.PoidsIdealHomme();
                editor.putString(getResources().getString(R.string.IMCusershrd), ValeurIMC);
                editor.putString(getResources().getString(R.string.IMGusershrd), ValeurIMG);
                editor.putString(getResources().getString(R.string.PoidsIdealshrd), PoidsIdeal);
                editor.putString(getResources().getString(R.string.Sexeshrd), getResources().getString(R.string.Hommeshrd));
                editor.apply();
                Intent intent = new Intent(Page5Activity.this, MainActivity.class);
                startActivity(intent);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Page5Activity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
    }

    private void Backhome(){
        // No double-press confirmation here: CLEAR_TOP with SINGLE_TOP returns to the existing
        // Page4Activity and removes the screens above it.
        Intent intent = new Intent(Page5Activity.this,Page4Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // super is not called, so Backhome replaces the default up navigation.
        Backhome();
        return true;
    }
    @Override
    public void onBackPressed() {
        Backhome();
    }
}
