// Stand-in for Baidu OCR (a cloud recognition service): called members only.
package com.baidu.ocr.sdk.model;

import java.util.Map;

/** Each field is a Word, or null when the image gave no words for it. */
public class IDCardResult {
    private final Map<String, String> words;

    public IDCardResult(Map<String, String> words) {
        this.words = words;
    }

    private Word word(String key) {
        String w = words.get(key);
        return w == null ? null : new Word(w);
    }

    public Word getName() { return word("name"); }

    public Word getGender() { return word("gender"); }

    public Word getEthnic() { return word("ethnic"); }

    public Word getBirthday() { return word("birthday"); }

    public Word getAddress() { return word("address"); }

    public Word getIdNumber() { return word("idNumber"); }

    public Word getIssueAuthority() { return word("issueAuthority"); }

    public Word getSignDate() { return word("signDate"); }

    public Word getExpiryDate() { return word("expiryDate"); }
}
