package chat;

import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

/** Sends a greeting the server accepted on to its receiver as a chat message. */
public class GreetMessageHelper {
    public static final GreetMessageHelper INSTANCE = new GreetMessageHelper();

    public void sendGreetMessage(PaiChatEntity.PaiChatData data, ImClient.SendCallback callback) {
        ImClient.getInstance().send(new QfMessage(data.getUid(), data.getTo_uid(), data.getMessage(), data.getTime()), callback);
    }
}
