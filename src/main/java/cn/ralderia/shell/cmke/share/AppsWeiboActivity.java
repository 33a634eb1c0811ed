package cn.ralderia.shell.cmke.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The Weibo share screen (shareType 2: with link, 3: text). It shows the text to be posted; the
 * post goes through the Sina engine, which reports the result to its listener. A tap closes it.
 */
public class AppsWeiboActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String content = getIntent().getStringExtra("shareContent");
		TextView text = new TextView(this);
		text.setText(content);
		text.setOnClickListener(this);
		setContentView(text);
		AppsSinaWeiboEngine.getInstance(this).share(content);
	}

	public void onClick(View v) {
		finish();
	}
}
