/*
 * Empty type with no fields or methods; only its class identifies it.
 */
package app.social;

public class PlaceholderSlice {
}
