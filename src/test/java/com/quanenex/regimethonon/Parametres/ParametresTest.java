/*
 * Robolectric tests for the settings screens: setting a new goal, the BMI and body-fat screens,
 * the reviews list and the about screen. Profil.store seeds a profile. Several tests then
 * overwrite IMC or IMG in prefs() with comma-decimal text before building a screen, so the screen
 * reads that value during setup. The highlighted helper reports which band of a scale is coloured,
 * and dialogs are inspected through ShadowDialog.getLatestDialog.
 */
package com.quanenex.regimethonon.Parametres;

import static com.quanenex.regimethonon.Profil.click;
import static com.quanenex.regimethonon.Profil.prefs;
import static com.quanenex.regimethonon.Profil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.quanenex.regimethonon.Activity.Activity9;
import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.Profil;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.UserInfo.Page1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ParametresTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The band whose background is the highlight colour, counted from 1; 0 for none. */
    private static int highlighted(Activity screen, int... bands) {
        // found stays 0 until a band matches. A second match fails the assertion below, so any
        // result above 0 means exactly one band matched.
        int found = 0;
        for (int i = 0; i < bands.length; i++) {
            // Only a ColorDrawable whose colour equals R.color.backgroud counts; any other kind of
            // background is passed over.
            if (screen.findViewById(bands[i]).getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) screen.findViewById(bands[i]).getBackground()).getColor()
                    == screen.getColor(R.color.backgroud)) {
                assertEquals("only one band is highlighted", 0, found);
                found = i + 1;
            }
        }
        return found;
    }

    private static void enter(NouvelObjectif screen, int field, String value) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().setText(value);
    }

    @Test
    public void newGoalIsValidatedStoredAndConfirmed() {
        // Current weight equals the goal here, as it does once a goal has been reached.
        Profil.store("80", "70", "70", "H");
        NouvelObjectif screen = Robolectric.buildActivity(NouvelObjectif.class).setup().get();
        // Validating with an empty start field puts the ChampVide error on that field.
        click(screen, R.id.btnValider);
        assertEquals(screen.getString(R.string.ChampVide),
                ((TextInputLayout) screen.findViewById(R.id.NvtextPoidsDepart)).getError().toString());
        enter(screen, R.id.NvtextPoidsDepart, "70");
        // A goal of 75, above the new start of 70, is refused with plusqueactuel, and the stored
        // goal stays 70.
        enter(screen, R.id.NvtextPoidsObjectif, "75");
        click(screen, R.id.btnValider);
        assertEquals(screen.getString(R.string.plusqueactuel),
                ((TextInputLayout) screen.findViewById(R.id.NvtextPoidsObjectif)).getError().toString());
        assertEquals("70", prefs().getString("PoidsObjectif", ""));

        // A valid 65 saves the new start as both the start and the current weight, stores the
        // goal, and shows the confirmation dialog.
        enter(screen, R.id.NvtextPoidsObjectif, "65");
        click(screen, R.id.btnValider);
        assertEquals("70", prefs().getString("PoidsDepart", ""));
        assertEquals("70", prefs().getString("PoidsActuel", ""));
        assertEquals("65", prefs().getString("PoidsObjectif", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.NouvelObjectif4), text(dialog.getWindow().getDecorView(), R.id.textView));
        // plusTard opens the profile screen. evaluer then opens the LienApp link, and each started
        // intent is read in turn.
        dialog.findViewById(R.id.plusTard).performClick();
        assertEquals(ProfilActivity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        dialog.findViewById(R.id.evaluer).performClick();
        assertEquals(Uri.parse(screen.getString(R.string.LienApp)), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void bmiScreenHighlightsTheBandShowsTheRangeAndOpensItsPopup() {
        // Start 90, current 80, goal 70, man.
        Profil.store("90", "80", "70", "H");
        // On the edge of two bands, the first that includes it applies.
        prefs().edit().putString("IMC", "25,00").commit();
        ImcActivity screen = Robolectric.buildActivity(ImcActivity.class).setup().get();
        assertEquals(2, highlighted(screen, R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.a5, R.id.a6));
        // 1.75 m: 18.5 and 25 times 3.0625; 80 kg is 3.4 kg above the top of the range.
        assertEquals(String.format("%.01f", 56.65625f) + " - " + String.format("%.01f", 76.5625f) + " kg",
                text(screen.getWindow().getDecorView(), R.id.idForme));
        assertEquals(String.format("%.01f", 3.4375f) + " kg", text(screen.getWindow().getDecorView(), R.id.idSurpoids));
        // 68.75 matches 175 − 100 − (175 − 150) / 4 for the stored man.
        assertEquals("68.75 kg", text(screen.getWindow().getDecorView(), R.id.idIdeal));

        // The more-info button opens a popup showing the imc5 and resultat2 texts; txtclose closes
        // it.
        click(screen, R.id.idPlusinfo);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(screen.getString(R.string.imc5), text(popup.getWindow().getDecorView(), R.id.idImc2));
        assertEquals(screen.getString(R.string.resultat2), text(popup.getWindow().getDecorView(), R.id.idImc3));
        popup.findViewById(R.id.txtclose).performClick();

        // On this screen, share opens a dialog rather than starting an intent.
        shadowOf(screen).clickMenuItem(R.id.partger);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The contact button returns a chooser, and its wrapped intent carries the mail URI with
        // the Email address.
        Uri mail = ((android.content.Intent) click(screen, R.id.contacter)
                .getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getData();
        assertTrue(mail.toString().contains("to=" + screen.getString(R.string.Email)));
    }

    @Test
    public void bmiBandsFollowTheStoredValue() {
        // Each IMC text pairs with the band at the same index: 17,00 → 1, 18,50 (a band edge) → 1,
        // 27,30 → 3, 33,00 → 4, 38,00 → 5, 45,10 → 6.
        String[] imc = {"17,00", "18,50", "27,30", "33,00", "38,00", "45,10"};
        int[] band = {1, 1, 3, 4, 5, 6};
        for (int i = 0; i < imc.length; i++) {
            // The profile is stored again on each pass, before IMC is overwritten.
            Profil.store("90", "80", "70", "F");
            prefs().edit().putString("IMC", imc[i]).commit();
            ImcActivity screen = Robolectric.buildActivity(ImcActivity.class).setup().get();
            // imc[i] is the assertion message, so a failure names the value that landed in the
            // wrong band.
            assertEquals(imc[i], band[i], highlighted(screen, R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.a5, R.id.a6));
        }
        // A current weight of 60 kg lies below the top of the range, 76.5625 kg at 1.75 m, so the
        // excess shows as 0 kg rather than a negative amount.
        Profil.store("70", "60", "55", "F");
        ImcActivity screen = Robolectric.buildActivity(ImcActivity.class).setup().get();
        assertEquals("0 kg", text(screen.getWindow().getDecorView(), R.id.idSurpoids));
    }

    @Test
    public void bmiScreenWithoutAValueOpensTheWizardAndLeaves() {
        // No IMC is stored, so the screen opens the wizard's first page and finishes.
        ImcActivity screen = Robolectric.buildActivity(ImcActivity.class).setup().get();
        assertEquals(Page1Activity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bodyFatScreenUsesTheThresholdsOfTheStoredSex() {
        Profil.store("90", "80", "70", "F");
        // A woman with IMG 27,50 falls in band 2 of 3, with the infoIMG2 advice and the info11
        // text.
        prefs().edit().putString("IMG", "27,50").commit();
        ImgActivity woman = Robolectric.buildActivity(ImgActivity.class).setup().get();
        assertEquals(2, highlighted(woman, R.id.a1, R.id.a2, R.id.a3));
        assertEquals(woman.getString(R.string.infoIMG2), text(woman.getWindow().getDecorView(), R.id.AvisIMG));
        assertEquals(woman.getString(R.string.info11), text(woman.getWindow().getDecorView(), R.id.info111));
        assertEquals("27,50", text(woman.getWindow().getDecorView(), R.id.idIMGValeur));

        // The same 27,50 for a man falls in band 3, with infoIMG3 and infoH1, so both the
        // thresholds and the texts depend on the stored sex.
        Profil.store("90", "80", "70", "H");
        prefs().edit().putString("IMG", "27,50").commit();
        ImgActivity man = Robolectric.buildActivity(ImgActivity.class).setup().get();
        assertEquals(3, highlighted(man, R.id.a1, R.id.a2, R.id.a3));
        assertEquals(man.getString(R.string.infoIMG3), text(man.getWindow().getDecorView(), R.id.AvisIMG));
        assertEquals(man.getString(R.string.infoH1), text(man.getWindow().getDecorView(), R.id.info111));

        // The man's profile is still stored; 15,00 falls in band 1.
        prefs().edit().putString("IMG", "15,00").commit();
        ImgActivity lean = Robolectric.buildActivity(ImgActivity.class).setup().get();
        assertEquals(1, highlighted(lean, R.id.a1, R.id.a2, R.id.a3));
        // This only checks that the contact button's chooser wraps an intent.
        assertTrue(click(lean, R.id.contacter).getParcelableExtra(android.content.Intent.EXTRA_INTENT) != null);
    }

    @Test
    public void reviewsListEveryAuthorAndTheirMenu() {
        AvisUsers screen = Robolectric.buildActivity(AvisUsers.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Row i shows AvisNom[i] as the name and AvisArray[i] as the review, so the two arrays
        // must stay the same length.
        String[] names = screen.getResources().getStringArray(R.array.AvisNom);
        String[] reviews = screen.getResources().getStringArray(R.array.AvisArray);
        assertEquals(names.length, list.getAdapter().getCount());
        // getView with a null convertView builds the last row on its own, without laying out the
        // whole list.
        View last = list.getAdapter().getView(names.length - 1, null, list);
        assertEquals(names[names.length - 1], text(last, R.id.textView1));
        assertEquals(reviews[names.length - 1], text(last, R.id.textView2));

        // Here addMenu opens the rating dialog; its positive button opens the LienApp link after
        // the main looper runs.
        shadowOf(screen).clickMenuItem(R.id.addMenu);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(screen.getString(R.string.LienApp)), shadowOf(screen).getNextStartedActivity().getData());
        shadowOf(screen).clickMenuItem(R.id.question);
        assertEquals(Activity9.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        shadowOf(screen).clickMenuItem(R.id.support);
        assertEquals(Contact.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        // Back finishes this screen and starts the home screen explicitly.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() {
        Apropos screen = Robolectric.buildActivity(Apropos.class).setup().get();
        // The expected text joins the VersionApplication prefix and the version name with no space
        // between them.
        assertEquals(screen.getString(R.string.VersionApplication) + "1.0.0-2",
                text(screen.getWindow().getDecorView(), R.id.versionName));
        // The privacy link starts an intent whose data is the privacy string.
        assertEquals(Uri.parse(screen.getString(R.string.privacy)), click(screen, R.id.privacypolicy).getData());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        // After the home screen no further start is queued, so back starts exactly one screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
