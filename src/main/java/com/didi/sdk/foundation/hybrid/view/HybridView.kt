package com.didi.sdk.foundation.hybrid.view

/** The hybrid container under its other name. */
typealias HybridView = ra.HybridView
