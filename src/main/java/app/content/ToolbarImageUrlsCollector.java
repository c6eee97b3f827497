/*
 * Combining step that turns an image URL source and a primary image URL into a list of
 * RenviTroCreator values. invoke casts its arguments, stores the source and URL on a fresh
 * instance and computes the list at once. When the source is an ImageUrlList, the result has one
 * entry per item, built from that item's url in the list's order. Any other source produces a
 * single-entry list built from the primary URL instead.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.api.sequence.ImageUrlItem;
import app.api.sequence.ImageUrlList;
import app.api.sequence.ImageUrlSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$toolbarImageUrls$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageUrlsCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ImageUrlSource L$0;

    public String L$1;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        ImageUrlSource imageUrlSource = (ImageUrlSource) o;
        String str = (String) o1;
        Continuation continuation = (Continuation) o2;
        ToolbarImageUrlsCollector collector = new ToolbarImageUrlsCollector(3, continuation);
        collector.L$0 = imageUrlSource;
        collector.L$1 = str;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        ImageUrlSource it = this.L$0;
        String primaryImageUrl = this.L$1;
        List urls;
        // instanceof is false for null, so a null source also takes the single primary URL branch.
        if (it instanceof ImageUrlList) {
            // One URL per item of the list
            Iterable<ImageUrlItem> items = ((ImageUrlList) it).items;
            // Presizes the list to the item count when items is a Collection, and to 10 otherwise.
            ArrayList mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            urls = mapped;
            // For example, an ImageUrlList of three items yields three entries, and the primary
            // URL is ignored.
            for (ImageUrlItem item : items) {
                mapped.add(app.renvitro.RenviTroCreator.create(item.url));
            }
        } else {
            // The list holds exactly one element, whatever the source was, as long as it was not
            // an ImageUrlList.
            urls = kotlin.collections.CollectionsKt.listOf(app.renvitro.RenviTroCreator.create(primaryImageUrl));
        }
        return urls;
    }

    public ToolbarImageUrlsCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
