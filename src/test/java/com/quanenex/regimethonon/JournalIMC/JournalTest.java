/*
 * Robolectric tests for the weight journal: adding a weight with the ruler, the add screen's
 * bounds and its missing-profile path, and the journal list with its menu. Profil.store seeds the
 * stored profile before a screen is built. The assertions then read the saved rows through
 * PersonDBHelper and the stored values through prefs(). The drag helper replays one touch gesture
 * so the ruler reacts as it would to a finger.
 */
package com.quanenex.regimethonon.JournalIMC;

import static com.quanenex.regimethonon.Profil.click;
import static com.quanenex.regimethonon.Profil.prefs;
import static com.quanenex.regimethonon.Profil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonix.widget.RulerView;
import com.quanenex.regimethonon.Activity.Activity9;
import com.quanenex.regimethonon.JournalIMC.Utils.PersonDBHelper;
import com.quanenex.regimethonon.JournalIMC.model.Person;
import com.quanenex.regimethonon.Parametres.Contact;
import com.quanenex.regimethonon.Parametres.ProfilActivity;
import com.quanenex.regimethonon.Profil;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.UserInfo.Page1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JournalTest {

    /**
     * Replays a single horizontal gesture: down at fromX, a move to the midpoint, a move to toX,
     * then up, 50 ms apart at y = 10. Every event keeps t as its down time, so the view sees them
     * as one gesture.
     */
    private static void drag(RulerView ruler, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void draggedWeightIsSavedRecomputedAndJournaled() {
        Profil.store("80", "80", "70", "H");
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        TextView poids = add.findViewById(R.id.Idpoids);
        assertEquals("80", poids.getText().toString());

        // Ticks are 8 dp apart: dragging 40 dp to the right takes 5 steps of 0.1 off.
        float step = 8 * add.getResources().getDisplayMetrics().density;
        // Starts at x = 200 and moves 5 × step to the right. At density 1 that is 200 to 240 px,
        // which takes 80 to 80 − 0.5 = 79.5.
        drag(add.findViewById(R.id.rulerView_weight), 200, 200 + 5 * step);
        assertEquals("79.5", poids.getText().toString());

        ((EditText) add.findViewById(R.id.Idcommentaire)).setText("après le sport");
        // Saving returns the intent for the journal screen. The row and the stored values are
        // checked only after this click.
        assertEquals(Journal_IMC.class.getName(), started(click(add, R.id.addNewUserButton)));
        // Only one row was saved in this test, so index 0 is the new row: getAge holds the weight
        // text and getName holds the comment.
        Person saved = new PersonDBHelper(add).peopleList("").get(0);
        assertEquals("79.5 kg", saved.getAge());
        assertEquals("après le sport", saved.getName());
        assertEquals("79.5", prefs().getString("PoidsActuel", ""));
        // 79.5 kg at 1.75 m, man of 30.
        assertEquals("25.96", prefs().getString("IMC", ""));
        // 21.85 matches 1.2 × 25.96 + 0.23 × 30 − 10.8 − 5.4. The 68.75 below matches 175 − 100 −
        // (175 − 150) / 4.
        assertEquals("21.85", prefs().getString("IMG", ""));
        assertEquals("68.75", prefs().getString("PoidsIdeal", ""));
    }

    @Test
    public void rulerStopsAtItsBounds() {
        // Current weight 31, goal 30, woman. A 2000 px drag is 250 steps at density 1, about 25
        // kg, yet the shown value stops at 30.0 instead of going lower.
        Profil.store("31", "31", "30", "F");
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        drag(add.findViewById(R.id.rulerView_weight), 0, 2000);
        assertEquals("30.0", ((TextView) add.findViewById(R.id.Idpoids)).getText().toString());
    }

    @Test
    public void withoutAWeightTheAddScreenOpensTheWizard() {
        // No profile is stored, so the screen sends the user to the first wizard page and finishes
        // itself.
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        assertEquals(Page1Activity.class.getName(), started(shadowOf(add).getNextStartedActivity()));
        assertTrue(add.isFinishing());
    }

    @Test
    public void journalListsEveryRowNewestFirstWithItsMenu() {
        PersonDBHelper db = new PersonDBHelper(RuntimeEnvironment.getApplication());
        // Rows are saved oldest first so that the list's newest-first order becomes visible.
        db.saveNewPerson(new Person("", "80 kg", "2026-12-01 8:00 AM", "-"));
        db.saveNewPerson(new Person("bonne semaine", "78.5 kg", "2026-12-08 8:00 AM", "-"));
        Journal_IMC journal = Robolectric.buildActivity(Journal_IMC.class).setup().get();
        RecyclerView list = journal.findViewById(R.id.recyclerView);
        // Measuring and laying out the RecyclerView makes it create its row views; before a layout
        // pass, getChildAt has no rows to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the row saved last, which shows the list puts the newest row first.
        TextView newest = list.getChildAt(0).findViewById(R.id.poids);
        assertEquals("78.5 kg", newest.getText().toString());
        assertEquals("bonne semaine", ((TextView) list.getChildAt(0).findViewById(R.id.note)).getText().toString());
        assertEquals("2026-12-01 8:00 AM", ((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString());

        // getNextStartedActivity takes started intents in order, so each check reads the intent
        // its own menu click produced.
        shadowOf(journal).clickMenuItem(R.id.addMenu);
        assertEquals(AddRecordActivity.class.getName(), started(shadowOf(journal).getNextStartedActivity()));
        shadowOf(journal).clickMenuItem(R.id.question);
        assertEquals(Activity9.class.getName(), started(shadowOf(journal).getNextStartedActivity()));
        shadowOf(journal).clickMenuItem(R.id.support);
        assertEquals(Contact.class.getName(), started(shadowOf(journal).getNextStartedActivity()));
        // Back from the journal starts the profile screen explicitly.
        journal.onBackPressed();
        assertEquals(ProfilActivity.class.getName(), started(shadowOf(journal).getNextStartedActivity()));
    }
}
