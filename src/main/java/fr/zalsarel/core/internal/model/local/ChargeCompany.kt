package fr.zalsarel.core.internal.model.local

/**
 * The operator of a charge station: the API's operator id, or the GoingElectric network
 * name used as both id and name.
 */
data class ChargeCompany(
    val id: String,
    val name: String,
)
