package ru.telvolin.books.droid.source.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader
import ru.telvolin.books.entity.pojo.download.FileProgressState

/**
 * Наблюдение одноразовое. Liveobserve можно только из main потока
 *
 * @param T - тип данных
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    // Posting to the main looper lets this be called from any thread, since observeForever must
    // run on the main thread. Registration therefore happens after the function returns.
    Handler(Looper.getMainLooper()).post {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                // Detaches after the first value, so the observer receives exactly one change.
                removeObserver(this)
            }
        })
    }
}

fun String.getDownloadProgressStateFromStr(): FileProgressState? {
    // The limit of 2 keeps underscores inside the JSON intact, e.g. "Done_{…}" gives "Done" and
    // "{…}". Input without an underscore makes arr[1] throw.
    val arr = split("_", limit = 2)
    val type = arr[0]
    val json = arr[1]
    val res = when (type) {
        "Enqueued" -> FileProgressState.Enqueued::class.java
        "Done" -> FileProgressState.Done::class.java
        "Error" -> FileProgressState.Error::class.java
        "InProgress" -> FileProgressState.InProgress::class.java
        "Cancel" -> FileProgressState.Cancel::class.java
        else -> null
    }
    if (res != null) {
        val reader = JsonReader(StringReader(json))
        reader.setLenient(true)
        return Gson().fromJson<FileProgressState>(reader, res as Class<FileProgressState>)
    }
    // An unknown type prefix yields null.
    return null
}
