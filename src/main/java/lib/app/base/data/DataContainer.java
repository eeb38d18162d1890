package lib.app.base.data;

/**
 * Holds a screen's data of one type.
 */
public class DataContainer<T> {
}
