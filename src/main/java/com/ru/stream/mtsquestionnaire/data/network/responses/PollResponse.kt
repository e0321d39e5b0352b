/*
 * Gson target for a poll reply; poll stays null when the JSON has no "poll" key.
 */
package com.ru.stream.mtsquestionnaire.data.network.responses

import com.google.gson.annotations.SerializedName
import com.ru.stream.mtsquestionnaire.data.models.PollToShow

internal class PollResponse
{
    @SerializedName("poll")
    var poll: PollToShow? = null
        private set
}
