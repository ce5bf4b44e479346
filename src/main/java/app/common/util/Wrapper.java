package app.common.util;

/**
 * Wraps a freshly built value before LazyProvider caches it; the value is handed back as it is.
 */
public class Wrapper {

    public static Object wrap(Object value) {
        return value;
    }
}
