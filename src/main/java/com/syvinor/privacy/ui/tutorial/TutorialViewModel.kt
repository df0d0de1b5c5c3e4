package com.syvinor.privacy.ui.tutorial

import com.ralvenix.framework.state.GdprState
import com.ralvenix.framework.viewmodel.BaseViewModel
import com.syvinor.privacy.data.preference.AppPreference
import com.syvinor.privacy.data.repository.GdprRepository

class TutorialViewModel (override val repository: GdprRepository): BaseViewModel(repository) {

    val TAG = "qa_TutorialViewModel"

    fun checkGrprUser() {
        // gdprState is stored as a GdprState ordinal, so it is compared against ordinal values.
        val gdprState = AppPreference.gdprState

        // No Gdpr State
        if(gdprState == GdprState.None.ordinal) {

        }


    }



}
