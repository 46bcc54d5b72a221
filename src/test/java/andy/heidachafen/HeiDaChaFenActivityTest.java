package andy.heidachafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class HeiDaChaFenActivityTest {

	private final HeiDaChaFenActivity main = Robolectric.setupActivity(HeiDaChaFenActivity.class);

	@Test
	public void aboutButtonOpensAboutScreen() {
		main.findViewById(R.id.about_button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		About about = Robolectric.buildActivity(About.class, intent).setup().get();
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
