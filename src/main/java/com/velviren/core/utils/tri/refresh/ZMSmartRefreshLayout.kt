/*
 * Adds no per-instance behavior to SmartRefreshLayout; its companion registers static default
 * header and footer creators that later layouts use. Each header creation applies the primary and
 * accent color pair to the requesting layout, then returns the supplied header or a
 * ClassicsHeader. Footer creation returns the supplied footer or a ClassicsFooter with a 20
 * drawable size.
 */
package com.velviren.core.utils.tri.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * JvmOverloads yields both the Context-only and the Context-plus-AttributeSet constructors, the
 * latter used for XML inflation.
 */
class ZMSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * 默认创建者
     */
    companion object RefreshDefaults {

        /**
         * 设置默认创造者
         */
        fun setDefaultCreators(@ColorRes primaryColorRes: Int, @ColorRes accentColorRes: Int, headerSupplier: (() -> RefreshHeader?)? = null, footerSupplier: (() -> RefreshFooter?)? = null) {
            // The creators are stored statically, so each call replaces the previous pair for all
            // layouts created afterwards.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(HeaderCreator(primaryColorRes, accentColorRes, headerSupplier))
            SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator(footerSupplier))
        }

        /**
         * 刷新的头部创建者
         */
        private class HeaderCreator(@param:ColorRes private val primaryColorRes: Int, @param:ColorRes private val accentColorRes: Int, private val headerSupplier: (() -> RefreshHeader?)?) : DefaultRefreshHeaderCreator {

            /**
             * 创建头部
             */
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                // Colors go on the layout even when the supplier supplies the header.
                layout.setPrimaryColorsId(primaryColorRes, accentColorRes)
                // A missing supplier, or one returning null, falls back to the classic header.
                return headerSupplier?.invoke() ?: ClassicsHeader(context)
            }
        }

        /**
         * 刷新的底部创建者
         */
        private class FooterCreator(private val footerSupplier: (() -> RefreshFooter?)?) : DefaultRefreshFooterCreator {

            /**
             * 创建底部
             */
            override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
                // The drawable size is set only on the fallback footer; a supplied footer is
                // returned untouched.
                return footerSupplier?.invoke() ?: ClassicsFooter(context).setDrawableSize(20f)

            }
        }
    }
}
