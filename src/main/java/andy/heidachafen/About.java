package andy.heidachafen;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: tells what the app does.
 */
public class About extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
