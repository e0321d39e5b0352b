/*
 * Shows a PDF downloaded from the link in the intent and lets links inside the document open
 * further PDFs with step-back navigation. initUi reads the link and launches load, which asks
 * PdfViewerApi for a target path, downloads into it, and on success renders the file in pdfView. A
 * tapped link goes through handlePdfUri, which pushes the link being left onto pdfStack before
 * loading the new one. Toolbar and system back pop that stack and reload the previous link, and
 * only leave the screen once it is empty. Every launch runs on mainScope through coroutineContext.
 */
package ru.telvolin.books.droid.pdfviewer

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayDeque
import java.util.Deque
import ru.telvolin.books.core.navigation.DaggerAppNavigationActivity
import ru.telvolin.books.core.utils.appMainScope
import ru.telvolin.books.core.utils.setErrorText
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.droid.pdfviewer.databinding.ActivityPdfBinding
import ru.telvolin.books.droid.pdfviewer.di.DaggerPdfViewerComponent
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerApi
import ru.telvolin.books.droid.pdfviewer.di.PdfViewerComponent
import ru.telvolin.books.droid.pdfviewer.di.dependencies
import ru.telvolin.books.droid.pdfviewer.handlers.CustomLinkHandler
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.clew.modo.back
import ru.telvolin.design.extensions.setOnSingleClickListener

/**
 * Экран для просмотра PDF файлов
 */
class PdfActivity : DaggerAppNavigationActivity(), CoroutineScope {

    /**
     * Backs coroutineContext, so every launch in this activity runs in this scope.
     */
    private val mainScope = appMainScope()

    @Inject
    lateinit var pdfViewerApi: PdfViewerApi

    /**
     * Built on first access, which is the first injectComponent call; injection fills
     * pdfViewerApi.
     */
    private val pdfComponent: PdfViewerComponent by lazy {
        DaggerPdfViewerComponent.factory()
            .create(dependencies)
    }
    /**
     * No locking, because the binding is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPdfBinding.inflate(layoutInflater) }

    private var url: String = ""
    /**
     * Links of earlier documents, most recent on top; while it is non-empty, back reloads from it
     * instead of closing the screen.
     */
    private val pdfStack: Deque<String> = ArrayDeque()
    /**
     * Null until the first successful download.
     */
    private var currentPdf: String? = null

    override val composeView: ComposeView get() {
        return binding.composeView
    }

    override fun injectComponent() {
        pdfComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    override fun initUi() {
        setContentView(binding.root)

        binding.toolbar.setTitle(intent.getStringExtra("TITLE_EXTRA").orEmpty())

        // Retry calls load with its default argument, so it always reloads the initial url, not a
        // later link that failed.
        binding.vgConnectionError.btnConnectionErrorRepeat.setOnSingleClickListener { launch { load() } }

        binding.toolbar.setOnClickListener { onClickToolbarBackButton() }

        binding.pdfView.useBestQuality(false)
        binding.pdfView.enableAntialiasing(false)
        binding.pdfView.enableRenderDuringScale(false)

        launch {
            url = intent.getStringExtra("URL_EXTRA").orEmpty()
            load()
        }
    }

    /**
     * Загружает PDF по ссылке в файл, путь к которому даёт [PdfViewerApi.getFilePath],
     * и показывает его либо ошибку загрузки.
     */
    @VisibleForTesting
    private suspend fun load(link: String = url) {
        binding.progressBar.setVisibility(true)
        binding.vgConnectionError.setVisibility(false)

        val filePath = pdfViewerApi.getFilePath()
        when (val result = pdfViewerApi.load(link, filePath)) {
            is Response.Success -> {
                // Recorded only on success, so a link that failed to download is never pushed onto
                // pdfStack later.
                currentPdf = link
                // The progress bar stays visible until the viewer calls onRender or onError.
                showPdf(File(filePath))
            }

            is Response.Error -> {
                binding.vgConnectionError.setErrorText(result.error.toErrorType())
                binding.vgConnectionError.setVisibility(true)
                binding.progressBar.setVisibility(false)
            }
        }
    }

    private fun showPdf(file: File) {
        // Releases the previous document before opening the new file.
        binding.pdfView.recycle()
        binding.pdfView.fromFile(file)
            .onError {
                binding.progressBar.setVisibility(false)
                binding.vgConnectionError.setVisibility(true)
                binding.vgConnectionError.description = getString(R.string.error_file_not_opened)
            }
            .onRender { binding.progressBar.setVisibility(false) }
            .linkHandler(CustomLinkHandler(binding.pdfView, ::handlePdfUri))
            .load()
    }

    @VisibleForTesting
    internal fun handlePdfUri(link: String) {
        launch {
            // Example: A is shown and B is tapped, so the stack becomes [A] and B loads; back pops
            // A and reloads it, and the next back exits.
            pdfStack.push(currentPdf!!)
            load(link)
        }
    }

    private fun onClickToolbarBackButton() {
        // peek returns null only for an empty deque, so this picks between popping a link and
        // leaving.
        if (pdfStack.peek() != null) {
            launch { load(pdfStack.pop()) }
        } else {
            clew.back()
        }
    }

    /**
     * onBackPressed is deprecated in recent Android APIs, but it still handles system back here.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (pdfStack.peek() != null) {
            launch { load(pdfStack.pop()) }
        } else {
            super.onBackPressed()
        }
    }

    override fun getContainerId(): Int = R.id.contentHolder
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext
}
