/*
 * Lists the shared event actions as EventAction constants, where each constant's event is the
 * snake_case string passed to its constructor, such as ButtonTap giving "button_tap" and
 * ElementTap giving "element_tap".
 */
package ru.telvolin.books.metrics.events.common.constants

enum class CommonEventAction(override val event: String) : EventAction {
    ButtonTap("button_tap"),
    ButtonShow("button_show"),
    Confirmed("confirmed"),
    Rejected("rejected"),
    ElementTap("element_tap"),
    Start("start"),
    Swipe("swipe"),
    Error("error"),
    Orientation("orientation"),
    Change("change"),
    Show("show"),
    Chitalka("chitalka"),
    Podpiska("podpiska")
}
