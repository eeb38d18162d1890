package com.pelmevex.app21751.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.pelmevex.app21751.R

/**
 * Says what needs paying for ([content]) and leads to the purchase screen: [onPay] gets [type].
 */
class PayDialog(context: Context, private val type: Int, content: String?, private val onPay: (Int) -> Unit) :
    Dialog(context) {

    init {
        setContentView(R.layout.dialog_net_two_buttons)
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<Button>(R.id.btn_first).apply {
            setText(R.string.pay_dialog_go)
            setOnClickListener {
                dismiss()
                onPay(type)
            }
        }
        findViewById<Button>(R.id.btn_second).apply {
            setText(R.string.cancel)
            setOnClickListener { dismiss() }
        }
    }
}
