package com.teldera.FengRuiNong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** OkHttpNewUtils: which path of the callback an answer, an error answer or a failed call takes. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpNewUtilsTest {
    static final String FAILED = "(fild)";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** A callback that completes with the answer, or with FAILED on its error path. */
    static OkHttpNewUtils.HttpCallBack into(CompletableFuture<String> result) {
        return new OkHttpNewUtils.HttpCallBack() {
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

    /** An address where nothing listens. */
    static String deadAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/Index/getArea";
        }
    }

    @Test
    public void anAnswerReachesSuccess() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpNewUtils.post(NewConfig.GET_AREA, HttpSend.getArea("0"), into(result));
        assertTrue(result.get(10, TimeUnit.SECONDS).contains("青禾省"));
    }

    @Test
    public void anErrorAnswerReachesFild() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpNewUtils.get(NewConfig.DOMAN + "/files/none.png", into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void aFailedCallReachesFild() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpNewUtils.post(deadAddress(), HttpSend.getArea("0"), into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));
    }
}
