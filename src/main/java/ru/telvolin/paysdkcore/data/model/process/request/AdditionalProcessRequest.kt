/*
 * Wraps the optional fiscalization data for a process request.
 */
package ru.telvolin.paysdkcore.data.model.process.request

import com.google.gson.annotations.SerializedName

internal class AdditionalProcessRequest(
    @SerializedName("fiscalization")
    private val fiscalization: FiscalizationProcessData?
)
