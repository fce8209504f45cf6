/*
 * Part of the stand-in for the app's servers (stubs/server). Each part of the app adds its
 * endpoints in its own implementation of this interface, listed one a line in
 * META-INF/services/stubserver.Endpoints; StubServer.start loads them all with ServiceLoader and
 * calls register once.
 */
package stubserver;

public interface Endpoints {
    void register(StubServer server);
}
