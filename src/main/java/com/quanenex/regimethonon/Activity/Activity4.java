package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Conseils » : des conseils pour tenir jusqu'au bout.
 */
public class Activity4 extends PageContenu {
    public Activity4() {
        super(R.string.titre_page4, R.string.texte_page4);
    }
}
