package stubserver;

/** A refused request: the answer carries this ret and message. */
public class ApiError extends Exception {
    /** A required field is missing or empty. */
    public static final int MISSING_FIELD = 1;
    /** The account is frozen (the app shows its frozen-account dialog). */
    public static final int FROZEN = 4;
    /** Sign-in refused: unknown account or wrong password (the app shows its sign-in toast). */
    public static final int LOGIN_FAILED = 5;
    /** The path needs a signed-in user and the request carries no valid session. */
    public static final int NOT_SIGNED_IN = 401;

    public final int ret;
    /** The HTTP status of the answer: 200 but for callers that read errors from the status. */
    public final int status;

    public ApiError(int ret, String text) {
        this(ret, text, 200);
    }

    public ApiError(int ret, String text, int status) {
        super(text);
        this.ret = ret;
        this.status = status;
    }
}
