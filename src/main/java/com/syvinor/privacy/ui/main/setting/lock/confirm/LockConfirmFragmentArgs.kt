/*
 * Carries the single password navigation argument in a Bundle under the key "password". toBundle
 * and fromBundle are inverses, and fromBundle throws IllegalArgumentException when the key is
 * absent or null.
 */
package com.syvinor.privacy.ui.main.setting.lock.confirm

import android.os.Bundle
import androidx.navigation.NavArgs

data class LockConfirmFragmentArgs(
    val password: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("password", password) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LockConfirmFragmentArgs {
            bundle.classLoader = LockConfirmFragmentArgs::class.java.classLoader
            val password = bundle.getString("password")
                ?: throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            return LockConfirmFragmentArgs(password)
        }
    }
}
