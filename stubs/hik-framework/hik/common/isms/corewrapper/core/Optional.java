/*
 * Stand-in for the ISMS core wrapper's Optional (hik.common.isms.corewrapper, not served): a value
 * that a request answered, possibly none.
 */
package hik.common.isms.corewrapper.core;

public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
