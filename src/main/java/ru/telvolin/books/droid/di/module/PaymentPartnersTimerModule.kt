/*
 * Builds a PaymentPartnersTimerApi that reports a user's progress through a piece of content to
 * the payment partners repository. update picks a position source by file type: EPUB reports a
 * whole-number read percent, PDF reports a page, and MP3 reports a file id with an offset; other
 * types are ignored. Each branch checks full availability and passes it with the content id to the
 * stored-position lookup. It returns without reporting when no position is stored. isTimerNeeded
 * requires both full availability and a logged-in user.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.timer.api.PaymentPartnersTimerApi
import ru.telvolin.books.droid.source.proxy.AudioPositionProxy
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.proxy.EpubPositionProxy
import ru.telvolin.books.droid.source.proxy.PdfPositionProxy
import ru.telvolin.books.droid.source.repository.payment.PaymentPartnersRepository
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContent

/**
 * Holds no state; each provider call returns a new anonymous object that captures the dependencies
 * passed in.
 */
class PaymentPartnersTimerModule {

    fun providePaymentPartnersTimerApi(
        paymentPartnersRepository: PaymentPartnersRepository,
        epubPositionProxy: EpubPositionProxy,
        pdfPositionProxy: PdfPositionProxy,
        audioPositionProxy: AudioPositionProxy,
        contentAccessManager: ContentAccessManager,
        authProxy: AuthProxy
    ): PaymentPartnersTimerApi {

        return object : PaymentPartnersTimerApi {
            override suspend fun update(content: MediaContent) {
                when (content.fileType) {
                    FileType.EPUB -> {
                        val bookId = content.id
                        val isFull = contentAccessManager.isFullAvailable(content)
                        // A null stored position ends update at once, so nothing is sent to the
                        // repository.
                        val positionEpub = epubPositionProxy.getPositionFromStorage(
                            contentId = bookId,
                            isFull = isFull
                        ) ?: return

                        // Progress is scaled by 100 and truncated toward zero, so a readProgress
                        // of 0.457 gives 45.7 and is sent as 45.
                        val readPercent = (positionEpub.readProgress * 100).toInt()
                        paymentPartnersRepository.updateStatisticPercent(
                            bookId = bookId,
                            currentPercent = readPercent
                        )
                    }

                    FileType.PDF -> {
                        val bookId = content.id
                        val isFull = contentAccessManager.isFullAvailable(content)
                        val positionPdf = pdfPositionProxy.getPositionFromStorage(
                            contentId = bookId,
                            isFull = isFull
                        ) ?: return

                        // The page number is forwarded as stored, with no conversion to a percent.
                        paymentPartnersRepository.updateBooksStatisticPage(
                            bookId = bookId,
                            currentPage = positionPdf.page
                        )
                    }

                    FileType.MP3 -> {
                        val bookId = content.id
                        val isFull = contentAccessManager.isFullAvailable(content)
                        val positionAudio = audioPositionProxy.getAudioPositionFromStorage(
                            contentId = bookId,
                            isFull = isFull
                        ) ?: return

                        // Audio progress is sent as the current file id plus the offset within
                        // that file, passed as currentFileSecond.
                        paymentPartnersRepository.updateStatisticSecond(
                            bookId = bookId,
                            currentFileId = positionAudio.fileId,
                            currentFileSecond = positionAudio.offset
                        )
                    }

                    else -> { /* do nothing */
                    }
                }
            }

            override suspend fun isTimerNeeded(content: MediaContent): Boolean {
                // Without full availability the result is false and the auth lookup is skipped.
                if (!contentAccessManager.isFullAvailable(content)) return false

                val auth = authProxy.getAuth()
                return auth.isUserLoggedIn()
            }
        }
    }
}
