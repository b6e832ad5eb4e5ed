package app.services;

/**
 * A process-wide service that ServiceManager2 builds on demand: create runs once when it is built,
 * destroy when ServiceManager2 tells it to let go of what it holds.
 */
public interface Service {
    void create();

    void destroy();
}
