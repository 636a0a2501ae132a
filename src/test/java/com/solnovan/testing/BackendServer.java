package com.solnovan.testing;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Starts the stand-in backend (stubs/server, class stubserver.StubServer) once per JVM, unless the
 * backend port on this machine already listens. The keystore comes from the system property
 * stub.keystore; the server's output goes to stub-server.log in java.io.tmpdir.
 */
public final class BackendServer {

    private static final int PORT = 443;
    private static final File LOG = new File(System.getProperty("java.io.tmpdir"), "stub-server.log");
    private static Process process;

    private BackendServer() {
    }

    public static synchronized void ensureStarted() {
        if (process != null && process.isAlive() || listening()) return;
        String keystore = System.getProperty("stub.keystore");
        if (keystore == null) throw new IllegalStateException("System property stub.keystore is not set");
        try {
            process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), "stubserver.StubServer", keystore, String.valueOf(PORT))
                    .redirectErrorStream(true)
                    .redirectOutput(LOG)
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in backend", e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            if (!process.isAlive()) throw new IllegalStateException("The stand-in backend exited with " + process.exitValue());
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (!listening()) throw new IllegalStateException("The stand-in backend does not listen on port " + PORT);
    }

    /** The lines the stand-in backend has logged so far (one per request, and the PINs it "e-mails"). */
    public static List<String> log() throws IOException {
        return Files.readAllLines(LOG.toPath());
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
