package app.dependencies

import location.FixTimeout

/** The time the app gives a fresh location reading for the site API before going without. */
object LocationFixTimeout : FixTimeout {
    override val timeoutMillis: Long = 5_000L
}
