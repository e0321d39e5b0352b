package ru.telvolin.books.core.navigation.bottomsheet

/**
 * Получение данных шторки из навигатора.
 */
internal class CurrentBottomSheetData(
    private val bottomSheetNavigator: BottomSheetNavigator,
) : () -> BottomSheetData {
    /**
     * Вызов поведения.
     */
    override fun invoke(): BottomSheetData = bottomSheetNavigator.bottomSheetData
}
