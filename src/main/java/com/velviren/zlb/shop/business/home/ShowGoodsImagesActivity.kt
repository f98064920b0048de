/*
 * Opens a full-screen pager over a list of goods images and videos and reports the last viewed
 * page back to the launcher. Callers use start or startFromFragment, which put the list and the
 * starting index into the intent under "data" and "position", with request code 33. onCreate
 * copies the list into images, which the adapter and the page counter both read live, and then
 * jumps to the index. Back or the close button returns the current index under "position".
 */
package com.velviren.zlb.shop.business.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velviren.core.base.BaseActivity
import com.velviren.zlb.shop.R
import com.velviren.zlb.shop.business.model.GoodsImage
import java.io.Serializable

/**
 * @description 商品图片查看器
 */
class ShowGoodsImagesActivity : BaseActivity(com.ralbefen.mall.R.layout.activity_show_goods_images) {

    companion object {

        /**
         * 查看商品图片入口
         */
        fun start(activity: Activity, images: ArrayList<GoodsImage>, position: Int) {
            // The result set in onBackPressed comes back to this activity's onActivityResult under
            // request code 33.
            activity.startActivityForResult(
                Intent(activity, ShowGoodsImagesActivity::class.java).fillExtras(
                    "data" to images,
                    "position" to position
                ),
                33
            )
        }

        /**
         * 查看商品图片入口
         */
        fun startFromFragment(fragment: Fragment, images: ArrayList<GoodsImage>, position: Int) {
            // Launches from the host activity, so the result reaches the activity rather than the
            // fragment; if the fragment has no activity, nothing is started.
            fragment.activity?.let {
                it.startActivityForResult(
                    Intent(it, ShowGoodsImagesActivity::class.java).fillExtras(
                        "data" to images,
                        "position" to position
                    ),
                    33
                )
            }
        }

        /**
         * 按参数类型逐个写入 Intent，不支持的类型直接跳过
         */
        private fun Intent.fillExtras(vararg params: Pair<String, Any?>): Intent {
            // Each pair is checked against the branches in order and only the first match is
            // written, which is why String comes before CharSequence; null values and values
            // matching no branch are left out of the intent.
            for ((name, value) in params) {
                when (value) {
                    is Int -> putExtra(name, value)
                    is Byte -> putExtra(name, value)
                    is Char -> putExtra(name, value)
                    is Short -> putExtra(name, value)
                    is Boolean -> putExtra(name, value)
                    is Long -> putExtra(name, value)
                    is Float -> putExtra(name, value)
                    is Double -> putExtra(name, value)
                    is String -> putExtra(name, value)
                    is CharSequence -> putExtra(name, value)
                    is Parcelable -> putExtra(name, value)
                    is Array<*> -> putExtra(name, value as Serializable)
                    is ArrayList<*> -> putExtra(name, value as Serializable)
                    is Serializable -> putExtra(name, value)
                    is BooleanArray -> putExtra(name, value)
                    is ByteArray -> putExtra(name, value)
                    is ShortArray -> putExtra(name, value)
                    is CharArray -> putExtra(name, value)
                    is IntArray -> putExtra(name, value)
                    is LongArray -> putExtra(name, value)
                    is FloatArray -> putExtra(name, value)
                    is DoubleArray -> putExtra(name, value)
                    is Bundle -> putExtra(name, value)
                    is Intent -> putExtra(name, value as Parcelable)
                }
            }
            return this
        }
    }

    /**
     * Filled only in onCreate; the adapter and the page counter keep no copy, so they always see
     * its current contents.
     */
    private val images = ArrayList<GoodsImage>()

    /**
     * Lazy so that onCreate and onDestroy register and unregister the same instance.
     */
    private val mCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Shows a one-based counter: for example, position 2 of 5 items reads "3/5".
                findViewById<TextView>(R.id.tvCount).text = "${position + 1}/${images.size}"
            }
        }
    }

    private val mAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Items with type 1 get a video page and all others an image page; each page
                // receives the whole list plus its own index.
                return if (images[position].type == 1) {
                    VideoFragment.newInstance(position, images)
                } else {
                    ShowImageFragment.newInstance(position, images)
                }
            }

            override fun getItemCount() = images.size
        }
    }

    /**
     * Sets the result before super finishes the activity, so the caller gets the page that was
     * showing when the user left.
     */
    override fun onBackPressed() {
        setResult(
            RESULT_OK,
            Intent().putExtra(
                "position",
                findViewById<ViewPager2>(R.id.mViewPager).currentItem
            )
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.run {

            applyReset()

            applyView(findViewById(R.id.titleLayout))

            applyAlpha(false)

            applyBar()
        }

        findViewById<ViewPager2>(R.id.mViewPager).registerOnPageChangeCallback(mCallback)

        // The adapter is attached while images is still empty; it reads the list size on each
        // call, and the notify at the end of onCreate makes it pick up the filled list.
        findViewById<ViewPager2>(R.id.mViewPager).adapter = mAdapter

        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            onBackPressed()
        }

        // 检查intent中是否包含数据
        if (intent.hasExtra("data")) {
            // 获取intent中的数据列表
            val list = intent.getParcelableArrayListExtra<GoodsImage>("data") ?: arrayListOf()

            // 清空图片列表
            images.clear()

            // 将数据添加到图片列表中
            images.addAll(list)
        }

        // 获取intent中的位置数据，默认为0
        val position = intent.getIntExtra("position", 0)

        // Jumps without animation only when there are pages; with no "position" extra the pager
        // stays on page 0.
        if (images.isNotEmpty()) {
            findViewById<ViewPager2>(R.id.mViewPager).setCurrentItem(position, false)
        }

        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        findViewById<ViewPager2>(R.id.mViewPager).unregisterOnPageChangeCallback(mCallback)
        super.onDestroy()
    }
}
