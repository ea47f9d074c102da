// Replacement for the Basic4Android runtime's SocketWrapper: a TCP socket that connects on a background
// thread and raises <event>_Connected(successful) on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String event;

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(BA.cul) + "_connected";
        setObject(new Socket());
    }

    public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
        final Socket socket = getObject();
        new Thread(() -> {
            boolean ok = false;
            try {
                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                ok = true;
            } catch (IOException e) {
                ba.setLastException(e);
            }
            final boolean successful = ok;
            BA.handler.post(() -> ba.raiseEvent(this, event, successful));
        }).start();
    }

    public void Close() throws IOException {
        if (IsInitialized())
            getObject().close();
    }

    public InputStream getInputStream() throws IOException {
        return getObject().getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return getObject().getOutputStream();
    }
}
