package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Les règles » : les règles à suivre pendant le régime.
 */
public class Activity3 extends PageContenu {
    public Activity3() {
        super(R.string.titre_page3, R.string.texte_page3);
    }
}
