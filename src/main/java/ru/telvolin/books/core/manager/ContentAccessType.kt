/*
 * Splits content access into granted kinds (purchased, free, subscription) and denial reasons
 * (expired date, deny status, wrong catalog); isAvailable is true exactly for AccessType
 * subclasses.
 */
package ru.telvolin.books.core.manager

/**
 * Тип описывающий возможность доступа, либо его отсутствие к контенту
 */
sealed class ContentAccessType {
    sealed class AccessType : ContentAccessType() {
        object Purchased : AccessType()
        object Free : AccessType()
        object Subscription : AccessType()
    }

    sealed class DenyType : ContentAccessType() {
        object SubscriptionDateExpire : DenyType()
        object SubscriptionDenyStatus : DenyType()
        object SubscriptionWrongCatalog : DenyType()
    }

    fun isAvailable(): Boolean {
        return this is AccessType
    }
}
