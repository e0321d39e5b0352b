package ru.telvolin.books.epub.ppc.producer

/**
 * Events of volume buttons UP and DOWN.
 */
enum class VolumeEvent {

    /**
     * Event of 'UP' button click.
     */
    VOLUME_BTN_UP_CLICK,

    /**
     * Event of 'DOWN' button click.
     */
    VOLUME_BTN_DOWN_CLICK
}
