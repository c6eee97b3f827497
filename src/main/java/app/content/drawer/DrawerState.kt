package app.content.drawer

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.view.View
import au.edu.uow.myuow.R

/** Told when the user opens (true) or closes (false) the drawer. */
interface DrawerStateListener {
    fun onDrawerStateChanged(open: Boolean)
}

/**
 * Makes [listener] the drawer's one state listener (a later call replaces it): it hears when the
 * drawer has opened or closed.
 */
fun DrawerLayout.setListener(listener: DrawerStateListener) {
    val previous = getTag(R.id.drawer_state_listener) as? DrawerLayout.DrawerListener
    previous?.let { removeDrawerListener(it) }
    val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) = listener.onDrawerStateChanged(true)
        override fun onDrawerClosed(drawerView: View) = listener.onDrawerStateChanged(false)
    }
    setTag(R.id.drawer_state_listener, drawerListener)
    addDrawerListener(drawerListener)
}

/** Opens or closes the start drawer when it is not already in that state; null counts as closed. */
fun DrawerLayout.setOpen(open: Boolean?) {
    val wantOpen = open == true
    if (isDrawerOpen(GravityCompat.START) != wantOpen) {
        if (wantOpen) openDrawer(GravityCompat.START) else closeDrawer(GravityCompat.START)
    }
}
