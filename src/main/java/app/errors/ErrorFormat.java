/*
 * Holds fixed error texts and static helpers that wrap them and parse them back. Each text in
 * ErrorMessages starts with a numeric code, then a comma, then a description. format places a
 * message between a leading "#" and a trailing "..,", and parseCode reads the leading number back
 * out. As a round trip, formatDefault(ErrorMessages.micClosed) gives "#9915, mic already
 * closed..,", and parseCode on that string returns "9915". The members are static and stateless,
 * so the constant strings are the only shared values.
 */
package app.errors;

import android.annotation.SuppressLint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lint suppression covers String.format calls made without an explicit Locale, which is how
 * the ErrorMessages constants below are built.
 */
@SuppressLint({"DefaultLocale"})
public final class ErrorFormat {

    // Each constant is built by String.format with no arguments and no format specifiers, so it
    // equals its literal text. A "%" sequence such as "%d" added to one of them would be parsed as
    // a specifier, and with no argument it throws when the class initializes.
    public static class ErrorMessages {

        /**
         * Messages keep the layout of code, comma, then text, so that parseCode can extract the
         * code. A space between the digits and the comma would stop the match, because only tabs
         * are allowed there.
         */
        public static final String audioError = String.format("1001, audioRecord start failed, maybe recording  permission is forbidden");

        public static final String fileRecordStartError = String.format("1010, file audio recording start error, maybe infile road wrong");

        public static final String urlParseError = String.format("1011, url parse error, maybe url setting wrong");

        public static final String invalidSampleRate = String.format("1012, invalid sample rate");

        public static final String unsupportedParamType = String.format("1013, no supported user param type");

        public static final String nullParamValue = String.format("1014, user param value can't be null");

        public static final String serverLostParam = String.format("1015, server lost essential param, must setting");

        public static final String networkConnectFailed = String.format("2001, can't connect to network");

        public static final String networkDecodeOperationTimeout = String.format("2002, Network operation timeout of speech end");

        public static final String serverNetworkProtocol = String.format("2011, server network protocol error");

        public static final String severNetworkConnectTimeout = String.format("2012, server network connect timeout");

        public static final String severNetworkSocketError = String.format("2021, server network socket error");

        public static final String severNetworkSocketTimeout = String.format("2022, server network socket timeout");

        public static final String quickCancelRequest = String.format("4001, quick cancel request, maybe click too fast");

        public static final String decodingNoResult = String.format("4002, decoder no get speech, maybe volume is too small");

        public static final String vadNoSpeech = String.format("4002, vad detect non speech, you should speak something");

        public static final String vadSpeechTooShort = String.format("4003, vad detect speech too short");

        public static final String vadSetParamError = String.format("92010, vad set param error");

        public static final String vadSendDataError = String.format("92011, vad send data error");

        public static final String vadDetectError = String.format("92012, vad detect error");

        public static final String vadSpeechTooLong = String.format("92015, vad detect speech too long");

        public static final String vadUnKnownError = String.format("92016, vad detect unkown error");

        public static final String vadFeedbackError = String.format("92017, vad feedback data error");

        public static final String severNetworkJsonParse = String.format("92111, server result json parse error");

        public static final String serverNetworkRespStatus = String.format("92112, server result status error");

        public static final String unExpectedError = String.format("9910, Non expected error");

        public static final String notSupporterRequestType = String.format("9911, non-support request type");

        public static final String cycleBufferClosed = String.format("9912, cycle buffer already closed");

        public static final String readBufferTooLong = String.format("9913, mic read buffer too long");

        public static final String recordingError = String.format("9914, mic recording error");

        public static final String micClosed = String.format("9915, mic already closed");

        public static final String decodeClosed = String.format("9916, decoder already closed");

        public static final String requestCreateError = String.format("9917, server create http-request content fail");

        public static final String severNetworkUnknownError = String.format("9919, server network unknown error");

        public static final String micTimeLenExceed = String.format("9920, mic audio recording is over time limit, just like 60s");
    }

    /**
     * format
     *
     * @param code error code (not used in the output)
     * @param msg  error message
     * @return formatted error message
     */
    public static String format(int code, String msg) {
        // The code argument is ignored. msg is wrapped as "#" + msg + "..,", so format(11, "1012,
        // invalid sample rate") gives "#1012, invalid sample rate..,". A "%" in msg stays as it is.
        return "#" + msg + "..,";
    }

    /**
     * format with the default code
     *
     * @param msg error message
     * @return error message
     */
    public static String formatDefault(String msg) {
        // Passes the fixed code 11, which format ignores, so the result depends only on msg.
        return format(11, msg);
    }

    /**
     * extract error code
     *
     * @param message error message
     * @return error code, or "-1" if none is found
     */
    public static String parseCode(String message) {
        // The pattern allows an optional "#" and an optional "-", then captures the digits as
        // group 1, then allows optional tabs, and needs a comma plus at least one more character,
        // all counted from the start of the text. "#1012, invalid sample rate..," gives "1012".
        // "-7,x" gives "7", because the minus sign sits outside the group. "1012" alone, or
        // "1012," with nothing after the comma, does not match.
        Pattern pattern = Pattern.compile("^#?-?(\\d+)[\t]*,.+");
        Matcher matcher = pattern.matcher(message);
        // With the "^" anchor, find only succeeds at the start of the text. The result is always
        // ASCII digits or the string "-1".
        return matcher.find() ? matcher.group(1) : "-1";
    }
}
