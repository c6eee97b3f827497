/*
 * Combining step that picks one image from a list by index, for use where an index value and an
 * image list are merged. invoke casts its three arguments to the index, the list and the
 * continuation. It stores the first two on a fresh instance and returns the chosen element at
 * once, or null when the index is outside the list.
 */
package app.content;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$toolbarImage$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Integer L$0;

    public List L$1;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        Integer num = (Integer) o;
        List list = (List) o1;
        Continuation continuation = (Continuation) o2;
        // Arity 3 matches the three Function3 arguments, and each call gets its own instance so
        // the L$ slots are never shared.
        ToolbarImageCollector collector = new ToolbarImageCollector(3, continuation);
        collector.L$0 = num;
        collector.L$1 = list;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Integer index = this.L$0;
        List images = this.L$1;
        // A null index throws here instead of producing a null result.
        Intrinsics.checkNotNull(index);
        // Out-of-range indexes return null rather than throwing: index 2 on a two-element list, or
        // index -1, both give null.
        return CollectionsKt.getOrNull(images, index.intValue());
    }

    public ToolbarImageCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
