/*
 * STAND-IN for the card-pay library's pay server (a billing service, not rebuilt here). It answers
 * the library's calls on a loopback port so that the pages run: the card-list and order calls
 * answer with an empty card list and a fresh token, a card BIN names a test bank, and every call
 * that would move money (pay, sign_pay, pay_query, SMS and ID checks, gestures, unbinding) is
 * REFUSED: nothing is ever paid. The library finds it through the setting ServerTask.serverUrl
 * (system property zenbevio.pay.server), e.g. -Dzenbevio.pay.server=http://127.0.0.1:PORT.
 */
package com.zenbevio.payserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

public final class PayServerStandIn {
    /** The answer to every call that would pay: refused, not charged. */
    public static final String REFUSED = "{\"ret_code\":\"90001\",\"ret_msg\":\"交易被拒绝，未扣款\"}";

    private final HttpServer server;

    private PayServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public static PayServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PayServerStandIn::answer);
        server.start();
        return new PayServerStandIn(server);
    }

    /** The address to set as the library's server URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        while (in.read(new byte[4096]) > 0) {
            // the request is read and not kept
        }
        String command = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        String body;
        switch (command) {
            case "bankcard_list":
            case "order_create":
                body = "{\"ret_code\":\"0000\",\"ret_msg\":\"\",\"token\":\"" + UUID.randomUUID()
                        + "\",\"pay_type\":\"1\",\"cards\":[],\"banks\":[]}";
                break;
            case "bankcard_query":
                body = "{\"ret_code\":\"0000\",\"ret_msg\":\"\",\"bank_code\":\"01000000\",\"bank_name\":\"测试银行\","
                        + "\"card_type\":\"1\",\"field_config\":\"0000000\",\"card_length\":\"\"}";
                break;
            default:
                body = REFUSED;
                break;
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        PayServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("pay server stand-in (refuses every payment) at " + standIn.url());
    }
}
