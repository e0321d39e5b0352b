/*
 * Request body that Gson serializes with a required service token and an optional SSO token id.
 */
package ru.telvolin.paysdkcore.data.model.simple.refill.request

import com.google.gson.annotations.SerializedName

internal class SimpleRefillInitRequest(
    @SerializedName("serviceToken")
    private val serviceToken: String,

    @SerializedName("ssoTokenId")
    private val ssoTokenId: String?,
)
