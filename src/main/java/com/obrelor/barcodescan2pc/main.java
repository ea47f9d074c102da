/*
 * Runs the main screen of a barcode scanner app that sends each scanned code over TCP port 6000 to
 * a host PC picked from a saved list. onCreate installs a BALayout and polls every 5 ms until it
 * has a size. afterFirstLayout then builds the activity BA, runs the process globals once and the
 * per-instance globals each time, and raises activity_create followed by activity_resume. The
 * static underscore subs are event handlers reached by name through processBA. Settings and the
 * host list live in static fields and are saved to the keyvaluestore file "dados". A scan flows
 * from _imageview1_click through BeginScan to _scanner_result, which connects a socket, and then
 * to _socket_connected, which writes the code, a separator line and an optional BEEP line.
 */
package com.obrelor.barcodescan2pc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHTranslator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground. onCreate and onResume set it and onPause clears it to null. The
	 * static handlers reach every view through it, so they must not run while the screen is
	 * paused.
	 */
	public static main mostCurrent;
	/**
	 * Keeps WaitForLayout from running the create/resume sequence twice. onCreate resets it to
	 * false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds
	 * processBA, and it is passed to _activity_create as the firsttime flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the three _process_globals subs only once per process,
     * even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. It outlives each activity instance and carries every event
	 * raised in this class.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;

/**
 * The static fields below hold process-level state. They survive activity recreation and are set
 * back to their starting values only by _process_globals.
 */
public static SocketWrapper _s = null;
public static asyncsteamstext _stream = null;
public static String _serverip = "";
public static AHTranslator _tr = null;
public static AHLocale _locale = null;
public static keyvaluestore _kvs = null;
public static List _hostlist = null;
public static List _scanned = null;
/**
 * Settings are stored as strings, just as they are saved: _lbeep is "1" or "0", _cend is "TAB" or
 * "CR", and _continous is "0" or "1".
 */
public static String _lbeep = "";
public static String _cend = "";
public static String _thehost = "";
public static String _continous = "";
/**
 * Counts scans that returned a non-empty code. _activity_create resets it to zero only on the
 * first create.
 */
public static int _digitcount = 0;
public static int _adcount = 0;
/**
 * Index of the selected host in the spinner. Set by _spn3d_itemclick and restored in
 * _activity_create.
 */
public static int _lasthost = 0;
/**
 * Trimmed text of the latest scan. _socket_connected sends it once the connection opens.
 */
public static String _lastcode = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The instance fields from here on are replaced with fresh objects by _globals each time a new
 * activity instance is created.
 */
public com.obrelor.barcodescanner.barcodescanner _b = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public com.obrelor.barcodescan2pc.clsactionbar _actionpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _imgs = null;
public com.obrelor.startAppInAppPlus.startAppInAppPlus _st = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _scan_on = null;
public com.obrelor.barcodescan2pc.clsspinner3d _spn3d = null;
public com.obrelor.barcodescan2pc.clsbutton3d _btn3d = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
public com.obrelor.barcodescan2pc.clientserver _clientserver = null;
public com.obrelor.barcodescan2pc.setuppc _setuppc = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first create builds processBA, loads the handler subs and records the display
        // density that later dip conversions use. A later create instead finishes any earlier
        // instance that is still alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.obrelor.barcodescan2pc", "com.obrelor.barcodescan2pc.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Android requires requestFeature to be called before setContentView, or it throws; that
		// is why this comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // The shared activity reference stays empty until afterFirstLayout assigns the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size until Android measures it, so the rest of the setup waits for
		// WaitForLayout.
		WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is 0. It then fixes the measured size and
	 * calls afterFirstLayout. It stops early if that already happened or if no instance is
	 * current, for example after a pause.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the layout keeps
			// that fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA must exist before the wrapper and the globals that use
	 * it, and activity_create must be raised before the resume step. The early return drops calls
	 * from an instance that is no longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.obrelor.barcodescan2pc", "com.obrelor.barcodescan2pc.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the instance was paused or replaced while activity_create ran, mostCurrent no longer
		// points here. The resume step is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 on, so it is called by reflection and only
        // on those versions. Any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items as they are added. The list is created on first use and read later by
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // The show-in-action-bar flag is applied by reflection, and only on API 11 or
                    // later.
                    if (bi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raises "<eventName>_click" on processBA and passes the menu item's title as the sender.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;  
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    /**
     * Returns the class object that is handed to helpers such as the action bar and the stream as
     * their event target.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of the subExists lookups. Each is null until the first key event of its kind,
     * so the lookup runs only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}														
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
		
	}
    @Override
	public void onNewIntent(Intent intent) {
		// Only records the newest intent so that getIntent returns it. No event is raised.
		this.setIntent(intent);
    }    
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // previousOne is kept only for a pause that does not finish the activity, so a later
        // onCreate can close that instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);  
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        }
    @Override
		public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
   @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
            	BA.handler.post(rm);
            }
        }
    /**
     * Holds the activity weakly. run() does nothing if no instance is current or a different one
     * has become current since it was posted.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		      Intent data) {
              // Hands every activity result to processBA.
              processBA.onActivityResult(requestCode, resultCode, data);
		}
	/**
	 * Raises the globals event, which reaches _globals and builds fresh per-instance wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Runs only once per process, for main, clientserver and setuppc in that order. Any checked
 * exception is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
clientserver._process_globals();
setuppc._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * True when either main or setuppc has a current, unpaused instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (setuppc.mostCurrent != null);
return vis;}
/**
 * Builds the whole screen. It shows the splash, loads the saved settings, and adds a 65 dip menu
 * strip at the top with three action-bar buttons. Below it goes the main panel with the host
 * spinner and a "+" button. A 50 dip strip is left at the bottom for _startpub.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper[] _bits = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bp = null;
// Three wrappers, one per action-bar button. Each is later pointed at the panel that _addbutton
// returns.
_bits = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int d0 = _bits.length;
for (int i0 = 0;i0 < d0;i0++) {
_bits[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._st.Initialize(mostCurrent.activityBA,"109648626","206386120","");
mostCurrent._st.showSplash("Barcode Scanner","scanner",mostCurrent._st.ASHEN_SKY);
// The counters start at zero only on the first create. A recreated activity keeps their previous
// values.
if (_firsttime) { 
_digitcount = (int) (0);
_adcount = (int) (0);
 };
// Must run before any _tr.GetText call and before the spinner is filled, because it initializes
// the translator and loads _hostlist and _lasthost.
_loaddefaults();
_serverip = "";
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menupanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
// The main panel starts at 66 dip, and its height is 100%y minus 65 dip minus 50 dip. For example,
// an 800 px screen at density 1 gives a panel 685 px high at top 66, ending at 751 and leaving the
// bottom 50 px free.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._imgs[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"app.png");
mostCurrent._imgs[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"options.png");
mostCurrent._imgs[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"free.png");
mostCurrent._actionpanel._initialize(mostCurrent.activityBA,mostCurrent._menupanel,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),getObject());
mostCurrent._actionpanel._setdividerwidth((byte) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The event names given here ("scan_tab", "options", "daillyApp") correspond to the handler subs
// _scan_tab, _options and _daillyapp below.
_bits[(int) (0)].setObject((android.view.ViewGroup)(mostCurrent._actionpanel._addbutton((android.graphics.Bitmap)(mostCurrent._imgs[(int) (0)].getObject()),_tr.GetText("Scanner"),(byte) (2),(short) (1),"scan_tab","").getObject()));
_bits[(int) (1)].setObject((android.view.ViewGroup)(mostCurrent._actionpanel._addbutton((android.graphics.Bitmap)(mostCurrent._imgs[(int) (1)].getObject()),_tr.GetText("Options"),(byte) (2),(short) (2),"options","").getObject()));
_bits[(int) (2)].setObject((android.view.ViewGroup)(mostCurrent._actionpanel._addbutton((android.graphics.Bitmap)(mostCurrent._imgs[(int) (2)].getObject()),_tr.GetText("Daily App"),(byte) (2),(short) (3),"daillyApp","").getObject()));
mostCurrent._actionpanel._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Child view 1 of each button panel is treated as its text label and gets a black shadow from
// _addshadow.
_lbl.setObject((android.widget.TextView)(_bits[(int) (0)].GetView((int) (1)).getObject()));
_addshadow(_lbl,anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.setObject((android.widget.TextView)(_bits[(int) (1)].GetView((int) (1)).getObject()));
_addshadow(_lbl1,anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.setObject((android.widget.TextView)(_bits[(int) (2)].GetView((int) (1)).getObject()));
_addshadow(_lbl2,anywheresoftware.b4a.keywords.Common.Colors.Black);
// Layout file "1" is loaded into the main panel before the spinner and button are placed over it.
mostCurrent._mainpanel.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._scan_on.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_on.png");
mostCurrent._spn3d._initialize(mostCurrent.activityBA,"Main","spn3D");
mostCurrent._spn3d._title(_tr.GetText("Host Pc: "));
{
final double step89 = 1;
// Runs from 0 to size-1. For example, 3 saved hosts add indices 0, 1 and 2. An empty list gives a
// limit of -1, so nothing is added.
final double limit89 = (double) (_hostlist.getSize()-1);
_i = (int) (0) ;
for (;(step89 > 0 && _i <= limit89) || (step89 < 0 && _i >= limit89) ;_i = ((int)(0 + _i + step89))  ) {
mostCurrent._spn3d._add(BA.ObjectToString(_hostlist.Get(_i)));
 }
};
// Any exception from selecting the saved _lasthost index is recorded with setLastException and
// otherwise ignored.
try { 
mostCurrent._spn3d._spinner().setSelectedIndex(_lasthost);
 } 
       catch (Exception e94) {
			processBA.setLastException(e94);
 };
mostCurrent._btn3d._initialize(mostCurrent.activityBA,"Main","btn3D");
mostCurrent._btn3d._settext("+");
_bp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png");
mostCurrent._btn3d._addbitmap(_bp,mostCurrent._btn3d._imgleft);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._spn3d._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),mostCurrent._spn3d._getheight());
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._btn3d._asview().getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),mostCurrent._spn3d._getheight());
mostCurrent._spn3d._setwidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Must follow the layout above, because it fills the 50 dip strip left under the main panel.
_startpub();
mostCurrent._st.showSlider();
return "";
}
/**
 * A user close calls onBackPressed on _st. Any other pause calls its onPause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._st.onBackPressed();
 }else {
mostCurrent._st.onPause();
 };
return "";
}
/**
 * When _serverip holds an address, a blocking dialog asks whether to add it. Only a positive
 * answer appends it to the spinner and the host list and saves the list. _serverip is then cleared
 * so the question comes up only once, and the scan image is reset to button_off.png.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _waitet = null;
mostCurrent._st.onResume();
_waitet = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
anywheresoftware.b4a.keywords.Common.Log("Connected : "+_serverip);
if (_serverip.length()!=0) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(_tr.GetText("The computer with ip ")+_serverip+_tr.GetText(" as just downloaded the client software.")+_tr.GetText("Connect the scanner to this host ?"),_tr.GetText("Connect ?"),_tr.GetText("Yes"),"",_tr.GetText("No"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._spn3d._add(_serverip);
_hostlist.Add((Object)(_serverip));
_kvs._putobject("hostlist",(java.util.List)(_hostlist.getObject()));
 };
 };
_serverip = "";
_waitet.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_off.png");
mostCurrent._imageview1.setBitmap(_waitet.getObject());
return "";
}
/**
 * The ad callbacks only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AD screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AD failed: "+_error);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AD received");
return "";
}
/**
 * Calls TextView.setShadowLayer by reflection with dx 1, dy 0, radius 1 and the given colour,
 * which gives a 1 px shadow to the right of the text.
 */
public static String  _addshadow(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _jo = null;
Object[] _os = null;
_jo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo.Target = (Object)(_lbl.getObject());
_os = new Object[(int) (4)];
{
int d0 = _os.length;
for (int i0 = 0;i0 < d0;i0++) {
_os[i0] = new Object();
}
}
;
// dx, dy, radius, color
_os[(int) (0)] = (Object)(1);
_os[(int) (1)] = (Object)(0);
_os[(int) (2)] = (Object)(1);
_os[(int) (3)] = (Object)(_color);
_jo.RunMethod4("setShadowLayer",_os,new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Starts a scan under the event prefix "scanner", so the result arrives in _scanner_result.
 */
public static String  _botao_click() throws Exception{
mostCurrent._b.BeginScan(mostCurrent.activityBA,"scanner","Scanning");
return "";
}
/**
 * An empty or cancelled entry adds nothing, since _inputbox returns "" on cancel. A new host is
 * added to the spinner, selected as the last item and saved with the list. The same host can be
 * added more than once, because no check is made.
 */
public static String  _btn3d_click() throws Exception{
String _host = "";
anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
_host = _inputbox("Host computer :","New Host","","Ip address or host name");
if (_host.trim().length()>0) { 
mostCurrent._spn3d._add(_host);
_spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinner = mostCurrent._spn3d._spinner();
// With 2 hosts already listed, the size becomes 3 and index 2, the new entry, is selected.
_spinner.setSelectedIndex((int) (_spinner.getSize()-1));
_hostlist.Add((Object)(_host));
_kvs._putobject("hostlist",(java.util.List)(_hostlist.getObject()));
 };
return "";
}
/**
 * Clears any pending _serverip and opens the setupPc activity. _button2_click below does the same.
 */
public static String  _btserv_click() throws Exception{
_serverip = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("setupPc"));
return "";
}
public static String  _button2_click() throws Exception{
_serverip = "";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("setupPc"));
return "";
}
/**
 * Shows the interstitial from _st. _imageview2_click does the same.
 */
public static String  _daillyapp(com.obrelor.barcodescan2pc.clsactionbar _ac,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn) throws Exception{
mostCurrent._st.interstitial();
return "";
}
/**
 * Creates fresh wrapper objects for this activity instance and clears _lastcode. _activity_create
 * initializes them later.
 */
public static String  _globals() throws Exception{
mostCurrent._b = new com.obrelor.barcodescanner.barcodescanner();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_lastcode = "";
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._actionpanel = new com.obrelor.barcodescan2pc.clsactionbar();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (3)];
{
int d0 = mostCurrent._imgs.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgs[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._actionpanel = new com.obrelor.barcodescan2pc.clsactionbar();
mostCurrent._st = new com.obrelor.startAppInAppPlus.startAppInAppPlus();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scan_on = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._spn3d = new com.obrelor.barcodescan2pc.clsspinner3d();
mostCurrent._btn3d = new com.obrelor.barcodescan2pc.clsbutton3d();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * The dialog's answer is not checked, so the activity finishes whichever button is pressed.
 */
public static String  _handlebackkey() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2("Download more fun stuff now ?!","Free Apps!","Download","","Maybe Later",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the "on" image and calls DoEvents so it paints before the scanner takes over. With no host
 * selected it first asks for one. The host is read into _thehost before the scan starts, and if
 * the prompt is cancelled that host is empty.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent._imageview1.setBitmap(mostCurrent._scan_on.getObject());
mostCurrent._imageview1.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (((mostCurrent._spn3d._spinner().getSelectedItem().length()==0))) { 
_btn3d_click();
 };
_thehost = mostCurrent._spn3d._spinner().getSelectedItem();
mostCurrent._b.BeginScan(mostCurrent.activityBA,"scanner","Scanning");
return "";
}
public static String  _imageview2_click() throws Exception{
mostCurrent._st.interstitial();
return "";
}
/**
 * Shows a blocking input dialog with the given hint and default text. It returns the entered text
 * on OK and "" for any other response.
 */
public static String  _inputbox(String _the_message,String _the_title,String _default_input_text,String _hint) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _result = 0;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setHint(_hint);
_id.setInput(_default_input_text);
_result = _id.Show(_the_message,_the_title,"OK","","Cancel",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return _id.getInput();
 }else {
if (true) return "";
 };
return "";
}
/**
 * Sets the translator to the language of the US locale and opens the store "dados" in the default
 * external folder. It reads the host list, the scanned list, the three settings and lasthost into
 * the static fields.
 */
public static String  _loaddefaults() throws Exception{
_locale.InitializeUS();
_tr.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang",_locale.getLanguage());
_kvs._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"dados");
_hostlist.setObject((java.util.List)(_kvs._getobject("hostlist")));
_scanned.setObject((java.util.List)(_kvs._getobject("scanned")));
_lbeep = _kvs._getsimple("lbeep");
_cend = _kvs._getsimple("cend");
_continous = _kvs._getsimple("continous");
if ((_kvs._containskey("lasthost"))) { 
// lasthost is stored as text, so it is parsed as a double and cast to int. For example "2" becomes
// 2.0 and then 2.
_lasthost = (int)(Double.parseDouble(_kvs._getsimple("lasthost")));
 }else {
_lasthost = (int) (0);
 };
// first run: nothing stored yet, write the defaults
if (anywheresoftware.b4a.keywords.Common.Not(_hostlist.IsInitialized())) { 
if (anywheresoftware.b4a.keywords.Common.Not(_hostlist.IsInitialized())) { 
_hostlist.Initialize();};
if (anywheresoftware.b4a.keywords.Common.Not(_scanned.IsInitialized())) { 
_scanned.Initialize();};
if (((_lbeep.length()==0))) { 
_lbeep = BA.NumberToString(1);
 }else {
_lbeep = BA.NumberToString(0);
 };
if (((_cend.length()==0))) { 
_cend = "CR";
 }else {
_cend = "TAB";
 };
if (((_continous.length()==0))) { 
_continous = BA.NumberToString(0);
 }else {
_continous = BA.NumberToString(1);
 };
_kvs._putobject("hostlist",(java.util.List)(_hostlist.getObject()));
_kvs._putobject("scanned",(java.util.List)(_scanned.getObject()));
_kvs._putsimple("lbeep",_lbeep);
_kvs._putsimple("cend",_cend);
_kvs._putsimple("continous",_continous);
_kvs._putsimple("lasthost",_lasthost);
 };
return "";
}
/**
 * Builds the options panel only when _p1 is not already initialized. Passing -1 for width and
 * height, Android's MATCH_PARENT, makes it cover the main panel. Each spinner is placed 10 dip
 * below the one above, and its selection follows the current setting.
 */
public static String  _options(com.obrelor.barcodescan2pc.clsactionbar _ac,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b3 = null;
com.obrelor.barcodescan2pc.clsspinner3d _sp = null;
com.obrelor.barcodescan2pc.clsspinner3d _sp1 = null;
com.obrelor.barcodescan2pc.clsspinner3d _sp2 = null;
_b3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_sp = new com.obrelor.barcodescan2pc.clsspinner3d();
_sp1 = new com.obrelor.barcodescan2pc.clsspinner3d();
_sp2 = new com.obrelor.barcodescan2pc.clsspinner3d();
if (((mostCurrent._p1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False))) { 
mostCurrent._p1.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._p1.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
mostCurrent._p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (230),(int) (250)));
_b3.Initialize(mostCurrent.activityBA,"btServ");
mostCurrent._p1.AddView((android.view.View)(_b3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_b3.setText("PC setup");
_sp._initialize(mostCurrent.activityBA,"Main","sp");
_sp._title(_tr.GetText("After Scanning"));
_sp._add("TAB");
_sp._add("CR");
// The "PC setup" button has top 5 dip and height 60 dip, so this spinner goes at 75 dip.
mostCurrent._p1.AddView((android.view.View)(_sp._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_b3.getTop()+_b3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12+10))),mostCurrent._spn3d._getheight());
_sp._setwidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12+10))));
// The indices follow the order of the items added: TAB is 0 and CR is 1.
if (((_cend.equals("TAB")))) { 
_sp._spinner().setSelectedIndex((int) (0));
 }else {
_sp._spinner().setSelectedIndex((int) (1));
 };
_sp1._initialize(mostCurrent.activityBA,"Main","sp1");
_sp1._title(_tr.GetText("Beep Pc after scanning"));
_sp1._add("Yes");
_sp1._add("No");
mostCurrent._p1.AddView((android.view.View)(_sp1._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_sp._gettop()+_sp._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12+10))),mostCurrent._spn3d._getheight());
_sp1._setwidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12+10))));
// "1" selects "Yes" at index 0, and any other value selects "No".
if (((_lbeep.equals("1")))) { 
_sp1._spinner().setSelectedIndex((int) (0));
 }else {
_sp1._spinner().setSelectedIndex((int) (1));
 };
_sp2._initialize(mostCurrent.activityBA,"Main","sp2");
_sp2._title(_tr.GetText("Scan Mode"));
_sp2._add("Single Shot");
_sp2._add("Continous");
mostCurrent._p1.AddView((android.view.View)(_sp2._asview().getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_sp1._gettop()+_sp._getheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12+10))),mostCurrent._spn3d._getheight());
_sp2._setwidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12+10))));
// "0" selects "Single Shot", and any other value selects "Continous".
if (((_continous.equals("0")))) { 
_sp2._spinner().setSelectedIndex((int) (0));
 }else {
_sp2._spinner().setSelectedIndex((int) (1));
 };
 };
return "";
}
/**
 * Creates the process-level objects and empties the settings. It runs once, from
 * initializeProcessGlobals, before _globals.
 */
public static String  _process_globals() throws Exception{
_s = new anywheresoftware.b4a.objects.SocketWrapper();
_stream = new com.obrelor.barcodescan2pc.asyncsteamstext();
_serverip = "";
_tr = new de.amberhome.locale.AHTranslator();
_locale = new de.amberhome.locale.AHLocale();
_kvs = new com.obrelor.barcodescan2pc.keyvaluestore();
_hostlist = new anywheresoftware.b4a.objects.collections.List();
_scanned = new anywheresoftware.b4a.objects.collections.List();
_lbeep = "";
_cend = "";
_thehost = "";
_continous = "";
_digitcount = 0;
_adcount = 0;
_lasthost = 0;
return "";
}
/**
 * Removes the options panel and sets _p1's object to null, so IsInitialized is false and the next
 * _options rebuilds it with the current settings.
 */
public static String  _scan_tab(com.obrelor.barcodescan2pc.clsactionbar _ac,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn) throws Exception{
if (((mostCurrent._p1.IsInitialized()))) { 
mostCurrent._p1.RemoveAllViews();
mostCurrent._p1.RemoveView();
mostCurrent._p1.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Blank or whitespace-only codes are ignored. Each non-empty code opens a new connection to
 * _thehost on port 6000 with a 2000 ms timeout, and the actual sending waits for
 * _socket_connected. In continuous mode another scan starts at once through _imageview1_click.
 */
public static String  _scanner_result(String _thetype,String _thecode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(_thecode);
_lastcode = _thecode.trim();
if (_lastcode.length()>0) { 
anywheresoftware.b4a.keywords.Common.Log("contador "+BA.NumberToString(_digitcount));
// The "socket" prefix routes the connect result to _socket_connected. The "streamMod" prefix below
// routes stream events to _streammod_newtext and _streammod_terminated. Renaming either side
// silently drops the event.
// The previous scan's socket is closed first, so connections do not pile up.
_s.Close();
_s.Initialize("socket");
_s.Connect(processBA,_thehost,(int) (6000),(int) (2000));
_digitcount = (int) (_digitcount+1);
if (_continous.equals("1")) { 
anywheresoftware.b4a.keywords.Common.DoEvents();
_imageview1_click();
 };
 };
return "";
}
/**
 * On success it wraps the socket's streams, sets the charset to ASCII and writes CRLF-ended lines.
 * For example, code "12345" with _cend "CR" and _lbeep "1" sends "12345", then "SEP=CR", then
 * "BEEP". On failure it shows a blocking error dialog.
 */
public static String  _socket_connected(boolean _successful) throws Exception{
if (_successful) { 
_stream._initialize(processBA,getObject(),"streamMod",(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), _s.getInputStream()),(anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), _s.getOutputStream()));
_stream._charset = "ASCII";
_stream._write(_lastcode+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (_cend.equals("TAB")) { 
_stream._write("SEP=TAB"+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 }else {
_stream._write("SEP=CR"+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
if (_lbeep.equals("1")) { 
_stream._write("BEEP"+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+String.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Error connecting to the host. Check that the scan server is running on the PC and no firewall is blocking port 6000","Error",mostCurrent.activityBA);
 };
return "";
}
/**
 * Stores the spinner text, "TAB" or "CR", directly as the separator setting.
 */
public static String  _sp_itemclick(int _position,String _value) throws Exception{
_cend = _value;
_kvs._putsimple("cend",_cend);
return "";
}
/**
 * Position 0 is "Yes" and stores "1". Any other position stores "0".
 */
public static String  _sp1_itemclick(int _position,String _value) throws Exception{
if (_position==0) { 
_lbeep = "1";
 }else {
_lbeep = "0";
 };
_kvs._putsimple("lbeep",_lbeep);
return "";
}
/**
 * Position 0 is "Single Shot" and stores "0". Any other position stores "1".
 */
public static String  _sp2_itemclick(int _position,String _value) throws Exception{
if (_position==0) { 
_continous = "0";
 }else {
_continous = "1";
 };
_kvs._putsimple("continous",_continous);
return "";
}
/**
 * Saves the chosen index so the next _activity_create selects the same host again.
 */
public static String  _spn3d_itemclick(int _position,String _value) throws Exception{
_lasthost = _position;
_kvs._putsimple("lasthost",_lasthost);
return "";
}
/**
 * Places _st's view across the full width of the bottom 50 dip, which is the strip
 * _activity_create leaves below the main panel.
 */
public static String  _startpub() throws Exception{
mostCurrent._activity.AddView((android.view.View)(mostCurrent._st.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Only logs the text that the host PC sends back.
 */
public static String  _streammod_newtext(String _text) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(_text);
return "";
}
/**
 * Only logs that the stream ended.
 */
public static String  _streammod_terminated() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("END");
return "";
}
}
