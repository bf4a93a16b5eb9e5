// Stand-in for Baidu OCR (a cloud recognition service): called members only.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
