/*
 * Carries the GDPR flag parsed from JSON, which is false unless set.
 */
package com.syvinor.privacy.data.model

import com.ralvenix.framework.utils.JSONConvertable
import com.google.gson.annotations.SerializedName

data class GdprResult(
    @SerializedName("is_request_in_eea_or_unknown")
    val isRequestInEeaOrUnknown: Boolean = false
):
    JSONConvertable
