package app.content;

/**
 * A yes-or-no check that can be combined, as AnyCondition does.
 */
public interface Condition {
    boolean check();
}
