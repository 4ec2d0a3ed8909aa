/*
 * Shows the activity_4jour layout with a banner ad and wires buttons to the neighbouring programme
 * pages (Main3jour, Main5jour) and to the recipes and replacements screens. None of its click
 * handlers shows an interstitial; only the banner is loaded. All setup happens in onCreate, and
 * the class keeps no state beyond the view references. The back key and the action-bar up arrow
 * both go through Backhome, which finishes this page and opens Activity5. The recipes and
 * replacements links are hidden when app_name is exactly "Diet Thonon".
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

public class Main4jour extends AppCompatActivity {

    private TextView clicRecettes;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4jour);
        // Both calls need the theme to supply an action bar, since getSupportActionBar returns
        // null otherwise. Home-as-up shows the arrow that triggers onSupportNavigateUp.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The listener is empty, and the banner request below is sent without waiting for
        // initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        clicRecettes = findViewById(R.id.clicRecettes);
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById(R.id.remplacent);

        String sAppName = getResources().getString(R.string.app_name);

        // An exact, case-sensitive comparison: "Diet Thonon" sets both links to GONE, which
        // removes them from the layout. Any other name, even one differing only in case, shows
        // them.
        if (sAppName.equals("Diet Thonon")) {
            clicRecettes.setVisibility(View.GONE);
            remplacent.setVisibility(View.GONE);
        } else {
            clicRecettes.setVisibility(View.VISIBLE);
            remplacent.setVisibility(View.VISIBLE);
        }

        remplacent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Main4jour.this, Remplacements.class);
                Main4jour.this.startActivity(intent);


            }

        });
        final Button back = this.findViewById(R.id.back4);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The previous page is opened as a new start request without finishing this page,
                // so this page remains under it.
                Intent intent = new Intent(Main4jour.this, Main3jour.class);
                Main4jour.this.startActivity(intent);


            }

        });
        final Button next = this.findViewById(R.id.next4);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main4jour.this, Main5jour.class);
                Main4jour.this.startActivity(intent);


            }

        });
        // next12 goes to the same page as next4.
        final Button jumpnext = this.findViewById(R.id.next12);
        jumpnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main4jour.this, Main5jour.class);
                Main4jour.this.startActivity(intent);


            }

        });
    }

    /**
     * finish() only schedules this activity to close, so starting Activity5 right after it still
     * works from this context.
     */
    private void Backhome() {
        this.finish();
        final Intent intent = new Intent(this, Activity5.class);
        this.startActivity(intent);

    }

    /**
     * Returning true marks the up action as handled and stops the default parent navigation.
     */
    public boolean onSupportNavigateUp() {
        this.Backhome();
        return true;
    }

    /**
     * Because super is not called, back does not pop to the page underneath; it always goes
     * through Backhome to Activity5.
     */
    public void onBackPressed() {
        this.Backhome();
    }


}
