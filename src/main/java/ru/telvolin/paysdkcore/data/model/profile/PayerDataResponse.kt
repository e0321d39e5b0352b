/*
 * Gson target for payer data in a reply; isAuthUser keeps its false default when the key is
 * missing.
 */
package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

internal class PayerDataResponse {

    @SerializedName("isAuthUser")
    var isAuthUser: Boolean = false

    @SerializedName("profile")
    var profile: ProfileDataResponse? = null

    @SerializedName("fiscal")
    var fiscal: FiscalDataResponse? = null

    /**
     * This is lateinit, so reading it after a reply without fiscalTools throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("fiscalTools")
    lateinit var fiscalTools: FiscalToolsDataResponse
}
