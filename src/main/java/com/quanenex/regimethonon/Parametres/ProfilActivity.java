/*
 * Main profile screen: it reads the stored profile from preferences and shows sex, age, height and
 * weights. It compares the current weight with the target and with the weight from the last
 * database record to pick a progress message and icon. onCreate does this once, in order: ads (a
 * banner, plus an interstitial kept for later), then preferences, then the database lookup that
 * feeds MessageObjectif. One click handler routes every tappable view, and the add button's action
 * depends on the label MessageObjectif gave it. Back and Up return to MainActivity.
 */
package com.quanenex.regimethonon.Parametres;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quanenex.regimethonon.JournalIMC.AddRecordActivity;
import com.quanenex.regimethonon.JournalIMC.Journal_IMC;
import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.MainActivity;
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

public class ProfilActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The two InfoMessage views hold the headline and the detail line of the progress message that
     * MessageObjectif writes.
     */
    private TextView TextSexe, TextAge, TextTaille, TextPoids, TextIMC, TextIMG, TextHistory, TextEditProfil, TextPDepart, TextPObjectif, PoidsActuel, TextMessageObjectif, TextMessageObjectif2;

    private Button BtnaddPoids;
    /**
     * Raw strings from the profile preferences; NouvelObjectif rewrites the starting weight to the
     * current weight whenever it saves a new goal.
     */
    private String shrdPoidsIdeal, shrdPoidsDepart,  shrdPoidsActuel,  shrdPoidsObjectifUser, shrdTaille, shrdAge, shrdSexe, PoidsAvantDernier;
    /**
     * Parsed weights used by MessageObjectif; they stay null if parsing fails or the profile is
     * incomplete.
     */
    private  Float  FloatPoidsDepart, FloatPoidsActuel, FloatPoidsObjectifUser, FloatPoidsAvantDernier;

    private LinearLayout LayoutPoids;
    private ImageView ImageIcon;

    private PersonDBHelper dbHelper;

    private AdView mAdView;

    /**
     * Set only by the load callback below: it is null until an ad loads and becomes null again
     * after a failed load.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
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
        // The same AdRequest serves both the banner and this interstitial. Loading is
        // asynchronous, and ShowAds only checks whether it has finished.
        InterstitialAd.load(this,getResources().getString( R.string.Inter_ThononLite), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        LayoutPoids = findViewById(R.id.idLayoutPoids);
        // Hidden by default; only the two branches of MessageObjectif that report a weight change
        // make it visible.
        LayoutPoids.setVisibility(View.GONE);

        TextSexe = findViewById(R.id.idSexe);
        TextAge = findViewById(R.id.idAge);
        TextTaille = findViewById(R.id.idTaille);
        TextPoids = findViewById(R.id.idPoids);
        BtnaddPoids = findViewById(R.id.addPoids);

        TextIMC = findViewById(R.id.idimc);
        TextIMG = findViewById(R.id.idimg);
        TextMessageObjectif = findViewById(R.id.InfoMessage);
        TextMessageObjectif2 = findViewById(R.id.InfoMessage2);
        TextPDepart = findViewById(R.id.idPoidsDepart);
        TextPObjectif = findViewById(R.id.titreObjectif2);
        TextHistory = findViewById(R.id.idHistorique);
        TextEditProfil = findViewById(R.id.EditeProfil);
        ImageIcon =findViewById(R.id.idImage);
        PoidsActuel = findViewById(R.id.textPoidsActuel);

        TextHistory.setOnClickListener(this);
        TextEditProfil.setOnClickListener(this);
        BtnaddPoids.setOnClickListener(this);
        TextIMC.setOnClickListener(this);
        TextIMG.setOnClickListener(this);


        // Missing keys come back as empty strings, which the check below treats as an incomplete
        // profile.
        SharedPreferences sharedPref = getSharedPreferences (getResources().getString(R.string.profilshrd), MODE_PRIVATE);

        shrdPoidsDepart = sharedPref.getString(getResources().getString(R.string.PoidsDepartshrd), "");
        shrdPoidsActuel = sharedPref.getString(getResources().getString(R.string.PoidsActuelshrd), "");
        shrdPoidsIdeal = sharedPref.getString(getResources().getString(R.string.PoidsIdealshrd), "");
        shrdPoidsObjectifUser = sharedPref.getString(getResources().getString(R.string.PoidsObjectifAjouterShrd), "");
        shrdTaille = sharedPref.getString(getResources().getString(R.string.Tailleshrd), "");
        shrdAge = sharedPref.getString(getResources().getString(R.string.Ageshrd), "");
        shrdSexe = sharedPref.getString(getResources().getString(R.string.Sexeshrd), "");

        // If any profile field is missing, the form is opened and this screen finishes, but the
        // database section below still runs. The Float fields then stay null.
        if(shrdPoidsDepart.isEmpty() || shrdPoidsActuel.isEmpty() || shrdPoidsObjectifUser.isEmpty() || shrdAge.isEmpty() || shrdSexe.isEmpty() || shrdTaille.isEmpty()) {
            Intent openPage1 = new Intent(ProfilActivity.this, Page1Activity.class);

            startActivity(openPage1);
            finish();
            // finish() only marks the activity to close, so this toast is still shown.
            Toast.makeText(ProfilActivity.this, getResources().getString(R.string.Merci_entrer_informations), Toast.LENGTH_SHORT).show();
        }
        else{
            try{
                // A value with a decimal comma throws here; the catch then shows the exception
                // message and the labels below stay unset.
                FloatPoidsDepart= Float.parseFloat(shrdPoidsDepart);
                FloatPoidsActuel = Float.parseFloat(shrdPoidsActuel);
                FloatPoidsObjectifUser = Float.parseFloat(shrdPoidsObjectifUser) ;
                TextPDepart.setText(shrdPoidsDepart + getResources().getString(R.string.kg));
                TextPObjectif.setText(shrdPoidsObjectifUser + getResources().getString(R.string.kg));

                if (shrdSexe.equals(getResources().getString(R.string.Femmeshrd))){
                    TextSexe.setText(getResources().getString(R.string.Femme));
                } else if (shrdSexe.equals(getResources().getString(R.string.Hommeshrd))){
                    TextSexe.setText(getResources().getString(R.string.Homme));
                }else{
                    // Any stored sex other than the two known constants is shown as a question
                    // mark.
                    TextSexe.setText("?");
                }
                TextAge.setText(shrdAge + getResources().getString(R.string.ans));
                TextTaille.setText(shrdTaille + getResources().getString(R.string.cm));
                TextPoids.setText(shrdPoidsActuel + getResources().getString(R.string.kg));
                PoidsActuel.setText(shrdPoidsActuel + getResources().getString(R.string.kg));
            }catch (Exception e){
                Toast.makeText(ProfilActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

        try{
            dbHelper = new PersonDBHelper(this);
            // the last record's "age" column holds the previously recorded weight
            String dernierPoids = dbHelper.getPersonLat().getAge();

            // The literal text "null" is tested alongside null and empty, so it also counts as
            // having no previous weight, and the target message is shown.
            if ((dernierPoids == null )||(dernierPoids.isEmpty())|| (dernierPoids.equals("null"))){
                TextMessageObjectif.setText(getResources().getString(R.string.MessageObjectif1));
                ImageIcon.setImageResource(R.drawable.target);
            }else{
                // Strips the kg suffix the weight was saved with; if the stored text is 72.5
                // followed by the kg resource, this leaves "72.5", which parses to 72.5.
                PoidsAvantDernier = dernierPoids.replace(getResources().getString(R.string.kg), "");
                FloatPoidsAvantDernier = Float.parseFloat(PoidsAvantDernier);
                // Called only when a previous weight exists, because the branches for a weight
                // above the target read FloatPoidsAvantDernier.
                MessageObjectif();
            }

        }catch (Exception e){
            // Also catches the NullPointerException from unboxing in MessageObjectif when the
            // profile was incomplete and the Floats are still null.
            Toast.makeText(ProfilActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Shows the interstitial only if it has loaded; otherwise it just logs, and navigation goes on
     * as normal.
     */
    private void ShowAds() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The message depends on three weights: target, current and previous. The order of tests
     * matters, because the equal-previous test comes before the start-weight tests. For example,
     * start 80, previous 77, current 75 and target 70 take the loss branch, which shows "2.0" kg
     * and makes LayoutPoids visible.
     */
    public void MessageObjectif(){
        // Reaching or going below the target shows the trophy. The add button's label also
        // changes, and onClick follows that label to open NouvelObjectif.
        if (FloatPoidsObjectifUser >= FloatPoidsActuel ){
            TextMessageObjectif2.setText(getResources().getString(R.string.MessageObjectif6));
            TextMessageObjectif.setText(getResources().getString(R.string.MessageObjectif2));
            ImageIcon.setImageResource(R.drawable.trophy);
            BtnaddPoids.setText(getResources().getString(R.string.NouvelObjectif1));
        }else if ( FloatPoidsActuel> FloatPoidsObjectifUser){
            // Float.equals compares the values through their bit patterns, so two equal weights
            // match even though they are separate boxed objects.
            if ((FloatPoidsAvantDernier.equals(FloatPoidsActuel)) ){
                TextMessageObjectif2.setText(getResources().getString(R.string.MessageObjectif41));
                TextMessageObjectif.setText(getResources().getString(R.string.MessageObjectif4));
            }else if( FloatPoidsAvantDernier> FloatPoidsActuel && ! FloatPoidsDepart.equals(FloatPoidsActuel)){
                // "%.01f" rounds to one decimal using the default locale, so the decimal separator
                // may be a comma.
                TextMessageObjectif2.setText(getResources().getString(R.string.MessageObjectif31)+ " "+ String.format("%.01f", FloatPoidsAvantDernier - FloatPoidsActuel ) + getResources().getString(R.string.kg));
                TextMessageObjectif.setText(getResources().getString(R.string.MessageObjectif3));
                LayoutPoids.setVisibility(View.VISIBLE);
            } else if (FloatPoidsAvantDernier< FloatPoidsActuel && ! FloatPoidsDepart.equals(FloatPoidsActuel)){
                TextMessageObjectif2.setText(getResources().getString(R.string.MessageObjectif51)+ " "+ String.format("%.01f", FloatPoidsActuel - FloatPoidsAvantDernier ) + getResources().getString(R.string.kg));
                TextMessageObjectif.setText(getResources().getString(R.string.MessageObjectif5));
                LayoutPoids.setVisibility(View.VISIBLE);

            }else if(FloatPoidsDepart.equals(FloatPoidsActuel)){
                TextMessageObjectif.setText(getResources().getString(R.string.MessageObjectif1));
                ImageIcon.setImageResource(R.drawable.target);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Resource ids are compared directly; a click from any view not listed falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.EditeProfil:
                Intent openPage1 = new Intent ( ProfilActivity.this,Page1Activity.class);
                startActivity(openPage1);
                break;
            case R.id.addPoids:
                // The action follows the label that MessageObjectif set, so that the button label
                // and its action agree.
                if (BtnaddPoids.getText().toString().equals(getResources().getString(R.string.NouvelObjectif1)))
                {
                    Intent NouvelObjectifIntent = new Intent(this, NouvelObjectif.class);
                    startActivity(NouvelObjectifIntent);
                }else{
                    Intent openAddRecord = new Intent(ProfilActivity.this, AddRecordActivity.class);
                    startActivity(openAddRecord);
                }

                break;
            case R.id.idHistorique:
                Intent openJournal = new Intent ( ProfilActivity.this, Journal_IMC.class);
                startActivity(openJournal);
                // The interstitial is shown right after the next screen is started, and only for
                // the journal, IMC and IMG entries.
                ShowAds();
                break;
            case R.id.idimc:
                Intent openImc = new Intent(ProfilActivity.this, ImcActivity.class);
                startActivity(openImc);
                ShowAds();
                break;
            case R.id.idimg:
                Intent openImg = new Intent(ProfilActivity.this, ImgActivity.class);
                startActivity(openImg);
                ShowAds();
                break;
            default:
                break;
        }
    }
    /**
     * Back and Up both bring back MainActivity, the one already open if any, and finish this one.
     */
    private void Backhome(){
        Intent homeIntent = new Intent(this, MainActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);
        finish();

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the Up press as handled.
        Backhome();
        return true;
    }
    @Override
    public void onBackPressed() {
        Backhome();
    }
}
