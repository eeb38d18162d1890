package event;

import com.pelmevex.app21751.entity.my.BasicInfoEntity;

/**
 * A change of the signed-in user's profile: which part (type) and its new basic facts.
 */
public class UserInfoEvent {
    private int type;
    private BasicInfoEntity basicInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }
}
