package com.quanenex.regimethonon.Activity;

import com.quanenex.regimethonon.R;

/**
 * Page « Remplacements » : les aliments qui peuvent en remplacer d'autres dans le programme.
 */
public class Remplacements extends PageContenu {
    public Remplacements() {
        super(R.string.titre_remplacements, R.string.texte_remplacements);
    }
}
