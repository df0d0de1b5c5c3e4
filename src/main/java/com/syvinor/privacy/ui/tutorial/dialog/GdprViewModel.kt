/*
 * Reads the stored ad-partner list and publishes it through items. It also records the user's
 * choice in AppPreference.npa: agreeing clears it and disagreeing sets it. Either way the choice
 * is written before the navigator is told to run its action and close the dialog.
 */
package com.syvinor.privacy.ui.tutorial.dialog

import androidx.lifecycle.MutableLiveData
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.data.repository.GdprRepository
import com.syvinor.privacy.ui.tutorial.dialog.model.AdvertisementInfoModel

class GdprViewModel(override val repository: GdprRepository) : BaseViewModel(repository) {

    val items = MutableLiveData<List<AdvertisementInfoModel>>()

    fun load() {
        // The !! makes load throw when Gson returns null for the stored string.
        val gdpr = Gson().fromJson(
            AppPreference.gdprList,
            Array<AdvertisementInfoModel>::class.java
        )!!.toList()

        items.postValue(gdpr)
    }

    fun agree() {
        AppPreference.npa = false
        (navigator as GdprNavigator).excute()
        (navigator as GdprNavigator).dismissDialog()
    }

    fun disagree() {
        AppPreference.npa = true
        (navigator as GdprNavigator).excute()
        (navigator as GdprNavigator).dismissDialog()
    }
}
