/*
 * Describes a request to show native content: the item, the stack action to apply and a factory
 * for its view model. The first two are also passed to the RequestHolder base and are returned by
 * getHandler and getLocation. Equality compares all three fields, so two requests with the same
 * item and action but distinct factory objects are unequal unless the factory's own equals says
 * otherwise.
 */
package app.content;

import app.renvitro.ContentItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A request for native (non-web) content: the item, where it goes on the stack, and the factory of
 * the view model that shows it.
 */
public final class NativeContentRequest extends RequestHolder {
    public final ContentItem renviTro;
    public final StackAction contentStackManipulation;
    /**
     * Held so the view model can be built later; this class stores it and never invokes it.
     */
    public final Function0<androidx.lifecycle.ViewModel> createNativeViewModel;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeContentRequest)) {
            return false;
        }
        NativeContentRequest that = (NativeContentRequest) other;
        return Intrinsics.areEqual(this.renviTro, that.renviTro)
                && Intrinsics.areEqual(this.contentStackManipulation, that.contentStackManipulation)
                && Intrinsics.areEqual(this.createNativeViewModel, that.createNativeViewModel);
    }

    public final int hashCode() {
        // No null checks are needed because the constructor rejects null for every field.
        return (((this.renviTro.hashCode() * 31) + this.contentStackManipulation.hashCode()) * 31) + this.createNativeViewModel.hashCode();
    }

    public final String toString() {
        return "NativeContentRequest(renviTro=" + this.renviTro + ", contentStackManipulation=" + this.contentStackManipulation + ", createNativeViewModel=" + this.createNativeViewModel + ")";
    }

    @Override
    public final ContentItem getHandler() {
        return this.renviTro;
    }

    @Override
    public final StackAction getLocation() {
        return this.contentStackManipulation;
    }

    public NativeContentRequest(ContentItem renviTro, StackAction contentStackManipulation, Function0<androidx.lifecycle.ViewModel> createNativeViewModel) {
        // The base constructor runs before the null checks below, so it receives the arguments
        // unchecked.
        super(renviTro, contentStackManipulation);
        Intrinsics.checkNotNullParameter(renviTro, "renviTro");
        Intrinsics.checkNotNullParameter(contentStackManipulation, "contentStackManipulation");
        Intrinsics.checkNotNullParameter(createNativeViewModel, "createNativeViewModel");
        this.renviTro = renviTro;
        this.contentStackManipulation = contentStackManipulation;
        this.createNativeViewModel = createNativeViewModel;
    }
}
