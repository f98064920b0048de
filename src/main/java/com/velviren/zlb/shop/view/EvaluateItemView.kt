/*
 * Shows one product review: avatar, name, date, a spec line, text, an image grid, an optional
 * reply and up to five stars. The constructor inflates the layout into this view and sets up the
 * image list once. bindData then fills every child from an EvaluateModel. It can run again on the
 * same view, because each call resets the grid, the reply's visibility and the stars. All child
 * lookups go through getCachedView, which fills its map the first time each id is used.
 */
package com.velviren.zlb.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dip as dipToPx
import app.ext.dp2px
import app.ext.gone
import app.ext.parseDate
import app.ext.visible
import com.google.android.material.imageview.ShapeableImageView
import com.ralbefen.mall.R
import com.velviren.zlb.shop.R as ShopR
import com.velviren.zlb.shop.business.model.EvaluateModel
import com.velviren.zlb.shop.config.loadHead
import com.velviren.zlb.shop.view.adapter.EvaluateImageAdapter

class EvaluateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first lookup and never cleared here, so each child is searched for at most once
     * while it is found.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_evaluate_item, this, true)

        getCachedView<RecyclerView>(ShopR.id.rvImages).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    fun bindData(evaluate: EvaluateModel) {
        getCachedView<ShapeableImageView>(ShopR.id.ivHead).loadHead(evaluate.avatar)

        getCachedView<TextView>(ShopR.id.tvName).text = evaluate.nickName
        // If parseDate yields null, the text is set to null and the field shows empty.
        getCachedView<TextView>(ShopR.id.tvTime).text = evaluate.createTime.parseDate()?.toString("yyyy-MM-dd")

        getCachedView<TextView>(ShopR.id.tvSpec).text = "${evaluate.grepName},${evaluate.goodsNum}件"
        getCachedView<TextView>(ShopR.id.tvContent).text = evaluate.detail

        // Splits on commas and drops blanks, so "a.jpg,,b.jpg," becomes [a.jpg, b.jpg]; a null or
        // all-blank value takes the hidden branch.
        val imgList = evaluate.evaImage?.split(",")?.filter { it.isNotEmpty() }
        if (imgList.isNullOrEmpty()) {
            getCachedView<RecyclerView>(ShopR.id.rvImages).apply {
                gone()
                adapter = null
            }
        } else {
            getCachedView<RecyclerView>(ShopR.id.rvImages).apply {
                visible()
                layoutManager = GridLayoutManager(this@EvaluateItemView.context, 3)
                adapter = EvaluateImageAdapter(ArrayList(imgList))
            }
        }

        if (evaluate.reply.isNullOrEmpty()) {
            getCachedView<TextView>(ShopR.id.tvReply).gone()
        } else {
            getCachedView<TextView>(ShopR.id.tvReply).text = evaluate.reply
            getCachedView<TextView>(ShopR.id.tvReply).visible()
        }

        // A null score counts as zero, and take(5) caps the row: a score of 7 draws five stars,
        // while zero or below draws none.
        val score = evaluate.score?.toInt() ?: 0
        getCachedView<LinearLayout>(ShopR.id.llStar).run {
            // Clears stars from an earlier bind so they don't stack up.
            removeAllViews()
            val w = this@EvaluateItemView.context.dp2px(12)
            val params = LinearLayout.LayoutParams(w, w)
            (0 until score).take(5).forEach { ix ->
                ImageView(this@EvaluateItemView.context).apply {
                    params.marginStart = this@EvaluateItemView.dipToPx(4)
                    params.marginEnd = this@EvaluateItemView.dipToPx(4)
                    layoutParams = params
                    setImageResource(R.mipmap.xiaoxingxing)
                    this@run.addView(this)
                }
            }
        }
    }

    // Finds a child view by id once and keeps it for later lookups.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        // A stored null counts as a miss under ?:, so an id that was not found is searched for
        // again on every call.
        return (viewCache!![id] ?: run {
            val view = findViewById<View>(id)
            viewCache!![id] = view
            view
        }) as T
    }
}
