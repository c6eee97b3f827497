/*
 * Reacts to each auth result by refreshing the tab pipelines. create stores the result in a fresh
 * instance, and invokeSuspend does all its work without suspending. A result that is not a logout
 * and carries a usable redirect URL refreshes every tab but the active one and queues the redirect
 * as a content request. Any other result resets every tab to its root content.
 */
package app.content;

import app.api.sequence.AuthResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class AuthResultTabRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
   // The AuthResult stored by create. It is read once, in invokeSuspend.
   public Object value;
   public final ContentInitializer initializer;

   public AuthResultTabRefresher(ContentInitializer initializer, Continuation<? super AuthResultTabRefresher> continuation) {
      super(2, (Continuation) continuation);
      this.initializer = initializer;
   }

   @Override
   public final Continuation create(final Object object, final Continuation<?> completion) {
      AuthResultTabRefresher collector = new AuthResultTabRefresher(initializer, (Continuation) completion);
      collector.value = object;
      return collector;
   }

   @Override
   public final Object invoke(Object object, Object p2) {
      return ((AuthResultTabRefresher) this.create(((AuthResult) object), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AuthResult content = (AuthResult) value;
      String redirectUrl = content.redirectUrl;
      ContentRequest redirectRequest = null;
      if (redirectUrl != null) {
         // A null redirectUrl leaves redirectRequest null, which sends control to the root-refresh branch.
         redirectRequest = ContentRequest.Companion.fromUrl(redirectUrl);
      }

      boolean isLogout;
      // Only LOGOUT counts here, so any other type that has a redirect request takes the first
      // branch below.
      if (content.type == AuthResult.Type.LOGOUT) {
         isLogout = true;
      } else {
         isLogout = false;
      }

      // A login with a redirectUrl refreshes the other tabs and adds the redirect request. A
      // logout with a redirectUrl resets every tab to root, and the redirect is not used. A null
      // redirectUrl, or one for which fromUrl returns null, also takes the root-reset branch.
      if (!isLogout && redirectRequest != null) {
         TabPipelines tabPipelines = initializer.tabPipelines;
         // launch does not wait for the refresh, so addContentRequest on the next line can run
         // before the refresh has finished.
         BuildersKt.launch(tabPipelines.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAllButActiveTab(tabPipelines, null));
         TabPipelines.addContentRequest(initializer.tabPipelines, redirectRequest);
      } else {
         TabPipelines tabPipelines = initializer.tabPipelines;
         BuildersKt.launch(tabPipelines.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAllToRootContentRoutine(tabPipelines, null));
      }

      return Unit.INSTANCE;
   }
}
