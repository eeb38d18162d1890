package shared.framework.core.data.chat;

import com.pelmevex.app21751.util.MessageSendCallback;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import chat.GreetMessageHelper;

/** Delivers the greetings the signed-in user sends into the chat with their receivers. */
public class PaiChatHelper {
    public static void save(PaiChatEntity.PaiChatData data) {
        if (data != null) {
            GreetMessageHelper.INSTANCE.sendGreetMessage(data, new MessageSendCallback());
        }
    }
}
