package ru.telvolin.books.octopus.entity.response.kids

/**
 * Has information about whether another device is using Kids mode.
 */
data class ExtendedKidsModelKmm(
    /**
     * true means that kid asset USE request was performed not on this device.
     * in this case display current mode as block with overlay + black bg toast with text:
     * "[android]На другом устройстве включен Родительский контроль"
     * "[ios] Включен родительский контроль на другом устройстве"
     */
    val isOtherDeviceKidsMode: Boolean,

    /**
     * means the mode is enabled or disabled in packet Books
     */
    val isKidsMode: Boolean,
)
