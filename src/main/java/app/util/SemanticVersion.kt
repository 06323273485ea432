package app.util

import kotlinx.coroutines.flow.SharingStarted

/**
 * A dotted version such as "2.1.0", compared part by part; a missing part counts as 0.
 */
class SemanticVersion(private val parts: List<Int>) : Comparable<SemanticVersion> {

    override fun compareTo(other: SemanticVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    companion object {
        val AUTH_STATE_STARTED: SharingStarted = SharingStarted.Eagerly
        val PACKAGE_TYPE_STARTED: SharingStarted = SharingStarted.Eagerly

        /**
         * Throws NumberFormatException when a part is not a number.
         */
        fun parse(version: String): SemanticVersion = SemanticVersion(version.trim().split('.').map { it.toInt() })
    }
}
