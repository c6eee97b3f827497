package resources

import android.content.res.Resources

/**
 * Reads app resources for code that must not hold a Context. One instance wraps the application's
 * [Resources]; it is registered as a Koin singleton and handed to constructors.
 */
open class ResourceProvider(private val resources: Resources) {

    open fun getString(id: Int): String = resources.getString(id)

    open fun getString(id: Int, vararg args: Any): String = resources.getString(id, *args)

    /** The same as [getString]; the name the message code uses. */
    open fun fromRes(id: Int): String = resources.getString(id)

    open fun getColor(id: Int): Int = resources.getColor(id, null)
}
