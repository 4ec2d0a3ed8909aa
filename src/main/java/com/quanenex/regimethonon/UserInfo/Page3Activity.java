/*
 * Collects the user's height on the third onboarding screen, stores it in the shared profile
 * preferences and opens Page4Activity. ValidatorTotal, reached from the Next view or from
 * confirmInputPoids, saves and moves on only when validateTaille accepts the entry. Back and Up
 * both return to Page2Activity through Backhome.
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

public class Page3Activity extends AppCompatActivity {
    private TextInputLayout TextTaille;
    /**
     * The Next control here is a TextView rather than a Button; any view can take the click
     * listener.
     */
    private TextView TextSuivant;
    private String Taille;
    private TextView TextRetour;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3);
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

        TextTaille = findViewById(R.id.textTaille);
        TextSuivant = findViewById(R.id.idSuivant1);

        TextSuivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ValidatorTotal();
                }catch (Exception e){
                    // A height that is not a number makes parseFloat in validateTaille throw, and
                    // the message is shown here as a toast.
                    Toast.makeText(Page3Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

      /**
       * Named like the handler on the other screens, but here it validates the height.
       */
      public void confirmInputPoids(View view){
        ValidatorTotal();
    }
    /**
     * Accepts 30 to 250 inclusive: 175 passes, 251 and 29 each set their own error message, and an
     * entry that is empty after trimming sets the empty-field message.
     */
    private boolean validateTaille(){
        String input = TextTaille.getEditText().getText().toString().trim();

        if (input.isEmpty()){
            TextTaille.setError(getResources().getString(R.string.ChampVide));
            return false;
        }
        else if (Float.parseFloat(input)>250) {
            TextTaille.setError(getResources().getString(R.string.QuelVoteTaille)+input+" :o ");
            return false;
        }
        else if (Float.parseFloat(input)<30) {
            TextTaille.setError(getResources().getString(R.string.QuelVoteTailleeeee));
            return false;
        }
        else {
            TextTaille.setError(null);
            return true;
        }
    }


    public void ValidatorTotal() {
        if (!validateTaille()) {
            return;
        }
        Taille = TextTaille.getEditText().getText().toString();

        SharedPreferences.Editor shrd =  getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE).edit();
        // Page5Activity parses this string and divides it by 100, so 175 reaches its calculations
        // as 1.75.
        shrd.putString(getResources().getString(R.string.Tailleshrd), Taille);
        shrd.apply();

        Intent intent = new Intent(Page3Activity.this,Page4Activity.class);
        startActivity(intent);
    }

    /**
     * Returns to the existing Page2Activity instance, which clears this one off the back stack.
     */
    private void Backhome(){
        Intent intent = new Intent(Page3Activity.this,Page2Activity.class);
        // SINGLE_TOP hands the intent to the existing Page2Activity rather than building a fresh
        // one.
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
