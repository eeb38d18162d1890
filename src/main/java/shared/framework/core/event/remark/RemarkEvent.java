package shared.framework.core.event.remark;

/** The remark name the signed-in user gave another user changed. */
public class RemarkEvent {
    public String remarkName;

    public RemarkEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
