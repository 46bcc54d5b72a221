package andy.heidachafen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone does for a user and prints what the Result screen shows (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() {
		System.out.println(query(System.getProperty("xuehao", "")));
	}

	// Types the number on the main screen, presses 查询 and starts Result from the intent it sent.
	static String query(String xuehao) {
		HeiDaChaFenActivity main = Robolectric.setupActivity(HeiDaChaFenActivity.class);
		((EditText) main.findViewById(R.id.xuahao)).setText(xuehao);
		main.findViewById(R.id.chaxun).performClick();
		Result result = Robolectric.buildActivity(Result.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TextView shown = (TextView) result.findViewById(R.id.result);
		// Runs what Result's thread posts.
		while (shown.length() == 0) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shown.getText().toString();
	}
}
