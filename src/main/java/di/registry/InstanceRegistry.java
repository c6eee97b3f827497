package di.registry;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import l9.l_2;

import va.c_2;

public final class InstanceRegistry {
	public final c_2 koin;
	public final ConcurrentHashMap scopes = new ConcurrentHashMap();
	/**
	 * Unlike scopes, this is a plain HashMap with no synchronization of its own.
	 */
	public final HashMap<Integer, hd.c_2<?>> definitions = new HashMap<>();

	public InstanceRegistry(c_2 koin) {
		l_2.e(koin, "_koin");
		this.koin = koin;
	}
}
