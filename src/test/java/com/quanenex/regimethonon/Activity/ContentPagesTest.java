/*
 * Robolectric tests that the static content screens and the contact screen show or send what they
 * should. The first test walks a table that pairs each screen class with the string resource its
 * R.id.texte view must display. The second clicks the contact button and inspects the mail intent
 * carried inside the returned chooser.
 */
package com.quanenex.regimethonon.Activity;

import static com.quanenex.regimethonon.Profil.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.quanenex.regimethonon.ListAliments;
import com.quanenex.regimethonon.Parametres.Contact;
import com.quanenex.regimethonon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Test
    public void everyContentPageShowsItsText() {
        // Each row is {screen class, string id}. page[0] is cast to a Class and page[1] is unboxed
        // as an Integer below, so a row in any other shape fails with a ClassCastException.
        Object[][] pages = {
                {Activity1.class, R.string.texte_definition}, {Activity2.class, R.string.texte_resultat},
                {Activity3.class, R.string.texte_page3}, {Activity4.class, R.string.texte_page4},
                {Activity6.class, R.string.texte_stabilisation}, {Activity7.class, R.string.texte_avantages},
                {Activity8.class, R.string.texte_inconvenients}, {Activity9.class, R.string.texte_question},
                {Remplacements.class, R.string.texte_remplacements}, {ListAliments.class, R.string.texte_aliments}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) page[0]).setup().get();
            assertEquals(screen.getString((Integer) page[1]),
                    ((TextView) screen.findViewById(R.id.texte)).getText().toString());
        }
    }

    @Test
    public void contactWritesToTheSupportAddress() {
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        Intent chooser = click(contact, R.id.contacter);
        // The click returns a chooser. The mail intent sits in its EXTRA_INTENT extra, and that
        // intent's data URI carries the recipient.
        Uri mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("mailto", mail.getScheme());
        assertTrue(mail.toString().contains("to=" + contact.getString(R.string.Email)));
    }
}
