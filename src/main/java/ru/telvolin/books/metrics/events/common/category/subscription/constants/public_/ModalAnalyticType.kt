/*
 * Two values, PoluchitKnigu and VKonceFragmenta, declared as plain constants.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

enum class ModalAnalyticType {
    PoluchitKnigu,
    VKonceFragmenta
}
