/*
 * Shows categories in a grid where categories with a null or empty parentClassifyId become
 * full-width title rows and child categories become single grid cells. getItemType and the span
 * lookup installed in onAttachedToRecyclerView apply that same test, so they must change together.
 * Each row is drawn by the provider whose itemViewType matches the returned TITLE or NORMAL value.
 */
package com.velviren.zlb.shop.business.home.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.config.loadUrl

class ClassifyGridAdapter(mData: ArrayList<ClassifyModel>) : BaseProviderMultiAdapter<ClassifyModel>(mData) {


    /**
     * Each provider is registered by its itemViewType, so the TITLE or NORMAL value returned by
     * getItemType picks which provider binds a row.
     */
    init {
        addItemProvider(TitleProvider())
        addItemProvider(GridItemProvider())
    }

    // Categories without a parent are shown as section titles
    override fun getItemType(data: List<ClassifyModel>, position: Int): Int {
        val classifyModel = data[position]
        return if (classifyModel.parentClassifyId.isNullOrEmpty()) {
            TITLE
        } else {
            NORMAL
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; a layout manager set later keeps its default spans.
        recyclerView.layoutManager?.let { manager ->
            if (manager is GridLayoutManager) {
                // Title rows span the whole grid width
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With spanCount 4, a title returns 4 and fills its own row, while each
                        // child returns 1, so four children share a row.
                        val classifyModel = data[position]
                        return if (classifyModel.parentClassifyId.isNullOrEmpty()) {
                            manager.spanCount
                        } else {
                            1
                        }
                    }


                }
            }
        }
    }

    inner class TitleProvider : BaseItemProvider<ClassifyModel>() {
        override val layoutId: Int
            get() = R.layout.item_list_classify_title
        override val itemViewType: Int
            get() = TITLE

        override fun convert(helper: BaseViewHolder, item: ClassifyModel) {
            helper.setText(R.id.tvTitle,item.classifyName)
        }
    }

    inner class GridItemProvider : BaseItemProvider<ClassifyModel>() {
        override val layoutId: Int
            get() = R.layout.item_grid_classify
        override val itemViewType: Int
            get() = NORMAL

        override fun convert(helper: BaseViewHolder, item: ClassifyModel) {
            val view = helper.getView<ImageView>(R.id.ivImage)
            // An item whose id is the string -200 shows the bundled gengduo image instead of
            // loading its icon URL at 100 by 100.
            if(item.id=="-200"){
                view.setImageResource(R.mipmap.gengduo)
            }else{
                view.loadUrl(item.icon, 100, 100)
            }
            helper.setText(R.id.tvName,item.classifyName)
        }
    }

    companion object {
        const val TITLE = 2
        const val NORMAL = 1
    }
}
