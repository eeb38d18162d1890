/*
 * Carries the new name in a public field, which is also readable through getUserName.
 */
package shared.framework.core.event;

/** The signed-in user's name changed. */
public class UserNameChangedEvent {
    public String userName;

    public UserNameChangedEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
