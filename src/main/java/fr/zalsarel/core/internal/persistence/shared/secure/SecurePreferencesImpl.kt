/*
 * Keeps the user's map choices, charge settings, vehicle data, login tokens and premium flag in
 * one encrypted SharedPreferences file. Each property reads or writes a single key. The
 * constructor builds the master key and the encrypted file; if that throws, it clears the stored
 * secure preferences and tries one more time. Enum getters treat the stored int as an index into
 * values(), and list properties are stored as string sets. Every write uses apply(), so the
 * in-memory value changes at once and the disk write happens in the background.
 */
package fr.zalsarel.core.internal.persistence.shared.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import fr.zalsarel.core.common.extension.clearSecurePrefs
import fr.zalsarel.core.common.extension.putEnum
import fr.zalsarel.core.internal.model.local.UserVehicle
import fr.zalsarel.core.internal.model.local.user.UserSettings
import fr.zalsarel.core.internal.persistence.shared.keys.LoginPreferencesKeys
import fr.zalsarel.core.internal.persistence.shared.keys.PremiumPreferencesKeys
import fr.zalsarel.core.internal.persistence.shared.keys.UserPreferencesKeys
import fr.zalsarel.core.publics.model.map.MapTheme
import fr.zalsarel.core.publics.model.map.MapType

internal class SecurePreferencesImpl(
    context: Context,
) : SecurePreferences {

    /**
     * Only initialiseSecurePrefs assigns this. A constructed instance therefore always has it set,
     * because otherwise the constructor would have thrown.
     */
    private lateinit var sharedPreferences: SharedPreferences

    init {
        try {
            // This can fail when existing encrypted data can no longer be decrypted with the
            // keystore key, for example after the key was lost.
            context.initialiseSecurePrefs()
        } catch (exception: Exception) {
            // The stored data is wiped so that the retry below starts from an empty file. If the
            // retry also throws, nothing catches it, and the exception leaves the constructor.
            context.clearSecurePrefs()
            context.initialiseSecurePrefs()
        }
    }

    private fun Context.initialiseSecurePrefs() {
        // The master key lives in the Android Keystore under the library's default alias and uses
        // the AES256_GCM scheme.
        val mainKey = MasterKey.Builder(this, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Key names are encrypted deterministically with AES256-SIV, so the same plain key always
        // maps to the same stored entry and lookups still work. Values are encrypted with
        // AES256-GCM.
        val sharedPreferences = EncryptedSharedPreferences.create(
            this,
            "encrypted",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        // The qualified this is needed because the receiver here is Context and the local val has
        // the same name as the field.
        this@SecurePreferencesImpl.sharedPreferences = sharedPreferences
    }

    override var mapType: MapType
        get() {
            // A missing key yields the sentinel -1, which no valid index can equal.
            val value = sharedPreferences.getInt(UserPreferencesKeys.MapType.key, -1)
            // For example, a stored 1 returns values()[1], while an absent key gives -1 and
            // returns Normal.
            return if (value >= 0) MapType.values()[value] else MapType.Normal
        }
        set(value) = sharedPreferences.edit().putEnum(UserPreferencesKeys.MapType.key, value).apply()

    /**
     * After removal, the getter falls back to Normal.
     */
    override fun removeMapType() = sharedPreferences.edit().remove(UserPreferencesKeys.MapType.key).apply()

    override var mapTheme: MapTheme
        get() {
            val value = sharedPreferences.getInt(UserPreferencesKeys.MapTheme.key, -1)
            // This works the same way as mapType, but the fallback when nothing is stored is
            // Automatic.
            return if (value >= 0) MapTheme.values()[value] else MapTheme.Automatic
        }
        set(value) = sharedPreferences.edit().putEnum(UserPreferencesKeys.MapTheme.key, value).apply()

    override fun removeMapTheme() = sharedPreferences.edit().remove(UserPreferencesKeys.MapTheme.key).apply()

    // region Settings
    override var chargeValueStart
        get() = sharedPreferences.getInt(UserPreferencesKeys.SettingsChargeValueStart.key, 20)
        set(value) = sharedPreferences.edit().putInt(UserPreferencesKeys.SettingsChargeValueStart.key, value).apply()

    /**
     * Defaults to 80 when unset. Nothing here checks this value against chargeValueStart.
     */
    override var chargeValueGoal
        get() = sharedPreferences.getInt(UserPreferencesKeys.SettingsChargeValueGoal.key, 80)
        set(value) = sharedPreferences.edit().putInt(UserPreferencesKeys.SettingsChargeValueGoal.key, value).apply()

    override var settingsVersion
        get() = sharedPreferences.getInt(UserPreferencesKeys.SettingsVersion.key, 1)
        set(value) = sharedPreferences.edit().putInt(UserPreferencesKeys.SettingsVersion.key, value).apply()

    /**
     * Returns null until a value has been written. Writing null through putString removes the key.
     */
    override var settingsId
        get() = sharedPreferences.getString(UserPreferencesKeys.SettingsId.key, null)
        set(value) = sharedPreferences.edit().putString(UserPreferencesKeys.SettingsId.key, value).apply()

    override var settingsSelectedVehicle
        get() = sharedPreferences.getString(UserPreferencesKeys.SettingsSelectedVehicle.key, "7de25a64-e9fa-484f-bf99-d02b02cfb17d")
        set(value) = sharedPreferences.edit().putString(UserPreferencesKeys.SettingsSelectedVehicle.key, value).apply()

    /**
     * The default argument is built by serializing a new UserVehicle with Gson on every read while
     * the key is unset. It is never written back on its own.
     */
    override var settingsSelectedVehicleModel
        get() = sharedPreferences.getString(UserPreferencesKeys.SettingsSelectedVehicleModel.key, getDefaultVehicleModel())
        set(value) = sharedPreferences.edit().putString(UserPreferencesKeys.SettingsSelectedVehicleModel.key, value).apply()

    /**
     * A list round-trips through a set, so order is not kept and duplicates collapse. For example,
     * [a, b, a] comes back as some ordering of [a, b].
     */
    override var settingsAvailableVehicles
        get() = sharedPreferences.getStringSet(UserPreferencesKeys.SettingsAvailableVehicles.key, setOf()).orEmpty().toList()
        set(value) = sharedPreferences.edit().putStringSet(UserPreferencesKeys.SettingsAvailableVehicles.key, value.toSet()).apply()

    override var settingsAvailableVehicleModels
        get() = sharedPreferences.getString(UserPreferencesKeys.SettingsAvailableVehiclesModels.key, null)
        set(value) = sharedPreferences.edit().putString(UserPreferencesKeys.SettingsAvailableVehiclesModels.key, value).apply()

    /**
     * These values are stored under the SettingsTariffs key.
     */
    override var settingsCompanies
        get() = sharedPreferences.getStringSet(UserPreferencesKeys.SettingsTariffs.key, setOf()).orEmpty().toList()
        set(value) = sharedPreferences.edit().putStringSet(UserPreferencesKeys.SettingsTariffs.key, value.toSet()).apply()

    /**
     * On read, each stored string is wrapped by UserSettings.Product's invoke. On write, each
     * product's value is taken, so two products with the same value are kept once.
     */
    override var settingsProducts
        get() = sharedPreferences.getStringSet(UserPreferencesKeys.SettingsProducts.key, setOf()).orEmpty()
            .toList()
            .map(UserSettings.Product::invoke)
        set(value) = sharedPreferences.edit().putStringSet(UserPreferencesKeys.SettingsProducts.key, value.map(UserSettings.Product::value).toSet()).apply()
    // endregion

    // region Login
    override var accessToken
        get() = sharedPreferences.getString(LoginPreferencesKeys.AccessToken.key, null)
        set(value) = sharedPreferences.edit().putString(LoginPreferencesKeys.AccessToken.key, value).apply()

    /**
     * This is nullable and returns null when unset. Assigning null removes the entry rather than
     * storing an empty value.
     */
    override var refreshToken
        get() = sharedPreferences.getString(LoginPreferencesKeys.RefreshToken.key, null)
        set(value) = sharedPreferences.edit().putString(LoginPreferencesKeys.RefreshToken.key, value).apply()
    // endregion

    // region Premium
    override var isPremium
        get() = sharedPreferences.getBoolean(PremiumPreferencesKeys.IsPremium.key, false)
        set(value) = sharedPreferences.edit().putBoolean(PremiumPreferencesKeys.IsPremium.key, value).apply()
    // endregion

    private fun getDefaultVehicleModel(): String =
        Gson().toJson(
            // The brand id of this default is not known here; nothing reads a vehicle's
            // manufacturerId.
            UserVehicle(
                vehicleId = "1caa1ddb-3e0d-4af4-91a4-848813c56f9b",
                name = "Model Y",
                variant = "Propulsion",
                manufacturerId = "",
                manufacturer = "Tesla",
                batteryCapacity = 60.0,
                chargePorts = listOf("ccs", "tesla_ccs"),
                maxPowerAC = 11.0,
                maxPowerDC = 167.0,
                releaseYear = 2022,
            ),
        )
}
