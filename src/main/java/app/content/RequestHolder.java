/*
 * Base type that keeps a content item together with a stack action. Both are set once in the
 * constructor and only read afterwards through the getters.
 */
package app.content;

import app.renvitro.ContentItem;

public abstract class RequestHolder {
   public final StackAction location;
   public final ContentItem handler;

   public RequestHolder(ContentItem handler, StackAction location) {
      this.handler = handler;
      this.location = location;
   }

   public StackAction getLocation() {
      return this.location;
   }

   public ContentItem getHandler() {
      return this.handler;
   }
}
