package fr.zalsarel.core.common.extension

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKey
import java.security.KeyStore

/**
 * Name of the EncryptedSharedPreferences file SecurePreferencesImpl opens.
 */
private const val SECURE_PREFS_FILE = "encrypted"

/**
 * Wipes the encrypted preferences after they could not be opened: the file, which also holds the
 * Tink keysets, and the master key in the Android keystore, so the next open starts afresh.
 */
fun Context.clearSecurePrefs() {
    getSharedPreferences(SECURE_PREFS_FILE, Context.MODE_PRIVATE).edit().clear().commit()
    KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
}

/**
 * Stores an enum by its ordinal, which is how the readers get it back with getInt; null removes
 * the key.
 */
fun <E : Enum<E>> SharedPreferences.Editor.putEnum(key: String, value: E?): SharedPreferences.Editor =
    if (value == null) remove(key) else putInt(key, value.ordinal)
