package com.didi.sdk.keyreport.unity.fromserver

/** A vote survey. */
class EventVoteDetail
