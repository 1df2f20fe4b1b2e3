package app.reader.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookshelf.adapter.databinding.NovelItemBinding
import app.network.client.api.repository.NovelRepository
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.teltavik.fread.R
import com.teltavik.reader.bookshelf.bean.NovelInfo
import com.teltavik.reader.category.bean.CommonNovelListResponse
import defPackage.ReaderActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The books that match a keyword (server /novel/keyword/search/detail), in the rows of the category lists; a row opens the reader. */
class SearchResultFragment : Fragment() {
    lateinit var adapter: BindingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = list.setup {
            addType<NovelInfo>(R.layout.cf)
            onBind {
                val binding = NovelItemBinding.bind(itemView)
                binding.title.text = getModel<NovelInfo>().title
                binding.brief.text = getModel<NovelInfo>().briefIntro
            }
            onClick(R.id.dy) { ReaderActivity.start(requireActivity(), getModel<NovelInfo>().bookId) }
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val params = hashMapOf<String, Any>(
            "keyword" to requireArguments().getString(KEYWORD, ""),
            "bookType" to requireArguments().getInt(BOOK_TYPE), "pageNum" to 1, "pageSize" to 20
        )
        viewLifecycleOwner.lifecycleScope.launch {
            val result = runCatching {
                suspendCoroutineUninterceptedOrReturn<CommonNovelListResponse> { NovelRepository.INSTANCE.fetchNovelListAlt(params, it) }
            }
            result.exceptionOrNull()?.takeIf { it !is CancellationException }?.let {
                Toast.makeText(view.context, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            }
            adapter.models = result.getOrNull()?.items
        }
    }

    companion object {
        private const val BOOK_TYPE = "bookType"
        private const val KEYWORD = "keyword"

        fun newInstance(bookType: Int, keyword: String) =
            SearchResultFragment().apply {
                arguments = Bundle().apply { putInt(BOOK_TYPE, bookType); putString(KEYWORD, keyword) }
            }
    }
}
