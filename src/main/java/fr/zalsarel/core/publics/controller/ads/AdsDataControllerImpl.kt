package fr.zalsarel.core.publics.controller.ads

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import fr.zalsarel.core.internal.model.local.ads.CustomAd
import fr.zalsarel.core.internal.persistence.memory.InMemoryStorage
import fr.zalsarel.core.internal.persistence.memory.values.InMemoryStorageLastPriceAdLoad
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.ads.AdsService
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class AdsDataControllerImpl(
    context: Context?,
    homeKey: String,
    pricesKey: String,
    private val inMemoryStorage: InMemoryStorage,
    private val adsService: AdsService
) : AdsDataController, KoinComponent, CoroutineScope {

    private val adCache = mutableListOf<NativeAd>()

    /**
     * Conflated channels keep only the newest value; unread older values are dropped. With
     * receiveAsFlow, each value reaches only one collector.
     */
    private val _nativeAdMap = Channel<NativeAd?>(Channel.CONFLATED)
    override val nativeAdMap: Flow<NativeAd?> = _nativeAdMap.receiveAsFlow()

    private val _nativeAdPrice = Channel<List<NativeAd>>(Channel.CONFLATED)
    override val nativeAdPrice: Flow<List<NativeAd>> = _nativeAdPrice.receiveAsFlow()

    private val _customAdMap = Channel<CustomAd?>(Channel.CONFLATED)
    override val customAdMap: Flow<CustomAd?> = _customAdMap.receiveAsFlow()

    private val _customAdPrice = Channel<List<CustomAd>>(Channel.CONFLATED)
    override val customAdPrice: Flow<List<CustomAd>> = _customAdPrice.receiveAsFlow()

    private val _forcedAdMap = Channel<CustomAd?>(Channel.CONFLATED)
    override val forcedAdMap: Flow<CustomAd?> = _forcedAdMap.receiveAsFlow()

    private val _forcedAdPrice = Channel<List<CustomAd>>(Channel.CONFLATED)
    override val forcedAdPrice: Flow<List<CustomAd>> = _forcedAdPrice.receiveAsFlow()

    /**
     * Without a context, both loaders are null and native ad loads do nothing.
     */
    private val adLoaderMap = if (context != null) {
        AdLoader.Builder(context, homeKey).withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // Sending null tells collectors that no map ad is available.
                handleNativeAdMap(null)
            }
            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).forNativeAd { nativeAd ->
            handleNativeAdMap(nativeAd)
        }.build()
    } else null

    private val adLoaderPrices = if (context != null) {
        AdLoader.Builder(context, pricesKey).withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                handleNativeAdPrices(null)
            }
            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).forNativeAd { nativeAd ->
            handleNativeAdPrices(nativeAd)
        }.build()
    } else null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    override suspend fun loadMapAd() {
        loadNativeMapAd()
        // The native load only starts a request and returns; the custom ad call is awaited.
        loadCustomMapAd()
    }

    override suspend fun loadForcedMapAd() {

        val result = handleApi {
            adsService.getAds(
                country = Locale.getDefault().country,
                exclusiveAdProvider = true
            )
        }

        if (result is NetworkResult.Success) {
            // A success with no body sends null for the map and an empty price list. Non-success
            // results send nothing.
            val adList = result.data?.data?.map { CustomAd(it) } ?: emptyList()

            _forcedAdMap.send(adList.find { customAd -> customAd.placement == CustomAd.Placement.Map })
            _forcedAdPrice.send(adList.filter { customAd -> customAd.placement.isPrice })

        }
    }

    private suspend fun loadCustomMapAd() {

        val result = handleApi {
            adsService.getAds(
                country = Locale.getDefault().country,
                exclusiveAdProvider = false
            )
        }

        if (result is NetworkResult.Success) {
            val adList = result.data?.data?.map { CustomAd(it) } ?: emptyList()

            _customAdMap.send(adList.find { customAd -> customAd.placement == CustomAd.Placement.Map })
            _customAdPrice.send(adList.filter { customAd -> customAd.placement.isPrice })

        }

    }

    private fun loadNativeMapAd() {
        // "npa" = "1" requests non-personalized ads
        val extras = Bundle()
        extras.putString("npa", "1")
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        adLoaderMap?.loadAd(adRequest)
    }

    override suspend fun loadMapPricesAd(nativeAdsPricesNumber: Int) {
        (inMemoryStorage.get(InMemoryStorageLastPriceAdLoad) as InMemoryStorageLastPriceAdLoad.LastPriceAdLoadValues).run {
            // Reload price ads at most once every 2 minutes
            if ((Date().time - checkDate.time) / 1000 / 60 >= 2L) {
                // The timestamp is saved before loading, so a failed load still blocks retries for
                // two minutes. Minutes are truncated: 119 seconds counts as 1 and does not reload.
                inMemoryStorage.save(
                    InMemoryStorageLastPriceAdLoad.LastPriceAdLoadValues(checkDate = Date()),
                    InMemoryStorageLastPriceAdLoad
                )
                adLoaderPrices?.run {
                    // Emptied before each batch so the sent list holds only ads from the current
                    // load.
                    synchronized(adCache) { adCache.clear() }
                    loadAds(AdRequest.Builder().build(), nativeAdsPricesNumber)
                }
            }
        }

    }

    private fun handleNativeAdMap(nativeAd: NativeAd?) {
        // Ad callbacks cannot suspend, so the send runs in a coroutine on Dispatchers.Default.
        launch { _nativeAdMap.send(nativeAd) }
    }

    private fun handleNativeAdPrices(nativeAd: NativeAd?) {
        synchronized(adCache) { if (nativeAd != null) adCache.add(nativeAd) }
        // Batch loads call forNativeAd once per ad, so the list is sent only after the loader
        // stops loading. A failed ad still sends whatever the cache holds at that point.
        if (adLoaderPrices?.isLoading == false) {
            val sentAds = synchronized(adCache) { adCache.toList() }
            launch { _nativeAdPrice.send(sentAds) }
        }
    }

}
