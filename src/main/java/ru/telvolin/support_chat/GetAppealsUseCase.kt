/*
 * Loads appeals on the IO dispatcher and parses their dates into Long values. It sorts them, saves
 * them through SaveAppealsAction, then formats the dates back into AppealItems for the caller. The
 * date helper and the style config both come from the mapper.
 */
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
        // The cast requires the injected ChatCallbacks to be an AppealRepository; otherwise a
        // ClassCastException is thrown.
        val repository = appealsRepository as AppealRepository
        val rawValueSupplier: AbstractValueSupplier = withContext(Dispatchers.IO) {
            SuspendConfigFetcher(repository)()
        }

        // In that case nothing is parsed or saved.
        if (rawValueSupplier !is ApiCallResult.Success<*>) return rawValueSupplier

        val dates = appealsMapper.dateTimeHelper
        @Suppress("UNCHECKED_CAST")
        val appeals = (rawValueSupplier.data as List<AppealItem>).map {
            // Sorting with SortByFieldComparator comes after parsing, so the saved list and the
            // returned list share that order.
            Appeal(
                it.id, it.number, it.theme, dates.parse(it.createDate), dates.parse(it.estimationDate), it.status,
                it.serviceName, it.closeDate?.let(dates::parse), it.terminationReasonCode,
            )
        }.sortedWith(SortByFieldComparator())

        // Saving finishes before the result is built, so an exception from the insert leaves
        // loadAppeals instead of a success being returned.
        withContext(Dispatchers.IO) {
            SaveAppealsAction(repository, appeals)()
        }

        // allProductsStyleEnable falls back to false when the mapper has no style config provider.
        return UseCaseSuccess(appeals.map { dto ->
            AppealItem(
                id = dto.id,
                number = dto.number,
                theme = dto.theme,
                createDate = appealsMapper.dateTimeHelper.format(dto.createDate),
                estimationDate = appealsMapper.dateTimeHelper.format(dto.estimationDate),
                status = dto.status,
                serviceName = dto.serviceName,
                closeDate = dto.closeDate?.let { appealsMapper.dateTimeHelper.format(it) },
                terminationReasonCode = dto.terminationReasonCode,
                allProductsStyleEnable = appealsMapper.styleConfigProvider?.allProductsStyleEnable ?: false
            )
        })
    }
}
