package com.ralvenix.billing.security

import android.text.TextUtils
import android.util.Base64

import com.ralvenix.framework.utils.log.DebugLog

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * 결제 인증관련 클래스
 * */
object InappSecurity {
    const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

    /**
     * Verifies that the data was signed with the given signature.
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     * @return true if the data and signature match
     */
    @Throws(IOException ::class)
    fun verifyPurchase(
        base64PublicKey: String,
        signedData: String,
        signature: String
    ) : Boolean {
        // Any empty input is rejected before decoding, with false rather than an exception.
        if ((TextUtils.isEmpty(signedData)) || (TextUtils.isEmpty(base64PublicKey)) || (TextUtils.isEmpty(
                signature
            ))) {
            DebugLog.w("qa_InappSecurity", "Purchase verification failed: missing data.")
            return false
        }

        // A malformed key spec becomes an IOException, which separates a bad key from a signature
        // mismatch that returns false.
        val key = try {
            val decodeByte = Base64.decode(base64PublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")

            keyFactory.generatePublic(X509EncodedKeySpec(decodeByte))
        } catch(e: NoSuchAlgorithmException) {
            // "RSA" is guaranteed to be available.
            throw RuntimeException(e)
        } catch(e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"

            DebugLog.w("qa_InappSecurity", msg)
            throw IOException(msg)
        }

        // A signature that is not valid Base64 counts as a failed verification.
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch(e: IllegalArgumentException) {
            DebugLog.w("qa_InappSecurity", "Base64 decoding failed.")
            return false
        }

        try {
            // Must match the algorithm the purchase data was signed with.
            val sig = Signature.getInstance("SHA1withRSA")

            sig.initVerify(key)
            // The exact UTF-8 bytes of signedData are checked, so any re-serialization of the JSON
            // fails verification.
            sig.update(signedData.toByteArray(charset = Charsets.UTF_8))

            if (!sig.verify(signatureBytes)) {
                DebugLog.w("qa_InappSecurity", "Signature verification failed...")
                return false
            }

            return true
        } catch(e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch(e: InvalidKeyException) {
            DebugLog.w("qa_InappSecurity", "Invalid key specification.")
        } catch(e: SignatureException) {
            DebugLog.w("qa_InappSecurity", "Signature exception.")
        }

        // Reached only after an InvalidKeyException or SignatureException.
        return false
    }
}
