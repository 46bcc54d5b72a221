/*
 * Drives the main screen and the Result screen under Robolectric against a local socket server
 * that the tests open on a free port and name through the score.host and score.port system
 * properties. Each serve call starts a thread that accepts one connection, records what the app
 * sent in received, waits on the shared hold latch and then writes the reply in GB2312.
 */
package andy.heidachafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class HeiDaChaFenActivityTest {

	private static ServerSocket server;
	private static volatile String received;
	/**
	 * A count of zero lets serve reply at once; a test that sets a nonzero count holds the reply
	 * back until it counts down.
	 */
	private static volatile CountDownLatch hold = new CountDownLatch(0);
	private final HeiDaChaFenActivity main = Robolectric.setupActivity(HeiDaChaFenActivity.class);

	@BeforeClass
	public static void pointResultAtServer() throws Exception {
		// Port 0 lets the system pick any free port, so parallel runs don't collide.
		server = new ServerSocket(0);
		System.setProperty("score.host", "localhost");
		System.setProperty("score.port", String.valueOf(server.getLocalPort()));
	}

	// The next connection: keeps what the app sends, replies and closes.
	private static void serve(final String reply) {
		new Thread(() -> {
			try (Socket app = server.accept()) {
				byte[] buffer = new byte[64];
				// This is a single read of up to 64 bytes. If the app closes without sending, read
				// returns -1 and the String constructor throws, so received holds the exception
				// text.
				received = new String(buffer, 0, app.getInputStream().read(buffer), "GB2312");
				hold.await(5, TimeUnit.SECONDS);
				app.getOutputStream().write(reply.getBytes("GB2312"));
			} catch (Exception e) {
				received = e.toString();
			}
		}).start();
	}

	@Test
	public void queryShowsHeaderAndEachScoreWithoutCourse() {
		serve("张三 2008001#2008-2009-1,高等数学,A001,92,5,考试|2008-2009-2,体育,A003,良好,1,考查");
		String shown = Launch.query("2008001");
		// The app must send the bare number, with no line ending.
		assertEquals("2008001", received);
		// The course field (A001) is dropped, and each score becomes five labelled lines after the
		// header that comes before the '#'.
		assertEquals("张三 2008001\n"
				+ "学期:2008-2009-1\n科目:高等数学\n分数:92\n所获学分：5\n考试形式：考试\n"
				+ "学期:2008-2009-2\n科目:体育\n分数:良好\n所获学分：1\n考试形式：考查\n", shown);
	}

	@Test
	public void replyWithoutScoresShowsOnlyTheMessage() {
		serve("2008009");
		// A reply with no '#' part is expected to show an index-out-of-bounds message instead of
		// scores.
		assertEquals("Index 1 out of bounds for length 1", Launch.query("2008009"));
	}

	@Test
	public void resultScreenOpensBeforeTheReply() {
		hold = new CountDownLatch(1);
		serve("");
		Result result = Robolectric.buildActivity(Result.class, new Intent().putExtra("one", "2008001")).setup().get();
		// The server is still held, so the empty text shows that setup did not wait for the reply.
		assertEquals("", ((TextView) result.findViewById(R.id.result)).getText().toString());
		// Releasing the latch lets the server thread finish and leaves hold at zero for later
		// tests.
		hold.countDown();
	}

	@Test
	public void aboutButtonOpensAboutScreen() {
		main.findViewById(R.id.about_button).performClick();
		About about = Robolectric.buildActivity(About.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TextView content = (TextView) about.findViewById(R.id.about_content);
		assertEquals(about.getString(R.string.about_text), content.getText().toString());
	}

	@Test
	public void feedbackButtonSendsSms() {
		main.findViewById(R.id.fankui).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto://00000000000", intent.getDataString());
		assertEquals("你好,查分软件异常", intent.getStringExtra("sms_body"));
	}

	@Test
	public void exitButtonFinishes() {
		main.findViewById(R.id.exit_button).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuHoldsSettings() {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals(main.getString(R.string.settings_label), menu.getItem(0).getTitle().toString());
	}
}
