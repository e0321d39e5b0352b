package ru.telvolin.books.room.mappers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Serializable
import ru.telvolin.books.room.entities.LocalEntity

abstract class RoomMapper<T, P : LocalEntity> {

    /**
     * The Gson instance is created on first use and then reused by this mapper.
     */
    val json: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Serializes the whole list as a single JSON array string, for example "[]" for an empty list.
     */
    protected fun <TYPE : Serializable> List<TYPE>.mapToJsonString(): String {
        return json.toJson(this)
    }
}
