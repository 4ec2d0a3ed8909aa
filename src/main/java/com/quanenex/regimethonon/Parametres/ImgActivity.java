/*
 * Shows the IMG value saved in the profile preferences and places it in one of three bands, with
 * limits chosen by the saved sex. It marks the band by tinting the matching row A1, A2 or A3 and
 * setting the advice text. onCreate does all the work once: it loads a banner ad, reads both
 * preference strings, and then either sends the user to Page1Activity when no IMG value is stored
 * or fills the screen. A contact button opens a mail chooser, and Back and Up both return to
 * ProfilActivity through Backhome.
 */
package com.quanenex.regimethonon.Parametres;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.UserInfo.Page1Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ImgActivity extends AppCompatActivity{
    /**
     * Text111 to Text333 get the three sex-specific band descriptions, and TextIMGAVIS gets the
     * advice for the band the value falls in.
     */
    private TextView TextIMG, Text111, Text222, Text333, TextIMGAVIS;

    /**
     * Raw preference strings, read once in onCreate; a missing key gives an empty string rather
     * than null.
     */
    private String shrdIMG, shrdSexe;
    /**
     * Parsed form of shrdIMG, set only when parsing succeeds.
     */
    private Float ImgFloat;
    private LinearLayout A1, A2, A3;

    private AdView mAdView;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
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

        // Reads the same preference file that ProfilActivity and NouvelObjectif use for the rest
        // of the profile.
        SharedPreferences sharedPref = getSharedPreferences (getResources().getString(R.string.profilshrd), MODE_PRIVATE);
        shrdIMG = sharedPref.getString(getResources().getString(R.string.IMGusershrd), "");
        shrdSexe = sharedPref.getString(getResources().getString(R.string.Sexeshrd), "");

        A1 = findViewById(R.id.a1);
        A2 = findViewById(R.id.a2);
        A3 = findViewById(R.id.a3);

        TextIMGAVIS = findViewById(R.id.AvisIMG);
        TextIMG = findViewById(R.id.idIMGValeur);
        Text111 = findViewById(R.id.info111);
        Text222 = findViewById(R.id.info222);
        Text333 = findViewById(R.id.info333);

        // With no stored value the profile form is opened and this activity finishes.
        if (shrdIMG.isEmpty()){
            Intent openPage1 = new Intent(this, Page1Activity.class);

            startActivity(openPage1);
            // finish() does not end onCreate, so the contact button below is still wired up on
            // this path too.
            finish();
        }
        else{
            // The raw string is shown exactly as stored, before any parsing, so the comma and
            // percent sign stay visible.
            TextIMG.setText(shrdIMG);
            try{
                // A value such as "27,5 %" becomes "27.5" and parses to 27.5; anything that is
                // still not numeric throws and lands in the catch below.
                ImgFloat =  Float.parseFloat(shrdIMG.replace(",", ".").replace(" %", ""));
                // If the saved sex matches neither constant, no band text or highlight is set and
                // only the raw value stays on screen.
                if (shrdSexe.equals(getResources().getString(R.string.Femmeshrd))){
                    Text111.setText(getResources().getString(R.string.info11));
                    Text222.setText(getResources().getString(R.string.info22));
                    Text333.setText(getResources().getString(R.string.info31));
                    // The first test wins at the shared limits, so 25 goes to the first band and
                    // 30 to the second. The bands are therefore up to 25, above 25 up to 30, and
                    // above 30; with 27.5 the second row is tinted.
                    if (ImgFloat <= 25){
                        A1.setBackgroundColor(getResources().getColor(R.color.backgroud));
                        TextIMGAVIS.setText(getResources().getString(R.string.infoIMG1));
                    } else if (25 <= ImgFloat  && ImgFloat <= 30){
                        A2.setBackgroundColor(getResources().getColor(R.color.backgroud));
                        TextIMGAVIS.setText(getResources().getString(R.string.infoIMG2));
                    } else if (30 < ImgFloat  ) {
                        A3.setBackgroundColor(getResources().getColor(R.color.backgroud));
                        TextIMGAVIS.setText(getResources().getString(R.string.infoIMG3));
                    } else{
                        // Only NaN reaches this branch, because the three tests cover every other
                        // float; the parsed value is then shown in a toast.
                        Toast.makeText(this, ImgFloat+"", Toast.LENGTH_SHORT).show();
                    }

                } else if (shrdSexe.equals(getResources().getString(R.string.Hommeshrd))){
                    Text111.setText(getResources().getString(R.string.infoH1));
                    Text222.setText(getResources().getString(R.string.infoH2));
                    Text333.setText(getResources().getString(R.string.infoH3));
                    // Same three-band scheme with lower limits: 15 falls in the first band, 20 in
                    // the second, and anything above 20 in the third.
                    if (ImgFloat <= 15.0){
                        A1.setBackgroundColor(getResources().getColor(R.color.backgroud));
                        TextIMGAVIS.setText(getResources().getString(R.string.infoIMG1));
                    } else if (15 <= ImgFloat  && ImgFloat <= 20){
                        A2.setBackgroundColor(getResources().getColor(R.color.backgroud));
                        TextIMGAVIS.setText(getResources().getString(R.string.infoIMG2));
                    } else if (20 < ImgFloat  ) {
                        A3.setBackgroundColor(getResources().getColor(R.color.backgroud));
                        TextIMGAVIS.setText(getResources().getString(R.string.infoIMG3));
                    } else{
                        Toast.makeText(this, ImgFloat+"", Toast.LENGTH_SHORT).show();
                    }

                }

            }catch (Exception  e){
                // Reached when the stored value cannot be parsed; the raw text set above stays
                // visible.
                Toast.makeText(this, getResources().getString(R.string.Merci_entrer_informations), Toast.LENGTH_SHORT).show();
            }

        }
        Button EnvoyerUserAdmin = findViewById(R.id.contacter);
        EnvoyerUserAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The address comes from the Email resource and is passed as a "to" query
                // parameter. The body begins with blank lines, so the user types above the app
                // name and a version label with a fixed suffix.
                intent.setData(Uri.parse("mailto:" + "?subject=" + getResources().getString(R.string.app_name) + "&body=" + "\n\n\n\n\n\n" + getResources().getString(R.string.VersionApplication) +"1.0.0 - 2- IMG" + "&to=" + getResources().getString(R.string.Email)));
                startActivity(Intent.createChooser(intent, "Send mail..."));
            }
        });

    }
    /**
     * Back and Up both open ProfilActivity, replacing one already open below, and finish this one.
     */
    private void Backhome(){
        Intent homeIntent = new Intent(this, ProfilActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        Backhome();
        // Returning true tells the support action bar that the Up press was handled here.
        return true;
    }
    @Override
    public void onBackPressed() {
        Backhome();
    }
}
