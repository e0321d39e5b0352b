/*
 * Gson target for a config reply; config stays null when the JSON has no "config" key.
 */
package com.ru.stream.mtsquestionnaire.data.network.responses

import com.google.gson.annotations.SerializedName
import com.ru.stream.mtsquestionnaire.data.models.Config

internal class ConfigResponse
{
    @SerializedName("config")
    var config: Config? = null
        private set
}
