// Stand-in for the taxi backend (part of the local replacement server): one client's WebSocket
// (RFC 6455) after the upgrade: reads the client's masked frames, writes unmasked ones.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** A connected client's socket: text messages in and out, pings answered, close handshake done. */
public final class WebSocketConnection {

    private static final int OP_CONTINUATION = 0x0;
    private static final int OP_TEXT = 0x1;
    private static final int OP_BINARY = 0x2;
    private static final int OP_CLOSE = 0x8;
    private static final int OP_PING = 0x9;
    private static final int OP_PONG = 0xA;

    /** Longest message accepted from a client (the app's messages are small). */
    private static final int MAX_MESSAGE = 4 * 1024 * 1024;

    public final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private volatile boolean closeSent;

    /** Attributes the server keeps for this client (the driver it signed in as ...). */
    public volatile String driverId;
    /** How many messages the server has sent on this socket (envelopes number them on from here). */
    public long sent;
    /** The last message sent on this socket (BackendServer.pushAgain sends it again). */
    public Object last;

    public WebSocketConnection(Socket socket, DataInputStream in) throws IOException {
        this.socket = socket;
        this.in = in;
        this.out = socket.getOutputStream();
    }

    /**
     * The next text (or binary, read as UTF-8) message; null once the client has closed or the
     * connection ended.
     */
    public String readMessage() throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        boolean inMessage = false;
        while (true) {
            int first;
            try {
                first = in.readUnsignedByte();
            } catch (EOFException e) {
                return null;
            }
            int second = in.readUnsignedByte();
            boolean fin = (first & 0x80) != 0;
            int opcode = first & 0x0F;
            if ((first & 0x70) != 0) {
                close(1002, "Extensions were not negotiated");
                return null;
            }
            boolean masked = (second & 0x80) != 0;
            long length = second & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            if (!masked) {
                close(1002, "Client frames must be masked");
                return null;
            }
            if (length > MAX_MESSAGE || message.size() + length > MAX_MESSAGE) {
                close(1009, "Message too big");
                return null;
            }
            byte[] mask = new byte[4];
            in.readFully(mask);
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i & 3];
            }
            switch (opcode) {
                case OP_PING:
                    writeFrame(OP_PONG, payload);
                    break;
                case OP_PONG:
                    break;
                case OP_CLOSE:
                    int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1000;
                    close(code == 1005 || code == 1006 ? 1000 : code, "");
                    return null;
                case OP_TEXT:
                case OP_BINARY:
                case OP_CONTINUATION:
                    if (opcode != OP_CONTINUATION && inMessage) {
                        close(1002, "Expected a continuation frame");
                        return null;
                    }
                    inMessage = true;
                    message.write(payload);
                    if (fin) {
                        return message.toString(StandardCharsets.UTF_8);
                    }
                    break;
                default:
                    close(1002, "Unknown opcode " + opcode);
                    return null;
            }
        }
    }

    /** Sends a text message; false when the connection is closing or broken. */
    public boolean send(String text) {
        if (closeSent) {
            return false;
        }
        try {
            writeFrame(OP_TEXT, text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Sends the close frame once (the client answers it, then the server closes the socket). */
    public void close(int code, String reason) {
        if (closeSent) {
            return;
        }
        byte[] reasonBytes = reason.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[2 + Math.min(reasonBytes.length, 123)];
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(reasonBytes, 0, payload, 2, payload.length - 2);
        try {
            writeFrame(OP_CLOSE, payload);
        } catch (IOException e) {
            // The client is gone already.
        }
        closeSent = true;
    }

    private void writeFrame(int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length <= 0xFFFF) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length);
            } else {
                out.write(127);
                long length = payload.length;
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) (length >> shift));
                }
            }
            out.write(payload);
            out.flush();
        }
    }
}
