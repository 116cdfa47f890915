package unnamed

/**
 * 尺寸资源 id 转为像素值
 */
fun Int.toPixels(): Int = DimenConverter.toPixels(this)

/**
 * 尺寸资源 id 对应的像素值（浮点，用于绘制）
 */
val Int.dimenPx: Float
    get() = DimenConverter.getDimension(this)
