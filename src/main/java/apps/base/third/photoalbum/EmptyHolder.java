/*
 * Declares a public final class with no fields, constructors or methods of its own.
 */
package apps.base.third.photoalbum;

public final class EmptyHolder {
}
