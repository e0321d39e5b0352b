/*
 * Response holding the mutable list of services, or null when the JSON omits it.
 */
package ru.telvolin.paysdkcore.data.model.simple.services.response

import com.google.gson.annotations.SerializedName

internal class SimpleServicesResponse {
    @SerializedName("services")
    var services: MutableList<SimpleServiceParamsResponse>? = null
        private set
}
