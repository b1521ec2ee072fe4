/*
 * Sends form-encoded POST requests to the SDK server on a new thread and hands the outcome to a
 * callback on the main thread. The body is read only on HTTP 200; any other status, or an
 * exception, becomes a failure code instead.
 */
package com.evmelor.biz.http;

import android.os.Handler;
import android.os.Looper;

import com.evmelor.callback.HttpDataCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * SDK服务器请求：在后台线程发送，结果回到主线程
 */
public class HttpBizBase {
	/** SDK服务器地址(host:port)，由系统属性 evmelor.basepath 设置，默认本机 */
	public static String Basepath = System.getProperty("evmelor.basepath", "localhost:8080");

	/** 以表单方式 POST 到 path，参数按 名称,值 成对给出 */
	public static void Post(final String path, final HttpDataCallBack callBack, final String... params) {
		// Created on the calling thread but bound to the main looper, so both callbacks run on the
		// UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				String body = null;
				try {
					StringBuilder form = new StringBuilder();
					// Parameters are read as name,value pairs; an odd trailing name is dropped, so
					// ("a","1","b") sends "a=1". Names are not encoded, and a null value is sent
					// as empty.
					for (int i = 0; i + 1 < params.length; i += 2) {
						if (form.length() > 0) {
							form.append('&');
						}
						form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL("http://" + Basepath + path).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(15000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					code = conn.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream buf = new ByteArrayOutputStream();
						byte[] b = new byte[1024];
						for (int n; (n = in.read(b)) > 0;) {
							buf.write(b, 0, n);
						}
						in.close();
						body = buf.toString("UTF-8").trim();
					}
					conn.disconnect();
				} catch (Exception e) {
					// Any exception, such as a refused connection or a timeout, sets the code to
					// -1.
					code = -1;
				}
				final int resultCode = code;
				final String result = body;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A 200 with an empty body still counts as success and delivers "".
						if (result != null) {
							callBack.HttpSuccess(result);
						} else {
							callBack.HttpFail(resultCode);
						}
					}
				});
			}
		}).start();
	}
}
