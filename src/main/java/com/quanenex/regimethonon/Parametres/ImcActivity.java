/*
 * Shows the user's BMI screen from values saved in the profile SharedPreferences. The stored BMI
 * picks which of six bottom bands (A1 to A6) is highlighted, and the stored height and weight give
 * a healthy weight range (BMI 18.5 to 25) and the kilograms above it. ShowPopup, opened from the
 * more-info text or the partger menu item, reuses the parsed ImcFloat to fill a dialog describing
 * the same BMI class. A contact button opens an email through a chooser, and Up or back go to
 * ProfilActivity.
 */
package com.quanenex.regimethonon.Parametres;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

public class ImcActivity extends AppCompatActivity {

    /**
     * Stays null until the saved BMI parses; both the band chain in onCreate and ShowPopup read
     * it.
     */
    private Float ImcFloat;
    private Float PoidsMax, PoidsMin, PoidsActuel;
    private String MinPoids, MaxPoids;
    private Float ValeurTaille;
    private Float NvValeurTaille =null;
    /**
     * Raw strings from SharedPreferences; each defaults to the empty string when its key is
     * missing.
     */
    private String shrdImc, shrdTaille, shrdPoidsActuel, shrdPoidsIdeal;
    private TextView TextIMC, TextPlusInfo;
    private TextView TextIdeal, TextForme, TextSurpoids;
    private LinearLayout A1, A2, A3, A4, A5, A6;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imc);

        //Monter l'action bar menu
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //BANNIERE
        //Mise en place de la banniere et chargement des annonce
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request goes out right after initialization is started, without waiting for
        // its callback.
        mAdView.loadAd(adRequest);

        //IMC de l'utilisateur
        TextIMC = findViewById(R.id.idIMCValeur);
        TextIdeal = findViewById(R.id.idIdeal);
        TextForme = findViewById(R.id.idForme);
        TextSurpoids = findViewById(R.id.idSurpoids);

        //Layout du bas
        A1 = findViewById(R.id.a1);
        A2 = findViewById(R.id.a2);
        A3 = findViewById(R.id.a3);
        A4 = findViewById(R.id.a4);
        A5 = findViewById(R.id.a5);
        A6 = findViewById(R.id.a6);

        //Valeur sharedPreferences
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.profilshrd), Context.MODE_PRIVATE);
        shrdImc = sharedPref.getString(getResources().getString(R.string.IMCusershrd), "");
        shrdTaille = sharedPref.getString(getResources().getString(R.string.Tailleshrd), "");
        shrdPoidsActuel = sharedPref.getString(getResources().getString(R.string.PoidsActuelshrd), "");
        shrdPoidsIdeal = sharedPref.getString(getResources().getString(R.string.PoidsIdealshrd), "");
        TextIdeal.setText(shrdPoidsIdeal+getResources().getString(R.string.kg));
        // With no saved BMI the profile entry screen is started and this screen finishes, since
        // ImcFloat stays null.
        if(shrdImc.isEmpty()){
            startActivity(new Intent(ImcActivity.this, Page1Activity.class));
            finish();
        }else {
            // The saved BMI text is shown exactly as stored, before any parsing.
            TextIMC.setText(shrdImc + " %");
            try {
                // Commas become dots first, so a value saved as 22,5 parses as 22.5.
                ImcFloat = Float.parseFloat(shrdImc.replace(",", "."));
                // The boundaries overlap, so the first true test wins: 18.5 lands in A1 and 25
                // lands in A2. Only NaN fails every test and reaches the toast.
                if (ImcFloat <= 18.5) {
                    A1.setBackgroundColor(getResources().getColor(R.color.backgroud));
                } else if (18.5 <= ImcFloat && ImcFloat <= 25f) {
                    A2.setBackgroundColor(getResources().getColor(R.color.backgroud));
                } else if (25f <= ImcFloat && ImcFloat <= 30f) {
                    A3.setBackgroundColor(getResources().getColor(R.color.backgroud));
                } else if (30f <= ImcFloat && ImcFloat <= 35f) {
                    A4.setBackgroundColor(getResources().getColor(R.color.backgroud));
                } else if (35f <= ImcFloat && ImcFloat <= 40f) {
                    A5.setBackgroundColor(getResources().getColor(R.color.backgroud));
                } else if (40f < ImcFloat) {
                    A6.setBackgroundColor(getResources().getColor(R.color.backgroud));
                } else {
                    Toast.makeText(ImcActivity.this, ImcFloat + "", Toast.LENGTH_SHORT).show();
                }
                // Unlike the BMI, weight and height are parsed without comma replacement. Any
                // parse failure here jumps to the catch, and the band coloured above stays
                // coloured.
                PoidsActuel = Float.valueOf(shrdPoidsActuel);
                ValeurTaille = Float.valueOf(shrdTaille);
                // The saved height is taken as centimetres and turned into metres, so 200 becomes
                // 2.0.
                NvValeurTaille = ValeurTaille / 100;

                // The range is the weight that gives BMI 18.5 and BMI 25 at this height: for 2.0
                // m, 4 × 18.5 = 74.0 kg and 4 × 25 = 100.0 kg.
                PoidsMin = (float) Math.pow(NvValeurTaille, 2) * 18.5f;
                PoidsMax = (float) Math.pow(NvValeurTaille, 2) * 25f;

                // String.format uses the default locale, so the decimal separator may be a comma.
                MinPoids = String.format("%.01f", PoidsMin);
                MaxPoids = String.format("%.01f", PoidsMax);

                TextForme.setText(MinPoids + " - " + MaxPoids + getResources().getString(R.string.kg));
                // Only weight above the top of the range is shown: 110 kg against 100.0 gives 10.0
                // kg, and at or below the top the text reads 0 kg.
                Float pdsSurpoids = PoidsActuel - PoidsMax;
                if (pdsSurpoids > 0) {
                    TextSurpoids.setText(String.format("%.01f", pdsSurpoids) + getResources().getString(R.string.kg));
                } else {
                    TextSurpoids.setText("0 kg");
                }
            }catch (Exception ex){
                // Any exception thrown in the try block, such as a NumberFormatException from an
                // unparsable value, shows this toast.
                Toast.makeText(ImcActivity.this, getResources().getString(R.string.Merci_entrer_informations), Toast.LENGTH_SHORT).show();
            }
        }

        //Ouverture de la popup avec les informations
        TextPlusInfo = findViewById(R.id.idPlusinfo);
        TextPlusInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopup();
            }
        });

        //Mail pour la question sur l'Imc
        Button contacter = findViewById(R.id.contacter);
        contacter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mailto URI leaves the address part empty and passes the address in the to
                // parameter, taken from the Email string. The subject is the app name, and the
                // body is blank lines followed by the version text.
                String mailTo = "mailto:?subject=" + getResources().getString(R.string.app_name) + "&body=" + "\n" + "\n" + "\n" + "\n" + "\n" +
                        "\n" + getResources().getString(R.string.VersionApplication) + "1.0.0" + " - " + "2- IMC" + "&to=" + getResources().getString(R.string.Email);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mailTo));
                // A chooser lets the user pick the mail app each time instead of going straight to
                // a default handler.
                startActivity(Intent.createChooser(intent, "Send mail..."));
            }
        });

        //Dialogue de la popup avec les informations
        myDialog = new Dialog(this);
    }

    Dialog myDialog;
    public TextView TextImc1, TextImc2, TextImc3;

    public void ShowPopup() {
        myDialog.setContentView(R.layout.popup);
        // The close view's text is set here to X, and tapping it dismisses the reused dialog.
        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        txtclose.setText("X");
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        // idImc4 is the view filled with the BMI value; idImc2 gets the class name and idImc3 the
        // explanation.
        TextImc1 = myDialog.findViewById(R.id.idImc4);
        TextImc2 = myDialog.findViewById(R.id.idImc2);
        TextImc3 = myDialog.findViewById(R.id.idImc3);

        // Uses the same thresholds and first-match order as the bands in onCreate, so the popup
        // describes the same class. Only the first three classes colour their rows.
        if (ImcFloat <= 18.5) {
            TextImc1.setText(ImcFloat + getResources().getString(R.string.kg2m));
            TextImc2.setText(getResources().getString(R.string.ValeurImc1));
            TextImc3.setText(getResources().getString(R.string.resultat1));
            TextImc1.setBackgroundColor(getResources().getColor(R.color.niveau0));
            TextImc2.setBackgroundColor(getResources().getColor(R.color.niveau0));
        } else if (18.5 <= ImcFloat && ImcFloat <= 25f) {
            TextImc1.setText(ImcFloat + getResources().getString(R.string.kg2m));
            TextImc2.setText(getResources().getString(R.string.imc5));
            TextImc3.setText(getResources().getString(R.string.resultat2));
            TextImc1.setBackgroundColor(getResources().getColor(R.color.niveau1));
            TextImc2.setBackgroundColor(getResources().getColor(R.color.niveau1));
        } else if (25f <= ImcFloat && ImcFloat <= 30f) {
            TextImc1.setText(ImcFloat + getResources().getString(R.string.kg2m));
            TextImc2.setText(getResources().getString(R.string.ValeurImc3));
            TextImc3.setText(getResources().getString(R.string.resultat3));
            TextImc1.setBackgroundColor(getResources().getColor(R.color.niveau2));
            TextImc2.setBackgroundColor(getResources().getColor(R.color.niveau2));
        } else if (30f <= ImcFloat && ImcFloat <= 35f) {
            TextImc1.setText(ImcFloat + getResources().getString(R.string.kg2m));
            // The three obesity classes use fixed French texts rather than string resources.
            TextImc2.setText("Obésité modérée\n(Classe 1)");
            TextImc3.setText(getResources().getString(R.string.resultat4));
        } else if (35f <= ImcFloat && ImcFloat <= 40f) {
            TextImc1.setText(ImcFloat + getResources().getString(R.string.kg2m));
            TextImc2.setText("Obésité sévère\n(Classe 2)");
            TextImc3.setText(getResources().getString(R.string.resultat5));
        } else if (40f < ImcFloat) {
            TextImc1.setText(ImcFloat + getResources().getString(R.string.kg2m));
            TextImc2.setText("Obésité morbide\n(Classe 3)");
            TextImc3.setText(getResources().getString(R.string.resultat6));
        } else {
            // Reached only for NaN, as in onCreate.
            Toast.makeText(ImcActivity.this, ImcFloat + "", Toast.LENGTH_SHORT).show();
        }
        // TextImc1 is now pointed at the popup title, after the BMI row has already been filled.
        TextImc1 = myDialog.findViewById(R.id.title1);
        TextImc1.setText(getResources().getString(R.string.imc1));
        // A transparent window background lets only the popup layout's own drawing show, instead
        // of the default dialog background.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.info_imc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        //Afficher la popup d'informations sur l'IMC
        if (id == R.id.partger) {
            ShowPopup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //support activity de retour
    private void Backhome(){
        // Up and back both go to ProfilActivity, not to whatever screen opened this one. A profile
        // screen already open below is replaced by the new one, and this screen leaves.
        startActivity(new Intent(ImcActivity.this, ProfilActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        //support activity de retour
        Backhome();
        return true;
    }
    @Override
    public void onBackPressed() {
        //retour de base sur le smartphone
        Backhome();
    }
}
