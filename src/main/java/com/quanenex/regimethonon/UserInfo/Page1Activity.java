/*
 * Collects the user's starting weight on the first of five onboarding screens; each screen stores
 * one answer in the preferences file named by R.string.profilshrd and then opens the next one. The
 * Next button and confirmInputPoids both run ValidatorTotal. It goes on only if validatePoids
 * accepts the field, then saves the weight under both the starting and current weight keys, adds a
 * timestamped journal entry through PersonDBHelper, and starts Page2Activity. Back and the Up
 * arrow both go through Backhome, which needs two presses within two seconds before it returns to
 * MainActivity.
 */
package com.quanenex.regimethonon.UserInfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.JournalIMC.model.Person;
import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Page1Activity extends AppCompatActivity {
    private TextInputLayout TextPoidsDepart;
    private Button TextSuivant;
    private String PoidsDepart;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private PersonDBHelper dbHelper;


    /**
     * Window, in milliseconds, within which a second back press counts as confirmation.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Time of the previous back press; being static it is shared by every instance of this
     * activity, and it starts at 0, so the first press never falls inside the window.
     */
    private static long back_pressed;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The completion listener is empty, so nothing waits for initialization and the banner
        // request below is sent at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextPoidsDepart = findViewById(R.id.textPoidsDepart);
        TextSuivant = findViewById(R.id.idSuivant1);

        TextSuivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is not a number makes Float.parseFloat throw inside validatePoids;
                // catching it here shows the message as a toast.
                try {
                   ValidatorTotal();
                }catch (Exception e){
                    Toast.makeText(Page1Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Public and taking a View, the signature an XML android:onClick handler needs; it runs the
     * same path as the Next button.
     */
    public void confirmInputPoids(View view){
        ValidatorTotal();
    }

    /**
     * Accepts a trimmed entry from 30 to 350 inclusive: 29.9 and 350.1 each set an error on the
     * field, while 30 and 350 pass and clear any earlier error.
     */
    private boolean validatePoids(){
        String input = TextPoidsDepart.getEditText().getText().toString().trim();

        if (input.isEmpty()){
            TextPoidsDepart.setError(getResources().getString(R.string.ChampVide));
            return false;
        }
        else if (Float.parseFloat(input)>350) {
            TextPoidsDepart.setError(getResources().getString(R.string.QuelVotePoids)+input+" :o ");
            return false;
        }
        else if (Float.parseFloat(input)<30) {
            TextPoidsDepart.setError(getResources().getString(R.string.PoidsPeuLéger));
            return false;
        }
        else {
            TextPoidsDepart.setError(null);
            return true;
        }
    }

    public void ValidatorTotal()  {
        if (!validatePoids()) {
            return;
        }
        PoidsDepart = TextPoidsDepart.getEditText().getText().toString();

        SharedPreferences.Editor shrd =  getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE).edit();
        shrd.putString(getResources().getString(R.string.PoidsDepartshrd), PoidsDepart);
        // The current weight starts equal to the starting weight; Page5Activity reads this
        // current-weight key, not the starting one.
        shrd.putString(getResources().getString(R.string.PoidsActuelshrd), PoidsDepart);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so Page2Activity can read the starting weight straight away.
        shrd.apply();

        // K is the 0–11 hour field, so half past noon formats as 0:30 PM; the pattern uses the
        // device's default locale.
        String date = new SimpleDateFormat("yyyy-MM-dd K:mm a").format(new Date());

        /**
         * Records the starting weight in the journal
         */

      String Poidsfinale = PoidsDepart+getResources().getString(R.string.kg);

        // Each submit that passes validation builds a new helper and calls saveNewPerson with a
        // new entry.
        dbHelper = new PersonDBHelper(this);
        Person newPersonAdded = new Person("",  Poidsfinale, date,"-");
        dbHelper.saveNewPerson(newPersonAdded);

        Intent intent = new Intent(Page1Activity.this,Page2Activity.class);
        startActivity(intent);
    }

    private void Backhome() {
        // Example: a press at time t shows the toast and records t; a press at t+1500 ms then
        // navigates because t+2000 is still ahead, while one at t+2500 only shows the toast again.
        if (back_pressed + TIME_DELAY  > System.currentTimeMillis()){
            Intent homeIntent = new Intent(Page1Activity.this,MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task, and
            // SINGLE_TOP reuses that instance instead of creating a new one.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(homeIntent);
            finish();
        }else {
            Toast.makeText(Page1Activity.this, getResources().getString(R.string.CompleteInfo), Toast.LENGTH_SHORT).show();
        }
        // Recorded after the check in both branches, so each press restarts the two-second window.
        back_pressed = System.currentTimeMillis();
    }




    @Override
    public boolean onSupportNavigateUp() {
        // super is not called, so Backhome takes the place of the default up navigation.
        Backhome();
        return true;
    }
    @Override
    public void onBackPressed() {
        Backhome();
    }
}
