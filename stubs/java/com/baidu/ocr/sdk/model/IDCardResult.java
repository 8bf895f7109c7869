// Stand-in for Baidu OCR SDK's IDCardResult: the name and ID number read from a card's front.
package com.baidu.ocr.sdk.model;

/**
 * Strings here; the SDK's getters return Words.
 */
public class IDCardResult {
    private final String name;
    private final String idNumber;

    public IDCardResult(String name, String idNumber) {
        this.name = name;
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
