/*
 * Opens the app's default SharedPreferences file in private mode, using the context held by the
 * dependencies object.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultPreferencesProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public DefaultPreferencesProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        Context context = this.dependencies.context;
        // The name is the package name plus "_preferences", the same file PreferenceManager's
        // default preferences use; for example, package com.example gives com.example_preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
            context.getPackageName() + "_preferences",
            Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        return sharedPreferences;
    }
}
