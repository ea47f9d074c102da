// Replacement for the Basic4Android HttpServer library, on the JDK's HTTP server: each request raises
// <event>_HandleRequest(request, response) on the main thread and is answered when the sub returns.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.FutureTask;

public class HttpServer {
    private BA ba;
    private String event;
    private com.sun.net.httpserver.HttpServer server;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_handlerequest";
    }

    public void Start(int port) throws IOException {
        server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            FutureTask<Object> sub = new FutureTask<>(() -> ba.raiseEvent2(null, true, event, false,
                    new Servlet.ServletRequestWrapper(exchange), new Servlet.ServletResponseWrapper(exchange)));
            BA.handler.post(sub);
            try {
                sub.get();
            } catch (Exception e) {
                BA.LogInfo("request failed: " + e);
            }
            exchange.close();
        });
        server.start();
    }

    public void Stop() {
        server.stop(0);
    }
}
