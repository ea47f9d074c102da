/*
 * Builds a titled drop-down from a panel holding a small label on top and a spinner beneath it,
 * each with a nine-patch background. _initialize must run first: it sizes the panel to 240x60 dip,
 * places the 20 dip title above the 40 dip spinner and loads the backgrounds. Items picked in the
 * spinner are forwarded to the owning module as a delayed call to the view name plus "_ItemClick".
 * _setleft and _setwidth re-run _updateviewlayout, which recomputes both children from _clswidth.
 */
package com.obrelor.barcodescan2pc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsspinner3d extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled from the class only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obrelor.barcodescan2pc.clsspinner3d");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every initialize and replaces the panel, label and spinner wrappers.
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _clsmodul = null;
public String _clsviewname = "";
public int _clsleft = 0;
public int _clstop = 0;
public int _clswidth = 0;
/**
 * Fixed at 60 dip by _initialize; no setter changes it, and _getbuttom adds it to the panel top.
 */
public int _clsheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnl3dview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllabel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnbox = null;
public com.obrelor.barcodescan2pc.main _main = null;
public com.obrelor.barcodescan2pc.clientserver _clientserver = null;
public com.obrelor.barcodescan2pc.setuppc _setuppc = null;
public String  _add(String _text) throws Exception{
_spnbox.Add(_text);
return "";
}
public String  _addall(anywheresoftware.b4a.objects.collections.List _values) throws Exception{
_spnbox.AddAll(_values);
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl3dview.getObject()));
}
public String  _class_globals() throws Exception{
_clsmodul = new Object();
_clsviewname = "";
_clsleft = 0;
_clstop = 0;
_clswidth = 0;
_clsheight = 0;
_pnl3dview = new anywheresoftware.b4a.objects.PanelWrapper();
_lbllabel = new anywheresoftware.b4a.objects.LabelWrapper();
_spnbox = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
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
_clswidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240));
_clsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_lbllabel.Initialize(ba,"");
_lbllabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbllabel.setTextSize((float) (14));
// The event prefix spnBox routes the spinner's item clicks to _spnbox_itemclick.
_spnbox.Initialize(ba,"spnBox");
_spnbox.setTextSize((float) (20));
// Panel events use the caller's view name as their prefix.
_pnl3dview.Initialize(ba,_clsviewname);
// Clears the spinner's background image before _setninepatchbutton gives it the drop-down state
// list.
_spnbox.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl3dview.getObject())),"panelrahmen");
_setninepatchbutton((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_spnbox.getObject())),"btn_dropdown_normal","btn_dropdown_pressed");
// Title strip: 5 dip in from the left, 20 dip high and 5 dip narrower than the panel.
_pnl3dview.AddView((android.view.View)(_lbllabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (_clswidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The spinner starts 3 dip in and 20 dip down, directly under the title, and fills the remaining
// 40 dip.
_pnl3dview.AddView((android.view.View)(_spnbox.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_clswidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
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
// Pressed goes first, because a StateListDrawable takes the first entry that matches and the
// catch-all matches any state.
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
// Resolves one drawable by name; here it gives the panel its fixed frame.
_i = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$drawable",_name)));
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_i),"java.lang.int")));
return "";
}
public String  _settop(int _value) throws Exception{
_pnl3dview.setTop(_value);
return "";
}
public String  _setwidth(int _value) throws Exception{
// With 300 px at density 1, both children become 295 px wide, the title starting at 5 and the
// spinner at 3.
_clswidth = _value;
_updateviewlayout();
return "";
}
public anywheresoftware.b4a.objects.SpinnerWrapper  _spinner() throws Exception{
// Returns the live wrapper, so callers can read the selection or change the items directly.
return _spnbox;
}
public String  _spnbox_itemclick(int _position,Object _value) throws Exception{
// Passes both position and value through CallSubDelayed3, so the owner's handler runs later; if no
// sub matches, the pick is ignored.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_clsmodul,_clsviewname+"_ItemClick")) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_clsmodul,_clsviewname+"_ItemClick",(Object)(_position),_value);
 }
return "";
}
public String  _title(String _text) throws Exception{
_lbllabel.setText(_text);
return "";
}
public String  _titlecolor(int _color) throws Exception{
_lbllabel.setTextColor(_color);
return "";
}
public String  _updateviewlayout() throws Exception{
_pnl3dview.setWidth(_clswidth);
// Re-applies the offsets used in _initialize with the new width; the heights stay 20 and 40 dip.
_lbllabel.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (_clswidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_spnbox.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_clswidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Sets the sender and reports that this method handles no sub.
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
