package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

/**
 * A comparator that sorts [ElectricitySalesCompany] objects based on their operator name.
 */
internal class TariffOperatorComparator : Comparator<ElectricitySalesCompany> {

    /**
     * Sort [ElectricitySalesCompany] objects based on their operator name.
     */
    override fun compare(company1: ElectricitySalesCompany, company2: ElectricitySalesCompany): Int =
        compareValues(company1.operator.lowercase(), company2.operator.lowercase())
}
