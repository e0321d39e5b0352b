/*
 * Request body that Gson serializes with an id, an amount sent as a string and an optional map of
 * string parameters.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.request

import com.google.gson.annotations.SerializedName

internal class ParamsRequest(
    @SerializedName("id")
    private val id: String,

    @SerializedName("amount")
    private val amount: String,

    @SerializedName("params")
    private val params: Map<String, String>?
)
