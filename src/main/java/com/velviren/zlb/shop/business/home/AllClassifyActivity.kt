/*
 * Shows a two-pane category browser: a left list of parent groups and a right three-column grid in
 * which each group's header is followed by its child categories. onCreate wires both
 * RecyclerViews, shows a progress dialog and asks ClassifyVM to load. The allClassifies observer
 * then rebuilds leftClassify and rightClassify together, so both lists hold the same header
 * objects. Tapping a left group scrolls the grid to its header, and scrolling the grid reselects
 * the group of the first visible cell. Tapping a grid cell opens ClassifyGoodsActivity with that
 * model.
 */
package com.velviren.zlb.shop.business.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.business.home.adapter.ClassifyGridAdapter
import com.velviren.zlb.shop.business.home.adapter.ClassifyLeftAdapter
import com.velviren.zlb.shop.business.mili_mall.MiliSearchActivity
import com.velviren.zlb.shop.business.model.ClassifyModel
import com.velviren.zlb.shop.common.AppActivity
import com.velviren.zlb.shop.config.zmObserve as observeWith
import com.velviren.zlb.shop.viewmodel.ClassifyVM
import app.ext.dip as dipToPx
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_all_classify.*
import java.io.Serializable

/**
 * @description 全部分类
 */
class AllClassifyActivity : AppActivity(R.layout.activity_all_classify) {

    /**
     * Holds only the group headers; each entry is the same object that is also inserted into
     * rightClassify, and selection clears every other isSelected flag before setting one.
     */
    private val leftClassify = arrayListOf<ClassifyModel>()
    private val leftAdapter: ClassifyLeftAdapter by lazy { ClassifyLeftAdapter(leftClassify) }
    /**
     * Mixes headers and children in sorted order, e.g. parent ids [A, A, B] give [A header, a1,
     * a2, B header, b1].
     */
    private val rightClassify = arrayListOf<ClassifyModel>()
    private val rightAdapter: ClassifyGridAdapter by lazy { ClassifyGridAdapter(rightClassify) }

    // 上一个页面传递过来的参数
    private val categoryId by lazy { intent.getStringExtra("id") }

    private val viewModel: ClassifyVM by lazy { ViewModelProvider(this)[ClassifyVM::class.java] }

    /**
     * Scrolls the grid so the header for model sits at the top, then moves the left selection to
     * model and centres position in the left list.
     */
    private fun selectClassify(model: ClassifyModel, position: Int) {
        // 找到当前选中类别的第一个原生的item
        val firstPosition =
            rightClassify.indexOfFirst { model.id == it.id && it.parentClassifyId.isNullOrEmpty() }
        if (firstPosition != -1) {
            val layoutManager = rvRight.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so this branch runs here and
                // jumps without animation, pinning the header to the top edge.
                layoutManager.scrollToPositionWithOffset(firstPosition, 0);
            } else {
                rvRight.smoothScrollToPosition(firstPosition)
            }
        }
        // 取消已选中的类别
        for (classify in leftClassify) {
            if (classify.isSelected) {
                classify.isSelected = false
            }
        }
        // 选中点击的item
        model.isSelected = true
        // A full refresh is used because both the old and the new selected rows change.
        leftAdapter.notifyDataSetChanged()
        // 左侧列表滚动到中间位置
        scrollLeftListTo(position)
    }

    /**
     * 左侧列表到中间位置
     */
    private fun scrollLeftListTo(position: Int) {
        // Worked example: with a measured height of 800 px and dipToPx(24) returning 72, the row's
        // top is placed 328 px below the list top.
        if (rvLeft.layoutManager is LinearLayoutManager) {
            // RV的一半高度 - Item高度的一半 = 我们要滚动的偏移值（设置到顶）
            val spaceToTop = rvLeft.measuredHeight / 2 - dipToPx(24)
            (rvLeft.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, spaceToTop)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 狀態欄
        val statusBar = ImmersionBar.with(this)
        statusBar.transparentStatusBar()
        statusBar.titleBar(flTitle)
        statusBar.statusBarDarkFont(true)
        // ImmersionBar applies the settings above only when init() is called, so it must come
        // last.
        statusBar.init()

        tvLeft.setOnClickListener { onBackPressed() }
        // 初始化左侧RV的Adapter
        rvLeft.setHasFixedSize(true)
        rvLeft.layoutManager = LinearLayoutManager(this)
        rvLeft.adapter = leftAdapter
        // 初始化右侧RV的Adapter
        rvRight.setHasFixedSize(true)
        rvRight.layoutManager = GridLayoutManager(this, 3)
        rvRight.adapter = rightAdapter

        tvSearch.setOnClickListener { startActivity(Intent(this, MiliSearchActivity::class.java)) }
        // 监听右侧滚动事件
        rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 右侧滑动到哪个分类，那么左侧就选中对应的类别
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // The first visible cell is mapped back to its group: a header maps to its own
                    // id and a child to its parentClassifyId, so b1 selects group B.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val itemModel = rightClassify[firstVisibleItem]
                    val classifyId = if (itemModel.parentClassifyId.isNullOrEmpty())
                        itemModel.id else itemModel.parentClassifyId
                    // first throws NoSuchElementException when no left entry has that id.
                    val leftIndex = leftClassify.first { it.id == classifyId }
                    // Left-list work is done only when the group changes, so scrolling within one
                    // group does nothing here.
                    if (!leftIndex.isSelected) {
                        for (classify in leftClassify) {
                            if (classify.isSelected) {
                                classify.isSelected = false
                            }
                        }
                        leftIndex.isSelected = true
                        leftAdapter.notifyDataSetChanged()
                        val position = leftClassify.indexOf(leftIndex)
                        rvLeft.smoothScrollToPosition(position)
                        scrollLeftListTo(position)
                    }
                }
            }
        })
        leftAdapter.setOnItemClickListener { _, _, position ->
            // 选中左侧分类，右侧滚动到对应的位置
            selectClassify(leftClassify[position], position)
        }
        rightAdapter.setOnItemClickListener { _, _, position ->
            // 跳转商品列表
            val model = rightClassify[position]
            val params = listOf<Pair<String, Any?>>("data" to model)
            val intent = Intent(this, ClassifyGoodsActivity::class.java)
            // 按参数值的类型放入 Intent
            for ((name, value) in params) {
                // Branch order matters: String is tested before CharSequence and Parcelable before
                // Serializable, so a value that is both takes the more specific putExtra overload;
                // only the model under "data" is passed here.
                when (value) {
                    is Int -> intent.putExtra(name, value)
                    is Byte -> intent.putExtra(name, value)
                    is Char -> intent.putExtra(name, value)
                    is Short -> intent.putExtra(name, value)
                    is Boolean -> intent.putExtra(name, value)
                    is Long -> intent.putExtra(name, value)
                    is Float -> intent.putExtra(name, value)
                    is Double -> intent.putExtra(name, value)
                    is String -> intent.putExtra(name, value)
                    is CharSequence -> intent.putExtra(name, value)
                    is Parcelable -> intent.putExtra(name, value)
                    is Array<*> -> intent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                    is Serializable -> intent.putExtra(name, value)
                    is BooleanArray -> intent.putExtra(name, value)
                    is ByteArray -> intent.putExtra(name, value)
                    is ShortArray -> intent.putExtra(name, value)
                    is CharArray -> intent.putExtra(name, value)
                    is IntArray -> intent.putExtra(name, value)
                    is LongArray -> intent.putExtra(name, value)
                    is FloatArray -> intent.putExtra(name, value)
                    is DoubleArray -> intent.putExtra(name, value)
                    is Bundle -> intent.putExtra(name, value)
                    is Intent -> intent.putExtra(name, value)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
        // 设置LD
        viewModel.loading.observeWith(this) {
            // Only value 1 closes the dialog opened at the end of onCreate; null and other values
            // are ignored.
            it?.let {
                if (it == 1) {
                    dismissProgressDialog()
                }
            }
        }
        viewModel.allClassifies.observeWith(this) {
            it?.let {
                // 每次赋值之前，先清空集合数据
                rightClassify.clear()
                // 根据 分组类别相同的情况下，排序在一起
                (it as MutableList<ClassifyModel>).sortWith(ParentIdComparator<ClassifyModel>())
                leftClassify.clear()
                // Tracks the current group's parent id, with a null or empty id stored as "".
                var tag = ""
                for (classify in it) {
                    // 只有tag值不同的情况下，才新开一个类别
                    if (tag != classify.parentClassifyId) {
                        // The header is built from the group's parent id and name; the same
                        // instance goes into both lists, so its isSelected flag is shared.
                        val selectedEntity = ClassifyModel(
                            classify.parentClassifyId, classify.parentClassifyName
                        )
                        leftClassify.add(selectedEntity)
                        rightClassify.add(selectedEntity)
                        // 更新类别
                        tag = if (classify.parentClassifyId.isNullOrEmpty()) "" else classify.parentClassifyId.toString()
                    }
                    rightClassify.add(classify)
                }
                leftAdapter.notifyDataSetChanged()
                rightAdapter.notifyDataSetChanged()
                // 该值不为空的情况下，选中对应的分类
                if (!categoryId.isNullOrEmpty()) {
                    // Preselection runs on every emission, after both adapters are refreshed, so
                    // the scroll targets populated lists.
                    val classify = leftClassify.indexOfFirst { it.id == categoryId }
                    if (classify != -1) {
                        selectClassify(leftClassify[classify], classify)
                    }
                }
            }
        }

        // The dialog is shown before the request and is closed by the loading observer.
        showProgressDialog()
        viewModel.loadAllClassify()
    }
}
