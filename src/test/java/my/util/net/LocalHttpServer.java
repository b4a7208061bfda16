/*
 * Binding to port 0 lets the system pick a free port, which url reads back, so no fixed port can
 * clash.
 */
package my.util.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

/**
 * A local HTTP server on 127.0.0.1 for tests: serves the given bodies by path, 404 otherwise.
 * Each body goes out in two parts with a pause between, as over a slow network; paths under
 * /chunked/ are sent without a length.
 */
public class LocalHttpServer {
	private final HttpServer server;

	public LocalHttpServer(Map<String, byte[]> bodies) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = bodies.get(exchange.getRequestURI().getPath());
			if (body == null) {
				// A length of -1 sends headers with no body at all.
				exchange.sendResponseHeaders(404, -1);
			} else {
				// A length of 0 tells HttpServer to use chunked transfer encoding; any other value
				// is sent as Content-Length.
				exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().startsWith("/chunked/") ? 0 : body.length);
				OutputStream out = exchange.getResponseBody();
				// The 50,000-byte file goes out as 25,000 bytes, a flush, a 100 ms pause, then the
				// other 25,000, so clients must cope with a body that arrives across several
				// reads.
				out.write(body, 0, body.length / 2);
				out.flush();
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
				out.write(body, body.length / 2, body.length - body.length / 2);
			}
			// Closing the exchange ends the response, including the zero-length chunk that marks
			// the end of a chunked body.
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		// A delay of 0 stops at once, without waiting for exchanges still in progress.
		server.stop(0);
	}
}
