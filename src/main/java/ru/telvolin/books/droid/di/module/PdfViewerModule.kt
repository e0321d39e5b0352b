/*
 * Supplies a PdfViewerApi whose file path always names one fixed PDF under the app's files
 * directory and whose downloads go through CommonApiManager.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi
import ru.telvolin.books.droid.source.manager.CommonApiManager
import ru.telvolin.books.response.Response

@StabilityInferred(parameters = 1)
class PdfViewerModule {
  fun providePdfViewerApi(
    context: Context,
    commonApiManager: CommonApiManager,
  ): PdfViewerApi {
    return object : PdfViewerApi {

      private val PDF_FILE_DOC = "/pdf_view_document.pdf"

      /**
       * The path is built on the IO dispatcher; with filesDir "/x/files" it yields
       * "/x/files/app_media/pdf_view_document.pdf".
       */
      override suspend fun getFilePath(): String = withContext(Dispatchers.IO){
        context.filesDir.toString() + "/app_media" + PDF_FILE_DOC
      }

      /**
       * Passes both arguments straight through and returns the manager's Response unchanged.
       */
      override suspend fun load(url: String, filePath: String): Response<Unit> =
        commonApiManager.load(
          url = url,
          filePath = filePath
        )
    }
  }
}
