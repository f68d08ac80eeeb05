/*
 * Integer result codes kept as public constants and named only by their values. Two are negative,
 * and the rest run from 1 to 303 with gaps. Because they are compile-time constants, callers
 * inline the values, so changing one means recompiling every class that uses it.
 */
package app.ocr;

public class ResultCode {
    public static final int CODE_7 = 7;
    public static final int CODE_18 = 18;
    public static final int CODE_103 = 103;
    public static final int CODE_16 = 16;
    public static final int CODE_202 = 202;
    public static final int CODE_12 = 12;
    public static final int CODE_101 = 101;
    public static final int CODE_15 = 15;
    public static final int CODE_19 = 19;
    public static final int CODE_17 = 17;
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_14 = 14;
    public static final int CODE_2 = 2;
    public static final int CODE_302 = 302;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_6 = 6;
    public static final int CODE_11 = 11;
    public static final int CODE_5 = 5;
    public static final int CODE_3 = 3;
    public static final int CODE_13 = 13;
    public static final int CODE_201 = 201;
    public static final int CODE_104 = 104;
    public static final int CODE_20 = 20;
    public static final int CODE_10 = 10;
    public static final int CODE_8 = 8;
    /**
     * Same value as CODE_1, so the two cannot be told apart at runtime, and a switch that used
     * both as case labels would not compile.
     */
    public static final int CODE_1B = 1;
    public static final int CODE_1 = 1;
    public static final int CODE_4 = 4;
    public static final int CODE_301 = 301;
    public static final int CODE_102 = 102;
    public static final int CODE_303 = 303;
    public static final int CODE_26 = 26;
    public static final int CODE_28 = 28;
    public static final int CODE_88 = 88;
}
