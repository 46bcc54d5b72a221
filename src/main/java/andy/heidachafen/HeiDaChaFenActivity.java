/*
 * Shows the main screen, where the user types a student number and picks one of four buttons. The
 * query button passes the typed text to Result under the extra key "one". The feedback button
 * opens a message addressed to a fixed number with a preset body. The about button opens About,
 * and the exit button closes this screen. The options menu gets one settings entry.
 */
package andy.heidachafen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class HeiDaChaFenActivity extends Activity {

	private EditText xuehao;
	private Button chaxun, fankui, aboutButton, exitButton;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        xuehao = (EditText)findViewById(R.id.xuahao);
        chaxun = (Button)findViewById(R.id.chaxun);
        fankui = (Button)findViewById(R.id.fankui);
        aboutButton = (Button)findViewById(R.id.about_button);
        exitButton = (Button)findViewById(R.id.exit_button);

        // The listeners are inner classes, so they can read the xuehao field and reach this
        // activity through HeiDaChaFenActivity.this to start or finish screens.
        chaxun.setOnClickListener(new ChaxunListener());
        fankui.setOnClickListener(new FankuiListener());
        aboutButton.setOnClickListener(new AboutButtonListener());
        exitButton.setOnClickListener(new ExitButtonListener());
    }
	
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Menu.FIRST serves as both the item id and its order, in no group, and returning super's
	    // result lets the menu be shown.
	    menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, R.string.settings_label);
	    return super.onCreateOptionsMenu(menu);
	}
	
	class ExitButtonListener implements Button.OnClickListener {
	    public void onClick(View view) {
	      // 结束当前Activity.
	      HeiDaChaFenActivity.this.finish();
	    }
	}
	
	class AboutButtonListener implements Button.OnClickListener {
	    public void onClick(View v) {
	      Intent intent = new Intent();
	      // 当前界面，要显示的下一界面
	      intent.setClass(HeiDaChaFenActivity.this, About.class);
	      // 启动执行Intent
	      HeiDaChaFenActivity.this.startActivity(intent);
	    }
	}
	
	class FankuiListener implements Button.OnClickListener {
	    public void onClick(View v) {
	      // With ACTION_SENDTO, a smsto URI opens a messaging app addressed to that number with
	      // the body below already filled in, and the user still has to send it.
	      Uri uri = Uri.parse("smsto://00000000000");
	      Intent it = new Intent(Intent.ACTION_SENDTO, uri );
	      it.putExtra("sms_body", "你好,查分软件异常");
	      // 执行
	      HeiDaChaFenActivity.this.startActivity(it);
	    }
	  }
	
	class ChaxunListener implements Button.OnClickListener {
	    public void onClick(View view) {
	      Intent intent = new Intent();
	      // The key "one" must match the getStringExtra call in Result. The text is read at click
	      // time, so an empty field passes an empty string.
	      intent.putExtra("one", xuehao.getText().toString());
	      // 当前界面，要显示的下一界面
	      intent.setClass(HeiDaChaFenActivity.this, Result.class);
	     
	      // 启动执行Intent
	      HeiDaChaFenActivity.this.startActivity(intent);
	    }
	}
}
