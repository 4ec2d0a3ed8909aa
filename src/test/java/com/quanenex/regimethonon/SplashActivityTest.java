/*
 * Checks the splash screen's routing: with an empty "profil" file it opens the first wizard page,
 * and once start weight, height and sex are stored it opens the home screen. The helper polls the
 * activity's shadow for its next started intent, since that screen may be started only after setup
 * returns.
 */
package com.quanenex.regimethonon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.quanenex.regimethonon.UserInfo.Page1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        long end = System.currentTimeMillis() + 5000;
        Intent next;
        // Polls every 100 ms for at most 5 seconds; if nothing starts, next stays null and the
        // caller's getComponent() call fails the test.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        return next;
    }

    @Test
    public void emptyProfileOpensTheWizardAndAFullOneTheHomeScreen() throws InterruptedException {
        assertEquals(Page1Activity.class.getName(), launch().getComponent().getClassName());

        // The second launch reads this same file, so these three keys alone must route it to the
        // home screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("profil", Context.MODE_PRIVATE).edit()
                .putString("PoidsDepart", "80").putString("Taille", "175").putString("Sexe", "H").commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
