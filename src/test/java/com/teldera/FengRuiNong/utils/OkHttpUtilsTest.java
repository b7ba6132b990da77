/*
 * Runs the same three outcomes as OkHttpNewUtilsTest through OkHttpUtils.post and get. Each
 * callback completes a future that the test thread waits on for up to ten seconds. It then checks
 * that post_Form reports through the message type it gives a Handler.
 */
package com.teldera.FengRuiNong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.HttpMsgType;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** OkHttpUtils: the callback and Handler versions on an answer, an error answer and a failed call. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    /**
     * Shares the marker with OkHttpNewUtilsTest, so both classes recognise the error path by the
     * same value.
     */
    private static final String FAILED = OkHttpNewUtilsTest.FAILED;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static OkHttpUtils.HttpCallBack into(CompletableFuture<String> result) {
        return new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                result.complete(response);
            }

            @Override
            public void fild() {
                result.complete(FAILED);
            }
        };
    }

    @Test
    public void anAnswerReachesSuccess() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        // The second argument is the form field name "para", the field that the backend reads the
        // request JSON from.
        OkHttpUtils.post(NewConfig.GET_AREA, "para", HttpSend.getArea("0"), into(result));
        assertTrue(result.get(10, TimeUnit.SECONDS).contains("青禾省"));
    }

    @Test
    public void anErrorAnswerReachesFild() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpUtils.get(NewConfig.DOMAN + "/files/none.png", into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void aFailedCallReachesFild() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpUtils.post(OkHttpNewUtilsTest.deadAddress(), "para", HttpSend.getArea("0"), into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void theHandlerGetsTheAnswerOrTheErrorType() throws Exception {
        CompletableFuture<Integer> answered = new CompletableFuture<>();
        CompletableFuture<Integer> failed = new CompletableFuture<>();
        // 7 is an arbitrary type: the answered request must hand it back as msg.what, while the
        // request to the dead address must replace it with HTTP_MEG_ERROR.
        OkHttpUtils.post_Form(NewConfig.GET_AREA, "para", HttpSend.getArea("0"),
                new Handler(Looper.getMainLooper(), msg -> answered.complete(msg.what)), 7);
        OkHttpUtils.post_Form(OkHttpNewUtilsTest.deadAddress(), "para", HttpSend.getArea("0"),
                new Handler(Looper.getMainLooper(), msg -> failed.complete(msg.what)), 7);
        // Both handlers run on the main looper, which this thread must drive itself, so it waits
        // with TestBackend.await instead of blocking in get.
        TestBackend.await(() -> answered.isDone() && failed.isDone());
        assertEquals(7, (int) answered.get());
        assertEquals(HttpMsgType.HTTP_MEG_ERROR, (int) failed.get());
    }
}
