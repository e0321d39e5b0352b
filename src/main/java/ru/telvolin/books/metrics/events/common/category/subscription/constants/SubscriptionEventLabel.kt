/*
 * Fixed label codes for subscription events; labels not listed here can be built with
 * String.toEventLabel.
 */
package ru.telvolin.books.metrics.events.common.category.subscription.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class SubscriptionEventLabel(
    override val event: String
) : EventLabel {
    VybratPodpisku("vybrat_podpisku"),
    Podpisatsya("podpisatsya"),
    Vozobnovit("vozobnovit"),
    Povtorit("povtorit"),
    Podkluchit("podkluchit"),
    PoluchitZaMonetu("poluchit_za_monetu"),
    Podpiska("podpiska"),
    Proizvedenie("proizvedenie"),
    OtmenaPodpiski("otmena_podpiski"),
    OtmenitPodpisku("otmenit_podpisku"),
    /**
     * Reports "povtorit_spisanie", which does not follow the constant name; renaming the constant
     * leaves the reported string unchanged.
     */
    PovtornoeSpisanie("povtorit_spisanie"),
    SmenitSposobOplati("smenit_sposob_oplati"),
    LicevoySchetMts("licevoy_schet_mts"),
    DobavitIzmenitKartu("dobavit_izmenit_kartu"),
    /**
     * Otmena, OtmenaPodpiski, OtmenitPodpisku and OtmenitPodpiskuSeichas each send a different
     * string, so analytics counts them as separate labels.
     */
    Otmena("otmena"),
    Izmenenie("izmenenie"),
    Kupit("kupit"),
    KupitZaRubli("kupit_za_rubli"),
    PrimenitPromoCode("primenit_promokod"),
    PodkluchitBesplatno("podkluchit_bezplatno"),
    PudkluchitPodpisku("podkluchit_podpisku"),
    VamDostupno("vam_dostupno"),
    UVasZamorozheni("u_vas_zamorozheni"),
    UpravleniePodpiskoy("upravlenie_podpiskoy"),
    PovtoritOplatu("povtorit_oplatu"),
    /**
     * This constant and the next are spelled differently from their strings; only the strings
     * reach analytics.
     */
    RasshitiPudpusku("rasshirit_podpisku"),
    PrivayzatCartu("privyazat_kartu"),
    VyborSposobaOplati("vybor_sposoba_oplati"),
    OtmenitPodpiskuSeichas("otmenit_podpisku_seichas"),
    Premium("premium"),
    /**
     * PoluchitKnigu, VKonceFragmenta and ClientOffer reuse strings from SubscriptionEventContext
     * but are separate EventLabel values.
     */
    PoluchitKnigu("poluchit_knigu"),
    VKonceFragmenta("v_konce_fragmenta"),
    PriorityOffer("priority_offer"),
    ClientOffer("client_offer"),
    Reels("reels"),
    Knopka("knopka"),
    Plitka("plitka"),
    Test("test"),
}
