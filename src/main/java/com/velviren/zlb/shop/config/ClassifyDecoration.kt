/*
 * Draws grouped section headers for a RecyclerView of ClassifyModel rows, where consecutive rows
 * are grouped by parentClassifyId. getItemOffsets reserves headerHeight above the first row and
 * above each row whose non-null parent id differs from the previous row's. onDraw paints the
 * background and parent name into those gaps through drawHeader. onDrawOver paints a sticky header
 * at the top for the first visible row, which is pushed upward as the next group arrives. One
 * Paint and one Rect are reused for every draw.
 */
package com.velviren.zlb.shop.config

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velviren.zlb.shop.business.model.ClassifyModel

import app.ext.dip as dipToPx

class ClassifyDecoration : RecyclerView.ItemDecoration {
    companion object {
        /**
         * These colours live in the companion, so changing one affects every instance.
         */
        var backgroundColor = Color.parseColor("#FFFFFF")
        var textColor = Color.parseColor("#333333")
        var dividerColor = Color.parseColor("#FFE4E4E4")
    }

    private var paint = Paint()
    private var headerHeight = 0
    private var headerCount = 0
    private var classifyList: List<ClassifyModel>? = null
    private lateinit var textBounds: Rect
    lateinit var context: Context
        private set

    /**
     * Drawing reads context and textBounds, which only the four-argument constructor sets.
     */
    constructor()

    constructor(context: Context, headerHeight: Int, headerCount: Int, classifyList: List<ClassifyModel>) {
        this.context = context
        this.headerHeight = headerHeight
        this.headerCount = headerCount
        this.classifyList = classifyList
        textBounds = Rect()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Subtracts the leading non-list rows. With headerCount 2, layout position 2 maps to list
        // index 0, and positions 0 and 1 are skipped below.
        val position = layoutParams.viewLayoutPosition - headerCount

        if (classifyList == null || classifyList!!.isEmpty()) return

        if (position > classifyList!!.size - 1 || position <= -1) return
        val model = classifyList!![position]

        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0)
            return
        }

        // A row with a null parent id never gets a gap, even if the previous row's id differs.
        if (model.parentClassifyId != null && model.parentClassifyId != classifyList!![position - 1].parentClassifyId)
        //根据tag来判断是否显示
            outRect.set(0, headerHeight, 0, 0)

    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition - headerCount

            if (classifyList == null || classifyList!!.isEmpty()) continue
            if (position > classifyList!!.size - 1 || position < 0 ||
                position <= -1
            ) continue

            if (position == 0) {
                drawHeader(canvas, left, right, child, layoutParams, position)
                continue
            }

            // Same group-boundary rule as getItemOffsets, so headers are drawn exactly where space
            // was reserved.
            if (classifyList!![position].parentClassifyId != null && classifyList!![position].parentClassifyId != classifyList!![position - 1].parentClassifyId)
                drawHeader(canvas, left, right, child, layoutParams, position) //画悬浮块和tag
        }
    }

    fun drawHeader(
        canvas: Canvas,
        left: Int,
        right: Int,
        child: View,
        params: RecyclerView.LayoutParams,
        position: Int
    ) {
        //画悬浮块的背景
        paint.color = backgroundColor
        // The band spans headerHeight above the child's top margin, which is the gap reserved by
        // getItemOffsets.
        canvas.drawRect(
            left.toFloat(),
            (child.top - params.topMargin).toFloat() - headerHeight,
            right.toFloat(),
            (child.top - params.topMargin).toFloat(),
            paint
        )
        paint.color = textColor
        //悬浮文本垂直居中
        paint.getTextBounds(classifyList!![position].parentClassifyName?:"", 0, classifyList!![position].parentClassifyName?.length?:0, textBounds)
        // Baseline is the band bottom minus (headerHeight/2 − textHeight/2). With the band bottom
        // at 100, headerHeight 40 and text height 12, the baseline is at 86, so text spanning
        // 74–86 is centred on 80.
        canvas.drawText(
            classifyList!![position].parentClassifyName?:"",
            child.paddingLeft.toFloat() + context.dipToPx(16),
            (child.top - params.topMargin).toFloat() - (headerHeight / 2 - textBounds.height() / 2),
            paint
        )
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //绘制吸顶
        val manager = parent.layoutManager as LinearLayoutManager
        var firstVisibleItemPos = manager.findFirstVisibleItemPosition() - headerCount
        if (classifyList == null || classifyList!!.isEmpty() || firstVisibleItemPos > classifyList!!.size - 1 || firstVisibleItemPos < 0
        ) return

        var flag = false
        val tag = classifyList!![firstVisibleItemPos].parentClassifyId  //获取吸顶的标记
        val hTitle = classifyList!![firstVisibleItemPos].parentClassifyName
        // Assumes a view holder exists for the first visible position; the !! throws otherwise.
        val view = parent.findViewHolderForLayoutPosition(firstVisibleItemPos + headerCount)!!.itemView
        // Push-up: when the next row starts a different group and this row's bottom is above
        // headerHeight, the canvas shifts up. Example: top −30 and height 50 give a bottom of 20,
        // so the shift is 20 − 40 = −20.
        if (firstVisibleItemPos + 1 < classifyList!!.size && tag != null && tag != classifyList!![firstVisibleItemPos + 1].parentClassifyId && view.height + view.top < headerHeight) {
            // Save runs only inside this branch, and the flag makes sure restore is called only
            // when save was.
            canvas.save() //相当于canvas作一个原始值备份
            flag = true
            canvas.translate(0f, (view.height + view.top).toFloat() - headerHeight)
        }
        //绘制悬顶块背景
        paint.color = backgroundColor
        canvas.drawRect(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat(),
            parent.right.toFloat() - parent.paddingRight,
            (parent.paddingTop + headerHeight).toFloat(),
            paint
        )
        //绘制文本y坐标向下偏移矫正
        paint.color = textColor
        paint.getTextBounds(hTitle, 0, hTitle?.length ?: 0, textBounds)
        canvas.drawText(
            hTitle?:"",
            view.paddingLeft.toFloat() + context.dipToPx(16),
            (parent.paddingTop + headerHeight).toFloat() - (headerHeight / 2 - textBounds.height() / 2),
            paint
        )
        // The divider runs along the bottom edge of the sticky header, inset 12dp from each side.
        paint.color = dividerColor
        canvas.drawLine(
            view.paddingLeft.toFloat() + context.dipToPx(12),
            (parent.paddingTop + headerHeight).toFloat() - context.dipToPx(1),
            (parent.right - parent.paddingRight).toFloat() - context.dipToPx(12),
            (parent.paddingTop + headerHeight).toFloat(), paint
        )
        if (flag) {
            //将Canvas的坐标重置恢复原始值，避免影响其他的绘制
            canvas.restore()
        }
    }
}
