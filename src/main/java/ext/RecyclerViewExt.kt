/*
 * Extensions for list views: a fixed gap under each row through an item decoration, and an
 * adapter's item-click callback set from a lambda.
 */
package ext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.activity.adapter.AiDeclarationAdapter
import com.qianfanyun.base.entity.AiDeclarationItem

/** Leaves [space] pixels below every row. */
fun RecyclerView.addItemSpace(space: Int) {
    // Each call adds one more decoration, and RecyclerView adds the offsets of all decorations
    // together, so two calls double the gap.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = space
        }
    })
}

fun AiDeclarationAdapter.onItemClick(listener: (AiDeclarationItem, View, Int) -> Unit) {
    itemClick = listener
}
