/*
 * Shows a school book's PDF inside the shared PDF reader, taking the book and reader location from
 * the launching intent and its services from a Dagger component. loadPdf collects loading stages
 * from the reader API and routes each one into showing progress, opening the decrypted file in the
 * PDF view, or an error notification, ignoring stages for other content ids. The isFull flag
 * starts false and is set only from checkFullStatus in onLoadingStarted; every later load, media,
 * timer, analytics and position call reads it. A reading timer is rebuilt whenever a file opens or
 * after login, paused and resumed with the activity and destroyed with it.
 */
package ru.telvolin.books.pdf.school

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ImageLoaderManager
import ru.telvolin.books.core.manager.MediaLoadedStage
import ru.telvolin.books.core.manager.MediaManagerExceptionTypes
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer
import ru.telvolin.books.core.manager.timer.SchoolContentTimerData
import ru.telvolin.books.core.utils.ServiceErrorListener
import ru.telvolin.books.core.utils.formatShortFileSize
import ru.telvolin.books.core.utils.handle
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.pdf.R
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi
import ru.telvolin.books.pdf.common.CommonPdfReaderActivity
import ru.telvolin.books.pdf.di.DaggerPdfReaderComponent
import ru.telvolin.books.pdf.di.PdfReaderComponent
import ru.telvolin.books.pdf.di.getDependencies
import ru.telvolin.books.pdf.utils.NoSuchMemoryException
import ru.telvolin.books.pdf.utils.PdfStreamSource
import ru.telvolin.books.ui.notification.simple.NotificationError
import ru.telvolin.books.ui.utils.setVisibility
import ru.telvolin.books.core.R as CoreR
import ru.telvolin.books.ui.R as UiR

class SchoolPdfReaderActivity : CommonPdfReaderActivity(), ServiceErrorListener {
    @Inject
    lateinit var schoolPdfReaderApi: SchoolPdfReaderApi

    @Inject
    lateinit var analyticsApi: SchoolPdfAnalyticsApi

    @Inject
    lateinit var timerFactory: SchoolAnalyticsContentTimer.Factory

    @Inject
    lateinit var imageLoaderManager: ImageLoaderManager

    // Required serializable extras of the launching intent
    private val schoolBook: BaseSchoolBook by ReadOnlyProperty<Activity, BaseSchoolBook> { thisRef, _ ->
        requireNotNull(thisRef.intent.getSerializableExtra(EXTRA_SCHOOL_BOOK) as? BaseSchoolBook)
    }
    /**
     * Only passed on to the open-reader analytics event.
     */
    private val location: ReaderLocation by ReadOnlyProperty<Activity, ReaderLocation> { thisRef, _ ->
        requireNotNull(thisRef.intent.getSerializableExtra(EXTRA_LOCATION) as? ReaderLocation)
    }
    /**
     * Whether the full variant of the book is used; stays false unless checkFullStatus returns
     * data.
     */
    private var isFull = false
    /**
     * Null until the first initTimer, and stays null if the factory returns no timer, which makes
     * the onResume and onPause calls do nothing.
     */
    private var timerManager: SchoolAnalyticsContentTimer? = null
    /**
     * Captured once when the activity is constructed, so every timer rebuilt in this session gets
     * the same start time.
     */
    private val startSessionTime = System.currentTimeMillis()

    /**
     * Built on first access, which is the injectComponent call, so the injected fields are usable
     * only after that.
     */
    private val pdfComponent: PdfReaderComponent by lazy {
        DaggerPdfReaderComponent.factory().create(getDependencies())
    }

    companion object {
        private const val EXTRA_SCHOOL_BOOK = "EXTRA_SCHOOL_BOOK"
        private const val EXTRA_LOCATION = "EXTRA_LOCATION"

        /**
         * Both extras must be set; the delegates above call requireNotNull on first access, so a
         * missing or wrongly typed extra throws IllegalArgumentException.
         */
        fun getIntent(
            context: Context,
            schoolBook: BaseSchoolBook,
            location: ReaderLocation
        ): Intent = Intent(context, SchoolPdfReaderActivity::class.java).apply {
            putExtra(EXTRA_SCHOOL_BOOK, schoolBook)
            putExtra(EXTRA_LOCATION, location)
        }
    }

    override fun injectComponent() = pdfComponent.inject(this)

    override fun sendMenuSettingsEvent() {
        // Not implemented
    }

    override fun sendBrightnessEvent(diff: Int) {
        // Not implemented
    }

    /**
     * The old timer is destroyed before it is replaced, so at most one timer held here is running;
     * the new one starts at once.
     */
    internal fun initTimer() {
        timerManager?.destroyTimer()
        timerManager = timerFactory.createTimer(
            SchoolContentTimerData(
                schoolBook,
                isFull,
                startSessionTime
            )
        ).also { it?.startTimer() }
    }

    override fun viewCreated() {
        binding.tvLoading.text = getString(R.string.content_school_loading)

        // The book is marked as the one being read before its cover is requested.
        launch {
            schoolPdfReaderApi.setCurrentReadingBook(schoolBook)
            imageLoaderManager.loadSchoolBookCover(binding.ivBookCover, schoolBook.id)
        }
    }

    override suspend fun onLoadingStarted() {
        // Full status is resolved first so the open event reports the access level actually used.
        tryUpdateFullStatus()
        analyticsApi.onOpenReader(schoolBook, isFull, location)
    }

    override fun onNavigationBack() = onBackPressed()

    /**
     * The button shows only when the book is not full, the user is not logged in and the toolbar
     * is visible; the last check hides it in any branch, so it is re-run from showUi, hideUi and
     * onResume.
     */
    private fun setActionButton() {
        launch {
            if (isFull) {
                setVisibility(binding.pdfSubscription, false)
            } else {
                if (schoolPdfReaderApi.isUserLoggedIn()) {
                    setVisibility(binding.pdfSubscription, false)
                } else {
                    setVisibility(binding.pdfSubscription, true)
                    binding.pdfSubscription.text = getString(UiR.string.enter_btn_text)
                    binding.pdfSubscription.setOnClickListener {
                        analyticsApi.onLoginButtonClick()
                        goToLogin()
                    }
                }
            }
            if (binding.toolbar.visibility != View.VISIBLE) {
                setVisibility(binding.pdfSubscription, false)
            }
        }
    }

    private fun goToLogin() {
        // After login, the timer is rebuilt and loading restarts so the book can load again under
        // the new account state.
        schoolPdfReaderApi.goToLogin {
            launch {
                initTimer()
                startLoading()
            }
        }
    }

    override fun hideUi() {
        super.hideUi()
        setActionButton()
    }

    override fun showUi() {
        super.showUi()
        setActionButton()
    }

    override fun onResume() {
        super.onResume()
        setActionButton()
        timerManager?.startTimer()
    }

    override fun onPause() {
        super.onPause()
        timerManager?.stopTimer()
    }

    override suspend fun loadPdf() {
        // Clears whatever the view showed before a new load starts.
        binding.pdfView.recycle()
        try {
            schoolPdfReaderApi.load(schoolBook, isFull).collect { info ->
                onLoadedStageChanged(info)
            }
        } catch (e: Exception) {
            // Passes this activity as the ServiceErrorListener for the failure.
            e.handle(this)
        }
    }

    /**
     * Every stage is filtered by content id in the handlers, except Canceled; error types not
     * listed here and unlisted stages are ignored.
     */
    private fun onLoadedStageChanged(it: MediaLoadedStage) {
        when (it) {
            is MediaLoadedStage.AddedToDownloading -> addedToLoading(it.contentId)
            is MediaLoadedStage.Started -> loadingStarted(it.contentId)
            is MediaLoadedStage.Done -> doneLoading(it.contentId)
            is MediaLoadedStage.AlreadyDone -> alreadyLoaded(it.contentId)
            is MediaLoadedStage.Error ->
                when (it.mediaManagerException.type) {
                    MediaManagerExceptionTypes.SERVER -> errorLoading(
                        it.mediaManagerException.contentId,
                        getString(UiR.string.loading_timeout)
                    )

                    MediaManagerExceptionTypes.NO_LINK -> errorLoading(
                        it.mediaManagerException.contentId,
                        getString(UiR.string.loading_no_link)
                    )

                    MediaManagerExceptionTypes.BOOK_EXCLUDED -> errorLoading(
                        it.mediaManagerException.contentId,
                        getString(UiR.string.loading_exclude)
                    )

                    MediaManagerExceptionTypes.UNKNOWN -> errorLoading(
                        it.mediaManagerException.contentId,
                        getString(UiR.string.loading_common_error)
                    )

                    else -> Unit
                }

            is MediaLoadedStage.Canceled -> cancelLoading()
            else -> Unit
        }
    }

    /**
     * Stages for other books sharing the download stream are ignored.
     */
    private fun addedToLoading(contentId: Int) {
        if (contentId == schoolBook.id) {
            launch {
                showLoading()
            }
        }
    }

    private fun loadingStarted(contentId: Int) {
        if (contentId == schoolBook.id) {
            launch {
                showLoading()
            }
        }
    }

    /**
     * A book already on disk is opened the same way as a freshly finished download.
     */
    private fun alreadyLoaded(contentId: Int) {
        doneLoading(contentId)
    }

    private fun doneLoading(contentId: Int) {
        launch {
            if (contentId != schoolBook.id) return@launch
            // If no media file is returned, nothing is shown and no error is raised.
            pdfManagersApi.getMedia(schoolBook, isFull)?.let { mediaFile ->
                initTimer()
                loadPdfInView(mediaFile,
                    {
                        // The file is read through PdfStreamSource with the key from the reader
                        // API.
                        binding.pdfView.fromSource(PdfStreamSource(mediaFile, schoolPdfReaderApi.getDecryptionKey()))
                    },
                    { error ->
                        if (error is NoSuchMemoryException) {
                            // The first value is the shortfall: with 500 MB required and 200 MB
                            // free, the message shows 300 MB missing out of 500 MB.
                            showError(
                                getString(
                                    R.string.pdf_error_io,
                                    applicationContext.formatShortFileSize(error.requireSpace - error.freeSpace),
                                    applicationContext.formatShortFileSize(error.requireSpace)
                                )
                            )
                        } else {
                            showError(getString(R.string.error_file_not_opened))
                        }
                    }
                )
            }
        }
    }

    private suspend fun tryUpdateFullStatus() {
        // When data() is null the previous isFull value is kept.
        schoolPdfReaderApi.checkFullStatus(schoolBook)
            .data()?.let {
                isFull = it
            }
    }

    /**
     * A positive position from the base class wins; otherwise the API's rootIndex is used, falling
     * back to the base value when the API has no data.
     */
    override suspend fun getSavedPosition(): Int {
        val superPosition = super.getSavedPosition()
        if (superPosition > 0) return superPosition
        return schoolPdfReaderApi.getPosition(schoolBook.id, isFull).data()?.rootIndex ?: superPosition
    }

    override suspend fun savePosition(
        currentPage: Int,
        totalPages: Int,
    ) {
        // The fraction is page over total, for example page 30 of 120 gives 0.25.
        schoolPdfReaderApi.setPosition(
            schoolBook.id,
            isFull,
            currentPage,
            currentPage.toFloat() / totalPages
        )
    }

    override fun reachedLastPage() {
        // Showing the UI also re-runs setActionButton through showUi.
        launch {
            showUi()
        }
    }

    /**
     * Only errors for the current book raise a notification; the progress bar is hidden after it
     * is shown.
     */
    private fun errorLoading(contentId: Int, error: String) {
        if (contentId == schoolBook.id) {
            launch {
                NotificationError(
                    this@SchoolPdfReaderActivity,
                    error,
                    reload()
                ).show()
                binding.pdfProgress.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Uses the same notification and progress handling as onError, with the network message.
     */
    override fun onNetworkError() {
        NotificationError(
            this@SchoolPdfReaderActivity,
            getString(CoreR.string.notification_error_network_collection),
            reload()
        ).show()
        binding.pdfProgress.setVisibility(View.GONE)
    }

    override fun onError(message: String) {
        NotificationError(
            this@SchoolPdfReaderActivity,
            message,
            reload()
        ).show()
        binding.pdfProgress.setVisibility(View.GONE)
    }

    private fun cancelLoading() {
        // Posted to the UI thread and shown with an empty message.
        runOnUiThread {
            showError("")
        }
    }

    override fun onBackPressed() {
        // The current reading book is cleared before the default back handling, which runs only
        // after that suspending call returns.
        launch {
            schoolPdfReaderApi.clearCurrentReadingBook()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The timer is destroyed and temp-file removal is launched before child coroutines are
        // cancelled and the base teardown runs.
        timerManager?.destroyTimer()
        launch {
            PdfStreamSource.removeTempFile(this@SchoolPdfReaderActivity)
        }
        coroutineContext.cancelChildren()
        super.onDestroy()
    }
}
