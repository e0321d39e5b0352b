/*
 * Shows a PDF file for the given url under a toolbar with a title. The screen gets a dependency
 * component from a view model and uses it to build a PdfViewModel for the url through a custom
 * factory, then collects that view model's state flow. The current state decides what fills the
 * area below the toolbar: nothing, an error screen with a retry button, or a PDFView loaded from
 * the file. System back, toolbar back, PDF load errors and link taps are all passed to the view
 * model.
 */
package ru.telvolin.books.droid.pdfviewer.compose

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.ErrorScreenRepeat
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerComponent
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerComponentViewModel
import ru.telvolin.books.droid.pdfviewer.handlers.CustomLinkHandler
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.ui.compose.common.Toolbar
import ru.telvolin.books.ui.compose.ext.SetStatusBarColor
import ru.telvolin.books.ui.compose.theme.LibraryTheme

class PdfScreen(
    private val title: String,
    val url: String,
) : ThemeComposeScreen("PdfScreen") {

    @Composable
    override fun ThemeContent() {
        val component: PdfViewerComponent = viewModel<PdfViewerComponentViewModel>().component
        // A custom factory is needed because the view model is built with the url as an argument.
        // viewModel() keeps the instance for its owner, so create runs only on first use and later
        // recompositions reuse the same instance.
        val api: PdfViewModel = viewModel(factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this factory is only handed to the viewModel
                // call that asks for a PdfViewModel.
                return component.pdfViewModel.create(url) as T
            }
        })

        // Each new state emitted by the flow triggers recomposition, and its value is passed down
        // to PdfWindow.
        val pdfState = api.observePdfScreenMutableState.collectAsState()

        SetStatusBarColor(LibraryTheme.colors.backgroundPrimary)
        // Registering BackHandler routes the system back gesture to the view model instead of the
        // default back behavior.
        BackHandler(onBack = api::back)
        PdfWindow(
            pdfState = pdfState.value,
            pdfApi = api,
        )
    }

    @Composable
    private fun PdfWindow(
        pdfState: PdfState,
        pdfApi: PdfApi,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                modifier = Modifier.background(LibraryTheme.colors.backgroundPrimary),
                title = title,
                onBackPress = pdfApi::back
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                ScreenState(state = pdfState, pdfApi = pdfApi)
            }
        }
    }

    @Composable
    private fun BoxScope.ScreenState(
        state: PdfState,
        pdfApi: PdfApi,
    ) {
        // PlaceHolder, and any state not matched here, draws nothing, so the box stays empty.
        when (state) {
            is PdfState.PlaceHolder -> {}
            is PdfState.Result -> Result(state.file, pdfApi)
            is PdfState.Error -> ErrorScreenRepeat(networkErrorType = state.error, onClickRepeat = pdfApi::onClickRepeat)
            else -> {}
        }
    }

    @Composable
    private fun Result(
        file: File,
        pdfApi: PdfApi
    ) {
        Surface {
            // factory creates the PDFView once. update runs after creation and may run again on
            // recomposition, and each run loads the file again.
            AndroidView(
                factory = { context ->
                    PDFView(context, null).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Best quality, antialiasing and rendering while scaling are all turned
                        // off, which lowers render quality.
                        useBestQuality(false)
                        enableAntialiasing(false)
                        enableRenderDuringScale(false)
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { view ->
                    view.fromFile(file)
                        .onError { pdfApi.onError() }
                        .linkHandler(CustomLinkHandler(view, pdfApi::handlePdfUrl))
                        .load()
                },
            )
        }
    }
}
