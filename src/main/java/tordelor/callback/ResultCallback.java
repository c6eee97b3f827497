package tordelor.callback;

import r7.o_2;

/**
 * Callback taking a single value and returning nothing to the caller.
 */
public interface ResultCallback {
    void accept(o_2 value);
}
