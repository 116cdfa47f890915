/*
 * Splits a list into consecutive subList views of at most size items: with 7 items and size 3,
 * chunkCount is (7+3-1)/3 = 3, giving [0,3), [3,6), [6,7).
 */
package unnamed

class ListChunks {
    companion object {
        inline fun <T> chunked(list: List<T>, size: Int): List<List<T>> {
            val listSize = list.size
            val chunkCount = (listSize + size - 1) / size
            val result = ArrayList<List<T>>(chunkCount)
            for (i in 0 until chunkCount) {
                val fromIndex = i * size
                val toIndex = minOf((i + 1) * size, listSize)
                result.add(list.subList(fromIndex, toIndex))
            }
            return result
        }
    }
}
