package com.obrelor.barcodescan2pc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The PC setup screen. While it is open the clientserver service serves the PC installer on port
 * 6001; the screen tells the address to open on the PC. Closing the screen stops the service.
 */
public class setuppc extends Activity {
	public static setuppc mostCurrent;
    TextView _lblinfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        _lblinfo = new TextView(this);
        _lblinfo.setTextSize(20);
        _lblinfo.setText("Open http://" + _deviceip() + ":6001/ in the PC's browser to download and install the scan server.");
        setContentView(_lblinfo);
        startService(new Intent(this, clientserver.class));
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
    }
    @Override
	public void onPause() {
		super.onPause();
        mostCurrent = null;
        if (isFinishing())
            stopService(new Intent(this, clientserver.class));
    }
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The first IPv4 address of this device that is not the loopback one, else 127.0.0.1.
 */
public static String  _deviceip() {
try {
for (java.net.NetworkInterface _ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
for (java.net.InetAddress _a : java.util.Collections.list(_ni.getInetAddresses())) {
if (_a instanceof java.net.Inet4Address && !_a.isLoopbackAddress()) return _a.getHostAddress();
}
}
} catch (java.net.SocketException e) {
anywheresoftware.b4a.BA.LogInfo("no network: " + e);
}
return "127.0.0.1";
}
}
