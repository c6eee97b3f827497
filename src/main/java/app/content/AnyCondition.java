package app.content;

public final class AnyCondition implements Condition {
    public final Condition[] conditions;

    /**
     * The array is kept by reference, not copied, so later changes to it affect check.
     */
    public AnyCondition(Condition[] conditions) {
        this.conditions = conditions;
    }

    @Override
    public final boolean check() {
        Condition[] conditionArr = this.conditions;
        boolean hasAny = false;
        int length = conditionArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (conditionArr[i].check()) {
                hasAny = true;
                break;
            } else {
                i++;
            }
        }
        return hasAny;
    }
}
