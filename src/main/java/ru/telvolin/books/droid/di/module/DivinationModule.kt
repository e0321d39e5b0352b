/*
 * Wires the divination feature to the app: the input adapter forwards its three suspend queries to
 * the divination repository, the output adapter opens the multi-card screen for a chosen content
 * id, and the analytics adapter sends a book-tap event and a screen-open path for the question
 * dialog. Each adapter is a stateless anonymous object that only delegates to what it is given.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToRoot
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.divination.di.api.AnalyticsDivinationApi
import ru.telvolin.books.divination.di.api.InputDivinationApi
import ru.telvolin.books.divination.di.api.OutputDivinationApi
import ru.telvolin.books.droid.source.repository.DivinationRepository
import ru.telvolin.books.entity.pojo.DivinationQuotation
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.divination.DivinationQuotationBooksList
import ru.telvolin.books.metrics.events.common.category.divination.DivinationAnalyticEvents
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.multicard.ui.multicard.MultiCardScreen
import ru.telvolin.books.response.Response

class DivinationModule {

    fun provideInputDivinationApi(
        divinationRepository: DivinationRepository,
        settingsDataProvider: SettingsDataProvider
    ): InputDivinationApi {
        return object : InputDivinationApi {
            /**
             * Results are returned exactly as the repository produces them, with no mapping,
             * caching or error handling added here, so callers receive the repository's Response
             * unchanged.
             */
            override suspend fun getDivinationBooks(): Response<ServerData<DivinationQuotationBooksList>> =
                divinationRepository.getDivinationBooks()

            /**
             * The book id is passed through as is; choosing a quotation for that book is left to
             * the repository.
             */
            override suspend fun getDivinationQuotationRandom(bookId: Int): Response<ServerData<DivinationQuotation>> =
                divinationRepository.getDivinationQuotationRandom(bookId)

            override suspend fun getDivinationQuotationRandomGlobal(): Response<ServerData<DivinationQuotation>> =
                divinationRepository.getDivinationQuotationRandomGlobal()
        }
    }

    fun provideOutputDivinationApi(
        clew: ComposeClew,
    ): OutputDivinationApi {
        return object : OutputDivinationApi {
            override fun goToMultiCard(contentId: Int) {
                // The navigation goes back to the root before pushing, so the card opens on the
                // reset stack rather than above the divination screens.
                clew.backToRoot()
                clew.forward(MultiCardScreen(contentId))
            }
        }
    }

    fun provideAnalyticsDivinationApi(
        divinationAnalyticEvents: DivinationAnalyticEvents,
        screenAnalyticEvents: ScreenAnalyticEvents,
    ): AnalyticsDivinationApi {
        return object : AnalyticsDivinationApi {
            override fun onOpenDivinationBook() {
                divinationAnalyticEvents.onDivinationBookTap()
            }

            override fun onOpenedQuestionDivinationDialog() {
                // The question dialog is reported as a screen open under this fixed modal path,
                // while opening a book is reported as a tap event instead.
                screenAnalyticEvents.openScreen("/modal/gadanie/vopros")
            }
        }
    }
}
