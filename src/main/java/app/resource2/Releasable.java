/*
 * Requires two no-argument operations from implementers, close and run.
 */
package app.resource2;

public interface Releasable {
    void close();

    void run();
}
