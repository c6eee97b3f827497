package androidcontext

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/** The Koin module that declares the Android context: the application, as Application and as Context. */
object AndroidContextModule {
    @JvmStatic
    fun create(application: Application): Module = module {
        single { application } bind Context::class
    }
}
