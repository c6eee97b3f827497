package di.registry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** Job 24: the scope registrar's root scope is Koin's root scope for the Koin it was made for. */
class ScopeRegistrarTest {
    @Test
    fun rootScopeResolvesTheRootDefinitionsAndIsKeptUnderItsId() {
        val koin = koinApplication { modules(module { single { "site" }; single(named("tab")) { 2 } }) }.koin
        val registrar = ScopeRegistrar(koin)
        assertTrue(registrar.rootScope.isRoot)
        assertEquals("site", registrar.rootScope.get<String>())
        assertEquals(2, registrar.rootScope.get<Int>(named("tab")))
        assertSame(registrar.rootScope, registrar.scopes["_root_"])
    }
}
