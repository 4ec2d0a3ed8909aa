package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Stabilisation » : la phase qui suit le régime.
 */
public class Activity6 extends PageContenu {
    public Activity6() {
        super(R.string.titre_stabilisation, R.string.texte_stabilisation);
    }
}
