/*
 * Reports class names to an analytics tracker, skipping names already stored in MMKV under one
 * key. reportNewClasses filters the input against that stored set, splits the remainder into
 * chunks of at most 2000, and passes each chunk to reportChunk. reportChunk encodes, compresses
 * and Base64-encodes the chunk, sends it with its size and the loader version, then merges it into
 * the stored set and writes the set back. Because the set is saved after every chunk, chunks sent
 * before a failure stay marked as reported.
 */
package coverage

import android.util.Base64
import app.jvmti.DrareTia
import app.abi.CoverageLogger
import loader.NativeLoadConfig
import encoder.ClassInfoEncoder
import draretia.AnalyticsHub
import com.tencent.mmkv.MMKV
import kotlin.math.ceil


object CoverageReporter {


    private const val TAG = "jvmti_coverage"

    //已上传数据的缓存key
    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    //单次上传的最大数量
    private const val maxReportCount = 2000

    //上传切片数据
    private fun reportChunk(data: HashSet<String>, mmkv: MMKV, alsoReportedClassCache: MutableSet<String>) {
        // An empty chunk sends nothing and leaves the stored set unchanged.
        if (data.isNotEmpty()) {
            CoverageLogger.get().log(TAG, "needReportData count: ${data.size}")
            val encodeCompressed = ClassInfoEncoder.encode(data)
            //base64转码NO_WRAP
            val base64String = Base64.encodeToString(
                ClassInfoEncoder.compress(encodeCompressed),
                Base64.NO_WRAP
            )
            CoverageLogger.get().log(
                TAG,
                "reportData（base64String） size: " + base64String.length / 1024f + " KB"
            )
            // The size field is the Base64 length divided by 1024, so 3072 characters gives "3.0
            // KB".
            AnalyticsHub.tracker.report(
                mapOf(
                    "ability_coverage_class_info" to base64String,
                    //压缩后的大小
                    "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
                    //版本号
                    "ability_coverage_version" to NativeLoadConfig.loader.version()
                )
            )
            //合并上传的数据
            alsoReportedClassCache.addAll(data)
            //上传后记录到mmkv
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {

        val reportTs = System.currentTimeMillis()
        CoverageLogger.get().log(TAG, "trace class size: ${dataList.size}")

        //已经上传过得类信息
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        //根据需要上传信息过滤已经上传过的类信息
        val needReportData = HashSet<String>()
        // Collecting into a HashSet also drops duplicate names in dataList, so each is sent once.
        dataList.forEach {
            if (!alsoReportedClassCache.contains(it)) {
                needReportData.add(it)
            }
        }
        CoverageLogger.get().log(TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            //如果大于最大上传值，分片上传
            if (needReportData.size > maxReportCount) {
                val chunkList = splitIntoChunks(needReportData, maxReportCount)
                chunkList.forEachIndexed { index, hashSet ->
                    CoverageLogger.get().log(
                        TAG,
                        "分片上传 ---> index: ${index + 1} total: ${chunkList.size}"
                    )
                    // Each call writes the whole grown set back, not only this chunk.
                    reportChunk(hashSet, mmkv, alsoReportedClassCache)
                }
            } else {
                //不超过最大上传值，单次上传
                reportChunk(needReportData, mmkv, alsoReportedClassCache)
            }
        }
        CoverageLogger.get().log(
            TAG,
            "handle and report class info cost: ${System.currentTimeMillis() - reportTs} ms"
        )
    }

    //追踪类信息
    fun trackClasses(dataList: List<String>) {
        val start = System.currentTimeMillis()
        // The logged time covers only this DrareTia call.
        DrareTia.listLoadedClasses(dataList)
        CoverageLogger.get().log(
            TAG,
            "track class info total cost ${System.currentTimeMillis() - start} ms"
        )
    }

    //数据切片
    private fun splitIntoChunks(set: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val chunks = mutableListOf<HashSet<String>>()
        // Rounds up so a partial last chunk is kept, e.g. 4500 / 2000 = 2.25 gives 3.
        val numberOfSets = ceil(set.size.toDouble() / limitSize).toInt()
        for (i in 0 until numberOfSets) {
            val chunk = HashSet<String>()
            val startIndex = i * limitSize
            val endIndex = minOf(startIndex + limitSize, set.size)
            // Slices never overlap, because the unchanged set gives toList the same order on every
            // pass.
            val subList = set.toList().subList(startIndex, endIndex)
            chunk.addAll(subList)



            chunks.add(chunk)
        }
        return chunks
    }
}
