package location

/** How long a fresh location reading may take before it counts as unavailable. */
interface FixTimeout {
    val timeoutMillis: Long
}
