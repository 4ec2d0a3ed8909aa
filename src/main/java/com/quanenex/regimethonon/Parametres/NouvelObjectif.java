/*
 * Lets the user set a new weight goal by checking two text fields and then saving the target and
 * the current weight into the profile preferences. The current weight is written as both the
 * current and the starting weight. The Validate button runs ValidatorTotal inside a try/catch that
 * turns a parse failure into a toast. A successful save opens a dialog whose links either rate the
 * app or return to ProfilActivity. Because the starting weight is reset to the current one,
 * ProfilActivity treats the profile as a fresh start.
 */
package com.quanenex.regimethonon.Parametres;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

public class NouvelObjectif extends AppCompatActivity {

    /**
     * Created in onCreate and reused on every tap of the rate link, which only changes its data
     * URI.
     */
    public Intent rateApp;

    /**
     * PoidsActuel and PoidsObjectif hold the raw text that ValidatorTotal last wrote to the
     * preferences.
     */
    private String PoidsActuel, PoidsObjectif, shrdPoidsDepart;

    private TextInputLayout TextInputPoidsActuel, TextInputPoidsObjectif;

    private Button TextSuivant;
    private AdView mAdView;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nouvel_objectif);
        rateApp = new Intent(Intent.ACTION_VIEW);

        TextInputPoidsActuel = findViewById(R.id.NvtextPoidsDepart);
        TextInputPoidsObjectif = findViewById(R.id.NvtextPoidsObjectif);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Button ShowAlertInfo = findViewById(R.id.btnValider);
        ShowAlertInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Float.parseFloat in validatePoids throws NumberFormatException on non-numeric
               // text such as "80kg", and this catch shows its message instead of letting it
               // escape the click.
               try{
                   ValidatorTotal();
               }catch (Exception e){
                   Toast.makeText(NouvelObjectif.this, e.getMessage(), Toast.LENGTH_SHORT).show();
               }
            }
        });
    }

    /**
     * Returns true only when both fields are filled, the current weight is between 30 and 350
     * inclusive, and the target is not above it. Checks run in order and stop at the first
     * failure, so each call sets one error at most. For example, current 80 with target 85 fails
     * the last test, while target 80 passes.
     */
    private boolean validatePoids() {
        // The trimmed copies are used only for checking; ValidatorTotal reads the fields again
        // without trimming.
        String PoidsDepartInput = TextInputPoidsActuel.getEditText().getText().toString().trim();
        String PoidsObjectifInput = TextInputPoidsObjectif.getEditText().getText().toString().trim();
        if (PoidsDepartInput.isEmpty()){
            TextInputPoidsActuel.setError(getResources().getString(R.string.ChampVide));

            return false;
        }else if (PoidsObjectifInput.isEmpty()){
            TextInputPoidsObjectif.setError(getResources().getString(R.string.ChampVide));

            return false;
        } else if (Float.parseFloat(PoidsDepartInput) > 350){
            TextInputPoidsActuel.setError(getResources().getString(R.string.poidssouhaitez) + PoidsDepartInput+ " :o ");

            return false;
        } else if (Float.parseFloat(PoidsDepartInput) < 30){
            TextInputPoidsActuel.setError(getResources().getString(R.string.PoidsPeuLéger));

            return false;
        }else if (Float.parseFloat(PoidsDepartInput) < Float.parseFloat(PoidsObjectifInput)){
            TextInputPoidsObjectif.setError(getResources().getString(R.string.plusqueactuel));

            return false;
        }else{
            // Both fields' errors are cleared here, so no earlier error stays visible after success.
            TextInputPoidsActuel.setError(null);
            TextInputPoidsObjectif.setError(null);

            return true;
        }

    }

    public void confirmInputPoids(View view){

         ValidatorTotal();
    }

    public void ValidatorTotal(){
        // Nothing is saved unless validatePoids passes, so a failed check leaves the stored
        // profile unchanged.
        if (!validatePoids()){
            return;
        }
        PoidsActuel = TextInputPoidsActuel.getEditText().getText().toString();
        PoidsObjectif = TextInputPoidsObjectif.getEditText().getText().toString();

        // Sauvegarder le poit d'objectif et le poids de départ
        SharedPreferences sharedPref = getSharedPreferences (getResources().getString(R.string.profilshrd), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putString(getResources().getString(R.string.PoidsActuelshrd), PoidsActuel);
        // The starting weight is overwritten with the current one, so the progress shown in
        // ProfilActivity restarts from this value.
        editor.putString(getResources().getString(R.string.PoidsDepartshrd), PoidsActuel);
        editor.putString(getResources().getString(R.string.PoidsObjectifAjouterShrd), PoidsObjectif);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next screen can read the new values straight away.
        editor.apply();

        alert();
    }
    public void alert(){

        // The dialog's buttons only start other activities. Later also finishes this screen,
        // which closes the dialog with it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so any layout parameters on the root of dialog_objectif are
        // not applied.
        View Alertview = inflater.inflate(R.layout.dialog_objectif, null);
        ImageView rateView = Alertview.findViewById(R.id.imageView);
        rateView.setImageResource(R.drawable.star2);
        TextView RateTex = Alertview.findViewById(R.id.textView);
        RateTex.setText(getResources().getString(R.string.NouvelObjectif4));
        alertDialog.setView(Alertview);

        TextView later = Alertview.findViewById(R.id.plusTard);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ProfilActivity is started without flags, and its onCreate reads the values that
                // were just saved.
                Intent openProfil = new Intent(NouvelObjectif.this, ProfilActivity.class);
                startActivity(openProfil);
                finish();
            }
        });

        TextView rateText = Alertview.findViewById(R.id.evaluer);
        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link comes from the LienApp resource. The ACTION_VIEW intent opens
                // whatever handles that URI, and this screen and its dialog stay open.
                rateApp.setData(Uri.parse(getResources().getString(R.string.LienApp)));
                startActivity(rateApp);
            }
        });

        alertDialog.show();
    }
}
