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
     * Maps a stored row to its app model; a mapper that only writes rows leaves this unsupported.
     */
    open fun map(value: P): T = throw UnsupportedOperationException("${javaClass.simpleName} does not read ${value.javaClass.simpleName}")

    /**
     * Maps an app model to the row that stores it; a mapper that only reads rows leaves this unsupported.
     */
    open fun map(value: T): P = throw UnsupportedOperationException("${javaClass.simpleName} does not write rows")

    /**
     * Serializes the whole list as a single JSON array string, for example "[]" for an empty list.
     */
    protected fun <TYPE : Serializable> List<TYPE>.mapToJsonString(): String {
        return json.toJson(this)
    }
}
