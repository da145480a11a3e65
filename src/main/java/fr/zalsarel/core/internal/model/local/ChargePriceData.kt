/*
 * Holds one charging tariff with its fees, flags, display colours and per-charge-point price
 * breakdown. Equality and hashing use only type, tariffId, tariffName, currency, provider and url,
 * so tariffs with different prices count as equal. contentIsIdentical compares the price lists on
 * their own, and clone gives a copy whose list can change without touching the original.
 */
package fr.zalsarel.core.internal.model.local

data class ChargePriceData(
    val id: String,
    val type: String,
    val provider: String,
    val tariffName: String,
    val url: String?,
    val monthlyMinSales: Float,
    val totalMonthlyFee: Float,
    val flatRate: Boolean,
    val directPayment: Boolean,
    val providerCustomerTariff: Boolean,
    val currency: String,
    val startTime: Int,
    val tariffId: String,
    val backgroundColor: String?,
    val textColor: String?,
    val logoUrl: String?,
    val priceDistribution: MutableList<ChargePointPricesContainer>
) {
    override fun toString(): String {
        return provider
    }

    /**
     * Checks only priceDistribution, ignoring order: the sizes must match and each list must
     * containsAll of the other, judged by the containers' own equals.
     */
    fun contentIsIdentical(other: ChargePriceData): Boolean {
        return other.priceDistribution.size == priceDistribution.size && other.priceDistribution.containsAll(
            priceDistribution
        ) && priceDistribution.containsAll(other.priceDistribution)

    }

    /**
     * A non-ChargePriceData argument falls back to Any.equals, which is identity; id, fees, flags,
     * colours and priceDistribution never take part.
     */
    override fun equals(other : Any?): Boolean = when {
        other is ChargePriceData -> (other.type == this.type && other.tariffId == this.tariffId ) && other.tariffName == this.tariffName
                && other.currency == this.currency && other.provider == this.provider && other.url == this.url
        else -> super.equals(other)
    }

    // Only the fields that equals compares go into the hash
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + tariffName.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + tariffId.hashCode()
        return result
    }

    /**
     * Each price container is copied with copy() into a new MutableList, so adding or removing
     * entries on the clone leaves this list unchanged.
     */
    fun clone(): ChargePriceData = ChargePriceData(
        id = this.id,
        type = this.type,
        provider = this.provider,
        tariffName = this.tariffName,
        url = this.url,
        monthlyMinSales = this.monthlyMinSales,
        totalMonthlyFee = this.totalMonthlyFee,
        flatRate = this.flatRate,
        directPayment = this.directPayment,
        providerCustomerTariff = this.providerCustomerTariff,
        currency = this.currency,
        startTime = this.startTime,
        tariffId = this.tariffId,
        backgroundColor = this.backgroundColor,
        textColor = this.textColor,
        logoUrl = this.logoUrl,
        priceDistribution = this.priceDistribution.map { container -> container.copy() }.toMutableList(),
    )
}
