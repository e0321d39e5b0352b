/*
 * Loads the support config through the view model's use case and turns each listed service into a
 * home-screen Cell, then publishes all cells at once as CellsSuccess on the view model's state.
 * Cells follow the order of services in the config, and each click action is an object holding the
 * view model. A null config or an empty service list publishes an empty list.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.string.getDescriptor
import ru.telvolin.support_chat.publicapi.string.getStringDescriptor
import pelrino.chat_domain.R

internal class ServiceCellsLoader(
    private val viewModel: SupportConfigViewModel
) {

    suspend fun load() {
        val state = viewModel.state
        // loadConfig suspends, and the state is written only after it returns.
        val config = viewModel.loadSupportConfigUseCase.loadConfig()

        val cells = mutableListOf<Cell>()

        // A service listed twice yields two cells.
        config?.services.orEmpty().forEach { service ->

            when (service.serviceName) {
                ServiceName.APPEALS -> {
                    cells.add(
                        Cell(
                            title = getStringDescriptor(R.string.chat_sdk_appeals_title),
                            subtitle = getStringDescriptor(R.string.chat_sdk_home_appeals_subtitle),
                            icon = R.drawable.chat_sdk_ic_home_appeals,
                            onClick = ViewModelScopeAction(viewModel)
                        )
                    )
                }
                ServiceName.CALLS -> {
                    cells.add(
                        Cell(
                            title = getStringDescriptor(R.string.chat_sdk_calls_title),
                            subtitle = if (viewModel.supportPhoneNumbers.size == 1) {
                                getDescriptor(viewModel.supportPhoneNumbers.first().phone.string)
                            } else getStringDescriptor(R.string.chat_sdk_calls_description),
                            icon = R.drawable.chat_sdk_ic_home_calls,
                            onClick = CallActionLambda(viewModel)
                        )
                    )
                }
                ServiceName.CHAT -> {
                    cells.add(
                        Cell(
                            title = getStringDescriptor(R.string.chat_sdk_home_chat_title),
                            subtitle = getStringDescriptor(R.string.chat_sdk_home_chat_subtitle),
                            icon = R.drawable.chat_sdk_ic_home_chat,
                            onClick = ChatActionLambda(viewModel)
                        )
                    )
                }
                ServiceName.SUPPORT -> {
                    cells.add(
                        Cell(
                            title = getStringDescriptor(R.string.chat_sdk_home_help_title),
                            subtitle = getStringDescriptor(R.string.chat_sdk_home_help_subtitle),
                            icon = R.drawable.chat_sdk_ic_home_faq,
                            onClick = ViewModelScopeLauncher(viewModel)
                        )
                    )
                }
            }
        }

        // Assigning the finished list in one step means observers never see a partial set of
        // cells.
        state.value = CellsSuccess(cells = cells)
    }

}
