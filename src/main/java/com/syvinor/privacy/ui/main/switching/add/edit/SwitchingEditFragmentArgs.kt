/*
 * Carries the single navigation argument of the switching edit screen, a SwitchingGroupModel
 * stored under the key "switching_group", and converts it to and from a Bundle or a
 * SavedStateHandle. The writers choose the storage form by checking at runtime whether the model
 * class is Parcelable, then Serializable, and throw UnsupportedOperationException if it is
 * neither. The readers require the key to be present and its value to be non-null, so a value
 * written by toBundle reads back with fromBundle, and one written by toSavedStateHandle reads back
 * with fromSavedStateHandle.
 */
package com.syvinor.privacy.ui.main.switching.add.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel
import java.io.Serializable

data class SwitchingEditFragmentArgs(
    val switchingGroup: SwitchingGroupModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a model that implements both is stored as a
    // Parcelable; the test is on the class, not on the instance.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same type choice as toBundle, so both containers hold the model in the same form.
    if (Parcelable::class.java.isAssignableFrom(SwitchingGroupModel::class.java)) {
      result.set("switching_group", this.switchingGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SwitchingGroupModel::class.java)) {
      result.set("switching_group", this.switchingGroup as Serializable)
    } else {
      throw UnsupportedOperationException(SwitchingGroupModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwitchingEditFragmentArgs {
      // The class loader is set before any value is read, so that unparceling can find the app's
      // model class.
      bundle.setClassLoader(SwitchingEditFragmentArgs::class.java.classLoader)
      val __switchingGroup : SwitchingGroupModel?
      if (bundle.containsKey("switching_group")) {
        if (Parcelable::class.java.isAssignableFrom(SwitchingGroupModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SwitchingGroupModel::class.java)) {
          // The nullable cast lets a stored null reach the explicit check below rather than
          // failing here; a value of another type throws ClassCastException.
          __switchingGroup = bundle.get("switching_group") as SwitchingGroupModel?
          if (__switchingGroup == null) {
           throw IllegalArgumentException("""Argument "switching_group" is marked as non-null but was passed a null value.""")
          }
        } else {
         throw UnsupportedOperationException(SwitchingGroupModel::class.java.name +
             " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"switching_group\" is missing and does not have an android:defaultValue")
      }
      return SwitchingEditFragmentArgs(__switchingGroup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwitchingEditFragmentArgs {
      val __switchingGroup : SwitchingGroupModel?
      if (savedStateHandle.contains("switching_group")) {
        if (Parcelable::class.java.isAssignableFrom(SwitchingGroupModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SwitchingGroupModel::class.java)) {
          __switchingGroup = savedStateHandle["switching_group"]
          // As in fromBundle, a key that is present but holds null is rejected just like a missing
          // key, with its own message.
          if (__switchingGroup == null) {
           throw IllegalArgumentException("""Argument "switching_group" is marked as non-null but was passed a null value""")
          }
        } else {
         throw UnsupportedOperationException(SwitchingGroupModel::class.java.name +
             " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"switching_group\" is missing and does not have an android:defaultValue")
      }
      return SwitchingEditFragmentArgs(__switchingGroup)
    }
  }
}
