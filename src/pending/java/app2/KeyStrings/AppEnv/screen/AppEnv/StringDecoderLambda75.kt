/*
 * Payload-binding callback for adapter holders that only touches holders whose view type is the cd
 * layout, casts their item to NovelInfo, shows the select icon only in edit mode and picks its
 * image from the selection flag, without reading the payload list.
 */
package app2.KeyStrings.AppEnv.screen.AppEnv

import android.view.View
import app.MessageFormatter.util.ImageStateHelper
import app2.KeyStrings.AppEnv.MessageFormatter.CdBinding
import app2.screen.adapter.ItemAdapter
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.NovelInfo
import kotlin.jvm.internal.Lambda

typealias Lambda75 = (ItemAdapter.Holder, List<Any>) -> Unit

object Lambda75Type : Lambda75, Lambda<Unit>(2) {
    override fun invoke(p1: ItemAdapter.Holder, payloads: List<Any>) {
        val holder = p1
        val itemType = holder.itemViewType
        // Other view types are left untouched, and this check guards the NovelInfo cast below.
        if (itemType == R.layout.cd) {
            val binding = CdBinding.bind(holder.itemView)
            val novelInfo = holder.item as NovelInfo
            binding.selectIcon.visibility = if (novelInfo.isEdit) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ImageStateHelper.setImageResource(
                binding.selectIcon,
                if (novelInfo.isSelect) {
                    R.drawable.m5
                } else {
                    R.drawable.m4
                },
            )
        }
    }
}
