/*
 * Single-method callback that receives one value of any type.
 */
package tordelor.callback;

public interface ResultCallback {
    void accept(Object value);
}
