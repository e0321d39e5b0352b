/*
 * Drives the download screen for one content item by turning its file links and their download
 * progress into a single screen state. Each update() emits on updateFlow, which refetches the
 * links into linksFlow (null while loading). Once a result is stored, it signals flowUpdater.
 * Every flowUpdater signal restarts uiState, which combines linksFlow with contentDownloadingFlow,
 * the per-file progress observed for the current links. User actions start, stop, cancel or delete
 * downloads through inputMultiCardApi and then signal flowUpdater so that the combined state is
 * rebuilt.
 */
package ru.telvolin.books.multicard.ui.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.back
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.multicard.di.api.AnalyticMultiCardApi
import ru.telvolin.books.multicard.di.api.InputMultiCardApi
import ru.telvolin.books.multicard.di.api.OutputMultiCardApi
import ru.telvolin.books.multicard.entity.DownloadFileUiState
import ru.telvolin.books.multicard.entity.DownloadHeaderUiState
import ru.telvolin.books.multicard.entity.DownloadScreenUiState
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText

/**
 * The constructor dependencies are fixed for the life of the view model, and content identifies
 * the item in every fetch, download, delete and analytics call.
 */
class DownloadViewModel(
    private val content: Content,
    private val inputMultiCardApi: InputMultiCardApi,
    private val outputMultiCardApi: OutputMultiCardApi,
    private val analyticMultiCardApi: AnalyticMultiCardApi,
    private val clew: ComposeClew,
) : ViewModel(), DownloadScreenApi {

    /**
     * Each emission here triggers a new links fetch. flowUpdater, below, is signalled after a
     * fetch finishes and after download actions, and only flowUpdater restarts uiState.
     */
    private val updateFlow = flow<Unit>(FlowType.EVENT)

    /*
    * обьект для оповещения о повторном обновлении
    * */
    private val flowUpdater = flow<Unit>(FlowType.EVENT)

    /**
     * The dialog starts Hidden and becomes Visible only through openDeleteBookDialog. It returns
     * to Hidden on hideDeleteBookDialog or when onDeleteAllClick runs.
     */
    private val removeDialogMutableState = MutableStateFlow<RemoveDialogState>(RemoveDialogState.Hidden)
    val removeDialogState = removeDialogMutableState.asStateFlow()

    /**
     * стрим с ссылками на скачавание файлов контента
     * */
    private val linksFlow : StateFlow<Response<List<Link>>?> = updateFlow.observe().transformLatest {
        // transformLatest cancels an unfinished fetch when updateFlow emits again, so only the
        // latest request reaches the state. stateIn with Eagerly starts collecting at once, with
        // null as the first value.
        emitAll(
            flow {
                // Null marks loading, which uiState shows as PlaceHolder.
                emit(null)
                val res = inputMultiCardApi.getContentFiles(content)
                emit(res)
                // This is signalled only after the response is emitted, so the restarted uiState
                // reads a linksFlow that already holds this result.
                flowUpdater.emit(Unit)
            }
        )
    }.stateIn(viewModelScope,SharingStarted.Eagerly,null)

    /*
    * стрим для уведомлений об изменение статуса скачавания
    * */
    private val contentDownloadingFlow = linksFlow
        .map {
            // Loading values (null) are dropped by the next filter. distinctUntilChanged keeps an
            // equal list from restarting the progress observation, and transformLatest cancels the
            // old observation when the list does change.
            it?.data()
        }
        .filterNotNull()
        .distinctUntilChanged()
        .transformLatest { links ->
            emitAll(
                inputMultiCardApi.observeFilesDownloading(content,links)
                    .map { filesProgressEvent -> filesProgressEvent to links }
            )
        }
        .onEach { (filesProgressEvent, _) ->
            if (filesProgressEvent is FilesProgressEvent.ErrorEvent) {
                // An error event shows a notification, and the mapping below then drops it, so the
                // screen keeps its last progress list.
                outputMultiCardApi.sendNotification(
                    Notification.Error(
                        title = UiText.empty,
                        description = UiText.ResourceText(R.string.notification_download_error),
                    )
                )
            }
        }
         .map { (filesProgressEvent, links) ->
             when (filesProgressEvent) {
                is FilesProgressEvent.StateChangedEvent -> filesProgressEvent.list
                is FilesProgressEvent.CompletedEvent -> {
                    // A completed event carries no per-file list, so every link of the content is
                    // marked Done. For example, links with fileIds 7 and 8 become Done(content.id,
                    // 7) and Done(content.id, 8).
                    links.map {
                        FileProgressState.Done(content.id, it.fileId)
                    }
                }
                 else -> null
            }
        }.filterNotNull()
        // A failed file list has no links to observe; an empty progress list lets uiState show the error.
        .onStart { if (linksFlow.value is Response.Error) emit(emptyList()) }

    /**
     * Стрим с сотояниями экрана.
     * если [linksFlow] = null - листалка на доступность частей,
     * если [linksFlow] = Error - показать ошибку
     * если [linksFlow] = Success - показать данные
     * */
    val uiState: StateFlow<DownloadScreenUiState> =
        flowUpdater
            .observe()
            .transformLatest {
                // This is built anew on each flowUpdater signal. combine emits only after both
                // linksFlow and contentDownloadingFlow have produced a value, and until then
                // uiState keeps its previous value, which is PlaceHolder at start.
                val combineFlow =
                    combine(linksFlow, contentDownloadingFlow) { itLinks, filesProgress ->
                        when (itLinks) {
                            null -> DownloadScreenUiState.PlaceHolder
                            is Response.Error -> {
                                val errorType = itLinks.error.toErrorType()
                                DownloadScreenUiState.Error(errorType)
                            }

                            is Response.Success -> {
                                val data = itLinks.data
                                // The sum covers all parts whatever their state. For example, part
                                // sizes 100 and 250 give a totalSize of 350.
                                val totalSize = data.sumOf { it.fileSize }
                                val isAllDownloaded = isAllDataDownloaded(data, filesProgress)

                                val headerState: DownloadHeaderUiState = when {
                                    isAllDownloaded -> {
                                        // This runs on every recomputation in which all files are
                                        // Done, not once per finished download.
                                        analyticMultiCardApi.onSuccessFullFileDownloaded(content)
                                        DownloadHeaderUiState
                                            .Loaded(totalSize = totalSize)
                                    }

                                    // Only in-progress states for files in the current link list
                                    // count, and a state for any other fileId is ignored.
                                    filesProgress.any {
                                        it is FileProgressState.InProgress &&
                                                data.any { link -> link.fileId == it.fileId }
                                    } -> DownloadHeaderUiState.InProgress

                                    else -> DownloadHeaderUiState.Init(totalSize = totalSize)
                                }
                                // Files are listed in link order, each paired with its progress
                                // state.
                                DownloadScreenUiState.Data(
                                    headerState = headerState,
                                    filesState = data.union(filesProgress)
                                )
                            }
                        }
                    }
                emitAll(combineFlow)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = DownloadScreenUiState.PlaceHolder
            )

    init {
        // This starts the first links fetch; without it, uiState stays on its initial PlaceHolder.
        update()
    }

    /**
     * Проверка на то, что все дорожки уже скачаны
     * @param links ссылки на файлы
     * @param fileState стейты загрузки
     * */
    private fun isAllDataDownloaded(
        links: List<Link>,
        fileState: List<FileProgressState>,
    ): Boolean {
        // It returns true for an empty links list, because all is true on an empty list. A link
        // with no matching state, or whose first matching state is not Done, makes the result
        // false.
        return links.all { link ->
            fileState
                .firstOrNull { it.fileId == link.fileId }
                .let { fileState -> fileState is FileProgressState.Done }
        }
    }

    /**
     * Creates a view model bound to one content item.
     */
    interface Factory {
        fun create(
            content: Content,
        ): DownloadViewModel
    }

    /**
     * Объединяям [linksFlow] и [contentDownloadingFlow]
     * */
    private fun List<Link>.union(filesState: List<FileProgressState>): List<DownloadFileUiState> {
        return map {
            //TODO убрать хардкод для label
            val label = "Часть ${it.sequenceId}"
            // lastOrNull takes the latest entry when the list holds several states for the same
            // file, and a file with no state falls through to Init.
            val fileState = filesState.lastOrNull { e -> e.fileId == it.fileId }
            // Progress is scaled from percent to a fraction, so 45 becomes 0.45. Any state other
            // than Enqueued, InProgress or Done is shown as Init.
            when (fileState) {
                is FileProgressState.Enqueued -> DownloadFileUiState.Enqueued(
                    id = it.fileId,
                    name = label,
                    size = it.fileSize
                )

                is FileProgressState.InProgress -> DownloadFileUiState.Progress(
                    id = it.fileId,
                    name = label,
                    size = it.fileSize,
                    progress = (fileState.progress / 100.0f)
                )

                is FileProgressState.Done -> DownloadFileUiState.Loaded(
                    id = it.fileId,
                    name = label,
                    size = it.fileSize
                )

                else -> DownloadFileUiState.Init(
                    id = it.fileId,
                    name = label,
                    size = it.fileSize
                )
            }
        }
    }

    override fun update() {
        viewModelScope.launch {
            // This is launched in viewModelScope because emit suspends, and the emission triggers
            // a refetch of the links.
            updateFlow.emit(Unit)
        }
    }

    override fun onBackPress() {
        clew.back()
    }

    override fun onLoadAllClick() {
        analyticMultiCardApi.onDownloadAllClick(content)
        viewModelScope.launch {
            // The flag is set before links are checked, so it is stored even when links are still
            // loading or have failed and no download starts. Otherwise, all links are passed in
            // one call.
            inputMultiCardApi.setNeedDownload(true)
            linksFlow.value?.data()?.let { links ->
                inputMultiCardApi.startDownload(content = content, links = links)
            }
        }
    }

    fun onDeleteAllClick() {
        viewModelScope.launch {
            // The dialog is hidden before removal starts, so it closes without waiting for the
            // removal to finish.
            removeDialogMutableState.value = RemoveDialogState.Hidden
            removeContent()
            flowUpdater.call()
        }
    }

    override fun onStopAllClick() {
        viewModelScope.launch {
            // The flag is cleared before downloads are stopped, and flowUpdater then rebuilds the
            // state from fresh progress.
            inputMultiCardApi.setNeedDownload(false)
            inputMultiCardApi.stopAllForContent(content)
            flowUpdater.emit(Unit)
        }
    }

    override fun startDownload(fileId: Int) {
        analyticMultiCardApi.onDownloadPartClick(content)
        viewModelScope.launch {
            // Nothing happens if links are not loaded or no link has this fileId.
            linksFlow.value?.data()?.let { links ->
                links.firstOrNull { it.fileId == fileId }?.let { link ->
                    inputMultiCardApi.startDownload(content = content, links = listOf(link))
                }
            }
        }
    }

    override fun cancelDownloadFile(fileId: Int) {
        analyticMultiCardApi.onStopDownloadPartClick(content)
        viewModelScope.launch {
            // As with startDownload, an unknown fileId or missing links skip both the cancel and
            // the refresh.
            linksFlow.value?.data()?.let { links ->
                links.firstOrNull { it.fileId == fileId }?.let { link ->
                    inputMultiCardApi.cancelDownload(link = link)
                    flowUpdater.emit(Unit)
                }
            }
        }
    }

    override fun deleteTrack(fileId: Int) {
        analyticMultiCardApi.onRemoveFilePartClick(content)
        viewModelScope.launch {
            val files = uiState.value.filesState
            // If any other file has a state other than Init, only this file is deleted; otherwise
            // the whole content is removed. For example, with three parts where only part 2 is
            // loaded, deleting part 2 leaves the others at Init, so removeContent runs.
            if (files.filter { it.id != fileId }.any { it !is DownloadFileUiState.Init }) {
                linksFlow.value?.data()?.let { links ->
                    links.firstOrNull { it.fileId == fileId }?.let { link ->
                        inputMultiCardApi.deleteDownload(link)
                        flowUpdater.emit(Unit)
                    }
                }
            } else {
                removeContent()
            }
        }
    }

    override fun onReadOfflineClick() {
        outputMultiCardApi.goToOfflineList()
    }

    private suspend fun removeContent() {
        // The flowUpdater emission that follows makes uiState resubscribe to the progress of the
        // current links.
        inputMultiCardApi.removeContent(content)
        flowUpdater.emit(Unit)
    }

    override fun openDeleteBookDialog() {
        // This only changes dialog state; the deletion itself runs in onDeleteAllClick.
        removeDialogMutableState.value = RemoveDialogState.Visible
    }

    fun hideDeleteBookDialog() {
        removeDialogMutableState.value = RemoveDialogState.Hidden
    }
}
