/*
 * Holds one ad partner's name and link, filled by Gson from the JSON keys of those names.
 */
package com.syvinor.privacy.ui.tutorial.dialog.model

import com.ralvenix.framework.utils.JSONConvertable
import com.google.gson.annotations.SerializedName

data class AdvertisementInfoModel(
    @SerializedName("name")
    val name: String,

    @SerializedName("link")
    val link: String
) : JSONConvertable
