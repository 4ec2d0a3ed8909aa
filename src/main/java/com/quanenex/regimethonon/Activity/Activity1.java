package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Définition » : ce qu'est le régime Thonon.
 */
public class Activity1 extends PageContenu {
    public Activity1() {
        super(R.string.titre_definition, R.string.texte_definition);
    }
}
