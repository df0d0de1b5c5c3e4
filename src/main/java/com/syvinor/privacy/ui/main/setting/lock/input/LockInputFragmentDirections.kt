/*
 * Builds the navigation action to the confirm step, carrying the first password entry in a bundle
 * under the "password" key.
 */
package com.syvinor.privacy.ui.main.setting.lock.input

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syvinor.privacy.R

class LockInputFragmentDirections private constructor() {
  private data class ActionConfirm(
    val password: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_confirm

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("password", this.password)
        return result
      }
  }

  companion object {
    fun actionConfirm(password: String): NavDirections = ActionConfirm(password)
  }
}
