package app.order.detail

/**
 * Order status callback interface
 */
interface OrderStatusCallback {

    /**
     * The shop profile screen's clicks carry no arguments.
     */
    fun openNameEditor()

    fun deleteImage()

    fun uploadAvatar()

    fun uploadImage()

}
