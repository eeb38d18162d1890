/*
 * Lets the user edit a dating nickname, either by typing it or by picking from a suggestion list
 * passed in the intent. A TextWatcher checks the length after each edit, updates nameValid and
 * enables or greys out the save button. Saving, from the save button or the back-press dialog,
 * sends the name to NicknameService. On success it posts a UserInfoEvent carrying the new nickname
 * on the application bus and closes.
 */
package com.pelmevex.app21751.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.pelmevex.app21751.MyApplication
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app21751.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app21751.entity.my.BasicInfoEntity
import com.pelmevex.app21751.wedgit.AutoLineFeedLayoutManager
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import api.NicknameService
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import retrofit2.Call
import callback.HttpCallback
import network.ApiClient
import event.UserInfoEvent

class EditDatingNameActivity : BaseActivity() {
    /**
     * Inflation and setContentView happen on the first access of binding, which is the first line
     * of init, so the layout is attached before any view is touched.
     */
    private val binding: ActivityEditDatingnameBinding by lazy { ActivityEditDatingnameBinding.inflate(layoutInflater).apply {
        initExtraViews()
        setContentView(root)
    } }
    /**
     * True only while the text holds 2 to 12 characters; onBackPressed uses it to decide whether
     * to offer saving.
     */
    private var nameValid = false

    override fun init(savedInstanceState: Bundle?) {
        // This runs before the TextWatcher is attached, so the initial name does not set nameValid
        // or change the save button's state.
        binding.etName.setText(intent?.getStringExtra("name") ?: "")
        binding.rvName.layoutManager = AutoLineFeedLayoutManager()
        // The adapter hands back a chosen string. setText then fires afterTextChanged, which
        // re-checks the length and overwrites the true set here.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.etName.setText(it)
        }
        binding.rvName.adapter = mAdapter
        binding.etName.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text restores the hint and disables saving without a toast.
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    binding.etName.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                    return
                }
                // Bounds are inclusive: "Al" (2 characters) passes, and a 13-character name is
                // rejected with the most_limit toast.
                if (s!!.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.rlFinish.setOnClickListener { onBackPressed() }
        binding.tvSave.setOnClickListener { updateName() }
        binding.tvCopy.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("username", "${binding.etName.text}")
            cm.setPrimaryClip(mClipData)
            Toast.makeText(
                mContext,
                resources.getString(R.string.dating_nickname_copy),
                Toast.LENGTH_SHORT
            ).show()
        }
        // This local name shadows the activity's intent and holds the suggestion list, which
        // reaches the adapter only if the "list" extra is present.
        val intent = intent?.getStringArrayListExtra("list")
        intent?.let { mAdapter.setData(it) }
    }

    override fun onBackPressed() {
        if (nameValid) {
            // Confirm saves through updateName, which finishes only after a successful response;
            // cancel discards the edit and closes.
            val confirmDialog200 = Custom2btnDialog(this)
            confirmDialog200.showInfo(resources.getString(R.string.dialog_nearby_hint_hint), resources.getString(R.string.dating_nickname_save), resources.getString(R.string.save), resources.getString(R.string.cancel))
            confirmDialog200.getConfirmButton().setOnClickListener {
                confirmDialog200.dismiss()
                updateName()
            }
            confirmDialog200.getCancelButton().setOnClickListener {
                confirmDialog200.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    override fun setAppTheme() {}

    private lateinit var mAdapter: EditDatingNameAdapter

    /**
     * The disabled state uses the same grey with alpha 0x80, about half opacity.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvSave.isEnabled = true
            binding.tvSave.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(Color.parseColor("#80666666"))
        }
    }

    fun updateName() {
        // Taps that ClickUtil reports as too fast are ignored, so repeated taps do not send
        // duplicate requests.
        if (ClickUtil.isFastClick()) {
            return
        }
        val name = binding.etName.text.toString()
        val call = ApiClient.getInstance().create(NicknameService::class.java).updateNickname(name)
        // onFail and onOtherRet are empty, so the activity stays open; onAfter dismisses the
        // loading view.
        call?.enqueue(object : HttpCallback<BaseEntity<Any?>?>() {
            override fun onSuc(response: BaseEntity<Any?>?) {
                val event = UserInfoEvent()
                // Bus listeners receive type 23 with the nickname in the basic info; a new
                // BasicInfoEntity is created when the event has none.
                event.setType(23)
                if (event.getBasicInfo() == null) {
                    event.setBasicInfo(BasicInfoEntity())
                }
                event.getBasicInfo().setNickname(name)
                MyApplication.getBus().post(event)
                finish()
            }

            override fun onFail(call: Call<BaseEntity<Any?>?>?, t: Throwable?, httpCode: Int) {}
            override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {}
            override fun onAfter() {
                loadingView.dismissLoadingView()
            }
        })
    }
}
