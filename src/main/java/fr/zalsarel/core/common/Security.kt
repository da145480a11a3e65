package fr.zalsarel.core.common

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks Play Billing purchases: the purchase JSON must carry a SHA1withRSA signature made with the
 * app's Play Console licence key. Anything that cannot be checked (missing data, a key or signature
 * that does not decode or parse) counts as not verified.
 */
object Security {

    private const val TAG = "Security"

    /**
     * Base64 X.509 form of the app's RSA public licence key (Play Console, "Monetization setup").
     * The real key is not part of this code: this placeholder never parses, so until the real key
     * is put here every purchase fails verification.
     */
    private const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PLAY_LICENSE_KEY"

    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    /**
     * True only when [signature] (Base64) is a valid signature of [signedData] under the app key.
     */
    fun verifyPurchase(signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.")
            return false
        }
        return try {
            val publicKey = generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY)
            Signature.getInstance(SIGNATURE_ALGORITHM).run {
                initVerify(publicKey)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (exception: Exception) {
            // Bad Base64, an unparseable key or a malformed signature: not verified.
            Log.w(TAG, "Purchase verification failed: ${exception.message}")
            false
        }
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
    }
}
