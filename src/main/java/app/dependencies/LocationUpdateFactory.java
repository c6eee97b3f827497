/*
 * Builds a LocationUpdateFlow from a location request and an interval. It uses the dependencies'
 * location source, a wall-clock timestamp supplier and LocationFixTimeout.
 */
package app.dependencies;

import location.LocationRequest;
import location.LocationSource;
import location.LocationUpdateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateFactory extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        LocationRequest request = (LocationRequest) p1;
        // The interval can arrive as any boxed Number and is narrowed to long.
        long interval = ((Number) p2).longValue();
        // A null request fails here, before the location source is read.
        Intrinsics.checkNotNullParameter(request, "p0");
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) receiver;
        LocationSource locationSource = entryPointDependenciesImpl.locationSource.getValue();
        // TimestampProvider is bound to the same dependencies and returns System.currentTimeMillis
        // each time the flow calls it.
        TimestampProvider timestampProvider = new TimestampProvider(0, entryPointDependenciesImpl, EntryPointDependenciesImpl.class, "getCurrentTimestampMillis", "getCurrentTimestampMillis()J", 0);
        return new LocationUpdateFlow(locationSource, request, interval, timestampProvider, LocationFixTimeout.INSTANCE);
    }

    public LocationUpdateFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
