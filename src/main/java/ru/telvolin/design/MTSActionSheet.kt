package ru.telvolin.design

import ru.telvolin.design.dialogs.ActionDialog
import ru.telvolin.design.items.ActionItem

/**
 * Builder calls return the same instance, so calls can be chained. Repeated addItems calls append
 * in order and keep duplicates.
 */
@Deprecated(
    "Используйте модуль ModalSelect, компонент  ModalAction/ModalSelect", ReplaceWith(
        "ModalActionFragment",
        "ru.telvolin.design.screen.ModalActionFragment",
        "ru.telvolin.design.screen.ModalSelectFragment"
    )
)
/**
 * The private constructor means the class has no instances. It only groups ActionBuilder and TAG.
 */
open class MTSActionSheet private constructor() {

    /**
     *
     * Класс реализующий паттерн проектирования “строитель”, позволяет гибко настраивать содержимое [ActionDialog]:
     *  * заголовок
     *  * подзаголовок
     *  * элементы списка
     *  * элемент отмены
     *
     * Используйте [ActionBuilder.addItems] и [ActionBuilder.build] для создания [ActionDialog]
     */
    data class ActionBuilder(
        private var title: String = "",
        private var subtitle: String = "",
        private var items: ArrayList<ActionItem> = arrayListOf(),
        private var negativeItem: ActionItem? = null
    ) {

        /**
         * Параметры передаваемые в [ActionDialog]
         * @param title заголовок
         * @return [ActionBuilder]
         */
        fun title(title: String) = this.apply {
            this.title = title
        }


        /**
         * Элементы списка, передаваемые в [ActionDialog]
         * @param items элементы списка
         * @return [ActionBuilder]
         */
        fun addItems(items: List<ActionItem>) = this.apply {
            // An empty list leaves the collected items unchanged.
            if (items.isNotEmpty()) this.items.addAll(items)
        }


        /**
         * Создает [ActionDialog]
         * @return [ActionDialog]
         */
        fun build() = ActionDialog(
            titleText = this.title,
            subtitleText = this.subtitle,
            items = this.items,
            negativeItem = this.negativeItem
        )
    }

    companion object {
        /**
         * Holds the fully qualified class name, "ru.telvolin.design.MTSActionSheet".
         */
        val TAG = MTSActionSheet::class.java.canonicalName
    }
}
