/*
 * Part of the stand-in for the app's servers (stubs/server): one route's work. It reads what the
 * app sent from the Request and returns the answer: any object (serialised to JSON with Gson),
 * a String (sent as it is), or an Answer (status, content type and bytes of its own).
 */
package stubserver;

public interface Handler {
    Object handle(Request request) throws Exception;
}
