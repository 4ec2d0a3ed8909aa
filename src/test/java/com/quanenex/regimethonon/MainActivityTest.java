/*
 * Robolectric tests for the home screen: the profile summary and its details panel, the gate that
 * sends users without a profile to the wizard, the cards, the options menu, the offline dialog and
 * the two-step back press. Each test that needs a profile seeds it with Profil.store, builds the
 * screen with home() or a controller, and reads which screen a click or menu item started through
 * started(). A @Before step resets the static back-press time so the tests do not depend on the
 * order they run in.
 */
package com.quanenex.regimethonon;

import static com.quanenex.regimethonon.Profil.click;
import static com.quanenex.regimethonon.Profil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quanenex.regimethonon.Activity.Activity1;
import com.quanenex.regimethonon.Activity.Activity5;
import com.quanenex.regimethonon.Activity.Activity9;
import com.quanenex.regimethonon.JournalIMC.AddRecordActivity;
import com.quanenex.regimethonon.JournalIMC.Journal_IMC;
import com.quanenex.regimethonon.Parametres.Apropos;
import com.quanenex.regimethonon.Parametres.AvisUsers;
import com.quanenex.regimethonon.Parametres.ImcActivity;
import com.quanenex.regimethonon.Parametres.ProfilActivity;
import com.quanenex.regimethonon.UserInfo.Page1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void forgetEarlierBackPresses() throws Exception {
        // back_pressed is static (it is set with a null receiver), so its value would otherwise
        // carry over between tests. Zeroing it makes the first back press in every test count as a
        // first press.
        Field backPressed = MainActivity.class.getDeclaredField("back_pressed");
        backPressed.setAccessible(true);
        backPressed.setLong(null, 0);
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a menu item, then idles the main looper so any work the item posted runs before the
     * next started intent is taken. Returns null when the item starts nothing.
     */
    private static Intent menu(MainActivity home, int id) {
        shadowOf(home).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void summaryShowsTheProfileAndTheDetailsPanelOpensAndCloses() {
        // Start 80, current 78, goal 70, man. The gap shown below is 78 − 70 = 8.0 kg.
        Profil.store("80", "78", "70", "H");
        MainActivity home = home();
        assertEquals("80 kg", text(home, R.id.poidsDepartUser));
        assertEquals("78 kg", text(home, R.id.poidsActuelUser));
        assertEquals("70 kg", text(home, R.id.poidsObjectifUser));
        // Building the expected text with String.format ties it to the default locale's decimal
        // separator instead of a fixed point.
        assertEquals(String.format("%.01f", 8f) + " kg", text(home, R.id.EcartpoidstUser));
        assertEquals("68.75 kg", text(home, R.id.poidsObjectifcalculer));
        // 26.12 is 80 / 1.75², and 22.05 % matches 1.2 × 26.12 + 0.23 × 30 − 10.8 − 5.4. Both
        // follow the 80 kg figure, not the 78 kg current weight.
        assertEquals("26.12", text(home, R.id.IMCUser));
        assertEquals("22.05 %", text(home, R.id.ImGUser));

        View panel = home.findViewById(R.id.plusInfo);
        // The details panel starts hidden. Opening it hides the plus button, and closing it brings
        // the button back.
        assertEquals(View.GONE, panel.getVisibility());
        click(home, R.id.plusinfoButton);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.plusinfoButton).getVisibility());
        click(home, R.id.moinsInfo);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.plusinfoButton).getVisibility());

        // Once a profile exists, tapping the weight summary opens the profile screen.
        assertEquals(ProfilActivity.class.getName(), started(click(home, R.id.resumePoids)));
    }

    @Test
    public void incompleteProfileToastsAndGatedEntriesOpenTheWizard() {
        // No profile is stored here, so building the screen shows the incomplete-profile toast.
        MainActivity home = home();
        assertEquals(home.getString(R.string.Merci_entrer_informations), ShadowToast.getTextOfLatestToast());
        assertEquals(Page1Activity.class.getName(), started(click(home, R.id.idIMC)));
        assertEquals(Page1Activity.class.getName(), started(click(home, R.id.plusinfoButton)));
        assertEquals(Page1Activity.class.getName(), started(click(home, R.id.resumePoids)));
        // The profile menu item is gated too; menuItemsStartTheirIntents shows it opening
        // ProfilActivity once a profile exists.
        assertEquals(Page1Activity.class.getName(), started(menu(home, R.id.profil)));
        // The text panels skip the profile check.
        assertEquals(ImcActivity.class.getName(), started(click(home, R.id.imcText)));
    }

    @Test
    public void profileEnteredMeanwhileIsUsedOnReturn() {
        // The controller keeps the same screen instance across the lifecycle steps below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Page1Activity.class.getName(), started(click(controller.get(), R.id.addPoids)));
        Profil.store("90", "85", "70", "F");
        // Stopping and restarting the same screen makes it pick up the newly stored profile. The
        // next tap then opens the add screen instead of the wizard, and the summary shows 85 kg.
        controller.pause().stop().restart().start().resume();
        assertEquals(AddRecordActivity.class.getName(), started(click(controller.get(), R.id.addPoids)));
        assertEquals("85 kg", text(controller.get(), R.id.poidsActuelUser));
    }

    @Test
    public void cardsOpenTheirScreensAndOfflineTheConnectionDialog() {
        Profil.store("80", "78", "70", "H");
        MainActivity home = home();
        assertEquals(Activity1.class.getName(), started(click(home, R.id.definition)));
        assertEquals(Activity5.class.getName(), started(click(home, R.id.programme)));
        assertEquals(Journal_IMC.class.getName(), started(click(home, R.id.idHistorique)));
        assertEquals(AvisUsers.class.getName(), started(click(home, R.id.avisUsers)));
        assertEquals(ListAliments.class.getName(), started(click(home, R.id.listAliments)));
        // The workout card starts an intent whose data is the LienAppWorkout link rather than an
        // in-app screen.
        assertEquals(Uri.parse(home.getString(R.string.LienAppWorkout)), click(home, R.id.iD_workout_app).getData());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the card start nothing and show the connection dialog
        // instead; txtclose dismisses that dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(click(home, R.id.definition));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
        // The reviews button has no connection check.
        assertEquals(AvisUsers.class.getName(), started(click(home, R.id.avisUsers)));
    }

    @Test
    public void menuItemsStartTheirIntents() {
        Profil.store("80", "78", "70", "H");
        MainActivity home = home();
        // Feedback is a chooser that wraps a mailto intent addressed to the Email string.
        Intent feedback = menu(home, R.id.aide_feedback);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Uri mail = ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("mailto", mail.getScheme());
        assertTrue(mail.toString().contains("to=" + home.getString(R.string.Email)));

        // Rating starts nothing directly. It shows a dialog whose positive button opens the
        // LienApp link once the main looper runs.
        assertNull(menu(home, R.id.Noter_app));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(home.getString(R.string.LienApp)), shadowOf(home).getNextStartedActivity().getData());

        // Sharing is a chooser around an ACTION_SEND intent whose text ends with the LienApp link.
        Intent share = menu(home, R.id.partger);
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getString(R.string.LienApp)));

        assertEquals(Uri.parse(home.getString(R.string.AllApp)), menu(home, R.id.plus_app).getData());
        assertEquals(Activity9.class.getName(), started(menu(home, R.id.question)));
        assertEquals(Apropos.class.getName(), started(menu(home, R.id.info)));
        assertEquals(ProfilActivity.class.getName(), started(menu(home, R.id.profil)));
    }

    @Test
    public void backOpensTheExitDialogAndASecondBackLeaves() {
        MainActivity home = home();
        // With back_pressed zeroed, the first press shows the exit dialog and leaves the screen
        // running.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The evaluer button in the exit dialog opens the LienApp link.
        exit.findViewById(R.id.evaluer).performClick();
        assertEquals(Uri.parse(home.getString(R.string.LienApp)), shadowOf(home).getNextStartedActivity().getData());

        // A second back press finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
