package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches appeals through the repository, stores them locally and maps them to [AppealItem]s.
 * An error result is returned unchanged.
 */
class GetAppealsUseCase(
    private val appealsRepository: ChatCallbacks,
    private val appealsMapper: AppealsMapper,
) {
    suspend fun loadAppeals(): AbstractValueSupplier {
        val repository = appealsRepository as AppealRepository
        // Runs to completion before the fetch below starts; its own result is discarded.
        withContext(Dispatchers.IO) { FetchAppealsTask(repository)() }

        val rawValueSupplier: AbstractValueSupplier = withContext(Dispatchers.IO) {
            SuspendConfigFetcher(repository)()
        }

        // Any non-success result returns before sorting or saving, so stored rows stay untouched.
        if (rawValueSupplier !is SuccessResult2) return rawValueSupplier

        val appeals = rawValueSupplier.data
            .sortedWith(SortByFieldComparator())

        withContext(Dispatchers.IO) {
            // Rows are saved in the sorted order, the same order the returned items use.
            SaveAppealsAction(repository, appeals)()
        }

        // closeDate stays null when absent; the style flag is false without a style provider.
        return SuccessResult2(appeals.map { dto ->
            AppealItem(
                id = dto.id,
                number = dto.number,
                theme = dto.theme,
                createDate = appealsMapper.dateFormatter.format(dto.createDate),
                estimationDate = appealsMapper.dateFormatter.format(dto.estimationDate),
                status = dto.status,
                serviceName = dto.serviceName,
                closeDate = dto.closeDate?.let { appealsMapper.dateFormatter.format(it) },
                terminationReasonCode = dto.terminationReasonCode,
                allProductsStyleEnable = appealsMapper.styleConfigProvider?.allProductsStyleEnable ?: false
            )
        })
    }
}
