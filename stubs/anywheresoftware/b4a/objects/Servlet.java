// Replacement for the Basic4Android HttpServer library's request and response objects.
package anywheresoftware.b4a.objects;

import com.sun.net.httpserver.HttpExchange;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class Servlet {
    public static class ServletRequestWrapper {
        private final HttpExchange exchange;

        ServletRequestWrapper(HttpExchange exchange) {
            this.exchange = exchange;
        }

        public String getRemoteAddress() {
            return exchange.getRemoteAddress().getAddress().getHostAddress();
        }

        public String getRequestURI() {
            return exchange.getRequestURI().getPath();
        }
    }

    public static class ServletResponseWrapper {
        private final HttpExchange exchange;

        ServletResponseWrapper(HttpExchange exchange) {
            this.exchange = exchange;
        }

        public void SetContentType(String type) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }

        public void SendRedirect(String location) throws IOException {
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_TEMP, -1);
        }

        public void SendFile(String dir, String fileName) throws IOException {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            byte[] data = in.readAllBytes();
            in.close();
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, data.length);
            OutputStream out = exchange.getResponseBody();
            out.write(data);
            out.close();
        }
    }
}
