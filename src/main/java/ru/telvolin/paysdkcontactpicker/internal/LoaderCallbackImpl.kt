/*
 * Loads phone-bearing contacts from the device contacts provider for a search string and passes
 * the result to a PaySdkContactPickerCallback. setInputQuery stores the search text.
 * onCreateLoader turns that text into a selection, its arguments, a projection and a sort order
 * for a CursorLoader. onLoadFinished maps the cursor to PaySdkContactsPickerData, keeps only
 * numbers that pass isCorrectPhone and reports on the main thread. destroy disposes whatever
 * untilCleared has collected.
 */
package ru.telvolin.paysdkcontactpicker.internal

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdkcontactpicker.PaySdkContactPickerCallback
import ru.telvolin.paysdkcontactpicker.PaySdkContactsPickerData

internal class LoaderCallbackImpl(
    private val context: Context,
    private val callback: PaySdkContactPickerCallback
): LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The search text is read only when a loader is created, so setInputQuery must run before the
     * loader is started or restarted for the new text to apply.
     */
    private var inputQuery: String? = null
    /**
     * Clearing the container with clear() disposes pending subscriptions but leaves it usable for
     * later loads, unlike dispose().
     */
    private val disposables = CompositeDisposable()
    private val contactsUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * Matches strings made only of digits, so "916" searches phone numbers only, while "Ann" or
     * "+7" also search names.
     */
    private val digitsRegex = "\\d*".toRegex()

    fun destroy() {
        disposables.clear()
    }

    /**
     * Null or blank input selects every row that has a normalized number; otherwise a LIKE filter
     * is appended whose placeholder count matches the array from getQueryArgs.
     */
    private fun getQuery(): String {
        return if (inputQuery.isNullOrBlank()) {
            "$PHONE_COLUMN IS NOT NULL "
        } else {
            val secondEnd = if (inputQuery!!.matches(digitsRegex)) {
                "AND $PHONE_COLUMN LIKE ?"
            } else {
                "AND $NAME_COLUMN LIKE ? OR $PHONE_COLUMN LIKE ?"
            }
            "$PHONE_COLUMN IS NOT NULL $secondEnd"
        }
    }

    // Values bound to the placeholders of getQuery()
    private fun getQueryArgs(): Array<String>? {
        val query = inputQuery
        return when {
            query.isNullOrBlank() -> null
            // For the query "916" the single argument is "%916%", which matches the number
            // anywhere in the string.
            query.matches(digitsRegex) -> arrayOf("%$query%")
            else -> arrayOf("%$query%", "%$query%")
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        callback.onStartLoad()
        return CursorLoader(
            context,
            contactsUri,
            getProjection(),
            getQuery(),
            getQueryArgs(),
            getSortOrder()
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // A null cursor is reported as a failed load and nothing is subscribed.
        if (data == null) {
            callback.onFailedLoad()
            return
        }
        // The cursor is read right here, while the loader still keeps it open, and the callback
        // runs on the main thread. Tracking the subscription lets destroy() drop a result that is
        // still pending.
        getContacts(data)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { callback.onFinishLoad(it) },
                { callback.onFailedLoad() }
            ).untilCleared()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) { /* not used */ }

    @SuppressLint("Range")
    private fun getContacts(data: Cursor): Single<MutableList<PaySdkContactsPickerData>> {
        return Single.fromCallable {
            val listContacts: MutableList<PaySdkContactsPickerData> = arrayListOf()
            // An empty cursor makes the Single fail, so the callback gets onFailedLoad rather than
            // onFinishLoad with an empty list.
            if (data.moveToFirst()) {
                do {
                    listContacts.add(
                        PaySdkContactsPickerData(
                            name = data.getString(data.getColumnIndex(NAME_COLUMN)),
                            phone = data.getString(data.getColumnIndex(PHONE_COLUMN)),
                            imageUri = data.getString(data.getColumnIndex(PHOTO_URI_COLUMN))
                        )
                    )
                } while (data.moveToNext())
                // Filtering happens after every row is read, so rows in other formats are read but
                // never reach the callback.
                return@fromCallable listContacts.filter {
                    it.phone.isCorrectPhone()
                }.toMutableList()
            } else throw Exception("Cursor can't move to first item")
        }
    }

    /**
     * Registers the subscription in disposables so destroy() can dispose it before its result is
     * delivered.
     */
    private fun Disposable.untilCleared(): Disposable {
        disposables.add(this)
        return this
    }

    /**
     * True when the number contains "+7" and is 10 characters long once every "+7" is removed:
     * "+79161234567" becomes "9161234567" and passes, while "89161234567" fails.
     */
    private fun String.isCorrectPhone() = contains("+7") && replace("+7", "").length == 10

    private fun getProjection() = arrayOf(
        NAME_COLUMN,
        PHONE_COLUMN,
        PHOTO_URI_COLUMN
    )

    /**
     * GLOB yields 1 on a match, so DESC puts names starting with a Cyrillic letter first, then
     * names starting with a Latin letter, then the rest, each group sorted by name.
     */
    private fun getSortOrder() =
        "$NAME_COLUMN GLOB '[А-Яа-я]*' DESC, $NAME_COLUMN GLOB '[A-Za-z]*' DESC, $NAME_COLUMN"

    fun setInputQuery(query: String?) {
        inputQuery = query
    }

    private companion object {
        private const val NAME_COLUMN = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        /**
         * Normalized numbers are in E.164 form, such as "+79161234567", which is the shape
         * isCorrectPhone checks.
         */
        private const val PHONE_COLUMN = ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
        private const val PHOTO_URI_COLUMN = ContactsContract.CommonDataKinds.Phone.PHOTO_URI
    }

}
