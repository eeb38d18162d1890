/*
 * Lets the user pick one declaration entry from a list that the view model loads, and returns the
 * chosen id to the caller. The incoming "ai_declaration_id" extra seeds the adapter's selection,
 * and tapping a row replaces it. Confirm sends the selection back with RESULT_OK; back closes the
 * screen without setting a result. Load states from the view model drive the loading view, and
 * each list it publishes is submitted to the adapter. Loading starts only after both observers are
 * attached.
 */
package com.pelmevex.app21751.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app21751.activity.adapter.AiDeclarationAdapter
import com.pelmevex.app21751.databinding.ActivityAiDeclarationBinding
import com.pelmevex.app21751.weboffonline.AiDeclarationViewModel
import com.qianfanyun.base.base.BaseBindingActivity
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.entity.AiDeclarationItem
import ext.addItemSpace
import ext.onItemClick

class AiDeclarationActivity : BaseBindingActivity<ActivityAiDeclarationBinding, AiDeclarationViewModel>() {

    val mAdapter: AiDeclarationAdapter = AiDeclarationAdapter()

    override fun init(savedInstanceState: Bundle?) {
        mBinding.apply {
            // When the caller passes no extra, the selection starts at 0.
            mAdapter.selectedId = intent.getIntExtra("ai_declaration_id", 0)
            atdBackIv.setOnClickListener { goBack() }
            atdConfirmTv.setOnClickListener { confirm() }

            // Each load state maps to one loading-view mode, and any state not listed here is
            // ignored.
            viewModel.loadState.observe(this@AiDeclarationActivity) { state ->
                when (state) {
                    is LoadState.Success -> loadingView.dismissLoadingView()
                    is LoadState.Loading -> loadingView.showLoading()
                    is LoadState.Error -> loadingView.showFailed(state.code, state.message)
                    is LoadState.Empty -> loadingView.showEmpty()
                    else -> {}
                }
            }

            atdTypeRv.apply {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(mContext)
                // Converts 15dp to whole pixels using the system display metrics, so a density of
                // 2.0 gives 30 px; toInt drops any fraction.
                addItemSpace(
                    space = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            }

            // A tap only changes selectedId; nothing is returned until confirm runs.
            mAdapter.onItemClick { item: AiDeclarationItem, _: View, _: Int ->
                mAdapter.selectedId = item.mark_id
            }

            viewModel.declarationList.observe(this@AiDeclarationActivity) { list ->
                mAdapter.submitList(list)
            }
            // Requested after the observers above are registered, so the adapter and loading view
            // react to what it publishes.
            viewModel.loadData()
        }
    }

    override fun setAppTheme() {}

    private fun goBack() { finish() }

    private fun confirm() {
        // The result carries the current selectedId even if the user never tapped a row, so it can
        // be the value that was passed in.
        Intent().apply {
            putExtra("ai_declaration_id", mAdapter.selectedId)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

}
