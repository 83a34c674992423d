/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the connection to the IM server, a TCP
 * socket carrying frames both ways (format in TcpPacket). connect() opens it on a thread of its
 * own, which then reads the server's packets and hands each to the listener.
 */
package com.zhangwuji.im;

import android.util.Log;

import com.zhangwuji.im.packets.Command;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IMConnectionManager {
    private static final String TAG = "IMConnectionManager";
    private static final int CONNECT_TIMEOUT = 10000;

    private final String host;
    private final int port;
    private final IMPacketListener listener;

    // guarded by this
    /** Counts the connects and disconnects: a socket of an earlier one is closed, not used. */
    private int generation;
    private boolean opening;
    private Socket socket;
    private OutputStream out;
    /** Frames sent while the socket is opening. */
    private final List<byte[]> waiting = new ArrayList<>();

    public IMConnectionManager(String host, int port, IMPacketListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    /** Opens the socket on a thread of its own and returns at once; nothing while open or opening. */
    public synchronized void connect() {
        if (opening || socket != null) {
            return;
        }
        opening = true;
        final int connection = ++generation;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(connection);
            }
        }, "im-connection");
        reader.setDaemon(true);
        reader.start();
    }

    /** Closes the socket; what is waiting to be sent is dropped. */
    public synchronized void disconnect() {
        generation++;
        opening = false;
        waiting.clear();
        close();
    }

    public synchronized boolean isConnect() {
        return socket != null;
    }

    /** Sends the packet now, or once the socket is open while it is opening; else drops it. */
    public synchronized void send(ISendable packet) {
        byte[] frame = packet.parse();
        if (socket != null) {
            try {
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                Log.w(TAG, "send failed, connection closed: " + e);
                close();
            }
        } else if (opening) {
            waiting.add(frame);
        } else {
            Log.w(TAG, "not connected, packet dropped");
        }
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }

    /** The reader thread: opens the socket, sends what waits, then reads until it closes. */
    private void read(int connection) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            synchronized (this) {
                if (connection != generation) {
                    s.close();
                    return;
                }
                socket = s;
                out = s.getOutputStream();
                opening = false;
                for (byte[] frame : waiting) {
                    out.write(frame);
                }
                out.flush();
                waiting.clear();
            }
            Log.d(TAG, "connected to " + host + ":" + port);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                if (in.readByte() != 'Z' || in.readByte() != 'I') {
                    throw new IOException("not a frame");
                }
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                Command command;
                try {
                    command = Command.valueOf(new String(name, StandardCharsets.US_ASCII));
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "unknown command " + new String(name, StandardCharsets.US_ASCII));
                    continue;
                }
                listener.onPacket(command, new String(body, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Log.d(TAG, "connection to " + host + ":" + port + " ended: " + e);
        } finally {
            synchronized (this) {
                if (connection == generation) {
                    opening = false;
                    waiting.clear();
                    close();
                }
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
