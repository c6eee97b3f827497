package app.content;

import content.stack.ContentStack;

public final class UpdateToolbarAction extends l9.m_2 implements k9.a_2 {
    public final ContentStack $multiModel;

    public UpdateToolbarAction(ContentStack contentStack) {
        super(0);
        this.$multiModel = contentStack;
    }

    @Override
    public final Object c() {
        this.$multiModel.pop();
        return a9.m_2.a;
    }
}
