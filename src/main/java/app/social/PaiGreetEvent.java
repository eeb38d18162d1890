package app.social;

/** A greeting picked in a greeting dialog, for the page whose tag the dialog carries. */
public class PaiGreetEvent {
    public String tag;
    public int userId;
    public int greetId;

    public PaiGreetEvent(String tag, int userId, int greetId) {
        this.tag = tag;
        this.userId = userId;
        this.greetId = greetId;
    }

    public String getTag() {
        return tag;
    }

    public int getUserId() {
        return userId;
    }

    public int getGreetId() {
        return greetId;
    }
}
