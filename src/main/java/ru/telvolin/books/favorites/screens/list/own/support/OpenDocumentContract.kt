package ru.telvolin.books.favorites.screens.list.own.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Контракт выбора файла на устройстве.
 */
internal class OpenDocumentContract : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setTypeAndNormalize("application/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick, any other result code, or a result with no intent gives null.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
