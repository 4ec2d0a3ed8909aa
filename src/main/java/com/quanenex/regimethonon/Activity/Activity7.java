package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Avantages » : les points forts du régime.
 */
public class Activity7 extends PageContenu {
    public Activity7() {
        super(R.string.titre_avantages, R.string.texte_avantages);
    }
}
