/*
 * Integer codes that OCRBaiduHelper hands to OnResultCallback.onError.
 */
package com.dorrito.sdk.ocr;

public class ErrorCode {
    //未知错误
     static final int CODE_UNKNOW = -1;
    // 识别失败
    static final  int CODE_RECOGNIZE_FAIL = 1;
    //数据异常
     static final int CODE_ILLEGAL_RESULT_DATA = 2;


}
