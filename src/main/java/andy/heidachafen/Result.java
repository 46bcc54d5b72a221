/*
 * Fetches and displays a student's scores for the number passed in as extra "one". A background
 * thread opens a TCP socket to the host and port, writes the number in GB2312 through sendCMD and
 * reads until the server closes. It then hands the joined reply to analysisStr on the UI thread.
 * analysisStr appends a header and one red-labelled block per entry to the TextView. The socket
 * and streams are static fields that the thread assigns before sendCMD uses cos.
 */
package andy.heidachafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

public class Result extends Activity {
	private TextView result;
	/**
	 * Host and port are read once, when the class loads, from the system properties score.host and
	 * score.port, and fall back to the defaults given here.
	 */
	private static String ip = System.getProperty("score.host", "score.example");
	private static int port = Integer.getInteger("score.port", 6000);
	private static Socket cs = null;
	private static PrintWriter cos = null;

	private static BufferedReader is = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		result = (TextView) findViewById(R.id.result);
		Intent intent = getIntent();
		String xuehaoStr = intent.getStringExtra("one");
		// Network work runs off the main thread, which Android forbids for sockets, and every
		// TextView update goes back through runOnUiThread.
		new Thread(() -> {
		try {
			cs = new Socket(ip, port);
			is = new BufferedReader(
					new InputStreamReader(cs.getInputStream(), "GB2312"));

			OutputStreamWriter ow = new OutputStreamWriter(
					cs.getOutputStream(), "GB2312");
			cos = new PrintWriter(ow);
			sendCMD(xuehaoStr);
			StringBuffer sb = new StringBuffer();
			String line;
			// The loop ends only when the server closes its side. readLine drops line breaks, so a
			// reply of "a\nb" becomes "ab".
			while ((line = is.readLine()) != null) {
				sb.append(line);
			}
			cs.close();
			String reply = sb.toString();
			runOnUiThread(() -> {
				try {
					analysisStr(reply);
				} catch (Exception e) {
					result.setText(e.getMessage());
				}
			});
		} catch (Exception e) {
			// Failing to reach or read the server shows only the exception message, as a malformed reply does.
			runOnUiThread(() -> result.setText(e.getMessage()));
		}
		}).start();
	}

	// Reply format: header#term,subject,?,score,credit,examType|...
	private void analysisStr(String text) {
		// For "Zhang#2011,Math,x,90,4,Exam|2012,Art,y,85,2,Test", the header is "Zhang" and there
		// are two entries, and fields[2] is never shown. A reply without "#" throws at parts[1],
		// and the caller shows that exception's message.
		String[] parts = text.split("#");
		String[] entries = parts[1].split("\\|");
		result.append(parts[0] + "\n");
		for (int i = 0; i < entries.length; i++) {
			String[] fields = entries[i].split(",");
			Spanned content = Html
					.fromHtml("<font color='#FF0000'>学期:</font>" + TextUtils.htmlEncode(fields[0]) + 
				                "<br><font color='#FF0000'>科目:</font>" + TextUtils.htmlEncode(fields[1]) + 
				                "<br><font color='#FF0000'>分数:</font>" + TextUtils.htmlEncode(fields[3]) + 
				                "<br><font color='#FF0000'>所获学分：</font>" + TextUtils.htmlEncode(fields[4]) + 
				                "<br><font color='#FF0000'>考试形式：</font>" + TextUtils.htmlEncode(fields[5]) + "<br>");
			result.append(content);
		}
		
	}

	private static void sendCMD(String xuehaoStr) {
		// print adds no line terminator, and flush is what pushes the buffered number through to
		// the socket.
		cos.print(xuehaoStr);
		cos.flush();
	}
}
