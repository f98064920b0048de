/*
 * A single no-argument callback that requests a preview.
 */
package app.merchant.goods.desc.preview

interface DescPreviewCallback {
    fun onPreview()
}
