/*
 * One fiscal recipient entry whose value may be null.
 */
package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

internal class FiscalToolsRecipientDataResponse {

    @SerializedName("value")
    var value: String? = null

    /**
     * Holds the flag as a String, not a Boolean, and is lateinit, so reading it before Gson sets
     * it throws.
     */
    @SerializedName("isSelected")
    lateinit var isSelected: String
}
