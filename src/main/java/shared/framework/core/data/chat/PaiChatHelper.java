package shared.framework.core.data.chat;

import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.ArrayList;
import java.util.List;

/** The greetings the signed-in user has sent, kept while the app runs. */
public class PaiChatHelper {
    private static final List<PaiChatEntity.PaiChatData> SENT = new ArrayList<>();

    public static synchronized void save(PaiChatEntity.PaiChatData data) {
        if (data != null) {
            SENT.add(data);
        }
    }
}
