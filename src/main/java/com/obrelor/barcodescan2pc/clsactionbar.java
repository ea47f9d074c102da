package com.obrelor.barcodescan2pc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * An action bar drawn in a given panel: buttons side by side, each an icon over a label, with dividers
 * between them. A tap on a button calls the owner module's sub named at AddButton with the bar and the
 * button.
 */
public class clsactionbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obrelor.barcodescan2pc.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _module = null;
public anywheresoftware.b4a.objects.PanelWrapper _bar = null;
public anywheresoftware.b4a.objects.collections.List _buttons = null;
public int _height = 0;
public int _dividerwidth = 0;
public boolean _samewidth = false;
public String  _class_globals() throws Exception{
_module = new Object();
_bar = new anywheresoftware.b4a.objects.PanelWrapper();
_buttons = new anywheresoftware.b4a.objects.collections.List();
_height = 0;
_dividerwidth = 0;
_samewidth = false;
return "";
}
/**
 * The bar fills the parent panel, whose colour shows in the dividers. The two flags are not used by
 * this bar.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,boolean _top,boolean _shadow,int _lheight,Object _lmodule) throws Exception{
innerInitialize(_ba);
_bar = _parent;
_height = _lheight;
_module = _lmodule;
_buttons.Initialize();
_bar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (150),(int) (190)));
return "";
}
/**
 * Returns the button: a panel whose child 0 is the icon and child 1 the label. The style and id are
 * not used by this bar.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _addbutton(android.graphics.Bitmap _icon,String _text,byte _style,short _id,String _clicksub,String _longclicksub) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.Initialize(ba,"btn");
_btn.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (50),(int) (80)));
_btn.setTag((Object)(_clicksub));
_img.Initialize(ba,"");
_img.setBitmap(_icon);
_lbl.Initialize(ba,"");
_lbl.setText(_text);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize((float) (13));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_btn.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_btn.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_bar.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (0),(int) (0),_height);
_buttons.Add((Object)(_btn.getObject()));
_layout();
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()));
}
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
_btn = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(ba.sharedProcessBA.sender));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_module,BA.ObjectToString(_btn.getTag()),(Object)(this),(Object)(_btn));
return "";
}
/**
 * Lays the buttons out from the left: 80dip each, or the bar's width shared out when all have the
 * same width. The icon fills the top, the label the bottom 22dip.
 */
public String  _layout() throws Exception{
int _n = 0;
int _w = 0;
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
_n = _buttons.getSize();
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
if (_samewidth) { 
_w = (int) ((_bar.getWidth()-(_n-1)*_dividerwidth)/(double)_n);
 };
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
for (int _i = 0; _i < _n; _i++) {
_btn.setObject((android.view.ViewGroup)(_buttons.Get(_i)));
_btn.SetLayout((int) (_i*(_w+_dividerwidth)),(int) (0),_w,_height);
_btn.GetView((int) (0)).SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_w,(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))));
_btn.GetView((int) (1)).SetLayout((int) (0),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
}
return "";
}
public String  _samewidthforall(boolean _value) throws Exception{
_samewidth = _value;
_layout();
return "";
}
public String  _setdividerwidth(byte _width) throws Exception{
_dividerwidth = _width;
_layout();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
