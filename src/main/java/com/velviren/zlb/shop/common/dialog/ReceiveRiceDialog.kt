/*
 * Shows a centered reward dialog with a formatted amount. Its confirm button plays a sound and
 * closes the dialog, its close button only closes it, and its rule text opens a web page. The
 * caller sets it up with the chained setters setAmount and setSound before showing it.
 */
package com.velviren.zlb.shop.common.dialog

import android.media.SoundPool
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.ext.formatNumber as formatAmount
import app.mall.api.MallUrls
import com.ralbefen.mall.R
import com.velviren.core.base.BaseDialogFragment
import com.velviren.zlb.shop.common.WebActivity

class ReceiveRiceDialog : BaseDialogFragment() {

    private var amountView: AppCompatTextView? = null
    private var ruleView: AppCompatTextView? = null
    private var confirmButton: AppCompatButton? = null
    private var closeButton: AppCompatButton? = null
    private var amount: Double = 0.0
    /**
     * lateinit: setSound must be called before confirm is pressed, or play throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sound: SoundPool
    private var soundId: Int = 0

    fun setSound(sound: SoundPool, soundId: Int): ReceiveRiceDialog {
        this.sound = sound
        this.soundId = soundId
        return this
    }

    fun setAmount(amount: Double): ReceiveRiceDialog {
        this.amount = amount
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // With cancelable off, neither back press nor an outside touch closes the dialog, which
        // leaves the two buttons.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_receive_rice_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amountView = view.findViewById(R.id.amount_tv)
        ruleView = view.findViewById(R.id.rule_tv)
        confirmButton = view.findViewById(R.id.confirm_bt)
        closeButton = view.findViewById(R.id.close_bt)
        confirmButton?.setOnClickListener {
            // Plays at full volume on both channels, with priority 0, no loop and normal rate.
            sound.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f)
            dismissAllowingStateLoss()
        }
        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        ruleView?.setOnClickListener {
            // Opens the rule page at the mall H5 address with a fixed id query, titled with the
            // given label.
            WebActivity.start(
                requireContext(),
                "奖励规则",
                MallUrls.queryH5() + "?id=206"
            )
        }
        // The amount is read only here, so setAmount must come before the view is created; unset,
        // it shows 0.0 formatted.
        amountView?.text = amount.formatAmount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
    }
}
