/*
 * Builds a lookup from exported names to the class and reflected public method that carries an
 * ExportMethod annotation, scanning every class in the set. The name lookups only read the shared
 * map, which stays empty until collectMethods runs, and getMethodNames is the one reader that
 * starts that scan itself.
 */
package jsbridge

import java.lang.reflect.Method
import org.json.JSONArray

class ExportModule (val ExportModuleName: String, private val clzSet: Set<Class<*>>) {

    private val  mClzMethods = mutableMapOf<String, Pair<Class<*>, Method>>()

    fun collectMethods(){
        for (clz in clzSet) {
            val methods: Array<Method> = clz.methods
            for (method in methods) {
                val annotation: ExportMethod? = method.getAnnotation(ExportMethod::class.java)
                annotation?.value?.forEach {
                    // One method may register under several names, and a name reused by another
                    // method keeps whichever pair was scanned last.
                    mClzMethods[it] = Pair(clz, method)
                }
            }
        }
    }

    fun getMethod(methodName: String): Method?{
        return mClzMethods[methodName]?.second
    }
    fun getMethodClass(methodName: String): Class<*>?{
        return mClzMethods[methodName]?.first
    }
    fun getMethodPair(methodName: String): Pair<Class<*>, Method>?{
        return mClzMethods[methodName]
    }
    fun getMethodNames():JSONArray {
        val methodNames = JSONArray()
        if (mClzMethods.isEmpty()) {
            collectMethods()
        }
        mClzMethods.keys.forEach{
            methodNames.put(it)
        }
        return methodNames
    }
}
