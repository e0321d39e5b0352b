/*
 * Groups the email and phone recipient entries of the fiscal tools data; either is null when the
 * reply omits it.
 */
package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

internal class FiscalToolsDataResponse {

    @SerializedName("email")
    var email: FiscalToolsRecipientDataResponse? = null

    @SerializedName("phone")
    var phone: FiscalToolsRecipientDataResponse? = null
}
