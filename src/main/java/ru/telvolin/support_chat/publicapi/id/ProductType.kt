package ru.telvolin.support_chat.publicapi.id

/**
 * Products the support chat serves; [id] is the service name the chat server knows.
 */
enum class ProductType(val id: String) {
    TEST("test"),
    KION("kion"),
    MTS_CASHBACK("mts_cashback"),
    MTS_MUSIC("mts_music"),
    MTS_STROKI("mts_stroki"),
    DEMO_SUPPORT("demo_support"),
    MY_MTS("my_mts"),
    MY_MTS_CORP("my_mts_corp"),
    MTS_MOBILNAYA_SVYAZ("mts_mobilnaya_svyaz"),
}
