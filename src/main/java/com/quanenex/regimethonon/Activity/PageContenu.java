/*
 * Serves as the base activity for text pages. Each subclass passes a title string resource and a
 * text string resource to the constructor, because activities are built by the system through
 * their no-argument constructors. onCreate loads a banner into activity_contenu, then puts the
 * title in both the action bar and the titre view, and the text in texte.
 */
package com.quanenex.regimethonon.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A content page: a banner, then the page's title and its text. Up and Back return to the screen
 * that opened it.
 */
public class PageContenu extends AppCompatActivity {
    /**
     * String resource ids, fixed for each subclass and resolved only in onCreate.
     */
    private final int titre;
    private final int texte;
    private AdView mAdView;

    protected PageContenu(int titre, int texte) {
        this.titre = titre;
        this.texte = texte;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenu);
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

        // The same title id goes to the action bar and to the titre view; setText(int) looks the
        // resource up.
        setTitle(titre);
        TextView textTitre = findViewById(R.id.titre);
        textTitre.setText(titre);
        TextView textTexte = findViewById(R.id.texte);
        textTexte.setText(texte);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes the page instead of going to a parent activity, so it acts like Back.
        finish();
        return true;
    }
}
