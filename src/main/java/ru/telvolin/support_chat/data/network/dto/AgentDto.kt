/*
 * Agent JSON model; a key missing from the JSON leaves its lateinit field unset, so reading it
 * throws.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class AgentDto {

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("avatarUrl")
    lateinit var avatarUrl: String
}
