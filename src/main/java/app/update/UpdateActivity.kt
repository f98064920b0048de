package app.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.merchant.goods.AppPrefs
import com.ralbefen.mall.R
import com.velviren.core.base.BaseActivity
import com.velviren.zlb.shop.common.update.model.VersionInfo

/**
 * The update screen UpdateHelper opens with the newer VersionInfo ("data"): its number and notes, an
 * update button that opens the download address, and, unless the update is forced, a button to go
 * on without it ("以后再说", after which the optional update is not offered again).
 */
class UpdateActivity : BaseActivity(R.layout.activity_update) {

    private val version by lazy { intent.getSerializableExtra("data") as? VersionInfo }

    private val forced get() = version?.isForceUpdate == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(false)
        val v = version
        findViewById<TextView>(R.id.tvVersion).text = "发现新版本 ${v?.versionNo ?: ""}"
        findViewById<TextView>(R.id.tvDesc).text = v?.desc ?: ""
        findViewById<TextView>(R.id.tvUpdate).setOnClickListener {
            val url = v?.appUrl ?: ""
            if (url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            if (!forced) finish()
        }
        findViewById<TextView>(R.id.tvLater).apply {
            visibility = if (forced) View.GONE else View.VISIBLE
            setOnClickListener {
                AppPrefs.setShowVersion("1")
                finish()
            }
        }
    }

    @Deprecated("A forced update can't be backed out of.")
    override fun onBackPressed() {
        if (!forced) super.onBackPressed()
    }
}
