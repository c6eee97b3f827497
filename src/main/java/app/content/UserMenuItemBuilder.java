/*
 * Builds the user-menu toolbar button from a settings entry, the content tabs and a badge state.
 * invoke copies those three into a fresh instance and runs invokeSuspend. invokeSuspend reads the
 * current theme entry to pick an icon drawable, takes the title from the entry, builds an icon URL
 * through RenviTroCreator when the entry has one, and returns a ToolbarButton whose action loads
 * the user menu. The URL config functions must be set first, or an exception is thrown.
 */
package app.content;

import app.api.sequence.ContentTabs;
import app.api.sequence.OptionalEntry;
import app.api.sequence.SettingsEntry;
import bottomnavigation.BadgeState;
import app.renvitro.RenviTroCreator;
import app.theme.SiteTheme;
import app.theme.ThemeColor;
import au.edu.uow.myuow.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import toolbar.ToolbarButton;
import usermenu.LoadUserMenuAction;
import usermenu.UserMenuPresenter;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$6", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class UserMenuItemBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public SettingsEntry response;
   public ContentTabs contentTabs;
   public BadgeState badgeState;
   public final ContentInitializer initializer;

   public UserMenuItemBuilder(ContentInitializer initializer, Continuation<? super UserMenuItemBuilder> continuation) {
      super(4, (Continuation) continuation);
      this.initializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         final SettingsEntry response = this.response;
         final ContentTabs tabs = this.contentTabs;
         final BadgeState badgeState = this.badgeState;
         final ContentInitializer initializer = this.initializer;
         // The theme entry is read at build time, so a later theme change does not alter a button
         // that has already been built.
         OptionalEntry themeEntry = initializer.apiSequencer.themeEntry.getValue();
         // The entry is null-checked only after the theme entry has been read.
         Intrinsics.checkNotNullParameter(response, "userMenuApiResponse");
         UserMenuPresenter userMenuPresenter = initializer.userMenuPresenter;
         Intrinsics.checkNotNullParameter(userMenuPresenter, "userMenuPresenter");
         Intrinsics.checkNotNullParameter(badgeState, "badgeConfiguration");
         SiteTheme theme;
         ThemeColor color;
         int iconRes;
         // A dark icon is used when the theme colour asks for it.
         if (themeEntry != null && (theme = themeEntry.theme) != null && (color = theme.color) != null && !color.isDark()) {
            // Used only when an entry, theme and colour all exist and isDark() is false, as with a
            // light colour. A missing entry, theme or colour falls back to menu_user.
            iconRes = R.drawable.menu_user_dark;
         } else {
            iconRes = R.drawable.menu_user;
         }

         String title = response.displayName;
         // displayName wins; name is the fallback. title is still null when both are null.
         if (title == null) {
            title = response.name;
         }

         Function0 getAppUrl = app.config.KgoUrlConfig.getAppUrl;
         // If getAppUrl or getBaseUrl is null, control falls through to the Exception below.
         if (getAppUrl != null) {
            Function0 getBaseUrl = app.config.KgoUrlConfig.getBaseUrl;
            // Both functions are required even when the entry has no icon URL.
            if (getBaseUrl != null) {
               String iconUrl = response.iconUrl;
               RenviTroCreator urlCreator;
               if (iconUrl == null) {
                  urlCreator = null;
               } else {
                  Function0 getApplicationId = app.config.KgoUrlConfig.getApplicationId;
                  // getApplicationId is needed only when an icon URL is present. If it is null then, an
                  // uninitialized-property error is thrown.
                  if (getApplicationId == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                     throw null;
                  }
                  urlCreator = new RenviTroCreator(iconUrl, getAppUrl, getBaseUrl, getApplicationId);
               }

               // Without an icon URL, the Icon gets the drawable resource and a null URL string.
               String iconUrlString = urlCreator != null ? urlCreator.toUrlString() : null;
               ToolbarButton.Icon icon = new ToolbarButton.Icon(iconRes, iconUrlString);
               // The action holds the tabs, the presenter and the entry together, so it sees the
               // values from this build.
               LoadUserMenuAction action = new LoadUserMenuAction(tabs, userMenuPresenter, response);
               return new ToolbarButton(title, icon, badgeState, action);
            }
         }

         throw new Exception("KgoUrlCreator.init() must be called before calling create()");
      } catch (Throwable undeclared$) {
         // Every throwable, including the Exception thrown above, is passed on unchanged rather
         // than wrapped.
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3, Object p4) {
      // A fresh instance keeps the three inputs of each call apart, because invokeSuspend reads
      // them from fields.
      final UserMenuItemBuilder collector = new UserMenuItemBuilder(initializer, (Continuation) p4);
      collector.response = (SettingsEntry) object;
      collector.contentTabs = (ContentTabs) object2;
      collector.badgeState = (BadgeState) object3;
      return collector.invokeSuspend(Unit.INSTANCE);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable leaves as it is. The method never
      // returns; the RuntimeException return type only lets callers write throw rethrow$(...).
      throw (T) thrown;
   }
}
