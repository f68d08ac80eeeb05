package com.didi.tools.ultron.loader

// Returns the first supported ABI whose lib directory holds this .so entry, or null.
internal class SupportedAbiMatcher(private val supportedAbis: Array<String>) : (String) -> String? {
    /**
     * Earlier ABIs in the array win, and the regex must match the whole name.
     */
    override fun invoke(name: String): String? = supportedAbis.find { abi ->
        val matched = Regex("lib/$abi/.*\\.so").matches(name)
        matched
    }
}
