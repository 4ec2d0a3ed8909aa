package com.quanenex.regimethonon.JournalIMC;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.JournalIMC.model.Person;
import com.quanenex.regimethonon.Parametres.CalculImc;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.UserInfo.Page1Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dranonix.widget.RulerView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cet ecran permet via un slider d'ajouter le poids actuel.
 * Le poids actuel dependra des valeurs oqui sont renseignees
 */

public class AddRecordActivity extends AppCompatActivity{




    // Creation des instance de TextView et editText
    private TextView poids;
    private EditText commentaire;

    // Creation d'un instance de ImageButton
    private ImageButton mAddBtn;

    // Creation d'une instance de l'assistant de base de donnee
    private PersonDBHelper dbHelper;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    // Creation des String
    private String poidsUser;
    private String shrdPoidsActuel;
    private Float Valuepoids;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poids_add);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        InterstitialAd.load(this,getResources().getString(R.string.Inter_ThononLite ), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });


        //Ici nous lisons le poids renseigne dansle SharedPreferences si le poids et vite il faut rediriger l'utilisateur dans la Page 1 qui demande d'entrrer les info


        // On cree des instance de SharedPreferences pour lire la valeur du poids saisie
        SharedPreferences prefs =
                this.getSharedPreferences("profil", Context.MODE_PRIVATE);
        // The weight is read as text; an empty string means the profile has not been filled in and
        // triggers the redirect to the first setup page below.
        shrdPoidsActuel = prefs.getString(getResources().getString(R.string.PoidsActuelshrd), "");



        //Etape 1 nous lions nos textViews
        poids = findViewById(R.id.Idpoids) ;
        commentaire = findViewById(R.id.Idcommentaire);
        mAddBtn = findViewById(R.id.addNewUserButton);



        // Etape 2 nous verifions si le SharedPreferences qui concerne le poids est vide
        if(shrdPoidsActuel.isEmpty()){
            // Nous redirigeons l'utilisateuse dans la page1 du slider
            Intent i = new Intent(this,Page1Activity.class);
            // The redirect finishes this activity, so its add button can't save an empty weight.
            startActivity(i);
            finish();
            // On indique a l'utilisateur qu'il doit d'abord saisir ses info
            Toast.makeText(this, getResources().getString(R.string.Merci_entrer_informations), Toast.LENGTH_SHORT).show();

        }
        else {
            try {
                poids.setText(shrdPoidsActuel) ;
                // On veut convertir notre poids enregistrer dans la Shared en une maniere utilisable

                poidsUser = poids.getText().toString().trim();

                // Throws NumberFormatException if the stored weight is not a plain number; the
                // catch below shows the message as a toast instead of crashing.
                Valuepoids = Float.parseFloat(poidsUser);

                RulerView rulerView = findViewById(R.id.rulerView_weight);

                // The ruler starts at the stored weight and covers 30 to 350 in steps of 0.1, so
                // every value written to the weight text stays in that range.
                rulerView.setValue(Valuepoids,30f,350f,0.1f);
                // Prochaine Etape a chaque changement de valeur on affiche le nouveau poids

                rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                            @Override
                            public void onValueChange(float value) {
                                // The text view holds the chosen weight, and savePerson reads it
                                // back from here rather than from the ruler.
                                poids.setText(Float.toString(value));


                            }
                        });


            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

             }

             // nous creons une methode onclick qui va enregistrer les changements et revenir a l'ecran principal

        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // nous appelons la fonction savePerson qui va s'occupper d'enregistrer la personne
                    savePerson();
                    // The interstitial is shown only if it finished loading before the click;
                    // otherwise the save still goes through and only a debug line is logged.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(AddRecordActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
                catch (Exception e) {
                    Toast.makeText(AddRecordActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }





            }
        });

    }

    /**
     * Saves a journal row, then recomputes the BMI, the image and the ideal weight from the
     * profile and stores them. If height or age is missing, the parse throws after the row is
     * already saved, and the click handler shows the error.
     */
    private void savePerson() {

        // On indique dans le formatage de la date dans la semaine, jour, mois et heure
        String joursemaine = new SimpleDateFormat("yyyy-MM-dd K:mm a").format(new Date());

        // Je sauvegarde les valeurs saisie par l'user
        String poids_jour = poids.getText().toString().trim();
        String suffixekg = getResources().getString(R.string.kg);

        // The unit suffix is added only to the journal row; the value stored in preferences below
        // keeps the bare number.
        String poids_actuel = poids_jour + suffixekg;
        String note_jour = commentaire.getText().toString().trim();





        // Nous voulons enregister la premier personne dans la base de donnees

        dbHelper = new PersonDBHelper(this);
        // Builds a journal entry from the note, the weight with unit, and the timestamp, with a
        // fixed "-" for the last field.
        Person person = new Person(note_jour,poids_actuel,joursemaine,"-");
        dbHelper.saveNewPerson(person);




        // A present nous voulons enregistrer le resultat concerant le poids
        SharedPreferences prefs =
                getSharedPreferences("profil", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String taille = prefs.getString(getResources().getString(R.string.Tailleshrd), "");
        String age = prefs.getString(getResources().getString(R.string.Ageshrd), "");
        String sexe = prefs.getString(getResources().getString(R.string.Sexeshrd), "");


        //A present je lie la methode de la class CalculImc pour faire le calcul

        // Strips the unit in case the displayed text carries it, so that parseDouble gets a bare
        // number.
        String poidsSansKg =poids_jour.replace(suffixekg,"");


        CalculImc calcul = new CalculImc();
        calcul.PoidsUser = Double.parseDouble(poidsSansKg);
        // Height is stored in centimetres and converted to metres, e.g. 175 becomes 1.75.
        calcul.TailleUser = Double.parseDouble(taille)/100;
        calcul.Age = Double.parseDouble(age);

        //Obtention des valeurs de IMC et des images

        String imc = calcul.ImcInfo();


        String image;
        String poidsIdeal;

        if(sexe.equals(getResources().getString(R.string.Hommeshrd))){
            image = calcul.ImgHomme();
            poidsIdeal = calcul.PoidsIdealHomme();


        }
        else  if (sexe.equals(getResources().getString(R.string.Femmeshrd))){
            image = calcul.Imgfemme();
            poidsIdeal = calcul.PoidsIdealFemme();

        }
        else{
            // When sex matches neither stored value, null is written for the image and the ideal
            // weight, which removes those keys on apply.
            Toast.makeText(this, "...", Toast.LENGTH_SHORT).show();
            image = null;
            poidsIdeal = null;
        }


        // Maintenant que l'Informations Sexe a ete retenue nous lui attribuons la valeur correspondante a l'image

        editor.putString(getResources().getString(R.string.IMCusershrd),imc);
        editor.putString(getResources().getString(R.string.IMGusershrd),image);
        editor.putString(getResources().getString(R.string.PoidsIdealshrd),poidsIdeal);

        // Writing the new weight back keeps the ruler's starting point in step with the latest
        // entry the next time this screen opens.
        editor.putString(getResources().getString(R.string.PoidsActuelshrd),poidsSansKg);
        editor.apply();
        // The journal is started again, which reloads the list from the database so that the new
        // row appears.
        goBackHome();

    }



    // Cette fonction permet d'aller d'aller dans l'ecran principal et conserve les donnees

    private void goBackHome() {

        // nous creons un intent qui reviens a l'ecran principal
        Intent i = new Intent(this,Journal_IMC.class);
        // A journal already open below is replaced by the new one, and this screen leaves.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();



    }



}
