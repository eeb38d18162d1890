package im;

import com.qianfan.qfim.core.ImManager;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import chat.GreetMessageHelper;

/**
 * Sends a dating greeting the server accepted on to its receiver as a chat message.
 */
public class SayHiSender {
    public static void sendMessage(PaiChatEntity.PaiChatData data, ImManager.MessageSendListener listener) {
        GreetMessageHelper.INSTANCE.sendGreetMessage(data, listener);
    }
}
