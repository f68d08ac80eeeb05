/*
 * Converts text to lowercase, toneless pinyin via pinyin4j, using each character's first reading
 * and keeping unconvertible characters as they are.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

// Without fullSpell only the first character is converted.
fun String?.toPinyin(fullSpell: Boolean): String? {
    // Null, empty or all-whitespace input returns null.
    if (this?.trim().isNullOrEmpty()) return null
    val format = HanyuPinyinOutputFormat()
    format.vCharType = HanyuPinyinVCharType.WITH_V
    format.caseType = HanyuPinyinCaseType.LOWERCASE
    format.toneType = HanyuPinyinToneType.WITHOUT_TONE
    val result = StringBuffer()
    for (char in this) {
        val trans = runCatching { PinyinHelper.toHanyuPinyinStringArray(char, format) }.getOrNull()
        if (trans != null && trans.isNotEmpty()) {
            result.append(trans[0])
        } else {
            result.append(char)
        }
        // The trim only guards the check: without fullSpell, input " ab" returns " ", since only
        // its leading space is processed.
        if (!fullSpell) break
    }
    return result.toString()
}
