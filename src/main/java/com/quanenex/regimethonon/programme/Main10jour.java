/*
 * Shows the last day of the programme from activity_10jour with a banner ad. It links to Recettes
 * and Remplacements, but hides both links when the app name equals one exact literal. The back10
 * button opens Main9jour. Up and the system Back both go through Backhome, which finishes this
 * screen and opens Activity5.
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

/**
 * The last day of the programme, with a banner only: its back button steps back to day 9, and
 * there is no next day.
 */
public class Main10jour extends AppCompatActivity {

    /**
     * Kept as a field, though it is used only inside onCreate.
     */
    private TextView clicRecettes;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_10jour);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Initialization runs with an empty callback; the banner request is made right away
        // without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // A tap opens Recettes; it is attached before the visibility check, so a hidden link
        // simply cannot be tapped.
        clicRecettes = findViewById(R.id.clicRecettes);
        clicRecettes.setOnClickListener(v -> startActivity(new Intent(this, Recettes.class)));
        TextView remplacent = findViewById(R.id.remplacent);

        // Compared with equals, so only an exact, case-sensitive match to the literal hides the
        // links.
        String sAppName = getResources().getString(R.string.app_name);

        // Only the build named "Diet Thonon" hides the recipe link and the replacements entry.
        if (sAppName.equals("Diet Thonon")) {
            clicRecettes.setVisibility(View.GONE);
            remplacent.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly makes the result independent of the layout's default
            // visibility.
            clicRecettes.setVisibility(View.VISIBLE);
            remplacent.setVisibility(View.VISIBLE);
        }

        // Opens the replacements page on top of this day.
        remplacent.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Main10jour.this, Remplacements.class);
                Main10jour.this.startActivity(intent);


            }

        });
        // Starts Main9jour without finishing this screen, so this day stays in the back stack
        // beneath day 9.
        final Button back = this.findViewById(R.id.back10);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Main10jour.this, Main9jour.class);
                Main10jour.this.startActivity(intent);


            }

        });
    }

    /**
     * Finishes this day before opening Activity5.
     */
    private void Backhome() {
        // Calling finish first still lets startActivity run, because finish only schedules
        // removal; the result is that Activity5 replaces this day.
        this.finish();
        final Intent intent = new Intent(this, Activity5.class);
        this.startActivity(intent);

    }

    /**
     * Routes Up through Backhome; returning true tells the action bar that Up was handled.
     */
    public boolean onSupportNavigateUp() {
        this.Backhome();
        return true;
    }

    /**
     * Back always leads to Activity5, never to the previous day.
     */
    public void onBackPressed() {
        // super is not called, so Backhome alone decides where Back goes.
        this.Backhome();
    }


}
