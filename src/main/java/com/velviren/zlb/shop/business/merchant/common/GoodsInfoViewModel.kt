/*
 * Holds the display state of one goods item in a merchant list as LiveData fields that a bound
 * layout can observe, and works out that item's row of action buttons from its state and type.
 * Callers set state and type, which starts as "RiceGoods", and then call refreshActions. That
 * method writes the visibility flags and, for the left, middle, right and last buttons, a styled
 * label, a background drawable and an action key. stateName, stateColor and hasReason are
 * Transformations.map views that follow state and reason through the three private mapper classes.
 * refreshActions reads state and type only when it runs, so the buttons stay as they are after
 * either changes until it is called again.
 */
package com.velviren.zlb.shop.business.merchant.common

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ralbefen.mall.R
import app.merchant.goods.GoodsHelper
import app.shop.AppHolder
import app.ui.SpannableBuilder
import app.ui.appendStyled
import app.ui.text

abstract class GoodsInfoViewModel : ViewModel() {

    /** 商品类型："RiceGoods" 或 "NormalGoods" **/
    val type = MutableLiveData("RiceGoods")

    /**
     * Raw state key. refreshActions handles "waitAuth", "refused", "valid", "offline" and
     * "platformOffline"; any other value, or null, leaves every button field as it was.
     */
    val state = MutableLiveData<String>()

    /**
     * Has no value until state is first set, because state starts empty; after that it holds
     * GoodsHelper's display text for each state set.
     */
    val stateName = Transformations.map(state, StateNameMapper())

    /**
     * Colour int that GoodsHelper.getStateColor returns for the current state.
     */
    val stateColor = Transformations.map(state, StateColorMapper())

    val reason = MutableLiveData<CharSequence>()
    /**
     * Holds true only when reason is non-null and has a non-whitespace character, so a reason of "
     * " gives false.
     */
    val hasReason = Transformations.map(reason, NotBlankCheck())


    val goodsName = MutableLiveData<String>()
    val goodsCode = MutableLiveData<String>()
    val goodsSpec = MutableLiveData<String>()
    val goodsImageUrl = MutableLiveData<String>()
    /**
     * Plain resource id, not LiveData, so it never changes after construction.
     */
    val placeholderImage = R.mipmap.place_holder

    val priceText = MutableLiveData<CharSequence>()
    val descriptionText = MutableLiveData<CharSequence>()
    val salesText = MutableLiveData<CharSequence>()
    val actionText = MutableLiveData<CharSequence>()

    val tagText = MutableLiveData<CharSequence>()

    val subtitleText = MutableLiveData<CharSequence>()

    val tags = MutableLiveData<List<String>>()

    val showDelete = MutableLiveData<Boolean>()

    val leftButtonText = MutableLiveData<CharSequence>()
    val leftButtonBackground = MutableLiveData<Drawable>()
    /**
     * Each action field holds a key string ("delete", "edit", "offline", "online" or
     * "setBackRate"), not the shown label, so the label and the key of one button are set
     * separately and can differ.
     */
    val leftButtonAction = MutableLiveData<String>()

    /**
     * Set to true in "valid" and "offline", to false in "waitAuth" and "refused", and to isRice in
     * "platformOffline".
     */
    val showRate = MutableLiveData<Boolean>()

    val middleButtonText = MutableLiveData<CharSequence>()
    val middleButtonBackground = MutableLiveData<Drawable>()
    val middleButtonAction = MutableLiveData<String>()

    val showRightButton = MutableLiveData<Boolean>()
    val rightButtonText = MutableLiveData<CharSequence>()
    val rightButtonBackground = MutableLiveData<Drawable>()
    val rightButtonAction = MutableLiveData<String>()

    /**
     * Every handled state sets this to true.
     */
    val showEditButton = MutableLiveData<Boolean>()

    val lastButtonText = MutableLiveData<CharSequence>()
    val lastButtonBackground = MutableLiveData<Drawable>()
    val lastButtonAction = MutableLiveData<String>()

    /** 根据商品状态和类型刷新各按钮的显示、文字、背景和动作 **/
    fun refreshActions() {
        // This local shadows the state field for the rest of the method.
        val state = state.value
        // True for regular goods, the ones with a share commission; the buttons follow their texts.
        val isRice = type.value == "NormalGoods"

        // Each branch writes only the fields it names. For example, "waitAuth" never touches the
        // left, middle or right backgrounds and actions, so values from an earlier call stay in
        // those LiveData.
        when (state) {
            "waitAuth" -> {
                // In "waitAuth" only the last button gets a label, which is delete.
                showDelete.value = false
                showRate.value = false
                showRightButton.value = false
                showEditButton.value = true

                // Labels are cleared with an empty string, not null, so observers get a non-null
                // CharSequence.
                leftButtonText.value = ""
                middleButtonText.value = ""
                rightButtonText.value = ""

                // Every label uses the same builder pattern: a single run in #333333 at size 16.
                // The only exception is the "上架" label in "offline".
                lastButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled("删除", Color.parseColor("#333333"), 16) }
                    .text
                lastButtonAction.value = "delete"
                lastButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
            }

            "refused" -> {
                // In "refused" the right button deletes and the last button edits, and the left
                // and middle labels are cleared.
                showDelete.value = false
                showRate.value = false
                showRightButton.value = true
                showEditButton.value = true

                leftButtonText.value = ""
                middleButtonText.value = ""

                rightButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled("删除", Color.parseColor("#333333"), 16) }
                    .text
                lastButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled("编辑", Color.parseColor("#333333"), 16) }
                    .text
                rightButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                lastButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)

                rightButtonAction.value = "delete"
                lastButtonAction.value = "edit"
            }

            "valid" -> {
                // Worked case: with isRice true, the labels from left to right are delete,
                // commission setting, edit and take down. With isRice false, the left label is
                // blank and the rest are delete, take down and edit. The action keys follow the
                // same swap.
                showDelete.value = isRice

                showRate.value = true
                showRightButton.value = true
                showEditButton.value = true

                leftButtonText.value = if (isRice) {
                    SpannableBuilder.newBuilder()
                        .apply { appendStyled("删除", Color.parseColor("#333333"), 16) }
                        .text
                } else {
                    ""
                }
                middleButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled(if (isRice) "分佣设置" else "删除", Color.parseColor("#333333"), 16) }
                    .text
                rightButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled(if (isRice) "编辑" else "下架", Color.parseColor("#333333"), 16) }
                    .text
                lastButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled(if (isRice) "下架" else "编辑", Color.parseColor("#333333"), 16) }
                    .text

                leftButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                middleButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                rightButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                lastButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)

                // leftButtonAction is "delete" even when isRice is false and the left label is
                // blank.
                leftButtonAction.value = "delete"
                middleButtonAction.value = if (isRice) "setBackRate" else "delete"
                rightButtonAction.value = if (isRice) "edit" else "offline"
                lastButtonAction.value = if (isRice) "offline" else "edit"
            }

            "offline" -> {
                // "offline" mirrors "valid" for the left and middle buttons. Here the right button
                // is always edit and the last is always "online".
                showDelete.value = isRice

                showRate.value = true
                showRightButton.value = true
                showEditButton.value = true

                leftButtonText.value = if (isRice) {
                    SpannableBuilder.newBuilder()
                        .apply { appendStyled("删除", Color.parseColor("#333333"), 16) }
                        .text
                } else {
                    ""
                }
                middleButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled(if (isRice) "分佣设置" else "删除", Color.parseColor("#333333"), 16) }
                    .text
                rightButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled("编辑", Color.parseColor("#333333"), 16) }
                    .text
                // This is the only label not drawn in #333333, and its button also gets the
                // shape_line_fe7_18r background instead of shape_line_cc_18r.
                lastButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled("上架", Color.parseColor("#FE7100"), 16) }
                    .text

                leftButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                middleButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                rightButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                lastButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_fe7_18r)

                leftButtonAction.value = "delete"
                middleButtonAction.value = if (isRice) "setBackRate" else "delete"
                rightButtonAction.value = "edit"
                lastButtonAction.value = "online"
            }

            "platformOffline" -> {
                // "platformOffline" sets no left background or action, and clears the left label.
                showDelete.value = false

                showRate.value = isRice
                showRightButton.value = true
                showEditButton.value = true

                leftButtonText.value = ""
                // The middle label shows only when isRice is true, but middleButtonAction below is
                // "delete" in both cases.
                middleButtonText.value = if (isRice) {
                    SpannableBuilder.newBuilder()
                        .apply { appendStyled("删除", Color.parseColor("#333333"), 16) }
                        .text
                } else {
                    ""
                }

                rightButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled(if (isRice) "分佣设置" else "删除", Color.parseColor("#333333"), 16) }
                    .text
                lastButtonText.value = SpannableBuilder.newBuilder()
                    .apply { appendStyled("编辑", Color.parseColor("#333333"), 16) }
                    .text

                middleButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                rightButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)
                lastButtonBackground.value =
                    ContextCompat.getDrawable(AppHolder.getApp(), R.drawable.shape_line_cc_18r)

                middleButtonAction.value = "delete"
                // With isRice true the right button maps to "setBackRate", otherwise to "delete",
                // which matches the right label above.
                rightButtonAction.value = if (isRice) "setBackRate" else "delete"
                lastButtonAction.value = "edit"
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Takes a nullable input, so a reason set to null maps to false.
     */
    private class NotBlankCheck : Function<CharSequence?, Boolean> {

        override fun apply(input: CharSequence?): Boolean {
            return !input.isNullOrBlank()
        }
    }

    /**
     * Declared with a non-null String input. Transformations.map calls it only for values emitted
     * by state.
     */
    private class StateColorMapper : Function<String, Int> {

        override fun apply(input: String): Int {
            return GoodsHelper.getStateColor(input)
        }
    }

    /**
     * Passes each state key to GoodsHelper.getStateText and returns whatever text comes back.
     */
    private class StateNameMapper : Function<String, String> {

        override fun apply(input: String): String {
            return GoodsHelper.getStateText(input)
        }
    }
}
