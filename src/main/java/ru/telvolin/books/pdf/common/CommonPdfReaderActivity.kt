package ru.telvolin.books.pdf.common

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.compose.ui.platform.ComposeView
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.telvolin.books.core.navigation.DaggerAppNavigationActivity
import ru.telvolin.books.lib.android.android.pdf.viewer.PDFView
import ru.telvolin.books.pdf.R
import ru.telvolin.books.pdf.SettingsDialog
import ru.telvolin.books.pdf.api.PdfManagersApi
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi
import ru.telvolin.books.pdf.databinding.PdfReaderActivityBinding
import ru.telvolin.books.pdf.utils.PdfScreenUtils
import ru.telvolin.books.ui.notification.base.BaseNotification
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.ui.view.BrightnessLayout

/**
 * Base of the PDF readers that open a downloaded book file in [PDFView]: loading and error states,
 * the page seek bars (one per scroll direction), showing and hiding the reader's chrome on a tap,
 * screen brightness (the settings dialog and vertical swipes) and the page last shown, which is
 * kept across a reload and a recreation of the activity. Subclasses fetch the file ([loadPdf]),
 * open it with [loadPdfInView] and store the reading position ([savePosition]).
 */
abstract class CommonPdfReaderActivity : DaggerAppNavigationActivity(), CoroutineScope,
    SettingsDialog.SettingsListener, BrightnessLayout.BrightnessChangeListener {

    @Inject
    lateinit var settings: PdfReaderSettingsApi

    @Inject
    lateinit var pdfManagersApi: PdfManagersApi

    private val mainScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    protected val binding: PdfReaderActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        PdfReaderActivityBinding.inflate(layoutInflater)
    }

    override val composeView: ComposeView
        get() = binding.composeView

    /** Page shown last (0-based), or restored from the saved state; 0 while nothing was shown. */
    protected var currentPage: Int = 0
        private set

    /** Pages of the open document; 0 while none is open. */
    protected var totalPages: Int = 0
        private set

    private var isUiVisible = true

    override fun getContainerId(): Int = R.id.content_holder

    override fun onCreate(savedInstanceState: Bundle?) {
        currentPage = savedInstanceState?.getInt(KEY_CURRENT_PAGE, 0) ?: 0
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initUi() {
        setContentView(binding.root)
        pdfManagersApi.stopAndClosePlayer()

        if (settings.doUseSystemBrightness()) {
            PdfScreenUtils.setSystemScreenBrightness(window)
        } else {
            PdfScreenUtils.initBrightness(this, settings, window)
        }

        binding.toolbar.setNavigationOnClickListener { onNavigationBack() }
        binding.toolbar.inflateMenu(R.menu.pdf_menu)
        binding.toolbar.setOnMenuItemClickListener {
            openSettings()
            true
        }
        binding.brightnessLayout.listener = this
        binding.vgConnectionError.btnConnectionErrorRepeat.setOnClickListener { reload().onClick() }
        binding.pdfReload.setOnClickListener { reload().onClick() }
        binding.pdfSeekbar.setOnSeekBarChangeListener(seekBarListener)
        binding.pdfSeekbarVertical.setOnSeekBarChangeListener(seekBarListener)

        binding.pdfView.useBestQuality(false)
        binding.pdfView.enableAntialiasing(false)
        binding.pdfView.enableRenderDuringScale(false)

        viewCreated()
        launch { startLoading() }
    }

    /** Called once the views are set up, before the first load starts. */
    protected abstract fun viewCreated()

    /** Called at the start of every load, before [loadPdf]. */
    protected abstract suspend fun onLoadingStarted()

    /** Fetches the book file and opens it with [loadPdfInView]. */
    protected abstract suspend fun loadPdf()

    /** Stores the reading position: [currentPage] (0-based) of [totalPages]. */
    protected abstract suspend fun savePosition(currentPage: Int, totalPages: Int)

    /** The last page of the document came into view. */
    protected abstract fun reachedLastPage()

    protected abstract fun onNavigationBack()

    /** The settings dialog was opened from the toolbar menu. */
    protected abstract fun sendMenuSettingsEvent()

    /** A vertical swipe changed the screen brightness by [diff]. */
    protected abstract fun sendBrightnessEvent(diff: Int)

    /**
     * The page the document opens at: the page shown last in this activity (it survives a reload
     * and a recreation), 0 when none was.
     */
    protected open suspend fun getSavedPosition(): Int = currentPage

    /** Shows the loading state, then loads the book again. */
    protected suspend fun startLoading() {
        showLoading()
        onLoadingStarted()
        loadPdf()
    }

    protected fun showLoading() {
        binding.vgConnectionError.setVisibility(false)
        binding.pdfReload.setVisibility(false)
        binding.bookCoverGroup.setVisibility(true)
        binding.pdfProgressViews.setVisibility(true)
        binding.pdfProgress.setVisibility(true)
        binding.pdfView.setVisibility(false)
        binding.pdfHorizontalProgressContainer.setVisibility(false)
        binding.pdfVerticalProgressContainer.setVisibility(false)
    }

    /**
     * Opens [file] in the view through the configurator [source] gives, at [getSavedPosition], in
     * the scroll direction of the settings. [onError] gets the failure when the document can't be
     * opened.
     */
    protected suspend fun loadPdfInView(
        file: File,
        source: () -> PDFView.Configurator,
        onError: (Throwable) -> Unit,
    ) {
        val startPage = getSavedPosition().coerceAtLeast(0)
        val horizontal = isHorizontal()
        binding.pdfView.setVisibility(true)
        source()
            .defaultPage(startPage)
            .swipeHorizontal(horizontal)
            .pageSnap(horizontal)
            .pageFling(horizontal)
            .autoSpacing(horizontal)
            .spacing(PAGE_SPACING)
            .onPageChange { page, pageCount -> onPageChanged(page, pageCount) }
            .onRender { pageCount -> onDocumentShown(file, pageCount) }
            .onTap {
                if (isUiVisible) hideUi() else showUi()
                true
            }
            .onError { error ->
                binding.pdfView.setVisibility(false)
                onError(error)
            }
            .load()
    }

    private fun onDocumentShown(file: File, pageCount: Int) {
        totalPages = pageCount
        binding.bookCoverGroup.setVisibility(false)
        binding.pdfProgressViews.setVisibility(false)
        binding.pdfProgress.setVisibility(false)
        binding.pdfProgressText.text = file.name
        binding.pdfSeekbar.max = (pageCount - 1).coerceAtLeast(0)
        binding.pdfSeekbarVertical.max = (pageCount - 1).coerceAtLeast(0)
        updateProgress()
        if (isUiVisible) showUi() else hideUi()
    }

    /**
     * Keeps [page] of [pageCount] as the current page, moves the seek bars to it and stores the
     * position; reaching the last page is reported once per arrival.
     */
    protected fun onPageChanged(page: Int, pageCount: Int) {
        val previous = currentPage
        currentPage = page
        totalPages = pageCount
        updateProgress()
        if (pageCount > 0) {
            launch { savePosition(page, pageCount) }
            if (page == pageCount - 1 && (previous != page || pageCount == 1)) {
                reachedLastPage()
            }
        }
    }

    private fun updateProgress() {
        val title = if (totalPages > 0) "${currentPage + 1}/$totalPages" else ""
        binding.pdfSeekbar.progress = currentPage
        binding.pdfSeekbarVertical.progress = currentPage
        binding.pdfSeekbarTitle.text = title
        binding.pdfSeekbarTitleVertical.text = title
    }

    protected fun showError(message: String) {
        binding.pdfProgress.setVisibility(false)
        binding.progressBar.setVisibility(false)
        binding.pdfProgressViews.setVisibility(true)
        binding.pdfReload.setVisibility(true)
        binding.vgConnectionError.setVisibility(true)
        binding.vgConnectionError.description = message
    }

    /** The action of an error notice: loads the book again. */
    protected fun reload(): BaseNotification.NotificationEvent = object : BaseNotification.NotificationEvent {
        override fun onClick() {
            launch { startLoading() }
        }
    }

    open fun hideUi() {
        isUiVisible = false
        binding.toolbar.visibility = View.GONE
        binding.pdfHorizontalProgressContainer.setVisibility(false)
        binding.pdfVerticalProgressContainer.setVisibility(false)
    }

    open fun showUi() {
        isUiVisible = true
        binding.toolbar.visibility = View.VISIBLE
        val shown = totalPages > 0
        val horizontal = isHorizontal()
        binding.pdfHorizontalProgressContainer.setVisibility(shown && horizontal)
        binding.pdfVerticalProgressContainer.setVisibility(shown && !horizontal)
    }

    private fun isHorizontal(): Boolean = settings.scrollType == SCROLL_HORIZONTAL

    private fun openSettings() {
        sendMenuSettingsEvent()
        SettingsDialog(this, this, settings).show()
    }

    override fun changeBrightness(value: Int) {
        PdfScreenUtils.setScreenBrightness(window, value, settings)
    }

    override fun onSetSystemBrightness(value: Boolean) {
        if (value) {
            PdfScreenUtils.setSystemScreenBrightness(window)
        }
    }

    override fun onScrollBehaviorChanged(value: Boolean) {
        if (totalPages > 0) {
            launch { startLoading() }
        }
    }

    override fun onGestureBrightnessChanged(value: Boolean) = Unit

    override fun brightnessChanged(dif: Int) {
        if (!settings.isSwipeBrightnessAllowed || settings.doUseSystemBrightness()) return
        val brightness = (settings.brightness + dif).coerceIn(MIN_BRIGHTNESS, MAX_BRIGHTNESS)
        PdfScreenUtils.setScreenBrightness(window, brightness, settings)
        sendBrightnessEvent(dif)
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser && totalPages > 0) {
                val title = "${progress + 1}/$totalPages"
                binding.pdfSeekbarTitle.text = title
                binding.pdfSeekbarTitleVertical.text = title
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            binding.pdfView.jumpTo(seekBar.progress)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_PAGE, currentPage)
    }

    override fun onDestroy() {
        binding.pdfView.recycle()
        super.onDestroy()
        mainScope.cancel()
    }

    private companion object {
        const val KEY_CURRENT_PAGE = "KEY_CURRENT_PAGE"
        const val SCROLL_HORIZONTAL = 1
        const val PAGE_SPACING = 8
        const val MIN_BRIGHTNESS = 0
        const val MAX_BRIGHTNESS = 255
    }
}
