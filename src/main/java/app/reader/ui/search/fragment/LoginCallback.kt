package app.reader.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reader.settings.init.PreferenceStore
import app.reader.ui.init.FragmentCategoryBinding
import app.ui.binding.TextItemBinding
import com.drake.brv.utils.setup
import com.teltavik.fread.R
import com.teltavik.reader.search.bean.SearchResult
import defPackage.SearchActivity

/**
 * The search page's suggestions: the names that the server matches to the keyword being typed
 * (PreferenceStore's keyword, looked up by FragmentCategoryBinding), the keyword marked in each;
 * a click searches for the name.
 */
class LoginCallback : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = list.setup {
            addType<SearchResult>(R.layout.cm)
            onBind { TextItemBinding.bind(itemView).refreshObservable.text = getModel<SearchResult>().nameSpan }
            onClick(R.id.a0j) { SearchActivity.`search$default`(requireActivity() as SearchActivity, 0, getModel<SearchResult>().name, 1, null) }
        }
        val suggestions = ViewModelProvider(this)[FragmentCategoryBinding::class.java]
        suggestions.refreshObservable.observe(viewLifecycleOwner) { adapter.models = it }
        ViewModelProvider(requireActivity())[PreferenceStore::class.java].refreshObservable
            .observe(viewLifecycleOwner) { suggestions.search(it) {} }
        return list
    }

    companion object Companion2 {
        fun newInstance() = LoginCallback()
    }
}
