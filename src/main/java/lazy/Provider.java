/*
 * Generic supplier contract whose single no-argument get method returns a T.
 */
package lazy;

public interface Provider<T> {

   T get();
}
