/*
 * Sets up Koin's root scope on construction: it creates one Scope under the "_root_" qualifier and
 * id, records the qualifier as registered, and stores the scope in the id map.
 */
package di.registry;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;

public final class ScopeRegistrar {
	public static final org.koin.core.qualifier.StringQualifier rootScopeDefinition = new org.koin.core.qualifier.StringQualifier("_root_");
	public final org.koin.core.scope.Scope rootScope;
	public final HashSet<org.koin.core.qualifier.Qualifier> registeredScopes;
	/** Every open scope by id, the root scope under "_root_" (Koin's _scopes). */
	public final ConcurrentHashMap<String, org.koin.core.scope.Scope> scopes;

	public ScopeRegistrar(Koin koin) {
		Intrinsics.checkNotNullParameter(koin, "_koin");
		this.registeredScopes = new HashSet<>();
		this.scopes = new ConcurrentHashMap<>();
		this.rootScope = new org.koin.core.scope.Scope(rootScopeDefinition, "_root_", true, koin);
		// Both steps follow creation, so a lookup by qualifier or by the "_root_" id reaches the
		// same root scope object.
		this.registeredScopes.add(rootScopeDefinition);
		this.scopes.put("_root_", this.rootScope);
	}
}
