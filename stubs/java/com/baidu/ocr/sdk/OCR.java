// Stand-in for Baidu's OCR SDK: reads the picture locally with Debian's tesseract (chi_sim) on a
// background thread and answers the listener on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OCR {
    private static final String LANGUAGE = "chi_sim";
    private static final Pattern NAME = Pattern.compile("姓名([\\u4e00-\\u9fa5]+)");
    private static final Pattern ID_NUMBER = Pattern.compile("(\\d{17}[\\dXx])");
    private static final Pattern CREDIT_CODE = Pattern.compile("信用代码[:：]?([0-9A-Z]{18})");
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private interface Parser<T> {
        T parse(String text) throws Exception;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Unlike the SDK, which fetches a token from its server, this posts an empty token to the
     * listener on the main thread without any network call.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        main.post(() -> listener.onResult(new AccessToken()));
    }

    /** The local engine needs no licence; its language stands for it. */
    public String getLicense() {
        return LANGUAGE;
    }

    /**
     * Only the name and ID number are filled, where the SDK's result also has fields such as
     * address and birth date; the options set on params are ignored, and a field missing from the
     * text comes back null.
     */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize(params, listener, text -> {
            String number = find(ID_NUMBER, text);
            return new IDCardResult(find(NAME, text), number == null ? null : number.toUpperCase());
        });
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, listener, text -> {
            JSONObject words = new JSONObject();
            String code = find(CREDIT_CODE, text);
            if (code != null) {
                // A credit code holds no O or I; tesseract reads 0 and 1 as them.
                words.put("社会信用代码", new JSONObject().put("words", code.replace('O', '0').replace('I', '1')));
            }
            return new OcrResponseResult(new JSONObject().put("words_result", words)
                    .put("words_result_num", words.length()).toString());
        });
    }

    public void release() {
        instance = null;
    }

    private <T> void recognize(OcrRequestParams params, OnResultListener<T> listener, Parser<T> parser) {
        new Thread(() -> {
            try {
                T result = parser.parse(readText(params.getImageFile().getPath()));
                main.post(() -> listener.onResult(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(new OCRError(String.valueOf(e.getMessage()), e)));
            }
        }).start();
    }

    /** The picture's text, lines kept, blanks removed (tesseract spaces out Chinese characters). */
    private static String readText(String image) throws Exception {
        Process process = new ProcessBuilder("tesseract", image, "stdout", "-l", LANGUAGE).start();
        String text = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("tesseract: " + readAll(process.getErrorStream()));
        }
        return text.replaceAll("[ \\t\\u3000]", "");
    }

    private static String readAll(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static String find(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }
}
