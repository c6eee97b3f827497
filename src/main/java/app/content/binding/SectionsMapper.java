/*
 * Stateless mapper, shared through INSTANCE, that takes a ContentTabs to its list of sections.
 * NavigationMenuViewModel uses it to derive sectionsLive.
 */
package app.content.binding;

import app.api.sequence.ContentTabs;
import app.api.sequence.UserMenuSection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class SectionsMapper extends Lambda implements Function1 {
        public static final SectionsMapper INSTANCE;

        static {
            SectionsMapper sectionsMapper = new SectionsMapper(1);
            INSTANCE = sectionsMapper;
        }

        public SectionsMapper(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke(Object obj) {
            ContentTabs contentTabs = (ContentTabs) obj;
            List<UserMenuSection> list = null;
            if (contentTabs != null) {
                list = contentTabs.sections;
            }
            // A null ContentTabs and a null sections field both give EmptyList, so observers never
            // receive null.
            if (list == null) {
                return EmptyList.INSTANCE;
            }
            return list;
        }
    }
