/*
 * Looks up a phone number's home region through a SOAP web service. A request template is read
 * from the classpath resource send.xml, its $number placeholder is replaced, and the result is
 * posted over HTTP. The response is pull-parsed, and the method returns the text of the first
 * getMobileCodeInfoResult element, or null when none appears.
 */
package com.dalvebex.utils;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 通过 SOAP 服务查询手机号码归属地
 */
public class PhoneLocationQuery {
	
	public static String queryMobileCode(final String phone) 
			throws IOException, 
				   XmlPullParserException {
		
		InputStream       is = PhoneLocationQuery.class.getClassLoader().getResourceAsStream("send.xml");
		ByteArrayOutputStream os1 = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length  = -1;
		try {
			// Copies the template into memory in 1 KB chunks, and the finally block closes the
			// stream even if a read fails.
			while((length = is.read(buffer))!=-1){
				os1.write(buffer, 0, length);
			}
		} finally {
			is.close();
		}
		os1.close();
		byte[] soap = os1.toByteArray();
		final String data = new String(soap);
		
		System.out.println(data);
		
		// Every occurrence of $number is replaced, not only the first.
		String queryString = data.replace("$number", phone);

		System.out.println(queryString);

		final String url = "http://webservice.webxml.com.cn/WebServices/MobileCodeWS.asmx";
		final URL httpUrl = new URL(url);
		final HttpURLConnection urlConn = (HttpURLConnection) httpUrl.openConnection();
		urlConn.setRequestMethod("POST"); 
		urlConn.setDoOutput(true); 
		// Only the connect phase is limited to 5000 ms; no read timeout is set.
		urlConn.setConnectTimeout(5 * 1000);
		urlConn.setRequestProperty("Host", "webservice.webxml.com.cn"); 
		urlConn.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");  
		// The length comes from the same getBytes() conversion that produces the body below, so
		// the header and the payload size agree.
		urlConn.setRequestProperty("Content-Length", queryString.getBytes().length + ""); 
		
		// 发送请求
		OutputStream outStream;
		outStream = urlConn.getOutputStream();
		outStream.write(queryString.getBytes()); 
		outStream.flush(); 
		outStream.close();
		
		// 获取响应
		System.out.println("ResponseCode" + urlConn.getResponseCode());
		XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例 
		
		InputStream in = null;
		try {
		in = urlConn.getInputStream();
		parser.setInput(in, "UTF-8"); 
		parser.getLineNumber();
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT)
        {
		    switch (eventType) {        
		        case XmlPullParser.START_TAG:
		        	if (parser.getName().equals("getMobileCodeInfoResult")) {
		        		// nextText returns the element's text, and the finally block still closes
		        		// the stream and disconnects on this early return.
		        		return parser.nextText();
		        	}
		            break;        
		        case XmlPullParser.END_TAG:
		        	break;        
		        default:        
		            break;
		            
		    }
		    eventType = parser.next();  
		}
        // Reached when the document ends without a getMobileCodeInfoResult element.
        return null;
		} finally {
			if (in != null) {
				in.close();
			}
			urlConn.disconnect();
		}
	}

}
