/*
 * Collects the user's age on the fourth onboarding screen, stores it in the shared profile
 * preferences and opens Page5Activity. ValidatorTotal, reached from the Next view or from
 * confirmInputPoids, saves and moves on only when validateAge accepts the entry. Back or Up return
 * to Page3Activity through Backhome.
 */
package com.quanenex.regimethonon.UserInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

public class Page4Activity extends AppCompatActivity {
    private TextInputLayout TextAge;
    private TextView TextSuivant;
    private String Age;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4);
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

        TextAge = findViewById(R.id.textAge);
        TextSuivant = findViewById(R.id.idSuivant1);

        TextSuivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the earlier screens, validation here parses nothing, so this catch covers
                // exceptions from the save and navigation steps.
                try {
                    ValidatorTotal();
                }catch (Exception e){
                    Toast.makeText(Page4Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    public void confirmInputPoids(View view){
        ValidatorTotal();
    }

        /**
         * Rejects only an entry that is empty after trimming; there is no numeric or range check,
         * so any text that is not blank is saved.
         */
        private boolean validateAge(){
        String input = TextAge.getEditText().getText().toString().trim();

        if (input.isEmpty()){
            TextAge.setError(getResources().getString(R.string.ChampVide));
            return false;
        }
        else {
            TextAge.setError(null);
            return true;
        }

    }

    public void ValidatorTotal() {
        if (!validateAge()) {
            return;
        }
        Age = TextAge.getEditText().getText().toString();

        SharedPreferences.Editor shrd =  getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE).edit();
        // Page5Activity reads this key back, parses it with Double.parseDouble and assigns it to
        // CalculImc.Age.
        shrd.putString(getResources().getString(R.string.Ageshrd), Age);
        shrd.apply();

        Intent intent = new Intent(Page4Activity.this,Page5Activity.class);
        startActivity(intent);
    }

    /**
     * Returns to the existing Page3Activity instance, which clears this one off the back stack.
     */
    private void Backhome(){
        Intent intent = new Intent(Page4Activity.this,Page3Activity.class);
        // SINGLE_TOP routes the intent to the Page3Activity already in the task instead of
        // creating another one.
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
