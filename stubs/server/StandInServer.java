// Stand-in for the app's missing backend: a small HTTP server on 127.0.0.1 that serves the /api/mvp/ endpoints
// from its own data (see Store), checks the Bearer tokens it issued and prints the one-time codes it "sends".
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public final class StandInServer {
    private final HttpServer http;
    private final Store store = new Store();
    private final Router router = new Router(store);

    private StandInServer(int port) throws IOException {
        // The areas: one line each.
        SignInRoutes.register(router, store);
        AccountsRoutes.register(router, store);
        UpkeepRoutes.register(router, store);
        FeedbackRoutes.register(router, store);
        CasesRoutes.register(router, store);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public Store store() { return store; }

    public void stop() { http.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = router.dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.data);
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stand-in server] listening on " + s.baseUrl());
    }
}
