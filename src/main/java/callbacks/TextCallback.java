package callbacks;

/** Receives a text (e.g. a submitted search query). */
public interface TextCallback {
    void onTextChanged(String text);
}
