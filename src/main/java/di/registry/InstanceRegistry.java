/*
 * Holds a Koin container together with a concurrent scope map and a map of single-instance
 * factories keyed by integer, both starting empty.
 */
package di.registry;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;

public final class InstanceRegistry {
	public final Koin koin;
	public final ConcurrentHashMap scopes = new ConcurrentHashMap();
	public final HashMap<Integer, org.koin.core.instance.SingleInstanceFactory<?>> definitions = new HashMap<>();

	public InstanceRegistry(Koin koin) {
		Intrinsics.checkNotNullParameter(koin, "_koin");
		this.koin = koin;
	}
}
