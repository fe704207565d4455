/*
 * Part of the stand-in back end (see StandInServer): the server side of a WebSocket (RFC 6455) on
 * a connection whose upgrade request StandInServer has read: the handshake, the client's masked
 * frames, text messages, ping/pong and the closing handshake.
 */
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WebSocket {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** the path the client asked for */
    final String path;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private volatile boolean closeSent;

    /** Answers the upgrade request: 101 with the Sec-WebSocket-Accept of its key. */
    WebSocket(String head, Socket socket, InputStream in) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(in);
        out = new DataOutputStream(socket.getOutputStream());
        path = head.split(" ", 3)[1];
        Matcher key = Pattern.compile("(?im)^sec-websocket-key:\\s*(\\S+)").matcher(head);
        if (!key.find()) {
            throw new IOException("no Sec-WebSocket-Key");
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.group(1) + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        synchronized (this) {
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
    }

    /** Reads the client's frames until the connection closes: text messages go to onText. */
    void read(Consumer<String> onText) throws IOException {
        StringBuilder message = new StringBuilder();
        try {
            while (true) {
                int head = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                length = length == 126 ? in.readUnsignedShort() : length == 127 ? in.readLong() : length;
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] data = new byte[(int) length];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) {
                    data[i] ^= mask[i % 4];
                }
                int opcode = head & 0x0f;
                if (opcode == 0 || opcode == 1) {
                    message.append(new String(data, StandardCharsets.UTF_8));
                    if ((head & 0x80) != 0) {
                        onText.accept(message.toString());
                        message.setLength(0);
                    }
                } else if (opcode == 8) {
                    // the client closes, or answers our close
                    if (!closeSent) {
                        frame(8, data);
                    }
                    return;
                } else if (opcode == 9) {
                    frame(10, data);
                }
            }
        } finally {
            socket.close();
        }
    }

    void send(String text) {
        frame(1, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the closing handshake (normal closure); the client's answer ends read(). */
    void close() {
        frame(8, new byte[]{0x03, (byte) 0xe8});
    }

    private synchronized void frame(int opcode, byte[] data) {
        if (closeSent) {
            return;
        }
        closeSent = opcode == 8;
        try {
            out.write(0x80 | opcode);
            if (data.length < 126) {
                out.write(data.length);
            } else if (data.length < 0x10000) {
                out.write(126);
                out.writeShort(data.length);
            } else {
                out.write(127);
                out.writeLong(data.length);
            }
            out.write(data);
            out.flush();
        } catch (IOException gone) {
            // the client went away; read() ends
        }
    }
}
