/*
 * Turns one auth result and its URL into a Login or Logout analytics event and passes it to the
 * initializer's event logger. invoke copies the result and URL into the fields of a fresh instance
 * and runs invokeSuspend at once, and invokeSuspend never suspends. Each event carries the
 * result's label, whether the URL counts as external or internal, and the current auth state. The
 * logger is also told whether tracking is enabled in that state.
 */
package app.content;

import app.analytics.AuthAnalyticsEvent;
import app.api.sequence.AuthState;
import app.analytics.EventLogger;
import app.api.sequence.AuthResult;
import app.renvitro.RenviTroCreator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$4", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class AuthAnalyticsLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public AuthResult authResult;
   public String url;
   public final ContentInitializer initializer;

   public AuthAnalyticsLogger(ContentInitializer initializer, Continuation<? super AuthAnalyticsLogger> continuation) {
      // Arity 3 matches the three invoke arguments: the result, the URL and the continuation.
      super(3, (Continuation) continuation);
      this.initializer = initializer;
   }

   @Override
   public final Object invoke(Object object, final Object object2, Object p3) {
      // A new instance is made per call because invokeSuspend reads the auth result and URL from
      // fields. Reusing this one would mix the inputs of separate calls.
      final AuthAnalyticsLogger collector = new AuthAnalyticsLogger(initializer, (Continuation) p3);
      collector.authResult = (AuthResult) object;
      collector.url = (String) object2;
      return collector.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      final AuthResult authResult = this.authResult;
      String url = this.url;
      AuthAnalyticsEvent event;
      // Ordinal 0 builds a Login event and ordinal 1 a Logout event, and the two branches differ
      // only in that class. Any other type ends in NoWhenBranchMatchedException.
      switch (authResult.type.ordinal()) {
         case 0: {
            String label = authResult.label;
            // A null label becomes the empty string, so an event never carries a null label.
            if (label == null) {
               label = "";
            }

            RenviTroCreator urlCreator = RenviTroCreator.create(url);
            String destination;
            // A URL for which RenviTroCreator.create returns null counts as internal, the same as
            // any URL whose creator is not external.
            if (urlCreator != null && urlCreator.isExternal()) {
               destination = "external";
            } else {
               destination = "internal";
            }

            AuthState authState = this.initializer.authStateHolder.getState();
            event = new AuthAnalyticsEvent.Login(label, destination, authState);
            break;
         }
         case 1: {
            String label = authResult.label;
            if (label == null) {
               label = "";
            }

            RenviTroCreator urlCreator = RenviTroCreator.create(url);
            String destination;
            if (urlCreator != null && urlCreator.isExternal()) {
               destination = "external";
            } else {
               destination = "internal";
            }

            AuthState authState = this.initializer.authStateHolder.getState();
            event = new AuthAnalyticsEvent.Logout(label, destination, authState);
            break;
         }
         default:
            throw new NoWhenBranchMatchedException();
      }

      EventLogger logger = this.initializer.logger;
      // The state is read again here, so the tracking flag and the state placed in the event come
      // from two separate getState calls.
      Boolean trackingEnabled = initializer.authStateHolder.getState().trackingEnabled;
      boolean enabled;
      // A null tracking flag counts as disabled. The event is still passed to log, with false.
      if (trackingEnabled != null) {
         enabled = trackingEnabled;
      } else {
         enabled = false;
      }

      logger.log(event, enabled);
      return Unit.INSTANCE;
   }
}
