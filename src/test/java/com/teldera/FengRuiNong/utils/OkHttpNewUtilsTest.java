/*
 * Checks which callback path OkHttpNewUtils takes for a normal answer, a 404 from the backend's
 * file route, and a port where nothing listens. A last test serves an answer cut short by a
 * hand-written socket server and expects the error path from OkHttpNewUtils.post, OkHttpUtils.post
 * and OkHttpUtils.post_Form alike. Each callback completes a CompletableFuture that the test
 * thread waits on for up to ten seconds, so a path that never calls back fails by timeout instead
 * of hanging.
 */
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

/** OkHttpNewUtils (and OkHttpUtils for a cut-short answer): which path of the callback an answer, an error answer or a failed call takes. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpNewUtilsTest {
    /**
     * Package-visible so that OkHttpUtilsTest reuses it; the error-path callbacks complete with
     * this marker, and the tests recognise that path by comparing against it.
     */
    static final String FAILED = "(fild)";

    @BeforeClass
    public static void backend() {
        // Needed before any test so that the GET_AREA and /files/ requests have a backend to
        // answer them.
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
        // Port 0 lets the system pick a free port, and try-with-resources closes the socket before
        // the address is returned, so nothing accepts connections there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/Index/getArea";
        }
    }

    /**
     * An address that answers 200 but drops the connection partway through the body, as a lost
     * network does while the answer is read.
     */
    static String cutShortAddress() throws IOException {
        ServerSocket server = new ServerSocket(0);
        Thread answering = new Thread(() -> {
            while (true) {
                // Accepts one connection after another, because the last test sends three requests
                // to this same address; an IOException from accept ends the thread.
                try (java.net.Socket socket = server.accept()) {
                    // ISO-8859-1 reads one char per byte, so the body's length counts in chars too.
                    java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(
                            socket.getInputStream(), java.nio.charset.StandardCharsets.ISO_8859_1));
                    int length = 0;
                    // Reads header lines up to the blank line that ends them, keeping the
                    // request's Content-Length so that the body can be skipped next.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    in.skip(length);
                    // Declares a 100-byte body but writes only the 9 bytes of {"result"; the try
                    // block then closes the socket, so the client comes up 91 bytes short after a
                    // 200 status.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"result\"".getBytes());
                } catch (IOException e) {
                    return;
                }
            }
        });
        answering.setDaemon(true);
        answering.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/Index/getArea";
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
        // Expects the backend to hold no file of that name, so its /files/ route answers 404; that
        // non-success status must reach fild, not success.
        OkHttpNewUtils.get(NewConfig.DOMAN + "/files/none.png", into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void aFailedCallReachesFild() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpNewUtils.post(deadAddress(), HttpSend.getArea("0"), into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void anAnswerCutShortReachesTheErrorPath() throws Exception {
        String address = cutShortAddress();
        CompletableFuture<String> result = new CompletableFuture<>();
        OkHttpNewUtils.post(address, HttpSend.getArea("0"), into(result));
        assertEquals(FAILED, result.get(10, TimeUnit.SECONDS));

        CompletableFuture<String> older = new CompletableFuture<>();
        OkHttpUtils.post(address, "para", HttpSend.getArea("0"), new OkHttpUtils.HttpCallBack() {
            @Override
            public void success(String response) {
                older.complete(response);
            }

            @Override
            public void fild() {
                older.complete(FAILED);
            }
        });
        assertEquals(FAILED, older.get(10, TimeUnit.SECONDS));

        // The handler runs on its own looper thread, so handleMessage can complete the future
        // while this thread blocks in get.
        android.os.HandlerThread thread = new android.os.HandlerThread("answers");
        thread.start();
        CompletableFuture<Integer> message = new CompletableFuture<>();
        OkHttpUtils.post_Form(address, "para", HttpSend.getArea("0"), new android.os.Handler(thread.getLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                message.complete(msg.what);
            }
        }, com.teldera.FengRuiNong.config.HttpMsgType.HTTP_MEG_GET_MY_SHOP_INFO);
        // On the cut-short answer, post_Form sends HTTP_MEG_ERROR instead of the
        // HTTP_MEG_GET_MY_SHOP_INFO type it was given.
        assertEquals(com.teldera.FengRuiNong.config.HttpMsgType.HTTP_MEG_ERROR, (int) message.get(10, TimeUnit.SECONDS));
        thread.quit();
    }
}
