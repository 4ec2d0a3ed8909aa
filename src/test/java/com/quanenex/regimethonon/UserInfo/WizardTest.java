/*
 * Drives the five-page profile wizard under Robolectric by typing into each page's field and
 * tapping its next button. Invalid input must start nothing and set an error on the field's
 * TextInputLayout; valid input must start the following page, which is then built from that
 * intent. Values stored by one page are read back from the "profil" preferences, and the last
 * page's sex buttons are checked for the computed IMC, IMG and ideal weight.
 */
package com.quanenex.regimethonon.UserInfo;

import static com.quanenex.regimethonon.Profil.click;
import static com.quanenex.regimethonon.Profil.prefs;
import static com.quanenex.regimethonon.Profil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.MainActivity;
import com.quanenex.regimethonon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    /** Types the text into the page's field, taps its next button and returns what it started. */
    private static Intent enter(Activity page, int field, String text) {
        // Checked before typing, so a field or button that the page lays out with no height fails
        // here instead of being filled invisibly.
        assertShown(page, field, R.id.idSuivant1);
        ((TextInputLayout) page.findViewById(field)).getEditText().setText(text);
        // Yields null when the page rejected the text and started nothing.
        return click(page, R.id.idSuivant1);
    }

    /** Fails while one of the views is laid out with no height, so that the page hides it. */
    private static void assertShown(Activity page, int... ids) {
        for (int id : ids) {
            // The view's resource entry name is the failure message, so a failure names the hidden
            // view.
            assertTrue(page.getResources().getResourceEntryName(id), page.findViewById(id).getHeight() > 0);
        }
    }

    private static CharSequence error(Activity page, int field) {
        return ((TextInputLayout) page.findViewById(field)).getError();
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        // Checks the target class first, so a page that starts the wrong screen fails here rather
        // than building the wrong one.
        assertEquals(page.getName(), started(intent));
        // Building with the started intent hands the new page any extras the previous page put on
        // it.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void wizardStoresTheProfileAndOpensTheHomeScreen() {
        Page1Activity page1 = Robolectric.buildActivity(Page1Activity.class).setup().get();
        assertNull(enter(page1, R.id.textPoidsDepart, ""));
        assertEquals(page1.getString(R.string.ChampVide), error(page1, R.id.textPoidsDepart).toString());
        // 400 is rejected; the message is the QuelVotePoids string followed by the typed value and
        // " :o ".
        assertNull(enter(page1, R.id.textPoidsDepart, "400"));
        assertEquals(page1.getString(R.string.QuelVotePoids) + "400 :o ", error(page1, R.id.textPoidsDepart).toString());
        Page2Activity page2 = open(Page2Activity.class, enter(page1, R.id.textPoidsDepart, "80"));
        assertEquals("80", prefs().getString("PoidsDepart", ""));
        assertEquals("80", prefs().getString("PoidsActuel", ""));
        // The first row in the helper's list holds the typed weight with " kg" in the field
        // returned by getAge.
        assertEquals("80 kg", new PersonDBHelper(page1).peopleList("").get(0).getAge());

        // A goal of 85 above the stored 80 is rejected.
        assertNull(enter(page2, R.id.textPoidsObjectif, "85"));
        assertEquals(page2.getString(R.string.plusqueactuel), error(page2, R.id.textPoidsObjectif).toString());
        Page3Activity page3 = open(Page3Activity.class, enter(page2, R.id.textPoidsObjectif, "70"));
        assertEquals("70", prefs().getString("PoidsObjectif", ""));

        // A height of 20 gets its own message, without the typed value, unlike the too-tall case.
        assertNull(enter(page3, R.id.textTaille, "20"));
        assertEquals(page3.getString(R.string.QuelVoteTailleeeee), error(page3, R.id.textTaille).toString());
        Page4Activity page4 = open(Page4Activity.class, enter(page3, R.id.textTaille, "175"));

        assertNull(enter(page4, R.id.textAge, ""));
        assertEquals(page4.getString(R.string.ChampVide), error(page4, R.id.textAge).toString());
        Page5Activity page5 = open(Page5Activity.class, enter(page4, R.id.textAge, "30"));

        // The last page has no text field, only the two sex buttons.
        assertShown(page5, R.id.BtnFemme, R.id.BtnHomme);
        assertEquals(MainActivity.class.getName(), started(click(page5, R.id.BtnHomme)));
        // 80 kg at 1.75 m, 30 years: IMC 26.12, IMG 1.2 * 26.12 + 6.9 - 16.2, ideal 175 - 100 - 25 / 4.
        assertEquals("26.12", prefs().getString("IMC", ""));
        // This follows from the unrounded IMC 26.1224: 31.347 + 6.9 - 16.2 = 22.047, shown as
        // 22.05; the rounded 26.12 would give 22.044.
        assertEquals("22.05", prefs().getString("IMG", ""));
        assertEquals("68.75", prefs().getString("PoidsIdeal", ""));
        // Sex is stored as the localised Hommeshrd string.
        assertEquals(page5.getString(R.string.Hommeshrd), prefs().getString("Sexe", ""));
    }

    @Test
    public void womanGetsTheFemaleFormulas() {
        // Page 5 is built on its own, so the values the earlier pages would store are preset.
        prefs().edit().putString("PoidsActuel", "80").putString("Taille", "175").putString("Age", "30").commit();
        Page5Activity page5 = Robolectric.buildActivity(Page5Activity.class).setup().get();
        click(page5, R.id.BtnFemme);
        // The female formula leaves out the 10.8 deduction; ideal 175 - 100 - 25 / 2.5.
        assertEquals("32.85", prefs().getString("IMG", ""));
        // Always two decimals, even for a whole result.
        assertEquals("65.00", prefs().getString("PoidsIdeal", ""));
        assertEquals(page5.getString(R.string.Femmeshrd), prefs().getString("Sexe", ""));
    }

    @Test
    public void goalAndHeightBoundsAreChecked() {
        // Page 2 is built on its own, so only this start weight is in the preferences.
        prefs().edit().putString("PoidsDepart", "80").commit();
        Page2Activity page2 = Robolectric.buildActivity(Page2Activity.class).setup().get();
        assertNull(enter(page2, R.id.textPoidsObjectif, "20"));
        assertEquals(page2.getString(R.string.PoidsPeuLéger), error(page2, R.id.textPoidsObjectif).toString());
        // A goal equal to the start weight is accepted.
        assertEquals(Page3Activity.class.getName(), started(enter(page2, R.id.textPoidsObjectif, "80")));

        Page3Activity page3 = Robolectric.buildActivity(Page3Activity.class).setup().get();
        // 260 is too tall; as with weight, the message carries the typed value followed by " :o ".
        assertNull(enter(page3, R.id.textTaille, "260"));
        assertEquals(page3.getString(R.string.QuelVoteTaille) + "260 :o ", error(page3, R.id.textTaille).toString());
    }
}
