package com.didi.sdk.keyreport.userexp.entry

/** The comment survey's settings. */
class ExpCommentConfig

/** The answer to a comment. */
class ExpCommentResult
