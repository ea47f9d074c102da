/*
 * Builds a button-like view from a panel holding an image view and a label the size of the whole
 * panel, framed by a nine-patch drawable that swaps to a pressed image. _initialize must run
 * first: it sizes the panel to 160x60 dip, adds both children and defaults the image to the
 * center. Touches on the panel go to _pnl3dview_touch, which swaps the frame, nudges the children
 * and forwards Down, Click and Up to subs named after the view in the owning module. Position and
 * width setters go through _updateviewlayout and _setimgposition, which share _imgposition to
 * place the image and narrow the label beside it.
 */
package com.obrelor.barcodescan2pc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsbutton3d extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once for the class and then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, but _class_globals below runs on every call,
        // so re-initializing replaces all child views with fresh wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obrelor.barcodescan2pc.clsbutton3d");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module that receives the forwarded events; it stays a bare Object until _initialize stores the
 * caller's module.
 */
public Object _clsmodul = null;
public String _clsviewname = "";
public int _clsleft = 0;
public int _clstop = 0;
public int _clswidth = 0;
public int _clsheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnl3dview = null;
public anywheresoftware.b4a.objects.LabelWrapper _btn3d = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
/**
 * Holds one of _imgleft, _imgcenter or _imgright (0, 1, 2); _initialize sets it to center.
 */
public int _imgposition = 0;
public int _imgleft = 0;
public int _imgcenter = 0;
public int _imgright = 0;
public com.obrelor.barcodescan2pc.main _main = null;
public com.obrelor.barcodescan2pc.clientserver _clientserver = null;
public com.obrelor.barcodescan2pc.setuppc _setuppc = null;
public String  _addbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,int _position) throws Exception{
// Replaces the bitmap and then re-applies placement, so the image moves to the requested position
// straight away.
_img.setBitmap(_bitmap.getObject());
_imgposition = _position;
_setimgposition(_imgposition);
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl3dview.getObject()));
}
public String  _callevent(String _eventname) throws Exception{
// The handler name is the view name plus the suffix, so "btnScan" and "_Click" give
// "btnScan_Click"; if the owner has no such sub nothing happens. CallSubDelayed queues the call,
// so the owner's sub runs after this touch handler returns.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_clsmodul,_clsviewname+_eventname)) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_clsmodul,_clsviewname+_eventname);
 }
return "";
}
public String  _class_globals() throws Exception{
_clsmodul = new Object();
_clsviewname = "";
_clsleft = 0;
_clstop = 0;
_clswidth = 0;
_clsheight = 0;
_pnl3dview = new anywheresoftware.b4a.objects.PanelWrapper();
_btn3d = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgposition = 0;
_imgleft = (int) (0);
_imgcenter = (int) (1);
_imgright = (int) (2);
return "";
}
/**
 * The sum uses the stored _clsheight, not the panel's measured height.
 */
public int  _getbuttom() throws Exception{
return (int) (_pnl3dview.getTop()+_clsheight);
}
public int  _getheight() throws Exception{
return _clsheight;
}
public int  _getleft() throws Exception{
return _pnl3dview.getLeft();
}
public int  _getright() throws Exception{
return (int) (_pnl3dview.getLeft()+_clswidth);
}
public String  _gettext() throws Exception{
return _btn3d.getText();
}
public int  _gettop() throws Exception{
return _pnl3dview.getTop();
}
public int  _getwidth() throws Exception{
return _clswidth;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _lclsmodul,String _lclsviewname) throws Exception{
innerInitialize(_ba);
_clsmodul = _lclsmodul;
_clsviewname = _lclsviewname;
_clsleft = (int) (0);
_clstop = (int) (0);
_clswidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160));
_clsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_imgposition = _imgcenter;
_img.Initialize(ba,"");
// Starts without a bitmap; _addbitmap supplies one later.
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btn3d.Initialize(ba,"");
_btn3d.setTextSize((float) (20));
_btn3d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_btn3d.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The event prefix pnl3dView matches the name of _pnl3dview_touch.
_pnl3dview.Initialize(ba,"pnl3dView");
_setninepatchbutton((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl3dview.getObject())),"panelrahmen","panelrahmen_pressed");
// The image is a square whose side is the height minus 4 dip, placed at (2 dip, 1 dip); at density
// 1 with a 60 px height it is 56x56 px.
_pnl3dview.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_clsheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_clsheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Added after the image, so this full-size label is drawn above it.
_pnl3dview.AddView((android.view.View)(_btn3d.getObject()),(int) (0),(int) (0),_clswidth,_clsheight);
return "";
}
public String  _pnl3dview_touch(int _action,float _x,float _y) throws Exception{
// The contents shift by 2dip while pressed
switch (_action) {
case android.view.MotionEvent.ACTION_DOWN:  {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl3dview.getObject())),"panelrahmen_pressed");
// Resets the left edges from _imgposition first, so the 2 dip nudge always starts from the rest
// position.
_setimgposition(_imgposition);
_img.setLeft((int) (_img.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_img.setTop((int) (_img.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_btn3d.setLeft((int) (_btn3d.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_btn3d.setTop((int) (_btn3d.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Click is raised on press, right after Down, not on release.
_callevent("_Down");
_callevent("_Click");
 break; }
case android.view.MotionEvent.ACTION_UP: {
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl3dview.getObject())),"panelrahmen");
// The top edges return to rest only because this subtracts exactly the 2 dip added on press; the
// left edges are recomputed by _setimgposition below anyway.
_img.setLeft((int) (_img.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_img.setTop((int) (_img.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_btn3d.setLeft((int) (_btn3d.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_btn3d.setTop((int) (_btn3d.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_setimgposition(_imgposition);
_callevent("_Up");
 break; }
case android.view.MotionEvent.ACTION_MOVE: {
 break; }
}
return "";
}
public String  _setimgposition(int _ip) throws Exception{
_imgposition = _ip;
// Maps the value to its index among left, center and right, and that index selects the case.
switch (BA.switchObjectToInt(_imgposition,_imgleft,_imgcenter,_imgright)) {
case 0:  {
// Left: with a 160 px panel and a 56 px image, the image sits at 2 and the label starts at 56 and
// is 104 wide.
_img.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_btn3d.setLeft(_img.getWidth());
_btn3d.setWidth((int) (_clswidth-_img.getWidth()));
 break; }
case 1: {
// Center: (160 - 56) / 2 = 52, and the label spans the full width.
_img.setLeft((int) ((_clswidth-_img.getWidth())/(double)2));
_btn3d.setLeft((int) (0));
_btn3d.setWidth(_clswidth);
 break; }
case 2: {
// Right: 160 - 56 - 4 = 100, and the label is 104 wide from 0, so its text stays left of the
// image.
_img.setLeft((int) ((_clswidth-_img.getWidth())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_btn3d.setLeft((int) (0));
_btn3d.setWidth((int) (_clswidth-_img.getWidth()));
 break; }
}
return "";
}
public String  _setleft(int _value) throws Exception{
_clsleft = _value;
_pnl3dview.setLeft(_clsleft);
_updateviewlayout();
return "";
}
public String  _setninepatchbutton(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _normalname,String _pressedname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _package = "";
int _btnnormal = 0;
int _btnpressed = 0;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
// Resolves the drawable resource ids by name through the app's R$drawable class
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_package = String.valueOf(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_btnnormal = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$drawable",_normalname)));
_btnpressed = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$drawable",_pressedname)));
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// The pressed state is added before the catch-all because a StateListDrawable uses the first entry
// that matches, and the catch-all matches every state.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_btnpressed),"java.lang.int")));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_btnnormal),"java.lang.int")));
_v.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
public String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _package = "";
int _i = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_package = String.valueOf(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
// Looks up the id of one named drawable; the touch handler uses this to switch between the normal
// and pressed frames.
_i = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$drawable",_name)));
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_i),"java.lang.int")));
return "";
}
public String  _settext(String _value) throws Exception{
_btn3d.setText(_value);
return "";
}
public String  _settop(int _value) throws Exception{
// Moves the panel only and leaves _clstop unchanged.
_pnl3dview.setTop(_value);
return "";
}
public String  _setwidth(int _value) throws Exception{
_clswidth = _value;
// Only the width and horizontal placement change; the height stays as _initialize set it.
_updateviewlayout();
return "";
}
public String  _updateviewlayout() throws Exception{
_pnl3dview.setWidth(_clswidth);
_setimgposition(_imgposition);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports that this method handles no sub.
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
