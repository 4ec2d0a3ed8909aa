/*
 * Shows the activity_6jour layout with a banner ad and wires buttons to Main5jour, Main7jour, the
 * recipes screen and the replacements screen. No interstitial is loaded or shown here; only the
 * banner request is made. Everything is set up in onCreate, and the fields just keep view
 * references. The back key and the up arrow both route through Backhome, which finishes this page
 * and starts Activity5. The recipes and replacements links are hidden when app_name is exactly
 * "Diet Thonon".
 */
package com.quanenex.regimethonon.programme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.Activity.Activity5;
import com.quanenex.regimethonon.Activity.Remplacements;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.recette.Recettes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Main6jour extends AppCompatActivity {

    private TextView clicRecettes;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_6jour);
        // getSupportActionBar returns null when the theme has no action bar, so these calls need
        // one. Home-as-up adds the arrow that onSupportNavigateUp answers.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The empty listener means the banner request below is made without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final Button back = this.findViewById(R.id.back6);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The previous page is started on top of this one, which is not finished and stays
                // underneath.
                Intent intent = new Intent(Main6jour.this, Main5jour.class);
                Main6jour.this.startActivity(intent);


            }

        });


        clicRecettes = findViewById(R.id.clicRecettes);
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById(R.id.remplacent);

        String sAppName = getResources().getString(R.string.app_name);

        // The comparison is exact and case-sensitive. A match sets both links to GONE, removing
        // them from the layout; a mismatch makes them visible.
        if (sAppName.equals("Diet Thonon")) {
            clicRecettes.setVisibility(View.GONE);
            remplacent.setVisibility(View.GONE);
        } else {
            clicRecettes.setVisibility(View.VISIBLE);
            remplacent.setVisibility(View.VISIBLE);
        }

        remplacent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Main6jour.this, Remplacements.class);
                Main6jour.this.startActivity(intent);


            }

        });

        final Button next = this.findViewById(R.id.next6);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main6jour.this, Main7jour.class);
                Main6jour.this.startActivity(intent);


            }

        });
        // next12 targets the same page as next6.
        final Button jumpnext = this.findViewById(R.id.next12);
        jumpnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main6jour.this, Main7jour.class);
                Main6jour.this.startActivity(intent);


            }

        });

    }

    /**
     * finish() only requests closing, which takes effect after this callback returns, so Activity5
     * can still be started from here.
     */
    private void Backhome() {
        this.finish();
        final Intent intent = new Intent(this, Activity5.class);
        this.startActivity(intent);

    }

    /**
     * Returning true reports the up action as consumed, so no default parent navigation follows.
     */
    public boolean onSupportNavigateUp() {
        Backhome();
        return true;
    }

    /**
     * Without a call to super, back skips the page underneath and always opens Activity5.
     */
    public void onBackPressed() {
        Backhome();
    }


}
