/*
 * Sends blocking HTTP requests and returns the response body as one string with line breaks
 * removed. The Map overloads turn entries into name-value pairs and delegate: httpGet2R to
 * httpGetEntity, which uses the Apache DefaultHttpClient, and httpGet and httpPost to the
 * HttpURLConnection versions. The list-based methods URL-encode the pairs as UTF-8 form data,
 * appending them after '?' for a GET or writing them as the body of a POST. Failures are caught
 * and logged, not thrown, so callers see null from httpGet and httpPost and an empty string from
 * httpGetEntity.
 */
package com.fennelia.sdk.utils;

import android.os.StrictMode;

import com.fennelia.sdk.YHLogger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class FenneLiaHttpUtils {
	/**
	 * Pairs follow the map's iteration order; a null map gives an empty list, so the URL ends in a
	 * bare '?'.
	 */
	public static String httpGet2R(String baseURL, Map<String, String> params) {
		List<NameValuePair> lst = new ArrayList<NameValuePair>();
		
		if (null != params) {
			Iterator<String> keyItors = params.keySet().iterator();
			while (keyItors.hasNext()) {
				String key = keyItors.next();
				String val = params.get(key);
				lst.add(new BasicNameValuePair(key,val));
			}
		}
		return httpGetEntity(baseURL, lst);
	}

	public static String httpGet(String baseURL, Map<String, String> params) {
		List<NameValuePair> lst = new ArrayList<NameValuePair>();
		
		if (null != params) {
			Iterator<String> keyItors = params.keySet().iterator();
			while (keyItors.hasNext()) {
				String key = keyItors.next();
				String val = params.get(key);
				lst.add(new BasicNameValuePair(key,val));
			}
		}
		// Resolves to the List overload because lst is declared as List<NameValuePair>, not to
		// this Map method.
		return httpGet(baseURL, lst);
	}

	public static String httpPost(String baseURL, Map<String, String> params) {
		List<NameValuePair> lst = new ArrayList<NameValuePair>();
		
		if (null != params) {
			Iterator<String> keyItors = params.keySet().iterator();
			while (keyItors.hasNext()) {
				String key = keyItors.next();
				String val = params.get(key);
				lst.add(new BasicNameValuePair(key,val));
			}
		}
		// Same conversion as httpGet; here the pairs become the POST body, not a query string.
		return httpPost(baseURL, lst);
	}

	public static String httpGet(String urlStr, List<NameValuePair> params) {
		// 要发送的参数
		String paramsEncoded = "";
		if (params != null) {
			paramsEncoded = URLEncodedUtils.format(params, "UTF-8");
		}

		// 建立连接
		YHLogger.getInstance().setTesting(4086, 1,
				"YHhttpGet get请求地址：" + urlStr);
		URL url = null;
		HttpURLConnection connection = null;
		// The '?' is added even with no parameters: pairs a=1 and b="x y" give ...?a=1&b=x+y,
		// while null params give a URL ending in '?'.
		String fullUrl = urlStr + "?" + paramsEncoded;

		// 输入流的读取
		InputStreamReader in = null;
		String result = null;

		try {
			// 解决Exception...:network on main thread
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			// Sets the calling thread's StrictMode policy to permit everything, so network I/O on
			// the main thread does not raise NetworkOnMainThreadException; the policy is not
			// restored afterwards.
			StrictMode.setThreadPolicy(policy);

			// 将链接拆分
			url = new URL(fullUrl);

			// 建立连接
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：HttpURLConnection" + fullUrl);
			connection = (HttpURLConnection) url.openConnection();
			// Only the connect timeout is set here; no read timeout is configured.
			connection.setConnectTimeout(5000);

			// 接收返回的数据
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：getResponseCode:" + connection.getResponseCode());

			// a non-200 status is reported as a timeout
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				YHLogger.getInstance().setTesting(4086, 4, "YHhttpGet 请求URL超时:");
				// Thrown inside the try, so the catch below logs it and the method returns null.
				throw new RuntimeException("请求URL超时");
			}

			// 接收返回的数据
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：InputStreamReader");
			in = new InputStreamReader(connection.getInputStream());
			// buffer
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：bufferedReader");
			// No charset is given, so the body is decoded with the platform default.
			BufferedReader bufferedReader = new BufferedReader(in);
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：strBuffer");
			StringBuffer strBuffer = new StringBuffer();
			// 每次读取一行
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：line" + fullUrl);
			String line = null;
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = bufferedReader.readLine()) != null) {
				strBuffer.append(line);
			}
			// 结果
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get请求地址：" + fullUrl);

			result = strBuffer.toString();
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpGet get 请求result：" + result);

		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().setTesting(4086, 4,
					"YHhttpGet get 请求result：" + result);
			YHLogger.getInstance().e("YHhttpGet 请求：error info:" + e.getMessage());
		} finally {
			// getResponseCode can throw IOException here, for example when the connection never
			// succeeded; it is caught so that disconnect and close still run.
			if (connection != null) {
				try {
					YHLogger.getInstance().setTesting(4086, 1,
							"YHhttpGet get请求返回操作码：" + connection.getResponseCode());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return result;
	}

	public static String httpPost(String urlStr, List<NameValuePair> params) {
		// 要发送的参数
		String paramsEncoded = "";
		if (params != null) {
			paramsEncoded = URLEncodedUtils.format(params, "UTF-8");
		}

		YHLogger.getInstance().setTesting(4086, 1,
				"YHhttpPost post请求地址：" + urlStr);

		// 建立连接
		URL url = null;
		HttpURLConnection connection = null;

		// 输入流的读取
		InputStreamReader in = null;
		String result = null;

		try {
			// 将链接拆分
			url = new URL(urlStr);

			// 建立连接
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			// Output has to be enabled before getOutputStream is called, or that call fails.
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");

			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");// 设置传输参数方式
			connection.setRequestProperty("Charset", "utf-8");

			connection.setConnectTimeout(5000);// 设置连接超时时间
			// DataOutputStream
			DataOutputStream dop = new DataOutputStream(
					connection.getOutputStream());
			// writeBytes keeps only the low byte of each char, which is enough because URL-encoded
			// form data is plain ASCII.
			dop.writeBytes(paramsEncoded);
			dop.flush();
			// There is no explicit 200 check here; for status codes of 400 and above,
			// getInputStream throws, which lands in the catch and yields null.
			dop.close();

			// 接收返回的数据
			in = new InputStreamReader(connection.getInputStream());
			// buffer
			BufferedReader bufferedReader = new BufferedReader(in);

			StringBuffer strBuffer = new StringBuffer();

			// 每次读取一行
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				strBuffer.append(line);
			}
			// 结果
			result = strBuffer.toString();
			YHLogger.getInstance().setTesting(4086, 1,
					"YHhttpPost post请求result：" + result);
		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().setTesting(4086, 4,
					"YHhttpPost post请求result：" + e.getMessage());
			YHLogger.getInstance().e(
					"YHhttpPost 请求：error info:" + e.getMessage());
		} finally {
			if (connection != null) {
				try {
					YHLogger.getInstance().setTesting(4086, 1,
							"YHhttpPost post请求返回操作码：" + connection.getResponseCode());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * 通过Get请求获取
	 */
	public static String httpGetEntity(String baseURL,List<NameValuePair> params) {
		// 要发送的参数
		String paramsEncoded = "";
		if (params != null) {
			paramsEncoded = URLEncodedUtils.format(params, "UTF-8");
		}

		String fullUrl = baseURL + "?" + paramsEncoded;
		YHLogger.getInstance()
				.setTesting(4086, 1, "YHhttpGetEntity：-->>" + fullUrl);

		String strResult = "";
		HttpGet httpGet = new HttpGet(fullUrl);
		// A new client for each call; the finally shuts down its connection manager whether
		// execute succeeds or throws.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// Any status code is accepted, and the entity body is returned whatever the code.
			strResult = showResponseResult(httpResponse);

		} catch (Exception e) {
			e.printStackTrace();
			YHLogger.getInstance().setTesting(4086, 4,
					"YHhttpGetEntity: error info-->" + e.getMessage());
			YHLogger.getInstance().e(
					"YHhttpGetEntity error info :" + e.getMessage());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return strResult;
	}

	/**
	 * Reads the whole entity into one string, dropping line breaks; a null response returns "".
	 */
	private static String showResponseResult(HttpResponse response) {
		if (null == response) {
			return "";
		}

		String result = "";
		HttpEntity httpEntity = response.getEntity();
		InputStream inputStream;
		try {
			// A response without an entity makes getEntity return null, so this throws, and the
			// catch turns it into "".
			inputStream = httpEntity.getContent();
			// No charset is given, so decoding uses the platform default.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));
			String line = "";
			while ((line = reader.readLine()) != null) {
				result += line;
			}
			YHLogger.getInstance().setTesting(4086, 1,
					"YHshowResponseResults result -->" + result);
		} catch (Exception e) {
			// a failed read yields an empty result, not a partial one
			result = "";
			e.printStackTrace();
			YHLogger.getInstance().setTesting(4086, 4,
					"YHshowResponseResults error info -->" + e.getMessage());
			YHLogger.getInstance().e(
					"YHshowResponseResults error info :" + e.getMessage());
		}

		return result;
	}
}
