/*
 * Runs a local JDK HTTP server on a free port and points the development environment at it through
 * a system property. It then drives the app's api service against that server with RxJava's
 * blockingFirst. The server records each request's path, body and its userToken and platform
 * headers. It answers every request with whatever JSON the test last put in answer.
 */
package com.example.module_commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.module_commonlib.base.ResponseObject;
import com.example.module_commonlib.bean.request.SendCodeRequest;
import com.example.module_commonlib.constants.CommonConstants;
import com.example.module_commonlib.di.ApiClient;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.di.didata.NetErrorException;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network layer as the Application builds it: requests go to the development environment's
 * address (a setting pointing at this machine) with the common headers, and the envelope
 * {code, msg, data} becomes the data or a NetErrorException carrying the code.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private static HttpServer server;
    /**
     * The handler runs on the server's own thread, so the log here is a thread-safe list and the
     * reply below is a volatile field.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static volatile String answer;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start and published as
        // the development port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + " " + body + " token="
                    + exchange.getRequestHeaders().getFirst("userToken")
                    + " platform=" + exchange.getRequestHeaders().getFirst("platform"));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Every reply is HTTP 200, so success or failure is carried only by the code in the
            // JSON envelope.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(ApiConfig.DEV_PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property keeps later test classes in the same JVM from aiming at a stopped
        // server.
        System.clearProperty(ApiConfig.DEV_PORT_PROPERTY);
    }

    @Test
    public void aRequestReachesTheDevelopmentServerWithTheCommonHeaders() {
        // Selecting the development environment and storing a token are what give the request this
        // server's address and the userToken header.
        PreferenceUtil.setString(CommonConstants.API_URL_CONFIG, CommonConstants.URL_CONFIG_DEV);
        PreferenceUtil.setString("token", "tk-42");
        requests.clear();
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{}}";

        ResponseObject.ResultData data = ApiClient.apiService
                .sendCode(new SendCodeRequest("13800000000", "1", "")).blockingFirst();

        assertNotNull(data);
        // Exactly one recorded request means the single call reached the server once.
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/send/code "));
        assertTrue(request, request.contains("mobile=13800000000"));
        assertTrue(request, request.endsWith("token=tk-42 platform=android"));
    }

    @Test
    public void aFailureCodeBecomesANetErrorExceptionWithItsMessage() {
        // This answer has no data field, so the code 999 alone must become the exception.
        answer = "{\"code\":999,\"msg\":\"login expired\"}";
        try {
            ApiClient.apiService.sendCode(new SendCodeRequest("13800000000", "1", "")).blockingFirst();
            throw new AssertionError("no error");
        } catch (NetErrorException e) {
            assertEquals(999, e.getErrorType());
            assertEquals("login expired", e.getMessage());
        }
    }
}
