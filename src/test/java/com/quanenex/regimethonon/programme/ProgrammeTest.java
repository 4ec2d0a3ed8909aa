/*
 * Checks navigation between the programme's day screens and the recipe grid under Robolectric.
 * Each screen is built on its own and its buttons are pressed through the shared click helper,
 * which returns the intent of the started screen; only the target class is asserted. Back and up
 * navigation must lead to Activity5, and the recipe grid is laid out so that its first and last
 * cards can be read.
 */
package com.quanenex.regimethonon.programme;

import static com.quanenex.regimethonon.Profil.click;
import static com.quanenex.regimethonon.Profil.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenex.regimethonon.Activity.Activity5;
import com.quanenex.regimethonon.Activity.Remplacements;
import com.quanenex.regimethonon.R;
import com.quanenex.regimethonon.recette.Recettes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeTest {

    @Test
    public void daysStepBackAndForthAndOpenTheirLinks() {
        Activity5 programme = Robolectric.buildActivity(Activity5.class).setup().get();
        // Activity5's next1 button leads to day 2.
        assertEquals(Main2jour.class.getName(), started(click(programme, R.id.next1)));

        Main2jour day2 = Robolectric.buildActivity(Main2jour.class).setup().get();
        assertEquals(Activity5.class.getName(), started(click(day2, R.id.back2)));
        assertEquals(Main3jour.class.getName(), started(click(day2, R.id.next2)));
        // Day 2 has two forward buttons, next2 and next12, and both start day 3.
        assertEquals(Main3jour.class.getName(), started(click(day2, R.id.next12)));
        assertEquals(View.VISIBLE, day2.findViewById(R.id.clicRecettes).getVisibility());
        assertEquals(Remplacements.class.getName(), started(click(day2, R.id.remplacent)));
        assertEquals(Recettes.class.getName(), started(click(day2, R.id.clicRecettes)));
        // Pressing back both finishes day 2 and starts Activity5; earlier clicks already took
        // their intents off the shadow's queue, so the next one comes from the back press.
        day2.onBackPressed();
        assertTrue(day2.isFinishing());
        assertEquals(Activity5.class.getName(), started(shadowOf(day2).getNextStartedActivity()));

        Main9jour day9 = Robolectric.buildActivity(Main9jour.class).setup().get();
        assertEquals(Main10jour.class.getName(), started(click(day9, R.id.next9)));
        assertEquals(Recettes.class.getName(), started(click(day9, R.id.clicRecettes)));

        Main10jour day10 = Robolectric.buildActivity(Main10jour.class).setup().get();
        // Day 10's layout has no next12 view, so the lookup returns null.
        assertNull(day10.findViewById(R.id.next12));
        assertEquals(Main9jour.class.getName(), started(click(day10, R.id.back10)));
        assertEquals(Recettes.class.getName(), started(click(day10, R.id.clicRecettes)));
        assertEquals(Remplacements.class.getName(), started(click(day10, R.id.remplacent)));
        // The up arrow also starts Activity5, like back on day 2.
        day10.onSupportNavigateUp();
        assertEquals(Activity5.class.getName(), started(shadowOf(day10).getNextStartedActivity()));
    }

    @Test
    public void everyDayOpensTheRecipes() {
        // Days 3 to 8 are checked only for their recipes link; days 2, 9 and 10 are covered above.
        Class<?>[] days = {Main3jour.class, Main4jour.class, Main5jour.class, Main6jour.class,
                Main7jour.class, Main8jour.class};
        for (Class<?> day : days) {
            // The array holds Class<?>, so a cast is needed to fit buildActivity's Activity bound.
            @SuppressWarnings("unchecked")
            android.app.Activity screen = Robolectric.buildActivity((Class<android.app.Activity>) day).setup().get();
            // The day's class name is the failure message, so a failure names the day.
            assertEquals(day.getName(), Recettes.class.getName(), started(click(screen, R.id.clicRecettes)));
        }
    }

    @Test
    public void recipesShowSixteenCardsInTwoColumns() {
        Recettes recettes = Robolectric.buildActivity(Recettes.class).setup().get();
        RecyclerView grid = recettes.findViewById(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(16, grid.getAdapter().getItemCount());
        // The grid creates no children until it is measured and laid out, so getChildAt(0) would
        // be null without these two calls.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        assertEquals("Pain aux céréales", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The first card's thumbnail must come from the p1 drawable.
        assertEquals(R.drawable.p1, shadowOf(((android.widget.ImageView) grid.getChildAt(0)
                .findViewById(R.id.thumbnail)).getDrawable()).getCreatedFromResId());
        // Position 15 is bound by hand with view type 0 instead of relying on the 4000-pixel
        // layout to reach the sixteenth card.
        RecyclerView.ViewHolder last = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(last, 15);
        assertEquals("Steaks à l'italienne", ((TextView) last.itemView.findViewById(R.id.title)).getText().toString());
    }
}
