/*
 * Shows the user's stored weight profile on the home screen, sends taps to the content, journal,
 * calculator and settings screens, and shows banner and interstitial ads. onCreate binds every
 * view and starts loading both ads. onResume reads the profile strings from shared preferences
 * into fields, and it fills the summary only when the five required values are present. Most
 * navigation first calls isConnected and shows the shared connection dialog when that returns
 * false. Screens that depend on the profile then send the user to Page1Activity if weight, height
 * or sex is still empty. Leaving the screen ends the whole process through onDestroy.
 */
package com.quanenex.regimethonon;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quanenex.regimethonon.Activity.Activity1;
import com.quanenex.regimethonon.Activity.Activity2;
import com.quanenex.regimethonon.Activity.Activity3;
import com.quanenex.regimethonon.Activity.Activity4;
import com.quanenex.regimethonon.Activity.Activity5;
import com.quanenex.regimethonon.Activity.Activity6;
import com.quanenex.regimethonon.Activity.Activity7;
import com.quanenex.regimethonon.Activity.Activity8;
import com.quanenex.regimethonon.Activity.Activity9;
import com.quanenex.regimethonon.JournalIMC.AddRecordActivity;
import com.quanenex.regimethonon.JournalIMC.Journal_IMC;
import com.quanenex.regimethonon.Parametres.Apropos;
import com.quanenex.regimethonon.Parametres.AvisUsers;
import com.quanenex.regimethonon.Parametres.Contact;
import com.quanenex.regimethonon.Parametres.ImcActivity;
import com.quanenex.regimethonon.Parametres.ImgActivity;
import com.quanenex.regimethonon.Parametres.ProfilActivity;
import com.quanenex.regimethonon.UserInfo.Page1Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One onClick serves every card and text view registered with this, and it picks the action by
 * view id.
 */
public class MainActivity extends AppCompatActivity implements OnClickListener {
    private TextView TextTitre, TextIMC, TextIMG;
    private TextView TextPoidsDepart, TextPoidsActuel, TextPoidsObjectifUser, TextPoidsIdeal, TextEcartaObjectif;
    private TextView BtnIMC, BtnIMG, TextHistory, TextaddPoids;
    private LinearLayout TextInfoIMC, TextInfoIMG;
    private CardView definition, resultat, programme, question, contacter, page3, page4, Stab, appWorkout;
    private CardView avantage, inconvenients;
    private LinearLayout linearLayoutInfo;
    private TextView plusInfoBtn;

    // ID profil
    private String shrdPoidsDepart, shrdPoidsActuel, shrdPoidsObjectifUser, shrdTaille, shrdSexe, shrdPoidsIdeal, shrdImc, shrdImg;
    /**
     * Time in milliseconds of the last back press. It is static, so it outlives recreation of this
     * activity within the process. It is 0 until the first press, so the first press always opens
     * the exit dialog.
     */
    private static long back_pressed;
    /**
     * Window in milliseconds for a second back press. For example, presses at 10000 and 11500 give
     * 10000 + 2000 > 11500, so the normal back action runs.
     */
    private static final int TIME_DELAY = 2000;

    /**
     * Single dialog reused by every connection alert; alertConnexion replaces its content each
     * time.
     */
    Dialog myDialog;
    /**
     * Shared ACTION_VIEW intent. notePlayStore, plusapp and the workout card each overwrite its
     * data URI right before starting it.
     */
    public Intent rateApp;
    // Partage préférence
    SharedPreferences shrd;

    // Admob
    ImageView img;
    private AdView mAdView;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails. ShowAds
     * checks it before use.
     */
    private InterstitialAd mInterstitialAd;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Init Admobe
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion result is ignored, and the ad requests below start without waiting
            // for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // One request object serves both the banner and the interstitial load.
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Interstitial Ad
        InterstitialAd.load(this, getResources().getString(R.string.Inter_ThononLite), adRequest,
                new InterstitialAdLoadCallback() {
                    // Runs asynchronously after onCreate returns, so ShowAds can find the field
                    // still null if it is called early.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // Created once here so every connection alert shows the same instance.
        myDialog = new Dialog(this);
        rateApp = new Intent(Intent.ACTION_VIEW);

        linearLayoutInfo = findViewById(R.id.plusInfo);
        // The detail panel starts hidden; PlusInfo shows it and MoinsInfo hides it again.
        linearLayoutInfo.setVisibility(View.GONE);

        definition = findViewById(R.id.definition);
        resultat = findViewById(R.id.resultat);
        programme = findViewById(R.id.programme);
        question = findViewById(R.id.question);
        contacter = findViewById(R.id.contacter);
        page3 = findViewById(R.id.page3);
        page4 = findViewById(R.id.page4);
        Stab = findViewById(R.id.stabilisation);
        appWorkout = findViewById(R.id.iD_workout_app);
        avantage = findViewById(R.id.avantages);
        inconvenients = findViewById(R.id.inconvenients);
        TextaddPoids = findViewById(R.id.addPoids);
        TextHistory = findViewById(R.id.idHistorique);
        TextInfoIMC = findViewById(R.id.imcText);
        TextInfoIMG = findViewById(R.id.imgText);


        // textView
        TextTitre = findViewById(R.id.idTitre);
        TextPoidsDepart = findViewById(R.id.poidsDepartUser);
        TextPoidsActuel = findViewById(R.id.poidsActuelUser);
        TextPoidsIdeal = findViewById(R.id.poidsObjectifcalculer);
        TextPoidsObjectifUser = findViewById(R.id.poidsObjectifUser);
        TextEcartaObjectif = findViewById(R.id.EcartpoidstUser);
        TextIMC = findViewById(R.id.IMCUser);
        TextIMG = findViewById(R.id.ImGUser);
        BtnIMC = findViewById(R.id.idIMC);
        BtnIMG = findViewById(R.id.idIMG);

        // All views registered here reach the shared onClick below.
        BtnIMC.setOnClickListener(this);
        BtnIMG.setOnClickListener(this);

        definition.setOnClickListener(this);
        resultat.setOnClickListener(this);
        programme.setOnClickListener(this);
        question.setOnClickListener(this);
        contacter.setOnClickListener(this);
        page3.setOnClickListener(this);
        page4.setOnClickListener(this);
        Stab.setOnClickListener(this);
        avantage.setOnClickListener(this);
        inconvenients.setOnClickListener(this);
        appWorkout.setOnClickListener(this);

        TextaddPoids.setOnClickListener(this);
        TextHistory.setOnClickListener(this);
        TextInfoIMC.setOnClickListener(this);
        TextInfoIMG.setOnClickListener(this);

        // These two buttons have their own listeners instead of the shared onClick, and they skip
        // the connection check. Only the food list one shows an interstitial.
        Button avisUsers = findViewById(R.id.avisUsers);
        avisUsers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openAvisActivity = new Intent(MainActivity.this, AvisUsers.class);
                startActivity(openAvisActivity);
            }

        });

        Button listAliments = findViewById(R.id.listAliments);
        listAliments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openListAliment = new Intent(MainActivity.this, ListAliments.class);
                startActivity(openListAliment);
                ShowAds();
            }

        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // à partir du shared préférence.
        shrd = getSharedPreferences(getResources().getString(R.string.profilshrd), MODE_PRIVATE);
        // Every value is stored as a string and read with "" as default, so a missing key and an
        // empty value both fail the isEmpty checks. They are read again each time this screen
        // comes back, so the later checks in this class see a profile entered meanwhile.
        shrdPoidsDepart = shrd.getString(getResources().getString(R.string.PoidsDepartshrd), "");
        shrdPoidsActuel = shrd.getString(getResources().getString(R.string.PoidsActuelshrd), "");
        shrdPoidsObjectifUser = shrd.getString(getResources().getString(R.string.PoidsObjectifAjouterShrd), "");
        shrdTaille = shrd.getString(getResources().getString(R.string.Tailleshrd), "");
        shrdSexe = shrd.getString(getResources().getString(R.string.Sexeshrd), "");
        shrdPoidsIdeal = shrd.getString(getResources().getString(R.string.PoidsIdealshrd), "");
        shrdImc = shrd.getString(getResources().getString(R.string.IMCusershrd), "");
        shrdImg = shrd.getString(getResources().getString(R.string.IMGusershrd), "");

        // Start, current and goal weight, height and sex are all required to fill the summary. If
        // any is empty, only a toast appears and the summary views keep the text from the layout.
        if (shrdPoidsDepart.isEmpty() || shrdPoidsActuel.isEmpty() || shrdPoidsObjectifUser.isEmpty()
                || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.Merci_entrer_informations), Toast.LENGTH_SHORT).show();

        } else {
            // The texts are set in order. If a parse below throws, the three weights are already
            // shown, while the gap, ideal weight, IMC and IMG are not.
            try {
                // les valeurs à extraire si les informations de profils sont correctes.
                TextPoidsDepart.setText(shrdPoidsDepart + getResources().getString(R.string.kg));
                TextPoidsActuel.setText(shrdPoidsActuel + getResources().getString(R.string.kg));
                TextPoidsObjectifUser.setText(shrdPoidsObjectifUser + getResources().getString(R.string.kg));
                // Gap is current minus goal, with one decimal and the default locale. For example,
                // "80" and "72.5" give 7.5, shown as "7.5" or "7,5"; a result below zero means the
                // current weight is under the goal.
                @SuppressLint("DefaultLocale") String ecart = String.format("%.01f",
                        (Float.parseFloat(shrdPoidsActuel) - Float.parseFloat(shrdPoidsObjectifUser)));
                TextEcartaObjectif.setText(ecart + getResources().getString(R.string.kg));
                TextPoidsIdeal.setText(shrdPoidsIdeal + getResources().getString(R.string.kg));
                TextIMC.setText(shrdImc);
                TextIMG.setText(shrdImg + " %");
            } catch (Exception e) {
                // Any failure only toasts the exception's message, for example a
                // NumberFormatException from a weight string that Float.parseFloat rejects.
                Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The if has no braces, so only finishAffinity depends on the API level. System.exit(0) runs
     * on every version and ends the process.
     */
    public void exitAppCLICK() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            this.finishAffinity();
        System.exit(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Builds a mailto URI from the app name as subject, a body of blank lines ending with the
        // version label and a fixed version text, and the recipient from resources. This is the
        // only branch that returns true directly.
        if (id == R.id.aide_feedback) {
            Intent emailIntent = new Intent(Intent.ACTION_VIEW);
            emailIntent.setData(Uri.parse("mailto:?subject=" + getResources().getString(R.string.app_name)
                    + "&body=\n\n\n\n\n\n" + getResources().getString(R.string.VersionApplication) + "1.0.0 - 2"
                    + "&to=" + getResources().getString(R.string.Email)));
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            return true;

        } else if (id == R.id.Noter_app) {
            // Rating, sharing and more apps each do their own connection check, if any, and then
            // fall through to the super call below.
            noter();

        } else if (id == R.id.partger) {
            partager();

        } else if (id == R.id.plus_app) {
            plusapp();

        } else if (id == R.id.question) {
            Intent openActivity9 = new Intent(MainActivity.this, Activity9.class);
            startActivity(openActivity9);

        } else if (id == R.id.info) {
            Intent intent = new Intent(MainActivity.this, Apropos.class);
            startActivity(intent);

        } else if (id == R.id.profil) {
            // The profile screen needs all five values, which is a stricter test than the three
            // used in onClick. Without them the user goes to Page1Activity to enter them.
            if (shrdPoidsDepart.isEmpty() || shrdPoidsActuel.isEmpty() || shrdPoidsObjectifUser.isEmpty()
                    || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
                GotoPage1();
            } else {
                Intent intent = new Intent(MainActivity.this, ProfilActivity.class);
                startActivity(intent);
                ShowAds();
            }
        }
        // Every branch except feedback ends here, after its action has already started.
        return super.onOptionsItemSelected(item);
    }

    // partager App
    public void partager() {
        // Plain-text share of the app name and link through a chooser titled with the Partager
        // string. Unlike the other outward actions, it has no connection check.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String aPartager = getResources().getString(R.string.app_name) + "\n" + getResources().getString(R.string.LienApp);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, aPartager);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.Partager)));
    }

    // Ouvrir sur playstore
    public void notePlayStore() {
        // Opens the app link with rateApp. The rating dialog's positive button and the exit
        // dialog's evaluer view also come here.
        if (!isConnected()) {
            alertConnexion();
        } else {
            rateApp.setData(Uri.parse(getResources().getString(R.string.LienApp)));
            startActivity(rateApp);
        }
    }

    /**
     * Same as notePlayStore but with the AllApp link, so it also replaces rateApp's data.
     */
    public void plusapp() {
        if (!isConnected()) {
            alertConnexion();
        } else {
            rateApp.setData(Uri.parse(getResources().getString(R.string.AllApp)));
            startActivity(rateApp);
        }

    }

    // alert Dialog
    public void noter() {
        // Asks first in a cancellable dialog. Only the positive button reaches notePlayStore,
        // which checks the connection again before opening the link.
        if (!isConnected()) {
            alertConnexion();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(R.string.avis);
            alert.setCancelable(true);
            // bouton annulé -> on ferme la boite de dialogue
            alert.setNegativeButton(this.getResources().getString(R.string.Annuler), new AnnulerOnClickListener());
            // aller sur play store pour ecrire un commentaire.
            alert.setPositiveButton(this.getResources().getString(R.string.EcrireAvis), new AvisOnClickListener());
            alert.create().show();

        }

    }

    @Override
    public void onClick(View v) {
        // Every case first requires isConnected and shows the connection dialog otherwise. Ids not
        // listed here match no case, and nothing happens.
        switch (v.getId()) {
            case R.id.definition:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity1 = new Intent(MainActivity.this, Activity1.class);
                    startActivity(openActivity1);
                }
                break;
            case R.id.resultat:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity2 = new Intent(MainActivity.this, Activity2.class);
                    startActivity(openActivity2);

                }
                break;
            case R.id.page3:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity3 = new Intent(MainActivity.this, Activity3.class);
                    startActivity(openActivity3);
                }
                break;
            case R.id.page4:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity4 = new Intent(MainActivity.this, Activity4.class);
                    startActivity(openActivity4);
                }
                break;
            case R.id.programme:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity5 = new Intent(MainActivity.this, Activity5.class);
                    startActivity(openActivity5);
                    // Among the content cards, only the programme card shows an interstitial after
                    // navigating.
                    ShowAds();
                }
                break;
            case R.id.stabilisation:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity6 = new Intent(MainActivity.this, Activity6.class);
                    startActivity(openActivity6);
                }
                break;
            case R.id.avantages:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity7 = new Intent(MainActivity.this, Activity7.class);
                    startActivity(openActivity7);
                }
                break;
            case R.id.inconvenients:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity8 = new Intent(MainActivity.this, Activity8.class);
                    startActivity(openActivity8);
                }
                break;
            case R.id.question:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivity9 = new Intent(MainActivity.this, Activity9.class);
                    startActivity(openActivity9);
                }
                break;
            case R.id.contacter:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openActivityContact = new Intent(MainActivity.this, Contact.class);
                    startActivity(openActivityContact);
                }
                break;
            case R.id.addPoids:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    // Record, journal, IMC and IMG entries need only start weight, height and sex.
                    // If any is empty, Page1Activity opens instead.
                    if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
                        GotoPage1();
                    } else {
                        Intent openAddHistory = new Intent(this, AddRecordActivity.class);
                        startActivity(openAddHistory);
                    }
                }
                break;
            case R.id.idHistorique:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
                        GotoPage1();
                    } else {
                        Intent openJournal = new Intent(this, Journal_IMC.class);
                        startActivity(openJournal);
                    }

                }
                break;
            // Condition pour accéder directement au calcule de IMC et IPG sans passer par page 1 et 2
            case R.id.idIMC:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
                        GotoPage1();
                    } else {
                        Intent openImc = new Intent(this, ImcActivity.class);
                        startActivity(openImc);
                        ShowAds();
                    }
                }
                break;
            case R.id.idIMG:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
                        GotoPage1();
                    } else {
                        Intent openImg = new Intent(this, ImgActivity.class);
                        startActivity(openImg);
                        ShowAds();
                    }
                }
                break;
            // These text panels open the same calculators as idIMC and idIMG, but skip the profile
            // check and show no ad.
            case R.id.imgText:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openImg = new Intent(this, ImgActivity.class);
                    startActivity(openImg);
                }
                break;
            case R.id.imcText:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    Intent openImc = new Intent(this, ImcActivity.class);
                    startActivity(openImc);
                }
                break;
            case R.id.iD_workout_app:
                if (!isConnected()) {
                    alertConnexion();
                } else {
                    // Reuses rateApp with the workout link, replacing whatever data an earlier
                    // store action set.
                    rateApp.setData(Uri.parse(getResources().getString(R.string.LienAppWorkout)));
                    startActivity(rateApp);
                }
                break;
        }

    }

    /**
     * Starts the profile entry screen without finishing this activity, so back returns here.
     */
    public void GotoPage1() {
        Intent openPage1 = new Intent(MainActivity.this, Page1Activity.class);
        startActivity(openPage1);
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last, opens the exit dialog. A second
        // press inside the window does the normal back action. back_pressed is updated in both
        // cases, so each press opens a new window.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            alert();
        }
        back_pressed = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the normal destroy the process itself is killed, so static state such as
        // back_pressed is lost along with it.
        Process.killProcess(Process.myPid());
    }

    // alert Dialog
    public void alert() {
        // Exit dialog with a custom layout. plusTard ends the app through exitAppCLICK, and
        // evaluer opens the store link if online. The builder is cancellable by default, so
        // dismissing it leaves the user on this screen.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_main, null);

        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.star);

        TextView textView = view.findViewById(R.id.textView);
        textView.setText(getResources().getString(R.string.CherUtilisateur));

        alert.setView(view);

        TextView quitter = view.findViewById(R.id.plusTard);
        quitter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitAppCLICK();
            }
        });

        TextView evaluer = view.findViewById(R.id.evaluer);
        evaluer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notePlayStore();
            }
        });

        alert.show();
    }

    /**
     * Static because it needs nothing from the activity; it only closes the dialog.
     */
    private static final class AnnulerOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
        }
    }

    /**
     * Not static, so it can call notePlayStore on the enclosing activity.
     */
    private final class AvisOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            notePlayStore();
        }
    }

    // Modification de profil
    public void textEdite(View view) {
        // The public method with a View parameter fits the signature Android uses for an
        // android:onClick handler in a layout. It opens the profile editor, or Page1Activity when
        // the three-field check fails.
        if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
            GotoPage1();
        } else {
            Intent openProfil = new Intent(MainActivity.this, ProfilActivity.class);
            startActivity(openProfil);
            ShowAds();
        }

    }

    // Masquer les informations détaillées
    public void MoinsInfo(View view) {
        // Looks the views up on each call. plusInfoBtn is bound only here and in PlusInfo, never
        // in onCreate.
        linearLayoutInfo = findViewById(R.id.plusInfo);
        linearLayoutInfo.setVisibility(View.GONE);
        plusInfoBtn = findViewById(R.id.plusinfoButton);
        plusInfoBtn.setVisibility(View.VISIBLE);
    }

    // Afficher les informations détaillées
    public void PlusInfo(View view) {
        // Showing details requires a profile. Without one, the panel stays hidden and
        // Page1Activity opens.
        if (shrdPoidsDepart.isEmpty() || shrdTaille.isEmpty() || shrdSexe.isEmpty()) {
            GotoPage1();
        } else {
            linearLayoutInfo = findViewById(R.id.plusInfo);
            linearLayoutInfo.setVisibility(View.VISIBLE);
            plusInfoBtn = findViewById(R.id.plusinfoButton);
            plusInfoBtn.setVisibility(View.GONE);
        }

    }

    // ckeckConnexion
    public boolean isConnected() {
        // True only when an active network exists and is both available and connected. Null info,
        // or any exception (which is logged), gives false.
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    // alert Connexion Internet
    public void alertConnexion() {
        // Replaces the content view and attaches a new close listener on every call, on the dialog
        // created in onCreate.
        myDialog.setContentView(R.layout.dialog_connexion);

        TextView txtclose = myDialog.findViewById(R.id.txtclose);
        txtclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    // Ajouter pubs
    private void ShowAds() {
        // Shows the interstitial only if the load callback stored one. Nothing in this class
        // requests another after the load in onCreate.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }
    }

}
