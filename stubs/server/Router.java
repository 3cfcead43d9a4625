// Stand-in server: routes /api/mvp/<path> to the areas' handlers and checks the Bearer token.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;

public final class Router {
    public interface Handler { Reply handle(Request req) throws Exception; }

    private static final String API = "/api/mvp/";

    private record Route(String method, String path, boolean prefix, boolean open, Handler h) {}

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) { this.store = store; }

    public void get(String path, boolean prefix, boolean open, Handler h) { routes.add(new Route("GET", path, prefix, open, h)); }

    public void post(String path, boolean prefix, boolean open, Handler h) { routes.add(new Route("POST", path, prefix, open, h)); }

    Reply dispatch(HttpExchange ex) throws Exception {
        String raw = ex.getRequestURI().getRawPath();
        if (!raw.startsWith(API)) return Reply.status(404, "Not found");
        String path = raw.substring(API.length());
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(ex.getRequestMethod())) continue;
            if (r.path.equals(path)) { best = r; break; }
            if (r.prefix && path.startsWith(r.path) && (best == null || r.path.length() > best.path.length())) best = r;
        }
        if (best == null) return Reply.status(404, "Not found");
        Request req = new Request(ex, path, best.prefix ? path.substring(best.path.length()) : "", store);
        if (!best.open && req.user() == null) return Reply.status(401, "Unauthorized");
        return best.h.handle(req);
    }
}
