package solbevel.solution.dsl.net;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * One request for {@link BaseHttpUrlConnectionHelper}: where and how to send it, how to read the
 * answer, and the callbacks, which all run on the main thread.
 */
public class RequestWrapper {

    public String url = "";

    /** "GET" (any case) puts the params in the query string; anything else sends them as a body. */
    public String method = "POST";

    /** Form fields, sent in insertion order. */
    public final Map<String, String> params = new LinkedHashMap<>();

    /** Sent only while needHeader is true. */
    public final Map<String, String> headers = new LinkedHashMap<>();

    /** Files to upload under their field names; a non-empty map makes the body multipart/form-data. */
    public final Map<String, File> files = new LinkedHashMap<>();

    public boolean needHeader = true;

    /** Shows the answer's message (or the failure's) as a toast. */
    public boolean IS_SHOW_MSG = true;

    public String RESPONSE_CODE_NAME = "code";
    public String RESPONSE_MSG_NAME = "msg";
    public String RESPONSE_DATA_NAME = "data";
    public int SUCCESS_CODE = 0;

    Function1<String, Unit> successJustDataPart;
    Function2<String, String, Unit> successWithMsg;
    Function1<String, Unit> success;
    Function4<String, Integer, String, String, Unit> httpSuccess;
    Function2<Integer, String, Unit> fail;
    Function1<String, Unit> response;
    Function0<Unit> finish;

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isNeedHeader() {
        return needHeader;
    }

    /** On the success code, with the data part as JSON text ("" when absent or null; a string as itself). */
    public void onSuccessJustDataPart(Function1<String, Unit> block) {
        successJustDataPart = block;
    }

    /** On the success code, with the data part and the message. */
    public void onSuccessWithMsg(Function2<String, String, Unit> block) {
        successWithMsg = block;
    }

    /** On the success code, with the whole answer. */
    public void onSuccess(Function1<String, Unit> block) {
        success = block;
    }

    /** On every answer that parses, whatever its code: (whole answer, code, message, data part). */
    public void onHttpSuccess(Function4<String, Integer, String, String, Unit> block) {
        httpSuccess = block;
    }

    /** On another code, or when no answer could be had or parsed: (code, message). */
    public void onFail(Function2<Integer, String, Unit> block) {
        fail = block;
    }

    /** On every answer read, with its raw text, before it is parsed. */
    public void onResponse(Function1<String, Unit> block) {
        response = block;
    }

    /** Always, after every other callback. */
    public void onFinish(Function0<Unit> block) {
        finish = block;
    }
}
