/*
 * Turns the view model's support phone items into PhoneCell rows, one per item in the same order,
 * each carrying its number, description and icon.
 */
package ru.telvolin.support_chat

import kotlin.jvm.functions.Function0
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

// Метод для вычисления телефонных номеров поддержки, которые будут показаны пользователю.
public class PhoneNumberItemsMapper(
    private val owner: ChatEventsViewModel
) : Function0<Any> {
    public override fun invoke(): Any {
        // A new list is built on every call, and an empty _items yields an empty list.
        val items: MutableList<PhoneCell> = java.util.ArrayList()
        for (item: PhoneNumberItem in owner._items) {
            // Each cell gets its own PhoneCallAction, built from the owner and this particular
            // item.
            items.add(
                PhoneCell(
                    phoneNumber = item.phone,
                    description = item.description,
                    icon = item.icon,
                    callAction = PhoneCallAction(owner, item)
                )
            )
        }
        return items
    }
}
