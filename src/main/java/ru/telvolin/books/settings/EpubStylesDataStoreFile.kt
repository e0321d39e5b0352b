/*
 * Resolves the preferences DataStore file named "epub_styles_properties" for the given context
 * each time it is called.
 */
package ru.telvolin.books.settings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

internal class EpubStylesDataStoreFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile("epub_styles_properties")
}
