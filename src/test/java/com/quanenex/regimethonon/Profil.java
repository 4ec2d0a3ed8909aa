package com.quanenex.regimethonon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the "profil" preferences and the screens that an activity starts. */
public final class Profil {

    private Profil() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("profil", Context.MODE_PRIVATE);
    }

    /** Stores a whole profile: start, current and goal weights, height 175, age 30 and sex. */
    public static void store(String depart, String actuel, String objectif, String sexe) {
        prefs().edit().putString("PoidsDepart", depart).putString("PoidsActuel", actuel)
                .putString("PoidsObjectif", objectif).putString("Taille", "175").putString("Age", "30")
                .putString("Sexe", sexe).putString("PoidsIdeal", "68.75").putString("IMC", "26.12")
                .putString("IMG", "22.05").commit();
    }

    /** Clicks the view and returns the intent of the screen that this started, or null. */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
