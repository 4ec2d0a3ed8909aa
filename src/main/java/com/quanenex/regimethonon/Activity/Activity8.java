package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Inconvénients » : les limites du régime.
 */
public class Activity8 extends PageContenu {
    public Activity8() {
        super(R.string.titre_inconvenients, R.string.texte_inconvenients);
    }
}
