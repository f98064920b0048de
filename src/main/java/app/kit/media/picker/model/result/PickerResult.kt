package app.kit.media.picker.model.result

/**
 * What a choice dialog hands back to its caller: whether it was cancelled, the state it ended in
 * and the option picked (PayDialog: status 3 = confirmed, type 1 = Alipay, 2 = WeChat).
 */
class PickerResult(val isCancelled: Boolean, val status: Int, val type: Int)
