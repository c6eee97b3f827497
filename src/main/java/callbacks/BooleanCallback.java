package callbacks;

/** Receives a changed on/off value (e.g. the navigation drawer opened or closed). */
public interface BooleanCallback {
    void onChanged(boolean value);
}
