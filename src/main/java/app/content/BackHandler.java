package app.content;

/**
 * Takes a back press: handleBack returns whether it was handled. Several can be combined, as
 * FirstBackHandler does.
 */
public interface BackHandler {
    boolean handleBack();
}
