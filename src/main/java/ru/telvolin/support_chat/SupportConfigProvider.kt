package ru.telvolin.support_chat

/**
 * Имплементация логики предоставления значений поставщиком стандартной конфигурации,
 * упакованной в ValueProvider.
 *
 * @property defaultSupportConfig Поставщик конфигурации по умолчанию, который используется для получения стандартной конфигурации поддержки.
 */
internal class SupportConfigProvider(
    private val defaultSupportConfig: SupportRoutesFactory
) : ValueProvider {

    override fun getValue(): SuccessResult {
        // A new config is built on every call, and the result is always a success. Failures from
        // buildRoutes propagate as exceptions.
        return SuccessResult(defaultSupportConfig.buildRoutes())
    }
}
