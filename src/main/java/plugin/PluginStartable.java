/*
 * Interface with a single start method that takes no arguments and returns nothing.
 */
package plugin;

public interface PluginStartable {

    void start();
}
