/*
 * Pairs a content request handler with a web request handler as a value object. toString, hashCode
 * and equals all use both fields in the same order, so two pairs are equal exactly when both
 * handlers are equal.
 */
package app.content;

import app.handler.ContentRequestHandler;
import app.handler.CompositeContentRequestHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRequestHandlerAndJavaScriptPostInterceptHelper {
   public final ContentRequestHandler contentRequestHandler;
   public final KgoWebRequestHandler javaScriptPostInterceptHelper;

   /**
    * Neither argument is checked for null, but hashCode calls hashCode on both fields, so both
    * must be non-null for hashCode to work.
    */
   public ContentRequestHandlerAndJavaScriptPostInterceptHelper(CompositeContentRequestHandler contentRequestHandler, KgoWebRequestHandler javaScriptPostInterceptHelper) {
      this.contentRequestHandler = contentRequestHandler;
      this.javaScriptPostInterceptHelper = javaScriptPostInterceptHelper;
   }

   @Override
   public final String toString() {
      return "ContentRequestHandlerAndJavaScriptPostInterceptHelper(contentRequestHandler=" + this.contentRequestHandler + ", javaScriptPostInterceptHelper=" + this.javaScriptPostInterceptHelper + ")";
   }

   @Override
   public final int hashCode() {
      // Multiplying by 31 makes the order matter: handler hashes 2 and 5 give 2*31+5 = 67, while 5
      // and 2 give 157.
      return this.contentRequestHandler.hashCode() * 31 + this.javaScriptPostInterceptHelper.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentRequestHandlerAndJavaScriptPostInterceptHelper)) {
         // A null argument also fails the instanceof test, so equals(null) returns false.
         return false;
      } else {
         ContentRequestHandlerAndJavaScriptPostInterceptHelper that = (ContentRequestHandlerAndJavaScriptPostInterceptHelper) other;
         if (!Intrinsics.areEqual(this.contentRequestHandler, that.contentRequestHandler)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.javaScriptPostInterceptHelper, that.javaScriptPostInterceptHelper);
         }
      }
   }
}
