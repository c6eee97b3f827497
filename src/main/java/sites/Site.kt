package sites

/** One site the app can switch to, as the "sites" call lists it. */
data class Site(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val url: String?,
) {
    companion object {
        /** The sites of the last "sites" answer, by id. */
        @JvmField
        @Volatile
        var sites: Map<String, Site> = emptyMap()
    }
}
