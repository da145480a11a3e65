/*
 * Stores the map filter, tariff, currency and last-opened-version settings in one Android
 * SharedPreferences file behind a single process-wide instance. Callers get that instance through
 * init, which builds it on the first call and returns the same object afterwards. Each getter
 * reads its ChargePricePreferencesKeys entry straight from the preferences and substitutes a fixed
 * default when the key is absent. Each setter opens a new editor and writes with apply, so the
 * class caches no values.
 */
package fr.zalsarel.core.internal.persistence.shared.normal

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import fr.zalsarel.core.internal.persistence.shared.keys.ChargePricePreferencesKeys

/**
 * The constructor is private, so init is the only way to create an instance, and init never passes
 * a name other than DEFAULT_SP_NAME.
 */
internal class BasePreferencesImpl private constructor(
    private val context: Context, spName: String = DEFAULT_SP_NAME
) : BasePreferences {

    companion object {
        private const val TAG = "SharedPreferencesUtils"

        /**
         * Set by the init block to the file name of the most recently built instance; it is only
         * used in the log message.
         */
        private var mCurSPName = DEFAULT_SP_NAME
        private const val DEFAULT_SP_NAME = "SharedData"
        private const val DEFAULT_BOOLEAN = false
        private const val DEFAULT_FLOAT = 0f
        private const val DEFAULT_INT = 0
        private const val DEFAULT_STRING = ""

        /**
         * Volatile so that a thread reading outside the lock sees an instance that another thread
         * has fully assigned.
         */
        @Volatile
        private var sSharedPreferencesUtils: BasePreferencesImpl? = null

        /**
         * Double-checked locking: the unlocked read handles the common case, and the second read
         * inside synchronized stops two threads that both passed the first check from each
         * building an instance. The context from the first call is the one kept.
         */
        fun init(context: Context): BasePreferencesImpl {
            return sSharedPreferencesUtils ?: synchronized(this) {
                sSharedPreferencesUtils ?: BasePreferencesImpl(context).also {
                    sSharedPreferencesUtils = it
                }
            }
        }
    }

    /**
     * MODE_PRIVATE limits the file to this app, and Android hands back the same SharedPreferences
     * object for the same name within a process.
     */
    private var sharedPreferences: SharedPreferences =
        context.getSharedPreferences(spName, Context.MODE_PRIVATE)
    private var sEditor: SharedPreferences.Editor = sharedPreferences.edit()
    private val DEFAULT_STRING_SET: Set<String> = HashSet(0)

    init {
        mCurSPName = spName
        Log.i(TAG, "SharedPreferencesUtils: $mCurSPName")
    }
    // Map
    override var mapFilterPower: String
        get() {
            // Returns "0" when the key is absent; the elvis repeats that fallback because Kotlin
            // sees the platform return type as nullable.
            return sharedPreferences.getString(ChargePricePreferencesKeys.MapFilterPower.key, "0")
                ?: "0"
        }
        set(value) {
            // apply updates the in-memory values at once, so an immediate read sees the new value,
            // while the disk write happens in the background.
            sharedPreferences.edit().putString(ChargePricePreferencesKeys.MapFilterPower.key, value)
                .apply()
        }

    /**
     * Reads false when unset; like the other Boolean properties, getBoolean throws
     * ClassCastException if the key already holds a value of another type.
     */
    override var mapFilterFastChargeOnly: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.MapFilterFastChargeOnly.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.MapFilterFastChargeOnly.key, value).apply()
        }

    override var mapFilterFreeChargeOnly: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.MapFilterFreeChargeOnly.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.MapFilterFreeChargeOnly.key, value).apply()
        }

    override var mapFilterOpenOnly: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.MapFilterOpenOnly.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.MapFilterOpenOnly.key, value).apply()
        }

    // Tariff Settings
    override var onlyShowMyTariffs: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.OnlyShowMyTariffs.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.OnlyShowMyTariffs.key, value).apply()
        }

    override var withoutSubscription: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.WithoutSubscription.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.WithoutSubscription.key, value).apply()
        }

    override var operatorCustomer: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.OperatorCustomer.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.OperatorCustomer.key, value).apply()
        }

    override var allowUnbalancedLoad: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.AllowUnbalancedLoad.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.AllowUnbalancedLoad.key, value).apply()
        }

    override var showTariffsDetails: Boolean
        get() = sharedPreferences.getBoolean(
            ChargePricePreferencesKeys.ShowTariffsDetails.key, DEFAULT_BOOLEAN
        )
        set(value) {
            sharedPreferences.edit()
                .putBoolean(ChargePricePreferencesKeys.ShowTariffsDetails.key, value).apply()
        }

    // Currency
    override var currency: String
        get() {
            // Falls back to "EUR" when no currency has been stored.
            return sharedPreferences.getString(
                ChargePricePreferencesKeys.Currency.key, "EUR"
            ) ?: "EUR"
        }
        set(value) {
            sharedPreferences.edit().putString(ChargePricePreferencesKeys.Currency.key, value)
                .apply()
        }

    override var lastVersionOpened: String
        get() {
            // Returns an empty string until a value is first written.
            return sharedPreferences.getString(
                ChargePricePreferencesKeys.LastVersionOpened.key, ""
            ) ?: ""
        }
        set(value) {
            sharedPreferences.edit()
                .putString(ChargePricePreferencesKeys.LastVersionOpened.key, value).apply()
        }

}
