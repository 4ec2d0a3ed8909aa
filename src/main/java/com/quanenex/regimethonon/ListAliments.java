package com.quanenex.regimethonon;

import com.quanenex.regimethonon.Activity.PageContenu;

/**
 * Page « Liste des aliments » : les aliments permis et ceux à éviter.
 */
public class ListAliments extends PageContenu {
    public ListAliments() {
        super(R.string.titre_aliments, R.string.texte_aliments);
    }
}
