package app.content;

public final class FirstBackHandler implements BackHandler {
    public final BackHandler[] handlers;

    /**
     * The array is kept by reference, not copied, so later changes to it affect handleBack.
     */
    public FirstBackHandler(BackHandler[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final boolean handleBack() {
        BackHandler[] handlerArr = this.handlers;
        boolean handled = false;
        int length = handlerArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (handlerArr[i].handleBack()) {
                handled = true;
                break;
            } else {
                i++;
            }
        }
        return handled;
    }
}
