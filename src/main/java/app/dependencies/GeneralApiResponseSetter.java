/*
 * Stores a Loaded general API response in the content session's state, replacing the current
 * value; HeaderHashUpdater calls it to publish updated hashes.
 */
package app.dependencies;

import kotlin.Unit;
import app.api.sequence.ApiSequencer;
import app.api.sequence.GeneralApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeneralApiResponseSetter extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public GeneralApiResponseSetter(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        GeneralApiResponse.Loaded newGeneralApiResponse = (GeneralApiResponse.Loaded) p0;
        // Only Loaded values are accepted: any other GeneralApiResponse fails the cast above, and
        // null fails this check.
        Intrinsics.checkNotNullParameter(newGeneralApiResponse, "newGeneralApiResponse");
        ApiSequencer contentSession = this.dependencies.getContentSession();
        // Throws NullPointerException here if getContentSession() returned null.
        contentSession.getClass();
        contentSession.generalApiResponseState.setValue(newGeneralApiResponse);
        return Unit.INSTANCE;
    }
}
