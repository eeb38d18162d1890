/*
 * Wraps one integer result code fixed at construction.
 */
package app.publish;

public class ResultCode {
    public int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
