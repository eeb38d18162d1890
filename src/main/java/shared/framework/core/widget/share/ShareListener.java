package shared.framework.core.widget.share;

/** What the share dialog asks its page to do; a page overrides the actions it offers. */
public abstract class ShareListener {

    public void onBlacklistClick() {
    }

    public void onUnblacklistClick() {
    }
}
