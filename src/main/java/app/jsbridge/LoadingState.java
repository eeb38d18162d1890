/*
 * Loading status tied to a token: the token is fixed at construction, while the loading flag
 * (initially false) and the message (initially null) change through setters.
 */
package app.jsbridge;

public class LoadingState {
    public String token;
    public boolean loading;
    public String message;

    public LoadingState(String token) {
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
