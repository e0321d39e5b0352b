/*
 * Events for a batch of files: either a snapshot list of file states, or one of two data-free
 * singletons signalling completion or error.
 */
package ru.telvolin.books.entity.pojo.download

sealed class FilesProgressEvent {
    class StateChangedEvent(val list: List<FileProgressState>) : FilesProgressEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StateChangedEvent) return false
            // Order-sensitive, element-wise comparison that relies on each FileProgressState's
            // equals.
            if (list != other.list) return false

            return true
        }

        override fun hashCode(): Int {
            return list.hashCode()
        }

        override fun toString(): String {
            return "StateChangedEvent(list=$list)"
        }
    }

    object CompletedEvent : FilesProgressEvent()

    object ErrorEvent : FilesProgressEvent()
}
