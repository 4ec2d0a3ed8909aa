/*
 * Collects the goal weight on the second onboarding screen, checks it against the starting weight
 * saved by Page1Activity, writes it to the shared profile preferences and opens Page3Activity. The
 * Next button and confirmInputPoids both run ValidatorTotal, which goes on only when validatePoids
 * returns true. Back and Up both go through Backhome to return to Page1Activity.
 */
package com.quanenex.regimethonon.UserInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class Page2Activity extends AppCompatActivity {
    private TextInputLayout TextInputPoids;
    private Button TextSuivant;
    /**
     * shrdPoidsDepart is read again from preferences on every validation, so it holds whatever
     * Page1Activity last saved.
     */
    private String PoidsObjectif, shrdPoidsDepart;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page2);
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

        TextInputPoids = findViewById(R.id.textPoidsObjectif);
        TextSuivant = findViewById(R.id.idSuivant1);

        TextSuivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parse failures thrown by validatePoids, including one caused by a missing
                // starting weight, arrive here and are shown as a toast.
                try {
                    ValidatorTotal();
                }catch (Exception e){
                    Toast.makeText(Page2Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * Accepts a goal from 30 to 350 that is not above the starting weight: with a start of 80, a
     * goal of 85 is rejected, while 80 or 72.5 passes, because only a strictly greater goal fails.
     */
    private boolean validatePoids(){
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE);
        // Because the default is an empty string, a missing starting weight makes the parseFloat
        // below throw NumberFormatException before the field is even read.
        shrdPoidsDepart = sharedPref.getString(getResources().getString(R.string.PoidsDepartshrd), "");

        float poidsDepart = Float.parseFloat(shrdPoidsDepart);

        String input = TextInputPoids.getEditText().getText().toString().trim();
        if (input.isEmpty()){
            TextInputPoids.setError(getResources().getString(R.string.ChampVide));
            return false;
        }
        else if (Float.parseFloat(input)>350) {
            TextInputPoids.setError(getResources().getString(R.string.poidssouhaitez)+input+" :o ");
            return false;
        }
        else if (Float.parseFloat(input)<30) {
            TextInputPoids.setError(getResources().getString(R.string.PoidsPeuLéger));
            return false;
        }
        else if  (poidsDepart < Float.parseFloat(input)){
           TextInputPoids.setError(getResources().getString(R.string.plusqueactuel));
            return false;
        }
        else {
            TextInputPoids.setError(null);
            return true;
        }

    }

    public void confirmInputPoids(View view){
        ValidatorTotal();
    }

    public void ValidatorTotal() {
        if (!validatePoids()) {
            return;
        }
        PoidsObjectif = TextInputPoids.getEditText().getText().toString();

        SharedPreferences.Editor shrd =  getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE).edit();
        // Kept as text, in the same preferences file that the other onboarding screens write to.
        shrd.putString(getResources().getString(R.string.PoidsObjectifAjouterShrd), PoidsObjectif);
        shrd.apply();

        Intent intent = new Intent(Page2Activity.this,Page3Activity.class);
        startActivity(intent);
    }


    /**
     * Back returns to the Page1Activity already open, which clears this one off the back stack.
     */
    private void Backhome(){
        Intent intent = new Intent(Page2Activity.this,Page1Activity.class);
        // SINGLE_TOP delivers the intent to the existing Page1Activity through onNewIntent instead
        // of creating a new one.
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
        // Back and Up share one path, so both land on the same Page1Activity instance.
        Backhome();
    }
}
