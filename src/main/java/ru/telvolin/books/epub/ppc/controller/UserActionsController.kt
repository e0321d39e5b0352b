/*
 * Sets up the reader's bottom menu actions and clears the toolbar actions when the controller is
 * created. Each bottom action is a drawable button. Its click closes the menu and then opens a
 * bottom sheet through the event providers.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.R
import ru.telvolin.books.epub.ppc.producer.BottomMenuActionsEventProducer
import ru.telvolin.books.epub.ppc.producer.ToolbarActionsEventProducer
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState
import ru.telvolin.books.epub.ppc.provider.MenuStateEventProvider
import ru.telvolin.books.epub.widgets.BottomMenuAction
import ru.telvolin.books.epub.widgets.BottomSheetActionContent

/**
 * responsible for handling user actions via toolbar/bottom bar
 */
class UserActionsController(
    private val toolbarActionsEventProducer: ToolbarActionsEventProducer,
    private val bottomMenuActionsEventProducer: BottomMenuActionsEventProducer,
    private val bottomSheetStateProvider: BottomSheetStateEventProvider,
    private val menuStateProvider: MenuStateEventProvider,
) : Controller {



    override fun create(startSessionTime:Long) {
        // Two actions are registered, catalog first and settings second. Each onClick runs later,
        // when the user taps, not during create. It calls closeMenu before asking for
        // CatalogBottomSheet or SettingsBottomSheet, so a single tap swaps the menu for the sheet.
        bottomMenuActionsEventProducer.setBottomMenuActions(
            listOf(
                BottomMenuAction(
                    content = BottomSheetActionContent.DrawableActionContent(
                        drawableRes = R.drawable.epub_reader_ic_catalog,
                        onClick = {
                            menuStateProvider.closeMenu()
                            bottomSheetStateProvider.setBottomSheetState(
                                state = EpubBottomSheetState.UserBottomSheets.CatalogBottomSheet
                            )
                        }
                    )
                ),
                BottomMenuAction(
                    content = BottomSheetActionContent.DrawableActionContent(
                        drawableRes = R.drawable.epub_reader_ic_settings,
                        onClick = {
                            menuStateProvider.closeMenu()
                            bottomSheetStateProvider.setBottomSheetState(
                                state = EpubBottomSheetState.SettingsBottomSheet
                            )
                        }
                    )
                )
            )
        )

        // An empty list is passed, so this controller offers no toolbar actions. Calling create
        // again passes the same two lists once more.
        toolbarActionsEventProducer.setToolbarActions(
            listOf()
        )

    }
}
