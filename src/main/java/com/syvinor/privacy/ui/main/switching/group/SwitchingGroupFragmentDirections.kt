/*
 * Builds the navigation actions that lead away from the switching group list. The companion
 * exposes one factory per action. The add, guide and purchase actions carry only an action id. The
 * edit action packs a SwitchingGroupModel into the argument Bundle.
 */
package com.syvinor.privacy.ui.main.switching.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syvinor.privacy.R
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SwitchingGroupFragmentDirections private constructor() {
  private data class ActionSwitchingEdit(
    public val switchingGroup: SwitchingGroupModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_switching_edit

    /**
     * The key is "switching_group". Parcelable is checked first, so a model that implements both
     * interfaces is stored as a Parcelable. A model that implements neither is accepted at
     * construction and only throws when the arguments are read.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SwitchingGroupModel::class.java)) {
          result.putParcelable("switching_group", this.switchingGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SwitchingGroupModel::class.java)) {
          result.putSerializable("switching_group", this.switchingGroup as Serializable)
        } else {
          throw UnsupportedOperationException(SwitchingGroupModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionSwitchingAdd(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switching_add)

    public fun actionSwitchingEdit(switchingGroup: SwitchingGroupModel): NavDirections =
        ActionSwitchingEdit(switchingGroup)

    public fun actionSwitchingGuide(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switching_guide)

    public fun actionSwitchingPurchase(): NavDirections =
        ActionOnlyNavDirections(R.id.action_switching_purchase)
  }
}
