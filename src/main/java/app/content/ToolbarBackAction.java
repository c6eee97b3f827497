/*
 * No-argument callback that pops the top entry off the content stack given at construction and
 * returns Unit.
 */
package app.content;

import content.stack.ContentStack;

public final class ToolbarBackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ContentStack $contentStack;

    public ToolbarBackAction(ContentStack contentStack) {
        super(0);
        this.$contentStack = contentStack;
    }

    @Override
    public final Object invoke() {
        this.$contentStack.pop();
        return kotlin.Unit.INSTANCE;
    }
}
