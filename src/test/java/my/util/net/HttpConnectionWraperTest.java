/*
 * Tests HttpConnectionWraper and NetworkHttpManager against a LocalHttpServer: text, bytes and
 * decoded pictures, a body sent without a length, a 404, and a URL containing a space. Further
 * tests fetch through a gateway set by the wap.gateway system property, and take the proxy branch
 * while Wi-Fi is down. Each test gets a new server. tearDown clears http.proxyHost because one
 * test sets it for the whole JVM.
 */
package my.util.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectionWraperTest {
	private static final String PAGE = "<p>雅思 page</p>";
	// Odd-aligned two-byte characters, so one spans the 512-byte reads of getHtmlCodes.
	private static final String GB_PAGE = "a流".repeat(400);

	private Context context;
	private LocalHttpServer server;
	private byte[] png;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// The expected 72 and 40 below depend on this file's pixel size.
		png = Files.readAllBytes(Paths.get("src/main/res/drawable/btn_back.png"));
		server = new LocalHttpServer(Map.of("/page.html", PAGE.getBytes("UTF-8"), "/btn_back.png", png,
				"/chunked/page.html", PAGE.getBytes("UTF-8"),
				"/wap/gb.html", GB_PAGE.getBytes("GB2312")));
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("http.proxyHost");
	}

	@Test
	public void fetchesTextBytesAndPictures() {
		assertEquals(PAGE, new HttpConnectionWraper(context, server.url("/page.html")).getContent());
		assertArrayEquals(png, new HttpConnectionWraper(context, server.url("/btn_back.png")).getByte());
		assertEquals(72, new HttpConnectionWraper(context, server.url("/btn_back.png")).getPicture().getWidth());
		assertEquals(40, new HttpConnectionWraper(context, server.url("/btn_back.png")).getPicture2().getHeight());
		// Under /chunked/ the server sends no length, so the reader has to read to the end of the
		// stream.
		assertEquals(PAGE, new HttpConnectionWraper(context, server.url("/chunked/page.html")).getContent());
		// A 404 must give null content, not an exception or an empty string.
		assertNull(new HttpConnectionWraper(context, server.url("/missing.html")).getContent());
		// A URL that has no URI form gives no picture rather than an unchecked exception.
		assertNull(new HttpConnectionWraper(context, server.url("/btn back.png")).getPicture2());
	}

	@Test
	public void getHtmlCodesGoesThroughTheWapGateway() {
		String gateway = System.getProperty("wap.gateway");
		// Pointing the gateway at the local server means the example.com host is never contacted;
		// only the path /wap/gb.html is looked up.
		System.setProperty("wap.gateway", server.url(""));
		try {
			// Equality with the original text shows the decoder rejoins a character whose bytes
			// came in two reads.
			assertEquals(GB_PAGE, HttpConnectionWraper.getHtmlCodes("http://wap.example.com/wap/gb.html"));
		} finally {
			System.setProperty("wap.gateway", gateway);
		}
	}

	@Test
	public void wifiCheckPicksTheProxyBranchOnWapNetworks() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		System.setProperty("http.proxyHost", "127.0.0.1");
		setWifi(manager, NetworkInfo.State.DISCONNECTED);
		assertFalse(NetworkHttpManager.isWiFiActive(context));
		// The platform's proxy for the WAP branch gives no host here, so no connection is made.
		assertNull(new HttpConnectionWraper(context, server.url("/page.html")).getConnection());
		// With Wi-Fi connected, the wrapper connects directly and reaches the local server.
		setWifi(manager, NetworkInfo.State.CONNECTED);
		assertTrue(NetworkHttpManager.isWiFiActive(context));
		assertEquals(PAGE, new HttpConnectionWraper(context, server.url("/page.html")).getContent());
	}

	private static void setWifi(ConnectivityManager manager, NetworkInfo.State state) {
		// The detailed state is kept in line with the coarse one so the shadow info reports a
		// consistent connection state.
		NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
	}
}
