/*
 * Tests of the server's response envelope. A converter from GsonConverterFactory turns a
 * non-success code into an ApiException that carries the code and the server's message, with fixed
 * texts for some codes and a detail for a body that is not JSON. ResponseCallback routes an HTTP
 * error status to onError.
 */
package com.jalnetor.edu.gardener.api.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.SessionKeyResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/** The envelope {"code","message","data"} that every answer of the server comes in. */
@RunWith(RobolectricTestRunner.class)
public class ResponseEnvelopeTest {

    /**
     * Built once per test instance, with no annotations, for SessionKeyResult.
     */
    private final Converter<ResponseBody, ?> converter = GsonConverterFactory.createDefault()
            .responseBodyConverter(SessionKeyResult.class, new Annotation[0], null);

    private Object convert(String json) throws Exception {
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * Returns the thrown ApiException or fails the test. The trailing null is never reached,
     * because fail throws.
     */
    private ApiException refusal(String json) throws Exception {
        try {
            convert(json);
        } catch (ApiException e) {
            return e;
        }
        fail("no ApiException for " + json);
        return null;
    }

    @Test
    public void otherCodesGiveTheServersMessageOrTheirOwnText() throws Exception {
        ApiException e = refusal("{\"code\":4001,\"message\":\"验证码错误\",\"data\":null}");
        assertEquals(4001, e.getCode());
        assertEquals("验证码错误", e.getMessage());
        // Codes 1003 and 1111 replace the server's message with their own text whatever the
        // message says.
        assertEquals("请先登录", refusal("{\"code\":1003,\"message\":\"x\"}").getMessage());
        assertEquals("暂时没有数据", refusal("{\"code\":1111,\"message\":\"x\"}").getMessage());
        // A body that is not JSON still gives an ApiException, and the parse failure text is
        // carried in its detail.
        assertEquals("数据解析失败", refusal("not json").getDetail());
    }

    @Test
    public void anHttpErrorStatusGoesToOnErrorWithThatStatus() {
        List<Object> got = new ArrayList<>();
        new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                got.add(data);
            }

            @Override
            public void onError(Throwable t) {
                got.add(((ApiException) t).getCode());
            }
        }.onResponse(null, Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "")));
        // Exactly one entry means onError ran and onSuccess did not.
        assertEquals(List.of(500), got);
    }
}
