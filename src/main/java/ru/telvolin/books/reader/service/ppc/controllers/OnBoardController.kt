/*
 * Decides whether to show an onboarding bottom sheet for manga comics, and hides it again.
 * create() suspends while it collects a combined flow of the "need to show" flag and the reader's
 * ShowPdf states, and it emits an OnBoard sheet whenever the flag is true. The sheet carries
 * onCloseClicked, which launches in the reader scope, stores the flag through the input API and
 * then emits Hidden on the same provider.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.entity.BottomSheetState
import ru.telvolin.books.reader.entity.OnBoardData
import ru.telvolin.books.reader.service.ppc.producers.ReaderState
import ru.telvolin.books.reader.service.ppc.providers.BottomSheetStateEventProvider
import ru.telvolin.books.reader.service.ppc.providers.ReaderStateObserveProvider
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

/**
 * Контроллер онбординга.
 *
 * Коллектит поток с [ComicsReaderInputApi], и принимает решение отображать или нет онбординг.
 */
internal class OnBoardController(
    private val comicsReaderInputApi: ComicsReaderInputApi,
    private val bottomSheetStateEventProvider: BottomSheetStateEventProvider,
    private val readerStateObserveProvider: ReaderStateObserveProvider,
    private val readerScope: ComicsCoroutineScope,
    private val content: MediaContentWithAuthors
) : ComicsController {

    override suspend fun create() {
        val contentType = content.contentType

        // Other content types, and comics of any other subtype, return at once without collecting
        // anything.
        if (contentType is ContentType.COMICS && contentType.comicsSubType == ComicsSubType.MANGA) {
            // The same content type is later passed to setIsNeedToShowDialog, so the flag that is
            // read and the flag that is written belong to one content type.
            val isNeedToShowDialogFlow = comicsReaderInputApi.isNeedToShowDialog(content.contentType)

            // Онбординг показывается только после того, как ридер перешёл в состояние ShowPdf
            combine(
                isNeedToShowDialogFlow,
                readerStateObserveProvider.state.filter { it is ReaderState.ShowPdf }
            ) { isNeedToShowDialog, _ -> isNeedToShowDialog }.collect { isNeedToShowDialog ->

                if (isNeedToShowDialog) {
                    // combine re-emits when either source emits after both have produced a value,
                    // so another ShowPdf state or flag update while the flag is true emits the
                    // OnBoard sheet again.
                    bottomSheetStateEventProvider.emit(
                        BottomSheetState.OnBoard(
                            OnBoardData(
                                onCloseClicked = ::onCloseClicked
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * This is not a suspend function and is handed to OnBoardData as a reference, so it launches
     * its suspending work in the reader scope.
     */
    private fun onCloseClicked() {
        readerScope.launch {
            comicsReaderInputApi.setIsNeedToShowDialog(content.contentType)
            // Hidden is emitted only after setIsNeedToShowDialog returns.
            bottomSheetStateEventProvider.emit(BottomSheetState.Hidden)
        }
    }
}
