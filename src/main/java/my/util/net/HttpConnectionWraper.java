/*
 * Wraps HTTP GET access for a single URL and routes it through the device's HTTP proxy when one is
 * configured. getConnection builds a configured but unconnected HttpURLConnection. getContent,
 * getPicture and getByte each take one, read the body only on a 200 reply, and close the stream
 * and disconnect in finally. getPicture2 and getDefaultHttpClient use the Apache client instead.
 * The static getHtmlCodes rewrites a URL so it goes through a gateway.
 */
package my.util.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Proxy;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpConnectionWraper {
	/**
	 * Connect timeout in milliseconds: 30 * 1000 = 30 seconds.
	 */
	private static final int TIME_OUT = 30 * 1000;

	/**
	 * Leaves url null, so getConnection returns null and the readers built on it return null.
	 */
	public HttpConnectionWraper(){}	
	private Context mContext;	
	private String url;
	
	public HttpConnectionWraper(Context context, String url){
		this.url = url;
		this.mContext = context;
	}
	
	/**
	 * True whenever the platform reports a default proxy host, whatever the network type.
	 */
	private boolean isWap() {
		String proxyHost = android.net.Proxy.getDefaultHost();
		return proxyHost != null;
	}
	
	public HttpURLConnection getConnection(){
		try{
			if(url==null || "".equals(url)){
				return null;
			}
			// 创建连接
			URL u = new URL(url);
			HttpURLConnection connection = null;
			// The proxy is used only when one is set and NetworkHttpManager.isWiFiActive reports
			// false. Its host and port come from android.net.Proxy for mContext.
			if (isWap() && !NetworkHttpManager.isWiFiActive(mContext)) {
				
				java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getHost(mContext), android.net.Proxy.getPort(mContext)));
				connection = (HttpURLConnection) u.openConnection(proxy);
			} else {
				connection = (HttpURLConnection) u.openConnection();
				Log.d("URL:", url);
			}
			// The connection is returned unopened; callers either connect it or let
			// getResponseCode do so.
			connection.setDoInput(true);
			connection.setUseCaches(false);
	        connection.setRequestMethod("GET"); 
	        connection.setConnectTimeout(TIME_OUT);   
			return connection;
		}catch(Exception e){
			Log.e(getClass().getName(), "getConnection error:", e);
		}
		return null;
	}
	public String getContent() {
		InputStream is = null;
		HttpURLConnection connection = null;
		try {
			connection = getConnection();
			// A null from getConnection makes this line throw, and the catch turns that into a
			// null result. finally still closes the stream and disconnects after the early return.
			if (connection.getResponseCode() != HttpStatus.SC_OK)
				return null;
			is = connection.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte b[] = new byte[1024];
			int len;
			while ((len = is.read(b)) != -1)
				result.write(b, 0, len);
			// The body is collected in 1 KB reads and decoded as UTF-8 only after the stream ends.
			return new String(result.toByteArray(),"UTF-8");

		} catch (Exception e) {
			Log.e(getClass().getName(), e.getMessage());
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
			if(connection!=null){
				connection.disconnect();
			}
		}
		return null;
	}
	
	public Bitmap getPicture() {
		InputStream is = null;
		HttpURLConnection connection = null;
		Bitmap bitmap = null;
		try {
			
			connection = getConnection(); 
			if (connection.getResponseCode() != HttpStatus.SC_OK) {
				return null;
			}
									 
			is = new BufferedInputStream(connection.getInputStream(), 1024);	
			// The result is null when the reply is not 200, on any exception, or when
			// BitmapFactory cannot decode the bytes.
			bitmap = BitmapFactory.decodeStream(is);

		} catch (Exception e) {
			Log.e(getClass().getName(), e.getMessage());
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
			if(connection!=null){
				connection.disconnect();
			}
		}
		return bitmap;
	}
	
	
	public Bitmap getPicture2(){

		InputStream is = null;
		Bitmap bitmap = null;
		
		try {
		    URL mURL = new URL(url);
		    HttpGet httpRequest = null;
		 
		    try {               
		        httpRequest = new HttpGet(mURL.toURI());
		    } catch (URISyntaxException e) {
		        e.printStackTrace();
		        return null;
		    }
		 
		    // A plain DefaultHttpClient, so this path skips the proxy setup that getConnection and
		    // getDefaultHttpClient perform.
		    HttpClient httpclient = new DefaultHttpClient();
		 
		    HttpResponse response = httpclient.execute(httpRequest);
		    HttpEntity entity = response.getEntity();  
		    // BufferedHttpEntity reads the whole body into memory before decoding.
		    BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		    InputStream instream = bufHttpEntity.getContent();
		    bitmap = BitmapFactory.decodeStream(instream);
		 
		} catch (MalformedURLException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	 
		return bitmap;
	}
	
	public byte[] getByte() {
		InputStream is = null;
		HttpURLConnection connection = null;
		try {
			connection = getConnection();
			if (connection.getResponseCode() != HttpStatus.SC_OK)
				return null;
			is = connection.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte b[] = new byte[1024];
			int len;
			while ((len = is.read(b)) != -1)
				result.write(b, 0, len);
			// Same read loop as getContent, but it returns the raw bytes without decoding them.
			return result.toByteArray();

		} catch (Exception e) {
			Log.e(getClass().getName(), "getByte error:", e);
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
			if(connection!=null){
				connection.disconnect();
			}
		}
		return null;
	}
	
	public static String getHtmlCodes(String httpUrl) {
		String htmlCode = "";

		String urlt = httpUrl;
		try {

			// The gateway base comes from the wap.gateway system property, or from the built-in
			// default when that property is unset.
			String pUrl = System.getProperty("wap.gateway", "http://10.0.0.200");
			urlt = urlt.replace("http://", "");
			pUrl += urlt.substring(urlt.indexOf("/"));

			// 创建连接
			URL url = new URL(pUrl);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream in = connection.getInputStream();

			Log.d(HttpConnectionWraper.class.getName(), "responseCode:"
					+ connection.getResponseCode());

			int length = 0;
			int sep = 0;
			byte b[] = new byte[512];// 创建接收缓冲区
			ByteArrayOutputStream html = new ByteArrayOutputStream();

			for (;;) {
				length = in.read(b, 0, 512); // 读数据
				if (length == -1) // 判断是否读到数据流末尾
					break;
				sep += length;
				if (sep > 200 * 1024) {
					sep = 200 * 1024;
				}
				html.write(b, 0, length);
			}
			// The collected bytes are decoded as gb2312; any failure leaves the empty string as
			// the result.
			htmlCode = html.toString("gb2312");

			in.close();
			connection.disconnect();

			System.gc();

		} catch (Exception e) {
			Log.e("getHtmlCode", e.getMessage());
		}
		return htmlCode;
	}
	/**
	 * 获取DefaultHttpClient对象，WAP网络下设置代理
	 */
	public DefaultHttpClient getDefaultHttpClient() {
		DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
		// Unlike getConnection, this sets the proxy whenever a default proxy host exists, even on
		// WiFi.
		if (isWap()) {
			HttpHost proxy = new HttpHost(android.net.Proxy.getHost(mContext), android.net.Proxy
					.getPort(mContext));
			defaultHttpClient.getParams().setParameter("http.route.default-proxy", proxy);
		}
		return defaultHttpClient;
	}
}
