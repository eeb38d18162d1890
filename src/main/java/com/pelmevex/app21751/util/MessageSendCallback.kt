/*
 * A send listener with empty handlers, so both success and failure of a sent message are ignored.
 */
package com.pelmevex.app21751.util

import com.qianfan.qfim.core.ImManager.MessageSendListener
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

class MessageSendCallback : MessageSendListener {
    override fun onSuccess(message: QfMessage) {
    }

    override fun onFail(message: QfMessage, code: Int, reason: String) {
    }
}
