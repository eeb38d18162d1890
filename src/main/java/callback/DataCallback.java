package callback;

/** Hands one result back to the code that asked for it. */
public interface DataCallback<T> {
    void getData(T data);
}
