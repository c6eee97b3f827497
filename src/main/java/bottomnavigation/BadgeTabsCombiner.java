/*
 * Pairs the latest colour set with the latest badge list for the combine step that feeds
 * BadgeBinder. Each invoke call builds a fresh combiner, stores both values in its fields and runs
 * invokeSuspend immediately. That returns them as a kotlin Pair with the colours first and the
 * list second, the order BadgeBinder reads them back in.
 */
package bottomnavigation;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import theme.ColorSet;

@DebugMetadata(
        c = "com.example.mobile.bottomnavigation.BottomNavigationViewModelBinder$bind$6",
        f = "BottomNavigationViewModelBinder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BadgeTabsCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ColorSet colorSet;
    public List tabs;

    public BadgeTabsCombiner(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // collect both badged tab colours and the tab badge state
        ColorSet colors = this.colorSet;
        List tabs = this.tabs;
        return new Pair<>(colors, tabs);
    }

    @Override
    public final Object invoke(Object colorSet, Object tabs, Object completion) {
        ColorSet colors = (ColorSet) colorSet;
        List tabList = (List) tabs;
        // The instance built in bind serves only as a template; a new one per call keeps values
        // from separate emissions apart.
        BadgeTabsCombiner combiner = new BadgeTabsCombiner(3, (Continuation) completion);
        combiner.colorSet = colors;
        combiner.tabs = tabList;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }
}
