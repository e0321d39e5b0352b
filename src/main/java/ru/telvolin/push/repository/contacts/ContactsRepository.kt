/*
 * Looks up the display name for a phone number in the device contacts when the READ_CONTACTS
 * permission is granted. The decorator replaces each {{digits}} placeholder in a text with that
 * name, or with the masked number when there is no match.
 */
package ru.telvolin.push.repository.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.data.model.Phone

/** Looks up a phone number in the device's contacts. */
@Keep
interface ContactsRepository {
    val hasPermission: Boolean

    fun findContact(phone: Phone): Contact?
}

@Keep
class ContactsRepositoryImpl @Inject constructor(
    private val context: Context,
) : ContactsRepository {

    /**
     * The permission is checked again on every read, so a grant or revoke takes effect straight
     * away.
     */
    override val hasPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED

    override fun findContact(phone: Phone): Contact? {
        // Without permission the method returns null and never queries.
        if (!hasPermission) return null
        // The number is URI-encoded before being appended, so characters such as "+" are escaped
        // in the lookup path.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone.number))
        // Any exception from the query becomes null, as does a null cursor or an empty result.
        // Only the first row's display name is used.
        return runCatching {
            context.contentResolver.query(
                uri,
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor ->
                if (cursor.moveToFirst()) Contact(cursor.getString(0), phone) else null
            }
        }.getOrNull()
    }
}

/** Replaces phone placeholders ("{{9161234567}}") in push text with the contact name or a masked number. */
@Keep
interface DecoratePhoneNumberUseCase {
    fun decorate(text: String): String
}

@Keep
class DecoratePhoneNumberUseCaseImpl @Inject constructor(
    private val contactsRepository: ContactsRepository,
) : DecoratePhoneNumberUseCase {

    /**
     * Matches "{{", an optional "+", 10 or 11 digits, and "}}". For example, "{{+79161234567}}"
     * matches, while "{{916123456}}" has 9 digits and is left as it is.
     */
    private val placeholder = Regex("\\{\\{\\+?\\d{10,11}\\}\\}")

    override fun decorate(text: String): String = placeholder.replace(text) { match ->
        val phone = Phone.fromPlaceholder(match.value)
        // A number with no contact match, or with no permission, is shown masked.
        contactsRepository.findContact(phone)?.name ?: phone.masked
    }
}
