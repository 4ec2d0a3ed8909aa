/*
 * Shows the about screen: a banner ad, a version label and a privacy-policy button that opens the
 * link from the privacy string resource in whatever app handles ACTION_VIEW. Up and the system
 * back key both run Backhome, which closes this screen and brings MainActivity back to the top of
 * the task.
 */
package com.quanenex.regimethonon.Parametres;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Apropos extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private TextView textView;
    Intent rateApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_propos);
        // One ACTION_VIEW intent is built here and reused by the privacy button, which only sets
        // its data URI before each launch.
        rateApp = new Intent(Intent.ACTION_VIEW);

        //Monter l'action bar menu
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //BANNIERE
        //Mise en place de la banniere et chargement des annonce
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        textView = findViewById(R.id.versionName);
        // The label is the VersionApplication string followed by the fixed text 1.0.0-2.
        textView.setText(getResources().getString(R.string.VersionApplication) + "1.0.0" + "-" + "2");

        Button privacy = findViewById(R.id.privacypolicy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp.setData(Uri.parse(getResources().getString(R.string.privacy)));
                startActivity(rateApp);
            }
        });
    }

    private void Backhome(){
        Apropos.this.finish();
        // With CLEAR_TOP and SINGLE_TOP, a MainActivity already in the task has the screens above
        // it removed and receives this intent itself, so no second copy is created.
        startActivity(new Intent(Apropos.this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
    @Override
    public boolean onSupportNavigateUp() {
        //support activity de retour
        Backhome();
        return true;
    }
    @Override
    public void onBackPressed() {
        //retour de base sur le smartphone
        Backhome();
    }
}
