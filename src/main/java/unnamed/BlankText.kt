/*
 * Both functions share one check. For example, null and "  \t" are blank, while " a" is not.
 */
package unnamed

/**
 * 文本为空或只含空白字符时为 true（搜索页的输入检查）
 */
fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

fun isBlankText(text: String?): Boolean = isBlank(text)
