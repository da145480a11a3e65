/*
 * Connects to the Play billing client, publishes the offers of one subscription product as a flow
 * of InAppProduct, and keeps a map of the user's subscription purchases keyed by product id. When
 * setup succeeds, product details are queried first and purchases are fetched second, so that each
 * purchase can be matched to a loaded product. Purchases are fetched again when the network
 * becomes available and through restorePurchases. Purchase updates go through handlePurchase,
 * which checks signatures, records each product's state and acknowledges purchased entries that
 * are not yet acknowledged. Every assignment to the map recomputes the premium flow and the stored
 * premium flag.
 */
package fr.zalsarel.core.publics.controller.purchase

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import fr.zalsarel.core.common.Security
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.module.helpers.connectivity.NetworkStatus
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.publics.model.purchase.InAppProduct
import fr.zalsarel.core.publics.model.purchase.InAppProductType
import fr.zalsarel.core.publics.model.purchase.InAppPurchase
import fr.zalsarel.core.publics.model.purchase.InAppPurchase.State.PRODUCT_STATE_PENDING
import fr.zalsarel.core.publics.model.purchase.InAppPurchase.State.PRODUCT_STATE_PURCHASED
import fr.zalsarel.core.publics.model.purchase.InAppPurchase.State.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
import fr.zalsarel.core.publics.model.purchase.InAppPurchase.State.PRODUCT_STATE_UNPURCHASED
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityListener
import fr.zalsarel.core.publics.utils.connectivity.ConnectivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The instance is the billing client's purchase listener, its setup listener and a connectivity
 * listener, so its callbacks arrive from outside; construction starts both the billing connection
 * and the connectivity registration.
 */
internal class PurchaseDataControllerImpl(
    context: Context,
    private val securePreferences: SecurePreferences
) : PurchaseDataController, PurchasesUpdatedListener, BillingClientStateListener, ConnectivityListener {

    // region Properties
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Filled by queryProductsDetailsAsync; it stays empty until details load, and also when the
     * query returns null.
     */
    private var productDetailsList = listOf<ProductDetails>()

    // region Flows
    private val _inAppProducts = MutableStateFlow<List<InAppProduct>>(emptyList())
    /**
     * Each element is one subscription offer of the queried product, so one product can appear
     * several times with different tokenId values.
     */
    override val inAppProducts = _inAppProducts.asStateFlow()

    /**
     * Seeded from the stored flag so a premium value exists before the billing client has
     * connected.
     */
    private val _isPremium = MutableStateFlow(securePreferences.isPremium)
    override val isPremium = _isPremium.asStateFlow()
    // endregion

    private var inAppPurchases = mapOf<String, InAppPurchase>()
        set(value) {
            // The setter derives premium from the whole new map: it is true only if some entry is
            // PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED, so a map holding just one pending entry
            // gives false.
            val states = value.values
                .map { purchase -> purchase.state }

            // Update the premium status
            updateIsPremiumStatus(states.contains(PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED))

            // Logs the stored flag that updateIsPremiumStatus has just written.
            Log.d("Premium status update : ", securePreferences.isPremium.toString())

            // Writers build a copied map and assign it whole, so every change passes through this
            // setter.
            field = value
        }
    // endregion

    // region Constructor(s)
    init {
        // The connection is asynchronous; its outcome arrives in onBillingSetupFinished.
        billingClient.startConnection(this)
        ConnectivityTracker.registerStatusListener(this)
    }
    // endregion

    // region Internal
    override suspend fun purchase(activity: Activity, inAppProduct: InAppProduct) {
        // Only the first product details is used for the billing flow
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsList.first())
                .setOfferToken(inAppProduct.tokenId)
                .build()
        )

        // The entry above needs loaded product details, because first() on an empty list throws
        // NoSuchElementException. The offer token picks the base plan or offer, since each
        // InAppProduct tokenId comes from an offer's offerToken.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)

        // Launching only shows the purchase screen; the actual outcome arrives later in
        // onPurchasesUpdated.
        billingResult.responseCode
    }

    /**
     * Restoring re-queries the store's current subscriptions, and product details are not reloaded
     * here.
     */
    override suspend fun restorePurchases() {
        fetchPurchases()
    }
    // endregion

    // region Private
    private suspend fun queryProductsDetailsAsync() {
        // Only the "premium" subscription product is requested.
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // Product request added to an Array
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        // We pass in the productList array to QueryProductDetailsParams.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // The suspend extension returns the billing result together with a nullable list, which
        // are destructured here.
        val (billingResult, productDetailsList) = billingClient.queryProductDetails(queryProductDetailsParams)

        // A null list is stored as empty, so the field is never null.
        this.productDetailsList = productDetailsList ?: emptyList()

        // The nullable list is passed on unchanged so the handler can log the null-or-empty case.
        onProductsDetailsResponse(billingResult, productDetailsList)
    }

    private suspend fun fetchPurchases() {
        // Query the subscription purchases.
        val queryPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // We make an asynchronous call to get a list of purchases inside purchasesResult.
        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchaseParams)

        // Check if the purchases have been successfully retrieved.
        val billingResult = purchasesResult.billingResult
        // On a failed query, the map and the premium flag keep their previous values.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }

        // If the user has any active subscriptions, add them to our Map.
        val purchases = purchasesResult.purchasesList
        // With no active subscriptions, assigning the empty map turns billing premium off through
        // the setter. The stored flag is then cleared again, although the flow can stay true
        // through the settings product.
        if (purchases.isEmpty()) {
            inAppPurchases = mutableMapOf()
            securePreferences.isPremium = false
            return
        }

        // Entries for products missing from this result are kept, because every writer starts from
        // a copy of the current map.
        handlePurchase(purchases)
    }
    // endregion

    // region Private purchase handler
    private suspend fun handlePurchase(purchases: List<Purchase>) {
        // Each purchase is handled on its own; return@forEach skips only the current purchase.
        purchases.forEach { purchase ->
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                // Handle purchase state is not PURCHASED
                setProductStateFromPurchase(purchase)
                // Pending and unspecified purchases are recorded with their state and are never
                // acknowledged.
                return@forEach
            }

            // grant entitlement to the user if they have not already been granted.
            if (!isSignatureValid(purchase)) {
                // A purchase that fails verification is neither recorded in the map nor
                // acknowledged.
                System.out.print("Invalid signature. Check to make sure your " +
                        "public key is correct.")
                return@forEach
            }

            // Recording the purchase first means an already acknowledged purchase turns premium on
            // here and needs no further step.
            setProductStateFromPurchase(purchase)

            // Acknowledgement happens once; purchases already acknowledged skip the block.
            if (!purchase.isAcknowledged) {
                // The acknowledgement call suspends and runs on the Default dispatcher;
                // handlePurchase resumes only after every product of this purchase is processed.
                withContext(Dispatchers.Default) {
                    // Grant entitlement to the user. and mark the purchase as fulfilled and acknowledged.
                    purchase.products.forEach { productId ->

                        val product = inAppProducts.value
                            .find { inAppProduct -> inAppProduct.productId == productId }

                        // Products not found among the loaded offers are skipped, as happens when
                        // purchases arrive before product details have loaded.
                        if (product == null) {
                            System.out.print("Unknown Product $productId. Check to make sure " +
                                    "Product matches Products in the Play developer console.")
                            return@forEach
                        }

                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        val acknowledgePurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                        // On failure, the entry keeps PRODUCT_STATE_PURCHASED from
                        // setProductStateFromPurchase, so premium stays off until a later pass
                        // acknowledges the purchase.
                        if (acknowledgePurchaseResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            System.out.print("Error acknowledging purchase: ${purchase.products}")
                            return@forEach
                        }

                        // Grant entitlement to the user.
                        val inAppPurchasesMap = inAppPurchases.toMutableMap()
                        // The entry is replaced with the acknowledged state, which makes the
                        // setter turn premium on; a null orderId is stored as "".
                        inAppPurchasesMap[productId] = InAppPurchase(
                            purchase.orderId ?: "",
                            productId,
                            PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                            product
                        )
                        // The map is assigned once for each acknowledged product, so the setter
                        // runs each time.
                        inAppPurchases = inAppPurchasesMap
                    }
                }
            }
        }
    }

    private suspend fun onProductsDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?
    ) {
        // Only OK is handled; any other response code leaves the products flow unchanged.
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (productDetailsList.isNullOrEmpty()) {
                    Log.d(
                        "onProductDetailsResponse: " +
                                "Found null or empty ProductDetails. " +
                                "Check to see if the Products you requested are correctly published " +
                                "in the Google Play Console.",
                        ""
                    )
                } else {
                    // The offers of every returned product are flattened into one list; a product
                    // without subscription offers adds nothing.
                    val allOffers = productDetailsList
                        .flatMap { it.subscriptionOfferDetails ?: emptyList() }
                    val offers = allOffers
                        .filter { it.offerId != null }
                        .ifEmpty { allOffers }

                    // One InAppProduct is built per offer, base-plan offers included, and
                    // productId comes from the first details entry. The price is the formatted
                    // price of the last pricing phase, so for an offer with an introductory phase
                    // followed by a regular phase, the regular price is shown.
                    _inAppProducts.value = allOffers.map { offer ->
                        InAppProduct(
                            productId = productDetailsList.first().productId,
                            tokenId = offer.offerToken,
                            planId = offer.basePlanId,
                            title = offer.basePlanId,
                            price = offer.pricingPhases.pricingPhaseList
                                .last().formattedPrice,
                            type = when (offer.basePlanId == "premium-monthly") {
                                // Only the base plan "premium-monthly" is Monthly; any other base
                                // plan id, for example "premium-yearly", becomes Yearly.
                                true -> InAppProductType.Monthly
                                false -> InAppProductType.Yearly
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * New entries for every product of the purchase are built on one copy and assigned once, so
     * the premium setter runs once per call.
     */
    private fun setProductStateFromPurchase(purchase: Purchase) {
        val inAppPurchasesMap = inAppPurchases.toMutableMap()
        purchase.products.forEach { productId ->

            val product = inAppProducts.value
                .find { inAppProduct -> inAppProduct.productId == productId }

            // An unknown product leaves the map untouched for that id.
            if (product == null) {
                System.out.print("Unknown Product $productId. Check to make sure " +
                        "Product matches Products in the Play developer console.")
                return@forEach
            }

            val value = when (purchase.purchaseState) {
                Purchase.PurchaseState.PENDING -> InAppPurchase(
                    purchase.orderId ?: "",
                    product.productId,
                    state = PRODUCT_STATE_PENDING,
                    product = product
                )
                // An unspecified state is recorded as unpurchased, which does not count toward
                // premium.
                Purchase.PurchaseState.UNSPECIFIED_STATE -> InAppPurchase(
                    purchase.orderId ?: "",
                    product.productId,
                    state = PRODUCT_STATE_UNPURCHASED,
                    product = product
                )
                Purchase.PurchaseState.PURCHASED -> when {
                    purchase.isAcknowledged -> {
                        // The stored flag is written directly here, and the setter writes it again
                        // from the map when this method finishes.
                        securePreferences.isPremium = true
                        InAppPurchase(
                            purchase.orderId ?: "",
                            product.productId,
                            state = PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED,
                            product = product
                        )
                    }
                    else -> InAppPurchase(
                        purchase.orderId ?: "",
                        product.productId,
                        state = PRODUCT_STATE_PURCHASED,
                        product = product
                    )
                }
                else -> {
                    // An unrecognised state leaves any existing entry for this product unchanged.
                    System.out.print("Purchase in unknown state: ${purchase.purchaseState}")
                    return@forEach
                }
            }

            // Any previous entry for the same product id is overwritten.
            inAppPurchasesMap[productId] = value
        }

        inAppPurchases = inAppPurchasesMap
    }

    private fun updateIsPremiumStatus(isPremium: Boolean) {
        // The flow merges billing premium with the MOBILE_PREMIUM settings product, while the
        // stored flag keeps only the billing part; for example, false here with MOBILE_PREMIUM
        // present gives a true flow and a false stored flag.
        val isInAppPremium = securePreferences.settingsProducts.contains(UserSettings.Product.MOBILE_PREMIUM)

        // Set the flow value
        _isPremium.value = isPremium || isInAppPremium

        // Save the preference value
        securePreferences.isPremium = isPremium
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Delegates to Security.verifyPurchase with the purchase JSON and its signature.
        return Security.verifyPurchase(purchase.originalJson, purchase.signature)
    }
    // endregion

    // region Implements PurchasesUpdatedListener
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only OK is handled, so a cancelled or failed purchase changes no state, and a null list
        // is ignored.
        when (billingResult.responseCode) {
            // runBlocking holds the callback's thread until handlePurchase, including any
            // acknowledgement, has finished.
            BillingClient.BillingResponseCode.OK -> {
                // Handle the updated purchases
                purchases?.let { runBlocking { launch { handlePurchase(it) } } }
            }
        }
    }
    // endregion

    // region Implements BillingClientStateListener
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val debugMessage = billingResult.debugMessage
        // Only a successful setup starts loading; any other result leaves products and purchases
        // as they are.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The billing client is ready. You can query purchases and products here.
                runBlocking {
                    // Products are loaded before purchases so that setProductStateFromPurchase and
                    // handlePurchase can find matching products; in the reverse order, every
                    // purchase would be skipped as unknown.
                    launch {
                        queryProductsDetailsAsync()
                        fetchPurchases()
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
    // endregion

    // region Implements ConnectivityListener
    override fun onStatusChange(status: NetworkStatus) {
        // An Available status re-fetches purchases without reloading product details.
        when (status) {
            is NetworkStatus.Available -> runBlocking { launch { fetchPurchases() } }
            is NetworkStatus.Unavailable -> {
                // ignore
            }
        }
    }
    // endregion
}
