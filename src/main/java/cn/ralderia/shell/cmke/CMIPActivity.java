/*
 * Screen for entering the server base address. The field is prefilled with the stored "ip"
 * preference, falling back to the default server URL. The submit button hands the input over to
 * IpAddressClickListener.
 */
package cn.ralderia.shell.cmke;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMIPActivity extends CMRootActivity {

    EditText ipInput;

    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_ip);

        initBackListener(false);

        // The finders are static, so the getInstance result is discarded.
        ViewUtils.getInstance();
        ipInput = ViewUtils.findEditText(this, R.id.commentEditText);
        ViewUtils.getInstance();
        submitButton = ViewUtils.findButton(this, R.id.nav_submitButton);

        ipInput.setHint("输入ip地址\n eg: http://192.168.1.10:8080/cmk 或 http://www.appserver.example");

        String _ip = (String) PrefsUtil.getPref(this, "ip", "http://www.appserver.example", 5);
        ipInput.setText(_ip);

        submitButton.setOnClickListener(new IpAddressClickListener(this));
    }
}
