package di.registry;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import l9.l_2;

import va.c_2;

public final class ScopeRegistrar {
	/**
	 * One static root definition is shared by every registrar, and each adds it to its own set.
	 */
	public static final ld.b_2 rootScopeDefinition = new ld.b_2();
	public final nd.b_2 rootScope;
	public final HashSet<ld.a_2> registeredScopes;

	public ScopeRegistrar(c_2 koin) {
		l_2.e(koin, "_koin");
		this.registeredScopes = new HashSet<>();
		ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
		this.rootScope = new nd.b_2(rootScopeDefinition, koin);
		this.registeredScopes.add(rootScopeDefinition);
		concurrentHashMap.put("_root_", this.rootScope);
	}
}
