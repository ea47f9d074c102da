// Replacement for the PC scan server that the phone sends its codes to. It listens on port 6000 (or the
// port given), reads the lines the phone writes: the code, then SEP=TAB or SEP=CR, then BEEP when the
// phone asks for one, and prints each code with its separator, and BEEP.
// Run: java stubs/pcserver/ScanServer.java [port]
package pcserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class ScanServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6000;
        ServerSocket server = new ServerSocket(port);
        System.out.println("scan server listening on port " + port);
        while (true) {
            Socket s = server.accept();
            new Thread(() -> serve(s)).start();
        }
    }

    static void serve(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII))) {
            String code = null;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("SEP=") && code != null) {
                    System.out.println(code + (line.equals("SEP=TAB") ? " <TAB>" : " <CR>"));
                    code = null;
                } else if (line.equals("BEEP")) {
                    System.out.println("BEEP");
                } else {
                    code = line;
                }
            }
        } catch (IOException e) {
            System.out.println("connection closed: " + e.getMessage());
        }
    }
}
