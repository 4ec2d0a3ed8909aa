/*
 * Robolectric tests for the profile screen: the shown profile, the progress message chosen from
 * the journal weights, the goal-reached state and the links. The profil helper stores a woman's
 * profile, saves one journal row per given weight in order, and then builds the screen. The
 * message that appears therefore depends on the last two saved rows and on how the current weight
 * compares with the goal.
 */
package com.quanenex.regimethonon.Parametres;

import static com.quanenex.regimethonon.Profil.click;
import static com.quanenex.regimethonon.Profil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenex.regimethonon.JournalIMC.AddRecordActivity;
import com.quanenex.regimethonon.JournalIMC.Journal_IMC;
import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.JournalIMC.model.Person;
import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.Profil;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.UserInfo.Page1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfilActivityTest {

    /** Stores the profile and writes the journal weights in order, then opens the profile screen. */
    private static ProfilActivity profil(String depart, String actuel, String objectif, String... journal) {
        Profil.store(depart, actuel, objectif, "F");
        PersonDBHelper db = new PersonDBHelper(RuntimeEnvironment.getApplication());
        // Every row gets the same date, so only the insertion order tells the rows apart.
        for (String poids : journal) {
            db.saveNewPerson(new Person("", poids + " kg", "2026-12-01 8:00 AM", "-"));
        }
        return Robolectric.buildActivity(ProfilActivity.class).setup().get();
    }

    private static String text(ProfilActivity p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    private static int icon(ProfilActivity p) {
        // Reads the resource id the ImageView's drawable was created from, which tells the target
        // icon apart from the trophy.
        return shadowOf(((ImageView) p.findViewById(R.id.idImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void justStartedShowsTheProfileAndItsLinks() {
        // Start and current are both 80 and there is a single journal row, so there is no earlier
        // weight to compare. The screen shows MessageObjectif1 and the target icon, and the weight
        // layout stays hidden.
        ProfilActivity p = profil("80", "80", "70", "80");
        assertEquals(p.getString(R.string.Femme), text(p, R.id.idSexe));
        // 30 ans and 175 cm are the age and height that Profil.store writes along with the
        // weights.
        assertEquals("30 ans", text(p, R.id.idAge));
        assertEquals("175 cm", text(p, R.id.idTaille));
        assertEquals("80 kg", text(p, R.id.idPoids));
        assertEquals("70 kg", text(p, R.id.titreObjectif2));
        assertEquals(p.getString(R.string.MessageObjectif1), text(p, R.id.InfoMessage));
        assertEquals(R.drawable.target, icon(p));
        assertEquals(View.GONE, p.findViewById(R.id.idLayoutPoids).getVisibility());

        assertEquals(AddRecordActivity.class.getName(), started(click(p, R.id.addPoids)));
        assertEquals(Journal_IMC.class.getName(), started(click(p, R.id.idHistorique)));
        assertEquals(ImcActivity.class.getName(), started(click(p, R.id.idimc)));
        assertEquals(ImgActivity.class.getName(), started(click(p, R.id.idimg)));
        // EditeProfil reopens the wizard so the profile can be changed.
        assertEquals(Page1Activity.class.getName(), started(click(p, R.id.EditeProfil)));
        p.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(shadowOf(p).getNextStartedActivity()));
    }

    @Test
    public void lossAndGainSincePreviousWeightShowTheirAmounts() {
        // Rows 80 then 78.5 give a 1.5 kg loss since the previous weight.
        ProfilActivity loss = profil("80", "78.5", "70", "80", "78.5");
        assertEquals(loss.getString(R.string.MessageObjectif3), text(loss, R.id.InfoMessage));
        // The expected amount goes through String.format, so it uses the default locale's decimal
        // separator rather than a fixed point.
        assertEquals(loss.getString(R.string.MessageObjectif31) + " " + String.format("%.01f", 1.5f) + " kg",
                text(loss, R.id.InfoMessage2));
        assertEquals(View.VISIBLE, loss.findViewById(R.id.idLayoutPoids).getVisibility());
        assertEquals("78.5 kg", text(loss, R.id.textPoidsActuel));

        // Rows 80, 78 and 79 give a gain of 79 − 78 = 1.0, measured against the previous row and
        // not against the 80 kg start.
        ProfilActivity gain = profil("80", "79", "70", "80", "78", "79");
        assertEquals(gain.getString(R.string.MessageObjectif5), text(gain, R.id.InfoMessage));
        assertEquals(gain.getString(R.string.MessageObjectif51) + " " + String.format("%.01f", 1f) + " kg",
                text(gain, R.id.InfoMessage2));
    }

    @Test
    public void unchangedWeightIsSaidSo() {
        // The last two rows are both 78, so the screen reports no change.
        ProfilActivity p = profil("80", "78", "70", "80", "78", "78");
        assertEquals(p.getString(R.string.MessageObjectif4), text(p, R.id.InfoMessage));
        assertEquals(p.getString(R.string.MessageObjectif41), text(p, R.id.InfoMessage2));
    }

    @Test
    public void reachedGoalShowsTheTrophyAndOffersANewGoal() {
        // A current weight of 70 equals the goal of 70. The screen shows the trophy, and the add
        // button becomes a new-goal button.
        ProfilActivity p = profil("80", "70", "70", "80", "70");
        assertEquals(p.getString(R.string.MessageObjectif2), text(p, R.id.InfoMessage));
        assertEquals(R.drawable.trophy, icon(p));
        assertEquals(p.getString(R.string.NouvelObjectif1), text(p, R.id.addPoids));
        assertEquals(NouvelObjectif.class.getName(), started(click(p, R.id.addPoids)));
    }

    @Test
    public void incompleteProfileOpensTheWizard() {
        // Nothing is stored, so the screen opens the wizard and finishes.
        ProfilActivity p = Robolectric.buildActivity(ProfilActivity.class).setup().get();
        assertEquals(Page1Activity.class.getName(), started(shadowOf(p).getNextStartedActivity()));
        assertTrue(p.isFinishing());
    }

    @Test
    public void unreadableWeightStillLetsTheUserAddOne() {
        // The current weight 72,5 has a comma and there are no journal rows, yet the screen still
        // builds and the add button still opens the add screen.
        ProfilActivity p = profil("80", "72,5", "70");
        assertEquals(AddRecordActivity.class.getName(), started(click(p, R.id.addPoids)));
    }
}
