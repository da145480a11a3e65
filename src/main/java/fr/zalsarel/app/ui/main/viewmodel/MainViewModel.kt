/*
 * Holds main-screen state: the chosen vehicle, news shown once per app version, and deep links; it
 * also starts purchase restoration. checkNews compares a stored version string with a fixed one.
 * On a mismatch it loads a language-specific JSON resource through getNewsData, records the
 * version and emits the result on showNews. News and deep links pass through conflated channels
 * read as flows, so a slow collector sees only the latest value.
 */
package fr.zalsarel.app.ui.main.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import fr.zalsarel.app.R
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val basePreferences: BasePreferences,
    private val purchaseDataController: PurchaseDataController
) :
    ViewModel() {

    private val _usedVehicleLiveData = MutableLiveData<UserVehicle>()
    /**
     * Only non-null assignments reach the LiveData; setting null clears the field but leaves the
     * last posted vehicle in place.
     */
    var usedVehicle: UserVehicle? = null
        set(value) {
            field = value
            if (value != null) {
                _usedVehicleLiveData.value = value
            }
        }

    /**
     * CONFLATED keeps one pending value; a null emission tells the collector there is nothing new
     * to show.
     */
    private val _showNews = Channel<NewsData?>(Channel.CONFLATED)
    val showNews: Flow<NewsData?> = _showNews.receiveAsFlow()
    private val _deepLink = Channel<Uri>(Channel.CONFLATED)
    val deepLink: Flow<Uri> = _deepLink.receiveAsFlow()
    fun sendDeepLink(deepLink: Uri) {
        viewModelScope.launch { _deepLink.send(deepLink) }
    }

    suspend fun checkNews(context: Context) {
        withContext(Dispatchers.Default) {
            if ("1.10.1" == basePreferences.lastVersionOpened) {
                _showNews.send(null)
            } else {
                val newsData = getNewsData(context)
                // Written before sending, even when newsData is null, so the next call takes the
                // null branch.
                basePreferences.lastVersionOpened = "1.10.1"
                _showNews.send(newsData)
            }
        }
    }

    private fun getNewsData(context: Context): NewsData? {
        return try {
            val deviceLang = Locale.getDefault().language
            // The language code picks the resource; for example "it" falls through to the English
            // file.
            val json = context.resources.openRawResource(
                when (deviceLang) {
                    "fr" -> R.raw.update_fr
                    "de" -> R.raw.update_de
                    "nl" -> R.raw.update_nl
                    "es" -> R.raw.update_es
                    else -> R.raw.update_en
                }
            )
            json.bufferedReader(Charsets.UTF_8).use { reader ->
                Gson().fromJson(reader, NewsData::class.java)
            }
        } catch (e: Exception) {
            // A missing resource or malformed JSON yields null, which checkNews still emits.
            null
        }
    }

    fun fetchPurchases() {
        viewModelScope.launch {
            purchaseDataController.restorePurchases()
        }
    }
}
