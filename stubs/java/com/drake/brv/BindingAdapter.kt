package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Stand-in for BRV's BindingAdapter (com.drake.brv is served by no registry), written from the app's
 * callers: a list adapter whose item layout is picked by the model's type (typePool for classes,
 * interfacePool for interfaces), with onCreate/onBind blocks and click blocks on child views.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null

    /** Layout of each model class: the block gets the model and its position and answers a layout id. */
    val typePool = HashMap<KType, Any.(Int) -> Int>()

    /** Layout of models that implement an interface. */
    val interfacePool = HashMap<KType, Any.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickers = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Drag and swipe of the items; attached to the list it serves. */
    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }

    private var _models: MutableList<Any?>? = null

    /** The items shown; setting them redraws the list. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = value?.toMutableList()
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (Modifier.isInterface(M::class.java.modifiers)) {
            interfacePool[typeOf<M>()] = { layout }
        } else {
            typePool[typeOf<M>()] = { layout }
        }
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs [block] when the view [id] of an item (or the item itself) is clicked; it gets the view's id. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickers[id] = block
    }

    fun addModels(models: List<Any?>?, animation: Boolean, index: Int) {
        if (models.isNullOrEmpty()) return
        val list = _models ?: mutableListOf<Any?>().also { _models = it }
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        notifyItemRangeInserted(at, models.size)
    }

    /** Replaces the items, telling the list only what changed. */
    fun setDifferModels(models: List<Any?>?, detectMoves: Boolean, commitCallback: Runnable?) {
        val old = _models ?: emptyList<Any?>()
        val new = models?.toMutableList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new?.size ?: 0
            override fun areItemsTheSame(o: Int, n: Int) = old[o] == new!![n]
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == new!![n]
        }, detectMoves)
        _models = new
        result.dispatchUpdatesTo(this)
        commitCallback?.run()
    }

    fun <M> getModel(position: Int): M {
        @Suppress("UNCHECKED_CAST")
        return _models!![position] as M
    }

    override fun getItemCount() = _models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _models!![position] ?: return 0
        typePool.entries.firstOrNull { (it.key.classifier as? KClass<*>)?.java == model.javaClass }
            ?.let { return it.value.invoke(model, position) }
        interfacePool.entries.firstOrNull { (it.key.classifier as? KClass<*>)?.java?.isInstance(model) == true }
            ?.let { return it.value.invoke(model, position) }
        throw NoSuchElementException("no layout registered for " + model.javaClass.name)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        for ((id, block) in clickers) {
            val target = view.findViewById<View>(id) ?: if (view.id == id) view else continue
            target.setOnClickListener { holder.block(id) }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter
        private var model: Any? = null

        internal fun bind(model: Any?) {
            this.model = model
            onBind?.invoke(this)
        }

        fun <M> getModel(): M {
            @Suppress("UNCHECKED_CAST")
            return model as M
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
    }

    companion object {
        /** The form in which Java callers pass addModels' defaults (animation true, index at the end). */
        @JvmStatic
        fun `addModels$default`(adapter: BindingAdapter, models: List<Any?>?, animation: Boolean, index: Int, mask: Int, marker: Any?) {
            adapter.addModels(models, if (mask and 2 != 0) true else animation, if (mask and 4 != 0) -1 else index)
        }

        /** The form in which Java callers pass setDifferModels' defaults (moves detected, no callback). */
        @JvmStatic
        fun `setDifferModels$default`(adapter: BindingAdapter, models: List<Any?>?, detectMoves: Boolean, commitCallback: Runnable?, mask: Int, marker: Any?) {
            adapter.setDifferModels(models, if (mask and 2 != 0) true else detectMoves, if (mask and 4 != 0) null else commitCallback)
        }
    }
}
